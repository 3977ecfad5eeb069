/*
 * Lets a user change their password in a dialog with three fields: current, new and confirmation.
 * Each field has a show/hide icon pair, and tapping one icon swaps which icon of the pair is
 * visible and toggles whether the field's text is masked. The change button sends all three
 * values, with the stored authorization, to the password-update request. The reply comes back
 * through the default EventBus, registered from onStart to onStop, and either stores the returned
 * user or shows errors.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordDialog extends BaseDialog {
    public static final String TAG = ChangePasswordDialog.class.getName().toString();
    @BindView(R.id.confirmPassET) EditText confirmPassET;
    @BindView(R.id.passET) EditText passET;
    @BindView(R.id.currentPassET) EditText currentPassET;

    @BindView(R.id.showPass) ImageView showPass;
    @BindView(R.id.hidePass) ImageView hidePass;

    @BindView(R.id.showPass2) ImageView showPass2;
    @BindView(R.id.hidePass2) ImageView hidePass2;

    @BindView(R.id.showPass3) ImageView showPass3;
    @BindView(R.id.hidePass3) ImageView hidePass3;

    /**
     * Holds the most recent update request, and each tap of the change button replaces it.
     */
    private APIRequest apiRequest;

    public static ChangePasswordDialog newInstance(){
        return new ChangePasswordDialog();
    }


    @OnClick(R.id.showPass)
    public void setShowPass(){
        hidePass.setVisibility(View.VISIBLE);
        showPass .setVisibility(View.GONE);
        // A null transformation method shows the text in plain form, and setHidePass sets a
        // PasswordTransformationMethod to mask it again.
        currentPassET.setTransformationMethod(null);
    }

    @OnClick(R.id.hidePass)
    public void setHidePass(){
        showPass .setVisibility(View.VISIBLE);
        hidePass.setVisibility(View.GONE);
        currentPassET.setTransformationMethod(new PasswordTransformationMethod( ));
    }

    @OnClick(R.id.showPass2)
    public void setShowPass2(){
        hidePass2.setVisibility(View.VISIBLE);
        showPass2 .setVisibility(View.GONE);
        passET.setTransformationMethod(null);
    }

    @OnClick(R.id.hidePass2)
    public void setHidePass2(){
        showPass2 .setVisibility(View.VISIBLE);
        hidePass2.setVisibility(View.GONE);
        passET.setTransformationMethod(new PasswordTransformationMethod( ));
    }

    @OnClick(R.id.showPass3)
    public void setShowPass3(){
        hidePass3.setVisibility(View.VISIBLE);
        showPass3.setVisibility(View.GONE);
        confirmPassET.setTransformationMethod(null);
    }

    @OnClick(R.id.hidePass3)
    public void setHidePass3(){
        showPass3 .setVisibility(View.VISIBLE);
        hidePass3.setVisibility(View.GONE);
        confirmPassET.setTransformationMethod(new PasswordTransformationMethod( ));
    }

    @OnClick(R.id.changePassBTN)
    public void changePassBTN(){
        // The values are read as typed, with no local check, at the moment the button is tapped.
        apiRequest = Auth.getDefault().updatePassword(getContext());
        apiRequest.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CURRENT_PASSWORD, currentPassET.getText().toString())
                .addParameter(Keys.PASSWORD, passET.getText().toString())
                .addParameter(Keys.PASSWORD_CONFIRMATION, confirmPassET.getText().toString())
                .execute();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_change_password;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // This dialog wraps its content, unlike the other dialogs in this package, which match the
        // parent.
        setDialogWrapContent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Subscribe
    public void onResponse(Auth.PasswordResponse response) {
        SingleTransformer dto = response.getData(SingleTransformer.class);

        if(dto.status) {
            // On success, the returned data is cast to UserModel and stored as the current user
            // data.
            UserData.insert((UserModel) dto.data);
            // The reply is handled only while the dialog is registered, between onStart and
            // onStop, so the dialog is attached when the toast is shown.
            ToastMessage.show(getActivity(), dto.msg, ToastMessage.Status.SUCCESS);
        } else {
            ToastMessage.show(getActivity(), dto.msg, ToastMessage.Status.FAILED);

            // Field errors are set only when the reply reports requirements, and the confirmation
            // field is given no error here.
            if (response.getData().hasRequirements()) {
                ErrorResponseManger.first(currentPassET, dto.errors.current_password);
                ErrorResponseManger.first(passET, dto.errors.password);
            }

        }


    }
}
