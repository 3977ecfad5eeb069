/*
 * Shows the splash layout and, on every resume, asks the server to refresh the stored token. The
 * reply arrives through EventBus in onResponse, which saves the user and the new token and opens
 * the mentor or mentee home, or shows the landing fragment when the status is false. The fragment
 * is registered on the bus only between onStart and onStop, so replies sent outside that window
 * are not received here. openLoginFragment takes a separate delayed path: it posts a three-second
 * runnable that onStop cancels and onStart posts again while the runnable is still pending.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.os.Handler;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashFragment extends BaseFragment {
    public static final String TAG = SplashFragment.class.getName();

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    private LandingActivity landingActivity;


    /**
     * Non-null only while the delayed runnable is pending. The runnable sets it to null when it
     * runs, which stops onStart from posting it again.
     */
    private Handler handler;
    private Runnable runnable;



    @Override
    public int onLayoutSet() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onViewReady() {
        // The cast assumes LandingActivity hosts this fragment and throws ClassCastException with
        // any other host.
        landingActivity = (LandingActivity) getContext();

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (handler != null) {
            handler.postDelayed(runnable, 3000);
        }

    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onStop();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, each return to the screen sends a new token request
        // and, through onResponse, triggers a new navigation.
        attemptRefreshToken();
    }


    public void openLoginFragment() {
        landingActivity = (LandingActivity) getActivity();
        runnable = new Runnable() {


            @Override
            public void run() {
                handler = null;

				/*
				Runnable is used for the code inside it to be executed in the Main Thread
				*/

                landingActivity.runOnUiThread(new Runnable() {

                    @Override

                    public void run() {

                        landingActivity.openLandingFragment();
                        // With a stored login the main activity is started with "main" and 0;
                        // without one the landing fragment is shown.
                        if (UserData.isLogin()){
                            landingActivity.startMainActivity("main", 0);
                        }
                        else {
                            landingActivity.openLandingFragment();
                        }




                    }

                });

            }

        };
        handler = new Handler();
        // Uses the same 3000 ms delay that onStart uses when it posts the pending runnable again.
        handler.postDelayed(runnable,3000);


    }

    private void attemptRefreshToken(){
        Auth.getDefault().refreshToken(getContext());
    }

    @Subscribe
    public void  onResponse(Auth.LoginResponse response){
        // The reply is read as a status flag, one UserModel and a new token.
        SingleTransformer<UserModel> transformer = response.getData(SingleTransformer.class);
        if (transformer.status){
            // The user and token are saved before navigation starts, so the stored values are in
            // place when the home activity opens.
            UserData.insert(transformer.data);
            UserData.insert("authorization", transformer.new_token);

            // opens the home screen matching the user's type
            if (transformer.data.type.equalsIgnoreCase("mentor")){
                landingActivity.startMentorActivity("home");
            }else {
                // Any type other than "mentor" in any letter case ends up here, for example
                // "Mentee".
                landingActivity.startMenteeActivity("home");
            }
        }else {
            // A false status leaves the stored data untouched and shows the landing fragment.
            landingActivity.openLandingFragment();
        }

    }
}
