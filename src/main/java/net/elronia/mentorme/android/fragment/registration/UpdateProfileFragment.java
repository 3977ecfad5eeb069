/*
 * Lets a signed-in user edit their profile and avatar. onViewReady fills the form from the stored
 * UserModel, hides the password, specialty and address sections based on login and account type,
 * and wires the click handlers. Saving asks for confirmation, checks that a mentor has a
 * specialty, copies every field into the @State strings and sends one update request. The reply
 * comes through the EventBus to onResponse, which stores the returned user and opens the mentor or
 * mentee home, or shows the error. A picked avatar is previewed and uploaded, and its reply goes
 * to the second onResponse; both subscribers receive events only between onStart and onStop.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.squareup.picasso.Picasso;

import dk.nodes.filepicker.FilePickerActivity;
import dk.nodes.filepicker.uriHelper.FilePickerUriHelper;

import icepick.State;

import java.io.File;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.SettingsActivity;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.ImagePickerDialog;
import net.elronia.mentorme.android.dialog.SpecialtyDialog;
import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener, as the image picker's result target and as the specialty
 * dialog's callback, so every user choice comes back to a method of this class.
 */
public class UpdateProfileFragment extends BaseFragment implements
        View.OnClickListener, ImagePickerDialog.ImageCallback, SpecialtyDialog.Callback {
    @BindView(R.id.scrollView)ScrollView scrollView;
    @BindView(R.id.nameET)EditText nameET;
    @BindView(R.id.emailET)EditText emailET;
    @BindView(R.id.userNameET)EditText userNameET;
    @BindView(R.id.contactET)EditText contactET;
    @BindView(R.id.passwordET)EditText passwordET;
    @BindView(R.id.saveBTN)View saveBTN;
    @BindView(R.id.specialtyBTN)View specialtyBTN;
    @BindView(R.id.specialtyTXT)TextView specialtyTXT;
    @BindView(R.id.avatarCIV)ImageView avatarCIV;
    @BindView(R.id.changeAvatarTXT)View changeAvatarTXT;
    @BindView(R.id.cityET)EditText cityET;
    @BindView(R.id.stateET)EditText stateET;
    @BindView(R.id.address1ET)EditText address1ET;
    @BindView(R.id.address2ET)EditText address2ET;
    @BindView(R.id.specialtyLL)View specialtyLL;
    @BindView(R.id.addressLL)View addressLL;
    @BindView(R.id.passwordLL)View passwordLL;

    /**
     * Request code for startActivityForResult; onActivityResult checks it so that it ignores
     * results meant for other requests.
     */
    private static final int PICK_FILE_RESULT_CODE = 1;
    public static final String TAG = UpdateProfileFragment.class.getName();
    @State File file;
    /**
     * city, state, address1 and address2 start as empty strings, and the rest start as null.
     * attemptSignUp overwrites most of them from the form before sending. type and specialty_id
     * are never read from the form, so their field values are sent as they are.
     */
    @State String contact,email,username,name,contact_number,city = "",state = "",address1 = "",address2 = "",country_code,country_iso,password ,specialty,specialty_id,type;

    public static UpdateProfileFragment newInstance(String type) {
        UpdateProfileFragment f = new UpdateProfileFragment();
        f.type = type;
        return f;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_profile;
    }
    /**
     * Input mask for the contact field: a fixed prefix, then groups of 3, 3 and 4 digits, where
     * each 0 inside brackets is a required digit in the inputmask syntax.
     */
    private static final String CONTACT_FORMAT = "+63 [000][000][0000]";

    private SettingsActivity settingActivity;

    @Override
    public void onViewReady() {
        // The host activity must be a SettingsActivity, or this cast throws. The reference is kept
        // because onResponse later uses it to navigate.
        settingActivity = (SettingsActivity) getActivity();
        settingActivity.setTitle(getString(R.string.title_edit_profile));

        saveBTN.setOnClickListener(this);

        nameET.setEnabled(true);
        emailET.setEnabled(true);

        changeAvatarTXT.setOnClickListener(this);
        avatarCIV.setOnClickListener(this);
        specialtyBTN.setOnClickListener(this);
        displaydata();
        // Seeds specialty_id from the stored user so an unchanged specialty is sent back on save
        // and the specialty dialog opens with it selected.
        if(UserData.getUserModel().specialty_id != null)
            specialty_id = UserData.getUserModel().specialty_id;
        // Accounts that log in through social media have no password to edit. The stored model's
        // login_type must be non-null here.
        if(UserData.getUserModel().login_type.equalsIgnoreCase("social_media")){passwordLL.setVisibility(View.GONE);}
        // The specialty and address sections are hidden if either the stored account or the type
        // passed to newInstance is a mentee.
        if(UserData.getUserModel().type.equalsIgnoreCase("mentee") || type.equalsIgnoreCase("mentee")){specialtyLL.setVisibility(View.GONE);addressLL.setVisibility(View.GONE);}
        // This later call replaces the title set from the string resource above.
        settingActivity.setTitle("Update Profile");
        // Picasso shows the placeholder until the stored avatar URL loads into the image view.
        Picasso.with(getContext())
                .load( UserData.getUserModel().info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(avatarCIV);
        Log.e("TYPE:",type);

    }


    /**
     * Hides the soft keyboard of whichever view has focus, and does nothing when no view is
     * focused.
     */
    private void closeKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void displaydata() {
        nameET.setText(UserData.getUserModel().name);
        emailET.setText(UserData.getUserModel().email);
        userNameET.setText(UserData.getUserModel().username);
        // The mask listener is attached before setText, so the stored number is formatted by the
        // mask as it is inserted.
        onMaskedTextChangedListener(contactET);
        contactET.setText(UserData.getUserModel().fullContactNumber);
        specialtyTXT.setText(UserData.getUserModel().specialty);
        address1ET.setText(UserData.getUserModel().address1);
        address2ET.setText(UserData.getUserModel().address2);
        cityET.setText(UserData.getUserModel().city);
        stateET.setText(UserData.getUserModel().state);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.saveBTN:
                submit();
                break;

            case R.id.changeAvatarTXT:
            case R.id.avatarCIV:
                // Both the avatar and its caption open the picker. The chosen file comes back
                // through result(File).
                ImagePickerDialog.newInstance("Upload Avatar",true, this).show(getChildFragmentManager(), ImagePickerDialog.TAG);
                break;

            case R.id.specialtyBTN:
                // Passes the current specialty_id so the dialog can mark it. The choice comes back
                // through onSuccess.
                SpecialtyDialog.newInstance(this,specialty_id).show(getFragmentManager(),TAG);
                break;
        }
    }

    /**
     * Only the OK button continues to saving; cancel and close do nothing.
     */
    public void  submit(){
        ConfirmationDialog.newInstance("Are you sure want to save the changes in your profile?","Yes","No", new ConfirmationDialog.Listener() {
            @Override
            public void onOkClicked(Object payload) {
                // The check uses the stored account type, not the type field. A mentor whose
                // specialty label still reads "n/a" (in any case) gets a failure toast and nothing
                // is sent.
                if(UserData.getUserModel().type.equalsIgnoreCase("mentor")){
                    if(specialtyTXT.getText().toString().equalsIgnoreCase("n/a"))
                        ToastMessage.show(getActivity(),"Please Choose a specialty", ToastMessage.Status.FAILED);
                    else
                        attemptSignUp();
                } else {
                    attemptSignUp();
                }
            }

            @Override
            public void onCancelClicked(Object payload) {

            }

            @Override
            public void onClose(Object payload) {

            }
        }).show(getChildFragmentManager(), TAG);
    }

    public void onMaskedTextChangedListener(EditText editText) {
        // One listener instance acts as both the text watcher and the focus listener of the field.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(CONTACT_FORMAT, true, editText, null, null);
        editText.addTextChangedListener(listener);
        editText.setOnFocusChangeListener(listener);
    }

    private void attemptSignUp() {

        // Reads the current form into the @State fields. contact_number is the masked text as
        // displayed. The country code and ISO are fixed to match the mask prefix.
        email = emailET.getText().toString();
        username = userNameET.getText().toString();
        name = nameET.getText().toString();
        password = passwordET.getText().toString();
        address1 = address1ET.getText().toString();
        address2 = address2ET.getText().toString();
        state= stateET.getText().toString();
        city=cityET.getText().toString();
        specialty=specialtyTXT.getText().toString();
        contact_number=contactET.getText().toString();
        country_code="+63";
        country_iso="PH";


        // The request carries the authorization token stored in UserData and asks the server to
        // include info and avatar data. Nothing is returned here; the outcome is handled by the
        // EventBus subscribers below.
        Auth.getDefault().update(getContext())
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.TYPE,type)
                .addParameter(Keys.EMAIL,email)
                .addParameter(Keys.NAME,name)
                .addParameter(Keys.USERNAME,username)
                .addParameter(Keys.PASSWORD,password)
                .addParameter(Keys.ADDRESS1,address1)
                .addParameter(Keys.ADDRESS2,address2)
                .addParameter(Keys.STATE,state)
                .addParameter(Keys.CITY,city)
                .addParameter(Keys.SPECIALTY_ID,specialty_id)
                .addParameter(Keys.SPECIALTY,specialty)
                .addParameter(Keys.COUNTRY_CODE,country_code)
                .addParameter(Keys.COUNTRY_ISO,country_iso)
                .addParameter(Keys.CONTACT_NUMBER,contact_number)
                .addParameter(Keys.INCLUDE,"info,avatar")
                .showDefaultProgressDialog("Updating account...")
                .execute();

    }
    @Subscribe
    public void onResponse(Auth.UpdateResponse response){

        // single.status chooses the branch. On success, single.data is cast to UserModel and saved
        // as the current user, and its returned type picks the mentor or the mentee home.
        SingleTransformer single = response.getData(SingleTransformer.class);

        if(single.status)   {
            UserData.insert((UserModel) single.data);
            ToastMessage.show(getActivity(),single.msg, ToastMessage.Status.SUCCESS);
        if(((UserModel) single.data).type.equalsIgnoreCase("mentor"))
            settingActivity.startMentorActivity("home");
        else
            settingActivity.startMenteeActivity("home");

        } else {
            // The snackbar is configured through static calls, starting with with() and ending
            // with show(), so this order of calls matters.
            Snackbar.with(getContext(),null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(single.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            // When the response carries field-level errors, each form field is given its entry
            // from single.errors.
            if(single.hasRequirements()){
                ErrorResponseManger.first(emailET, single.errors.email);
                ErrorResponseManger.first(passwordET, single.errors.password);
                ErrorResponseManger.first(contactET, single.errors.contact_number);
                ErrorResponseManger.first(nameET, single.errors.name);
                ErrorResponseManger.first(userNameET, single.errors.username);
                ErrorResponseManger.first(address1ET, single.errors.address1);
                ErrorResponseManger.first(address2ET, single.errors.address2);
                ErrorResponseManger.first(cityET, single.errors.city);
                ErrorResponseManger.first(stateET, single.errors.state);
            }
        }
    }
    //avatar
    @Subscribe
    public void onResponse(Auth.AvatarResponse response){

        // Stores the updated user on success but does not navigate away. Either way the server
        // message is shown in a snackbar typed SUCCESS or ERROR.
        SingleTransformer single = response.getData(SingleTransformer.class);

        if(single.status)   {
            UserData.insert((UserModel) single.data);

            Snackbar.with(getContext(),null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(single.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            dd("DATA: "+single.data);
        } else {
            Snackbar.with(getContext(),null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(single.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop, before super.onStop, means the
        // response subscribers run only while the fragment is started.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Opens the file picker limited to images. Its result comes back to onActivityResult under
     * PICK_FILE_RESULT_CODE.
     */
    private void openFilePicker() {
        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        intent.putExtra("FILE", true); //To be able to pick files
        intent.putExtra("TYPE", "image/*"); //To be able to define type

        startActivityForResult(intent, PICK_FILE_RESULT_CODE);
    }

    @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // A cancelled pick or another request code leaves everything unchanged. A picked file
            // is uploaded directly, without being stored in the file field or previewed.
            if (requestCode == PICK_FILE_RESULT_CODE && resultCode == Activity.RESULT_OK) {
                File file = FilePickerUriHelper.getFile(getContext(), data);
            Auth.getDefault().avatar(getContext(),file);
        }
    }

    //avatar
    @Override
    public void result(File file) {
        // Keeps the file in @State, shows it at once as a local preview and uploads it. The
        // server's answer arrives at the AvatarResponse subscriber.
        this.file = file;
        Log.e("TRY","TRY TRY");
        Picasso.with(getContext()).load(file).into(avatarCIV);
        Auth.getDefault().avatar(getContext(),file);
    }

    @Override
    public void onSuccess(String specialty, String specialty_id) {
        // The id is kept in the field, and the name only in the label, which attemptSignUp reads
        // back as the specialty parameter.
        this.specialty_id = specialty_id;
        specialtyTXT.setText(specialty);
    }
}
