/*
 * Profile editing screen hosted by a settings activity. It fills the form from the user model held
 * in UserData, hides the password, specialty and address sections by login type and user type, and
 * on a confirmed save sends the form values with a fixed +63/PH country to Auth.update. Results
 * arrive as EventBus events, handled only while the fragment is registered between onStart and
 * onStop. Tapping the avatar checks camera permission, opens an image picker, scales the chosen
 * image to 512 px wide, writes it to a file, previews it and uploads it. The specialty dialog
 * reports back through onSuccess, which sets both the id and the shown name.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.asksira.bsimagepicker.BSImagePicker;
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
import java.io.IOException;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.reui.Specialty2Dialog;
import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.android.widget.ImageManager;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateProfile2Fragment extends BaseFragment implements BSImagePicker.OnSingleImageSelectedListener, ImageManager.Callback, View.OnClickListener, Specialty2Dialog.Callback {

    /**
     * Also used as the fragment tag when the specialty and confirmation dialogs are shown.
     */
    public static final String TAG = UpdateProfile2Fragment.class.getName();

    /**
     * View Bindings
     **/
    @State
    File file;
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
    @BindView(R.id.specialtyBTN)
    View specialtyBTN;
    @BindView(R.id.specialtyTXT)
    TextView specialtyTXT;
    @BindView(R.id.fullNameTXT)
    TextView fullNameTXT;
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
    @BindView(R.id.specialtyLL)
    View specialtyLL;
    @BindView(R.id.addressLL)
    View addressLL;
    @BindView(R.id.passwordLL)
    View passwordLL;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.hidePass)
    ImageView hidePass;
    @BindView(R.id.showPass)
    ImageView showPass;


    /**
     * Input mask for contactET: "+63 " is fixed text and each bracketed 0 is a digit slot, ten
     * digits in all. The groups have no separators between them, so typing 9123456789 gives "+63
     * 9123456789".
     */
    private static final String CONTACT_FORMAT = "+63 [000][000][0000]";
    /**
     * Request code sent with the camera permission request in requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Request code for openFilePicker; onActivityResult acts only on this code.
     */
    private static final int PICK_FILE_RESULT_CODE = 1;

    /**
     * Snapshot fields: attemptSignUp fills them from the views just before the update request, and
     * Icepick carries them across state saves.
     */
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
    /**
     * These four start as empty strings rather than null, and attemptSignUp overwrites them.
     */
    @State
    String city = "";
    @State
    String state = "";
    @State
    String address1 = "";
    @State
    String address2 = "";
    @State
    String country_code;
    @State
    String country_iso;
    @State
    String password;
    @State
    String specialty;
    @State
    String specialty_id;
    /**
     * Set only by newInstance or state restore. onViewReady reads it to hide sections, and it is
     * sent as the TYPE parameter.
     */
    @State
    String type;


    /**
     * A null transformation method shows the password as plain text. The icons swap so that only
     * the hide icon is visible.
     */
    @OnClick({R.id.showPass})
    public void setShowPass() {
        hidePass.setVisibility(View.VISIBLE);
        showPass.setVisibility(View.GONE);
        passwordET.setTransformationMethod(null);
    }

    /**
     * Puts the dot masking back and swaps the icons back.
     */
    @OnClick({R.id.hidePass})
    public void setHidePass() {
        showPass.setVisibility(View.VISIBLE);
        hidePass.setVisibility(View.GONE);
        passwordET.setTransformationMethod(new PasswordTransformationMethod());

    }

    /**
     * Set in onViewReady by casting the host activity, so the host must be a Settings2Activity.
     * Used for the title and for navigation after a successful update.
     */
    private Settings2Activity settingActivity;

    /**
     * The type is stored in a plain field, not in fragment arguments.
     */
    public static UpdateProfile2Fragment newInstance(String type) {
        final UpdateProfile2Fragment sf = new UpdateProfile2Fragment();
        sf.type = type;
        return sf;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_profile2;
    }


    /**
     * displaydata runs first, then specialty_id is taken from the stored model only when it is
     * non-null, so the specialty dialog opens with the current choice. Social-media logins hide
     * the password section. A user is treated as a mentee if either the stored model or the passed
     * type says so, which hides specialty and address. The title is set twice, and the later
     * "Update Profile" is the one that stays.
     */
    @Override
    public void onViewReady() {
        settingActivity = (Settings2Activity) getActivity();
        settingActivity.setTitle(getString(R.string.title_edit_profile));
        saveBTN.setOnClickListener(this);
        nameET.setEnabled(true);
        emailET.setEnabled(true);
        changeAvatarTXT.setOnClickListener(this);
        avatarCIV.setOnClickListener(this);
        specialtyBTN.setOnClickListener(this);
        displaydata();

        if (UserData.getUserModel().specialty_id != null) {
            specialty_id = UserData.getUserModel().specialty_id;
        }
        if (UserData.getUserModel().login_type.equalsIgnoreCase("social_media")) {
            passwordLL.setVisibility(View.GONE);
        }
        if (UserData.getUserModel().type.equalsIgnoreCase("mentee") ||
                type.equalsIgnoreCase("mentee")) {
            specialtyLL.setVisibility(View.GONE);
            addressLL.setVisibility(View.GONE);
        }
        settingActivity.setTitle("Update Profile");
        Picasso.with(getContext()).load(UserData.getUserModel().info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(avatarCIV);

        Log.e("TYPE:", type);


    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    private void closeKeyboard() {
        InputMethodManager imm;
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True only when CAMERA is granted.
     */
    private boolean checkPermission() {
        int causeResult = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return causeResult == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Without permission this call only requests it and does not open the picker.
     */
    private void openFileChooser() {
        if (checkPermission()) {
            // The builder is given the content provider authority string the picker uses.
            BSImagePicker pickerDialog = new BSImagePicker.Builder("net.elronia.mentorme.provider")
                    .build();
            pickerDialog.show(getChildFragmentManager(), "picker");
        } else {
            requestPermission();
        }
    }

    /**
     * The mask listener is attached before setText, so the stored full contact number passes
     * through the mask as it is set.
     */
    private void displaydata() {
        nameET.setText(UserData.getUserModel().name);
        emailET.setText(UserData.getUserModel().email);
        userNameET.setText(UserData.getUserModel().username);
        onMaskedTextChangedListener(contactET);
        contactET.setText(UserData.getUserModel().fullContactNumber);
        specialtyTXT.setText(UserData.getUserModel().specialty);
        address1ET.setText(UserData.getUserModel().address1);
        address2ET.setText(UserData.getUserModel().address2);
        cityET.setText(UserData.getUserModel().city);
        stateET.setText(UserData.getUserModel().state);
        fullNameTXT.setText(UserData.getUserModel().name);
    }

    /**
     * Both the avatar image and the change-avatar text open the same chooser. The specialty dialog
     * gets the current specialty_id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBTN:
                submit();
                break;
            case R.id.specialtyBTN:
                Specialty2Dialog.newInstance(this, specialty_id).show(getFragmentManager(), TAG);
                break;
            case R.id.changeAvatarTXT:
            case R.id.avatarCIV:
                openFileChooser();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is sent until the user confirms. Mentors are then blocked while the specialty text
     * is "n/a" (any case), and everyone else goes straight to the request. Cancel and close do
     * nothing.
     */
    public void submit() {
        ConfirmationDialog.newInstance("Are you sure want to save the changes in your profile?", "Yes", "No", new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object data) {
                        if (UserData.getUserModel().type.equalsIgnoreCase("mentor")) {
                            if (specialtyTXT.getText().toString().equalsIgnoreCase("n/a")) {
                                ToastMessage.show(getActivity(), "Please Choose a specialty", ToastMessage.Status.FAILED);
                            } else {
                                attemptSignUp();
                            }
                        } else {
                            attemptSignUp();
                        }

                    }

                    @Override
                    public void onCancelClicked(Object data) {
                    }

                    @Override
                    public void onClose(Object data) {

                    }
                }
        ).show(getChildFragmentManager(), TAG);
    }

    /**
     * The same listener is registered for both text changes and focus changes on the view.
     */
    public void onMaskedTextChangedListener(EditText view) {
        MaskedTextChangedListener listener =
                new MaskedTextChangedListener(
                        CONTACT_FORMAT,
                        true,
                        view,
                        null,
                        null
                );
        view.addTextChangedListener(listener);
        view.setOnFocusChangeListener(listener);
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

        specialty = specialtyTXT.getText().toString();

        // This is the masked text, fixed prefix included.
        contact_number = contactET.getText().toString();
        // The country is fixed in code, whatever was typed.
        country_code = "+63";
        country_iso = "PH";

        // The outcome is handled by onResponse(Auth.UpdateResponse).
        Auth.getDefault().update(getContext())
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.TYPE, type)
                .addParameter(Keys.EMAIL, email)
                .addParameter(Keys.NAME, name)
                .addParameter(Keys.USERNAME, username)
                .addParameter(Keys.PASSWORD, password)
                .addParameter(Keys.ADDRESS1, address1)
                .addParameter(Keys.ADDRESS2, address2)
                .addParameter(Keys.STATE, state)
                .addParameter(Keys.CITY, city)
                .addParameter(Keys.SPECIALTY_ID, specialty_id)
                .addParameter(Keys.SPECIALTY, specialty)
                .addParameter(Keys.COUNTRY_CODE, country_code)
                .addParameter(Keys.COUNTRY_ISO, country_iso)
                .addParameter(Keys.CONTACT_NUMBER, contact_number)
                .addParameter(Keys.INCLUDE, "info,avatar")
                .showDefaultProgressDialog("Updating account...")
                .execute();
    }

    /**
     * On success the returned model replaces the stored one, and the user is sent home by the type
     * of that new model. Only an exact "mentor" match goes to the mentor screen; any other value
     * goes to the mentee screen.
     */
    @Subscribe
    public void onResponse(Auth.UpdateResponse event) {
        SingleTransformer res = event.getData(SingleTransformer.class);
        if (res.status) {
            UserData.insert((UserModel) res.data);
            ToastMessage.show(getActivity(), res.msg, ToastMessage.Status.SUCCESS);
            if (UserData.getUserModel().type.equals("mentor")) {
                settingActivity.startMentorActivity("home");
            } else {
                settingActivity.startMenteeActivity("home");
            }
        } else {
            // The snackbar is set up through static calls that run in order, with with() first and
            // show() last.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(res.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            // Each form field is paired with its matching entry in res.errors.
            if (res.hasRequirements()) {
                ErrorResponseManger.first(emailET, res.errors.email);
                ErrorResponseManger.first(passwordET, res.errors.password);
                ErrorResponseManger.first(contactET, res.errors.contact_number);
                ErrorResponseManger.first(nameET, res.errors.name);
                ErrorResponseManger.first(userNameET, res.errors.username);
                ErrorResponseManger.first(address1ET, res.errors.address1);
                ErrorResponseManger.first(address2ET, res.errors.address2);
                ErrorResponseManger.first(cityET, res.errors.city);
                ErrorResponseManger.first(stateET, res.errors.state);
            }
        }
    }

    /**
     * The preview was already set in success(), so neither branch touches avatarCIV. On failure
     * the local preview stays while the stored model is left unchanged.
     */
    @Subscribe
    public void onResponse(Auth.AvatarResponse event) {
        SingleTransformer res = event.getData(SingleTransformer.class);


        if (res.status) {
            UserData.insert((UserModel) res.data);


            com.chootdev.csnackbar.Snackbar.with(getContext(), null);
            com.chootdev.csnackbar.Snackbar.type(Type.SUCCESS);
            com.chootdev.csnackbar.Snackbar.message(res.msg);
            com.chootdev.csnackbar.Snackbar.duration(Duration.SHORT);
            com.chootdev.csnackbar.Snackbar.fillParent(true);
            com.chootdev.csnackbar.Snackbar.textAlign(Align.LEFT);
            com.chootdev.csnackbar.Snackbar.show();

            dd("DATA: " + res.data);
        } else {
            com.chootdev.csnackbar.Snackbar.with(getContext(), null);
            com.chootdev.csnackbar.Snackbar.type(Type.ERROR);
            com.chootdev.csnackbar.Snackbar.message(res.msg);
            com.chootdev.csnackbar.Snackbar.duration(Duration.SHORT);
            com.chootdev.csnackbar.Snackbar.fillParent(true);
            com.chootdev.csnackbar.Snackbar.textAlign(Align.LEFT);
            com.chootdev.csnackbar.Snackbar.show();
        }

    }


    /**
     * Registration here, with the unregister in onStop, limits event delivery to the started
     * period.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before the parent stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Opens FilePickerActivity limited to images. Its result is read in onActivityResult under
     * PICK_FILE_RESULT_CODE.
     */
    private void openFilePicker() {
        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        intent.putExtra("FILE", true);
        intent.putExtra("TYPE", "image/*");
        startActivityForResult(intent, PICK_FILE_RESULT_CODE);
    }

    /**
     * A file returned with RESULT_OK is uploaded as is. Unlike the image-picker path, it is not
     * scaled, not stored in the file field and not shown in avatarCIV.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PICK_FILE_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    File file = FilePickerUriHelper.getFile(getContext(), data);
                    Auth.getDefault().avatar(getContext(), file);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Callback from the specialty dialog. The id is kept for the request. The name becomes the
     * shown text that submit checks against "n/a" and that attemptSignUp sends as specialty.
     */
    @Override
    public void onSuccess(String name, String id) {
        specialty_id = id;
        specialtyTXT.setText(name);
    }

    /**
     * An IOException is only printed, so nothing is previewed or uploaded.
     */
    @Override
    public void onSingleImageSelected(Uri uri, String tag) {

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);

            // scale to a fixed width of 512px, keeping the aspect ratio
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int reqWidth = 512;
            // Truncates to int. For example, 1024x768 gives 768 * 0.5 = 384, and 3000x4000 gives
            // 4000 * (512 / 3000.0) ≈ 682.67, which becomes 682.
            int reqHeight = (int) (height * ((double) reqWidth / width));

            Bitmap result = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
            // Writes the scaled bitmap under the name "image1". This fragment is the callback, so
            // success(File) receives the file.
            ImageManager.getFileFromBitmap(getContext(), result, "image1", this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The preview is shown from the local file before the server answers, and the upload result
     * comes back through onResponse(Auth.AvatarResponse).
     */
    @Override
    public void success(File source) {
        file = source;
        Log.e("TRY", "TRY TRY");
        Picasso.with(getContext()).load(file).into(avatarCIV);
        Auth.getDefault().avatar(getContext(), file);
    }


}
