/*
 * Confirmation dialog for logging out: confirm asks Auth to log out, and cancel closes the dialog.
 * The answer arrives as an Auth.LogoutResponse event on the default EventBus, which the dialog
 * listens to only between onStart and onStop, so a response posted after it stops does not reach
 * it. On success the stored user data is cleared and the host RouteActivity starts the landing
 * screen and finishes. On failure the returned message is shown as a failed toast.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogoutDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = LogoutDialog.class.getName();
    @BindView(R.id.confirmBTN)
    TextView confirmBTN;
    @BindView(R.id.cancelBTN)
    TextView cancelBTN;

    public static LogoutDialog newInstance() {
        return new LogoutDialog();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_logout;
    }

    @Override
    public void onViewReady() {
        confirmBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBTN:
                attemptLogout();
                break;
            case R.id.cancelBTN:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setDialogLayoutParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Only sends the request; the result comes back through onResponse.
     */
    private void attemptLogout() {
        Auth.getDefault()
                .logout(getContext());
    }

    @Subscribe
    public void onResponse(Auth.LogoutResponse response){
        BaseTransformer transformer = response.getData(BaseTransformer.class);

        if (transformer.status){
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            // User data is cleared before leaving, and the casts below need the host context to be
            // a RouteActivity.
            UserData.clearData();

            ((RouteActivity)getContext()).startLandingActivity("splash");
            ((RouteActivity)getContext()).finish();
        } else{
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }
}
