/*
 * Settings page where the signed-in user changes their password. onViewReady fills a header with
 * the stored user's name, specialty, city and avatar, and hooks up the confirm button. A tap sends
 * the current, new and confirmation passwords to the server along with the stored authorization.
 * The reply comes back as an EventBus event and reaches onResponse only while the fragment is
 * started. On success it stores the returned user and sends the activity to a home screen; on
 * failure it shows the server's errors on the fields.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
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

public class ChangePassword2Fragment extends BaseFragment implements View.OnClickListener {
  public static final String TAG = ChangePassword2Fragment.class.getName();

  @BindView(R.id.oldPasswordET) EditText oldPasswordET;
  @BindView(R.id.newPasswordET) EditText newPasswordET;
  @BindView(R.id.newConfirmPasswordET) EditText newConfirmPasswordET;
  @BindView(R.id.confirmBTN) View confirmBTN;
  @BindView(R.id.nameTXT) TextView nameTXT;
  @BindView(R.id.positionTXT) TextView positionTXT;
  @BindView(R.id.locationTXT) TextView locationTXT;
  @BindView(R.id.avatarCIV) ImageView avatarCIV;

  private Settings2Activity settingsActivity;

  /**
   * Holds the last request built; each confirm tap replaces it with a new one.
   */
  private APIRequest apiRequest;

  public static ChangePassword2Fragment newInstance() {
    return new ChangePassword2Fragment();
  }

  @Override public int onLayoutSet() {
    return R.layout.fragment_change_password;
  }

  @Override public void onViewReady() {
    settingsActivity = (Settings2Activity) getActivity();
    settingsActivity.setTitle( getString(R.string.title_change_password) );

    confirmBTN.setOnClickListener(this);

    nameTXT.setText(UserData.getUserModel().name);
    positionTXT.setText(UserData.getUserModel().specialty);
    // A stored city of Springfield shows as "Springfield City".
    locationTXT.setText( UserData.getUserModel().city + " City");

    // Picasso shows the placeholder while loading, then scales the image to the view's size and
    // crops it from the center.
    Picasso.with(getContext())
        .load(UserData.getUserModel().info.data.avatar.fullPath)
        .placeholder(R.drawable.placeholder_avatar)
        .centerCrop()
        .fit()
        .into(avatarCIV);
  }

  private void attemptChangePassword() {
    apiRequest = Auth.getDefault().updatePassword(getContext());
    // Fields are sent exactly as typed, and checking that the two new passwords match is left to
    // the server, whose errors onResponse displays.
    apiRequest.addAuthorization(UserData.getString("authorization"))
            .addParameter(Keys.CURRENT_PASSWORD, oldPasswordET.getText().toString())
            .addParameter(Keys.PASSWORD, newPasswordET.getText().toString())
            .addParameter(Keys.PASSWORD_CONFIRMATION, newConfirmPasswordET.getText().toString())
            .execute();
  }

  @Override public void onStart() {
    super.onStart();
    // Registration lasts only from onStart to onStop, so a reply that arrives while the fragment
    // is stopped is not delivered here.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.confirmBTN) {
      attemptChangePassword();
    }
  }

  /**
   * On success the returned user replaces the stored one. A type of "mentor", in any letter case,
   * opens the mentor home, and any other type opens the mentee home. On failure the message is
   * shown in a toast. When the response reports field requirements, the first error for the
   * current password and for the new password is placed on its field.
   */
  @Subscribe public void onResponse(Auth.PasswordResponse r) {
    SingleTransformer data = r.getData(SingleTransformer.class);
    if (data.status) {
      UserData.insert((UserModel) data.data);
      if ( ((UserModel) data.data).type.equalsIgnoreCase("mentor") ) {
        settingsActivity.startMentorActivity("home");
      } else {
        settingsActivity.startMenteeActivity("home");
      }
      ToastMessage.show(getActivity(), data.msg, ToastMessage.Status.SUCCESS);
    } else {
      ToastMessage.show(getActivity(), data.msg, ToastMessage.Status.FAILED);
      if (r.getData().hasRequirements()) {
        ErrorResponseManger.first(oldPasswordET, data.errors.current_password);
        ErrorResponseManger.first(newPasswordET, data.errors.password);
      }
    }
  }

}
