/*
 * Handles sign-in on the landing screen by email and password, Facebook or Google. The login
 * button and the password field's Enter key send a request through Auth. The Facebook and Google
 * buttons hand this fragment to LandingActivity, which calls back success or successGmail with a
 * UserModel that is then passed to Auth. Results come back as EventBus events to the three
 * onResponse handlers, which receive them only between onStart and onStop. Each handler stores the
 * returned user and token and opens the mentor, mentee or registration screen; on failure it shows
 * an error bar and field errors.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment implements View.OnClickListener,LandingActivity.FBCallback,LandingActivity.GmailCallback {

    public static final String TAG = LoginFragment.class.getName();

    @BindView(R.id.emailET) EditText emailET;
    @BindView(R.id.passwordET) EditText passwordET;

    @BindView(R.id.forgotBTN) View forgotBTN;

    @BindView(R.id.loginBTN)
    TextView loginBTN;

    @BindView(R.id.signupBTN) View signupBTN;

    @BindView(R.id.fbBTN)
    View fbBTN;
    @BindView(R.id.gmailBTN)
    View gmailBTN;

    private static final int PERMISSION_GALLERY = 103;

    private LandingActivity landingActivity;

    public static LoginFragment newInstance() {

        return new LoginFragment();
    }

    /**
     * Called by LandingActivity after Facebook sign-in. The server login uses the Facebook id from
     * the model together with the access token the activity holds.
     */
    @Override
    public void success(UserModel userModel) {
        attemptFBLogin(userModel);
    }

    @Override
    public void failed() {

    }

    /**
     * Called by LandingActivity after Google sign-in; unlike the Facebook path, the token travels
     * inside the UserModel.
     */
    @Override
    public void successGmail(UserModel userModel) {
        attemptGoogleLogin(userModel);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_loginn;
    }

    @Override
    public void onViewReady() {

        // Requires a LandingActivity host, since every navigation and social sign-in call goes
        // through it.
        landingActivity = (LandingActivity) getActivity();

        forgotBTN.setOnClickListener(this);
        loginBTN.setOnClickListener(this);
        signupBTN.setOnClickListener(this);
        fbBTN.setOnClickListener(this);
        gmailBTN.setOnClickListener(this);

        passwordET.setOnKeyListener((view, i, keyEvent) -> {

            // Only the key-down of Enter or D-pad center starts a login. Returning true consumes
            // that key so the field does not handle it further, while every other key returns
            // false and types normally.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (i){
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        attemptLogin();
                        return true;
                }
            }
            return false;
        });
    }

    @Override
    public  void onResume(){
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
        // Registered here and unregistered in onStop so that each registration stays matched,
        // because EventBus rejects a second register of the same subscriber. Responses posted
        // while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.loginBTN:

                attemptLogin();
                break;

            case R.id.forgotBTN:

                landingActivity.startRegistrationActivity("forgot");
                break;

            case R.id.signupBTN:

                landingActivity.startRegistrationActivity("signup");
                break;


            case R.id.fbBTN:

                // Passes this fragment as the callback, so the sign-in result comes back through
                // success or successGmail.
                landingActivity.attemptFBLogin(this);
                break;

            case R.id.gmailBTN:

                landingActivity.attemptGMLogin(this);
                break;
        }
    }

    /**
     * Reads both fields exactly as typed, without trimming, and leaves the request and its
     * response event to Auth.
     */
    private void attemptLogin() {
        Auth.getDefault()
                .login(getContext(), emailET.getText().toString(), passwordET.getText().toString());
    }

    private void attemptFBLogin(UserModel userModel) {
        Auth.getDefault()
                .FBlogin(getContext(), userModel.fb_id, landingActivity.getAccessToken());
    }

    private void attemptGoogleLogin(UserModel userModel) {
        Auth.getDefault()
                .GoogleLogin(getContext(), userModel.google_id, userModel.access_token);
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {

        // The response body is read as a single-item result carrying status, message, user data,
        // token and field errors.
        SingleTransformer<UserModel> transformer = response.getData(SingleTransformer.class);
        dd(transformer.msg);

        if(transformer.status) {

            // The token is saved under the authorization key, which is the same key SignUpFragment
            // reads when it builds its register request.
            UserData.insert(transformer.data);
            UserData.insert("authorization", transformer.token);

            // Plain login routes by type alone. A case-insensitive match on mentor opens the
            // mentor home, and any other value, such as mentee or an empty string, opens the
            // mentee home.
            if(transformer.data.type.equalsIgnoreCase("mentor")){
                landingActivity.startMentorActivity("home");
            }else{
                landingActivity.startMenteeActivity("home");
            }

            // The toast appears on every successful plain login, after navigation has started.
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);

            //AnswerData
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod("Login")
                    .putSuccess(true)
                    .putCustomAttribute("Type", UserData.getUserModel().login_type)
                    .putCustomAttribute("user_type", transformer.data.type));

        } else {

            // The error bar is configured step by step through static setters and is displayed by
            // the final show call, so show must stay last.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            // Field errors are applied only when the response carries requirements; the first
            // message for email and for password is shown on the matching input.
            if(transformer.hasRequirements()) {
                ErrorResponseManger.first(emailET, transformer.errors.email);
                ErrorResponseManger.first(passwordET, transformer.errors.password);
            }
        }
    }

    @Subscribe
    public void onResponse(Auth.FBLoginResponse response) {

        SingleTransformer<UserModel> transformer = response.getData(SingleTransformer.class);
        dd(transformer.msg);

        if(transformer.status) {

            UserData.insert(transformer.data);
            UserData.insert("authorization", transformer.token);

            // A social login can return an account with no role yet. A type other than mentor or
            // mentee, such as an empty string, sends the user to the registration type step
            // instead of a home screen, and no toast is shown on that path.
            if(!transformer.data.type.equalsIgnoreCase("mentor")&&!transformer.data.type.equalsIgnoreCase("mentee")) {

                landingActivity.startRegistrationActivity("type");
            }else{
                ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
                if(transformer.data.type.equalsIgnoreCase("mentor")){
                    landingActivity.startMentorActivity("home");
                }else{
                    landingActivity.startMenteeActivity("home");
                }
            }
            //AnswerData
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod("Login")
                    .putSuccess(true)
                    .putCustomAttribute("Type", UserData.getUserModel().login_type)
                    .putCustomAttribute("user_type", transformer.data.type));

        } else {

            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            if(transformer.hasRequirements()) {
                ErrorResponseManger.first(emailET, transformer.errors.email);
                ErrorResponseManger.first(passwordET, transformer.errors.password);
            }
        }
    }

    @Subscribe
    public void onResponse(Auth.GoogleLoginResponse response) {

        SingleTransformer<UserModel> transformer = response.getData(SingleTransformer.class);
        dd(transformer.msg);

        // Follows the same flow as the Facebook handler, except that the analytics event takes the
        // login type from the response data rather than from the stored user.
        if(transformer.status) {

            UserData.insert(transformer.data);
            UserData.insert("authorization", transformer.token);

            if(!transformer.data.type.equalsIgnoreCase("mentor")&&!transformer.data.type.equalsIgnoreCase("mentee")) {

                landingActivity.startRegistrationActivity("type");
            }else{
                ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
                if(transformer.data.type.equalsIgnoreCase("mentor")){
                    landingActivity.startMentorActivity("home");
                }else{
                    landingActivity.startMenteeActivity("home");
                }
            }
            //AnswerData
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod("Login")
                    .putSuccess(true)
                    .putCustomAttribute("Type", transformer.data.login_type)
                    .putCustomAttribute("user_type", transformer.data.type));

        } else {

            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            if(transformer.hasRequirements()) {
                ErrorResponseManger.first(emailET, transformer.errors.email);
                ErrorResponseManger.first(passwordET, transformer.errors.password);
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view, so that view must be
     * attached to a window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
