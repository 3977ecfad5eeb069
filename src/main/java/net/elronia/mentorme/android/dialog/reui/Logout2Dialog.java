/*
 * Asks the user to confirm logging out. Confirm sends the logout request through Auth, and cancel
 * dismisses the dialog. The answer arrives as an EventBus event, received only between onStart and
 * onStop. On success it clears the stored user data, starts the landing screen with "splash" and
 * finishes the host activity; on failure it shows the server's message.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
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

public class Logout2Dialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = Logout2Dialog.class.getName();

    public static Logout2Dialog newInstance() {
        return new Logout2Dialog();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_logout2;
    }

    @Override
    public void onViewReady() {
        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        confirmBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
    }

    @BindView(R.id.confirmBTN)
    TextView confirmBTN;

    @BindView(R.id.cancelBTN)
    TextView cancelBTN;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Clicks from any other id do nothing.
        switch (viewId) {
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
        // Unlike the full-screen edit dialog, this one takes only the size of its content.
        setDialogWrapContent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void attemptLogout() {
        // Nothing is returned here; the result comes back to onResponse.
        Auth.getDefault().logout(getContext());
    }

    @Subscribe
    public void onResponse(Auth.LogoutResponse response) {
        BaseTransformer baseTransformer = response.getData(BaseTransformer.class);

        // The host must be a RouteActivity, or the casts throw. User data is cleared before the
        // landing screen starts, so that screen finds no signed-in user.
        if (baseTransformer.status) {
            ToastMessage.show(getActivity(), baseTransformer.msg, ToastMessage.Status.SUCCESS);
            UserData.clearData();
            ((RouteActivity) getContext()).startLandingActivity("splash");
            ((RouteActivity) getContext()).finish();
        } else {
            ToastMessage.show(getActivity(), baseTransformer.msg, ToastMessage.Status.FAILED);
        }
    }
}
