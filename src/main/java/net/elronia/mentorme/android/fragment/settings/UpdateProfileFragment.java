/*
 * Edits the signed-in user's profile inside the registration activity. onViewReady prefills name,
 * email and username from the stored UserModel and puts a phone mask on the contact field. Tapping
 * the avatar or its label opens an ImagePickerDialog, whose result callback previews the file and
 * hands it to Auth's avatar request. The save button copies every input into @State fields and
 * sends one update request. Both replies arrive as EventBus events, handled only between onStart
 * and onStop; a successful update stores the user and routes mentors and everyone else to
 * different home activities.
 */
package net.elronia.mentorme.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.squareup.picasso.Picasso;

import icepick.State;

import java.io.File;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.android.dialog.ImagePickerDialog;
import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateProfileFragment extends BaseFragment implements View.OnClickListener, ImagePickerDialog.ImageCallback {
    /**
     * In this mask syntax each [000] is three required digits and the rest is fixed text, so
     * typing 9171234567 displays "+63 917 123 4567".
     */
    private static final String CONTACT_FORMAT = "+63 [000] [000] [0000]";
    public static final String TAG = UpdateProfileFragment.class.getName();

    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.userNameET)
    EditText userNameET;
    @BindView(R.id.contactET)
    EditText contactET;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.saveBTN)
    View saveBTN;
    @BindView(R.id.avatarCIV)
    ImageView avatarCIV;
    @BindView(R.id.changeAvatarTXT)
    View changeAvatarTXT;
    @BindView(R.id.cityET)
    EditText cityET;
    @BindView(R.id.stateET)
    EditText stateET;
    @BindView(R.id.address1ET)
    EditText address1ET;
    @BindView(R.id.address2ET)
    EditText address2ET;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set by casting the host in onViewReady; hosting this fragment elsewhere throws
     * ClassCastException there.
     */
    private RegistrationActivity registrationActivity;

    @State
    File file;
    @State
    String contact;
    @State
    String email;
    @State
    String username;
    @State
    String name;
    @State
    String contact_number;
    @State
    String city;
    @State
    String state;
    @State
    String address1;
    @State
    String address2;
    @State
    String country_code;
    @State
    String country_iso;
    @State
    String password;

    public static UpdateProfileFragment newInstance() {
        return new UpdateProfileFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void onViewReady() {
        registrationActivity = (RegistrationActivity) getActivity();
        registrationActivity.setTitle(getString(R.string.title_edit_profile));
        saveBTN.setOnClickListener(this);
        nameET.setEnabled(true);
        emailET.setEnabled(true);
        nameET.setText(UserData.getUserModel().name);
        emailET.setText(UserData.getUserModel().email);
        userNameET.setText(UserData.getUserModel().username);

        changeAvatarTXT.setOnClickListener(this);
        avatarCIV.setOnClickListener(this);
        onMaskedTextChangedListener(contactET);
        // This later call replaces the title set from the string resource above, so the screen
        // ends up titled "Update Profile".
        registrationActivity.setTitle("Update Profile");
    }

    private void displayData() {
    }

    @Override
    public void onClick(View v) {
        // The avatar image and its label share one case, so both open the same picker.
        switch (v.getId()) {
            case R.id.avatarCIV:
            case R.id.changeAvatarTXT:
                ImagePickerDialog.newInstance("Upload Avatar", true, this).show(getChildFragmentManager(), ImagePickerDialog.TAG);
                break;
            case R.id.saveBTN:
                attemptSignUp();
                break;
        }
    }

    /**
     * pass the editText then format by {@link #CONTACT_FORMAT}
     * @param mobileEditText phone number editText field
     */
    public void onMaskedTextChangedListener(EditText mobileEditText) {
        // true turns on autocompletion, so the fixed prefix and spaces are inserted as digits are
        // typed; no extra listeners are chained.
        MaskedTextChangedListener mobileNumberTxtChangeListener = new MaskedTextChangedListener(
                CONTACT_FORMAT, true, mobileEditText, null,
                null
        );
        // The same object is registered both as a text watcher and as a focus listener, so it
        // reacts to typing and to the field gaining focus.
        mobileEditText.addTextChangedListener(mobileNumberTxtChangeListener);
        mobileEditText.setOnFocusChangeListener(mobileNumberTxtChangeListener);
    }

    private void attemptSignUp() {
        email = emailET.getText().toString();
        username = userNameET.getText().toString();
        name = nameET.getText().toString();
        password = passwordET.getText().toString();
        address1 = address1ET.getText().toString();
        address2 = address2ET.getText().toString();
        state = stateET.getText().toString();
        city = cityET.getText().toString();
        // This is the displayed masked text, for example "+63 917 123 4567", not bare digits.
        contact_number = contactET.getText().toString();
        // The country code and ISO values are fixed literals, not read from any input.
        country_code = "+63";
        country_iso = "PH";
        // The progress dialog is configured before execute so it covers the whole request.
        Auth.getDefault().update(getContext())
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.EMAIL, email)
                .addParameter(Keys.NAME, name)
                .addParameter(Keys.USERNAME, username)
                .addParameter(Keys.PASSWORD, password)
                .addParameter(Keys.ADDRESS1, address1)
                .addParameter(Keys.ADDRESS2, address2)
                .addParameter(Keys.STATE, state)
                .addParameter(Keys.CITY, city)
                .addParameter(Keys.COUNTRY_CODE, country_code)
                .addParameter(Keys.COUNTRY_ISO, country_iso)
                .addParameter(Keys.CONTACT_NUMBER, contact_number)
                .addParameter(Keys.INCLUDE, "info,avatar")
                .showDefaultProgressDialog("Updating account...")
                .execute();
    }

    @Subscribe
    public void onResponse(Auth.UpdateResponse updateResponse) {
        // Read through a raw SingleTransformer, so data is assumed to be a UserModel.
        SingleTransformer<UserModel> update = updateResponse.getData(SingleTransformer.class);
        if (update.status) {
            UserData.insert(update.data);
            ToastMessage.show(getActivity(), update.msg, ToastMessage.Status.SUCCESS);
            // The comparison ignores case, so "Mentor" also routes to the mentor activity; a null
            // type would throw here.
            if (update.data.type.equalsIgnoreCase("mentor")) {
                registrationActivity.startMentorActivity("home");
            } else {
                registrationActivity.startMenteeActivity("home");
            }
        } else {
            ToastMessage.show(getActivity(), update.msg, ToastMessage.Status.FAILED);
            // Each of these eight inputs is paired with its own server error list.
            if (update.hasRequirements()) {
                ErrorResponseManger.first(emailET, update.errors.email);
                ErrorResponseManger.first(passwordET, update.errors.password);
                ErrorResponseManger.first(nameET, update.errors.name);
                ErrorResponseManger.first(userNameET, update.errors.username);
                ErrorResponseManger.first(address1ET, update.errors.address1);
                ErrorResponseManger.first(address2ET, update.errors.address2);
                ErrorResponseManger.first(cityET, update.errors.city);
                ErrorResponseManger.first(stateET, update.errors.state);
            }
        }
    }

    @Subscribe
    public void onResponse(final Auth.AvatarResponse avatarResponse) {
        SingleTransformer<UserModel> updateResponse = avatarResponse.getData(SingleTransformer.class);
        if (updateResponse.status) {

            UserData.insert(updateResponse.data);
            ToastMessage.show(getActivity(), updateResponse.msg, ToastMessage.Status.SUCCESS);
        } else {
            ToastMessage.show(getActivity(), updateResponse.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // UpdateProfileFragment.this is the same object as this here; it is registered for both
        // onResponse handlers.
        EventBus.getDefault().register(UpdateProfileFragment.this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(UpdateProfileFragment.this);
        super.onStop();
    }

    @Override
    public void result(File file) {
        this.file = file;
        Picasso.with(getContext()).load(file).into(avatarCIV);
        Auth.getDefault().avatar(getContext(), file);
    }
}
