/*
 * Lets the signed-in user change their password. onViewReady fills a profile header from the
 * stored UserModel, and the confirm button sends the current, new and confirmation passwords with
 * the stored authorization value. The reply arrives as an Auth.PasswordResponse event, but only
 * while the fragment is registered between onStart and onStop. On success the returned user is
 * stored and the settings activity opens the main activity; on failure the message is shown and
 * field errors are marked.
 */
package net.elronia.mentorme.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.SettingsActivity;
import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ChangePasswordFragment.class.getName();
    @BindView(R.id.oldPasswordET)
    EditText oldPasswordET;
    @BindView(R.id.newPasswordET)
    EditText newPasswordET;
    @BindView(R.id.newConfirmPasswordET)
    EditText newConfirmPasswordET;
    @BindView(R.id.confirmBTN)
    View confirmBTN;
    @BindView(R.id.nameTXT)
    TextView nameTXT;
    @BindView(R.id.positionTXT)
    TextView positionTXT;
    @BindView(R.id.locationTXT)
    TextView locationTXT;
    @BindView(R.id.avatarCIV)
    ImageView avatarCIV;
    private SettingsActivity settingsActivity;
    /**
     * Holds the most recent request; each tap on confirm builds a fresh one and replaces it.
     */
    private APIRequest apiRequest;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onViewReady() {
        settingsActivity = (SettingsActivity) getActivity();
        settingsActivity.setTitle(getString(R.string.title_change_password));
        confirmBTN.setOnClickListener(this);
        // Each line re-reads UserData.getUserModel(), so the header reflects whatever user is
        // stored at this moment.
        nameTXT.setText(UserData.getUserModel().name);
        positionTXT.setText(UserData.getUserModel().specialty);
        // A stored city of "North" is shown as "North City".
        locationTXT.setText(UserData.getUserModel().city + " City");
        // The chain info.data.avatar must be non-null or this call throws a NullPointerException;
        // Picasso shows the placeholder until the image loads.
        Picasso.with(getContext())
                .load(UserData.getUserModel().info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .centerCrop().fit()
                .into(avatarCIV);
    }

    private void attemptChangePassword() {
        apiRequest = Auth.getDefault().updatePassword(getContext());
        // The fragment does not compare the new password with its confirmation or check for empty
        // fields; all three texts are sent exactly as typed.
        apiRequest.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CURRENT_PASSWORD, oldPasswordET.getText().toString())
                .addParameter(Keys.PASSWORD, newPasswordET.getText().toString())
                .addParameter(Keys.PASSWORD_CONFIRMATION, newConfirmPasswordET.getText().toString())
                .execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the calls balanced, since
        // EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBTN:
                attemptChangePassword();
                break;
        }
    }

    @Subscribe
    public void onResponse(Auth.PasswordResponse passwordResponse) {
        SingleTransformer<UserModel> updateResponse = passwordResponse.getData(SingleTransformer.class);
        if (updateResponse.status) {
            // The user is stored before navigating, so whatever reads UserData next sees the
            // updated model.
            UserData.insert(updateResponse.data);
            settingsActivity.startMainActivity("settings", 1);
            ToastMessage.show(getActivity(), updateResponse.msg, ToastMessage.Status.SUCCESS);
        } else {
            ToastMessage.show(getActivity(), updateResponse.msg, ToastMessage.Status.FAILED);
            // Only the current-password and new-password inputs receive server errors;
            // ErrorResponseManger.first is given each input with its error list.
            if (passwordResponse.getData().hasRequirements()) {
                ErrorResponseManger.first(oldPasswordET, updateResponse.errors.current_password);
                ErrorResponseManger.first(newPasswordET, updateResponse.errors.password);
            }
        }
    }
}
