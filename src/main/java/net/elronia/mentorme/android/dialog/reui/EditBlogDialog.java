/*
 * Edits an existing blog article in a full-screen dialog. It opens filled with the title, HTML
 * content, category and remote image given to newInstance, fetches the user's account to show
 * their name and avatar, and sends the edit through Article. Network answers arrive as EventBus
 * events, and they reach this dialog only between onStart and onStop. Each shown image goes two
 * ways: ImageManager turns its bitmap into a file that success() compresses into blogFile for
 * upload, and a half-second timer loads it into imageIV and sets hasShownImage, which editArticle
 * needs before it will post. Icepick keeps the @State fields when the dialog is recreated.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import icepick.State;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.android.widget.ImageManager;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditBlogDialog extends BaseDialog implements BSImagePicker.OnSingleImageSelectedListener, ImageManager.Callback, Category2Dialog.Callback, TextWatcher {
    /**
     * Used as the fragment tag when Category2Dialog is shown.
     */
    public static final String TAG = EditBlogDialog.class.getName();

    /**
     * Request code sent with the camera permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private Callback callback;

    @State
    int articleID;

    @State
    int categoryID;

    @State
    String category;

    @State
    String title;

    @State
    String content;

    @State
    String blogIMG;

    @State
    File blogFile;

    /**
     * Becomes true only when the delayed load into imageIV has run, and deleteBTNClicked sets it
     * back to false. It is not saved, so it starts false again after recreation.
     */
    private boolean hasShownImage = false;

    /**
     * The values are stored only in fields, not in an arguments Bundle, so after recreation they
     * come back only through the Icepick state.
     */
    public static EditBlogDialog newInstance(Callback callback, int articleID, int categoryID, String category, String title, String content, String blogIMG) {
        final EditBlogDialog dialog = new EditBlogDialog();
        dialog.callback = callback;
        dialog.articleID = articleID;
        dialog.categoryID = categoryID;
        dialog.category = category;
        dialog.title = title;
        dialog.content = content;
        dialog.blogIMG = blogIMG;

        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_edit_blog;
    }

    @Override
    public void onViewReady() {
        // The account answer arrives later as a User.UserResponse and fills in the name and
        // avatar.
        User.getDefault().accountInfo(getContext());
        displayData();
        // The watchers are added after displayData sets the starting text, so that text does not
        // run onTextChanged, and postBTN keeps its layout state until the user types.
        blogTitleET.addTextChangedListener(this);
        contentET.addTextChangedListener(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is added, and super.onCreateDialog
        // does not add it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @BindView(R.id.postBTN)
    TextView postBTN;

    @BindView(R.id.nameTXT)
    TextView nameTXT;

    @BindView(R.id.categoriesACTV)
    AutoCompleteTextView categoriesACTV;

    @BindView(R.id.blogTitleET)
    EditText blogTitleET;

    @BindView(R.id.contentET)
    EditText contentET;

    @BindView(R.id.cameraBTN)
    View cameraBTN;

    @BindView(R.id.imageContainer)
    View imageContainer;

    @BindView(R.id.imageIV)
    ImageView imageIV;

    @BindView(R.id.deleteBTN)
    ImageView deleteBTN;

    @BindView(R.id.cameraIV)
    ImageView cameraIV;

    @BindView(R.id.profile2IMG)
    ImageView profile2IMG;

    /**
     * Fills the fields from the stored values, showing the content's HTML tags as formatting. The
     * current remote image is fetched as a Bitmap and passed to getCurrentBlogImage, so an
     * unchanged image is still turned into a file that can be sent again.
     */
    private void displayData() {
        categoriesACTV.setText(category);
        blogTitleET.setText(title);
        contentET.setText(Html.fromHtml(content));

        Glide.with(this).asBitmap().load(blogIMG).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                getCurrentBlogImage(bitmap);
            }
        });
    }

    /**
     * ImageManager writes the bitmap to a file named "image1" and then calls success(), which
     * compresses it into blogFile. The camera button is swapped for the image container right
     * away, but the picture appears and hasShownImage becomes true only when the timer ends.
     */
    private void getCurrentBlogImage(Bitmap bitmap) {
        ImageManager.getFileFromBitmap(getContext(), bitmap, "image1", this);

        cameraBTN.setVisibility(View.GONE);

        imageContainer.setVisibility(View.VISIBLE);

        // The total is 500 ms and the tick interval is 1000 ms, and onTick is empty, so the timer
        // only gives a half-second delay before onFinish.
        new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A dialog closed within the half second has no context left to load into.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext())
                        .load(blogIMG)
                        .thumbnail(0.1f)
                        .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                        .into(imageIV);
                hasShownImage = true;
            }
        }.start();
    }

    /**
     * Without the camera permission this only asks for it and returns, so the picker opens only on
     * a later tap after the permission is granted.
     */
    private void openFileChooser() {
        if (checkPermission()) {
            BSImagePicker pickerDialog = new BSImagePicker.Builder("net.elronia.mentorme.provider").build();
            pickerDialog.show(getChildFragmentManager(),"picker");
        } else {
            requestPermission();
        }
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The request goes through the activity, so the result goes to the activity's
        // onRequestPermissionsResult and not to this dialog.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Reads the avatar address through model.info.data.avatar, so each object in that chain must
     * be present.
     */
    public void loadData(UserModel model) {
        Glide.with(getContext())
                .load(model.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profile2IMG);

        nameTXT.setText(model.name);
    }

    /**
     * Reads the edited text back into the fields so the values that are posted are also the ones
     * Icepick saves. categoryID is the one from newInstance, or the one Category2Dialog last
     * picked. blogFile is whatever success() last produced.
     */
    private void editArticle() {
        title = blogTitleET.getText().toString();
        content = contentET.getText().toString();

        if (hasShownImage) {
            Article.getDefault().editArticle(getContext(), articleID, categoryID, title, content, blogFile);
        } else if (!hasShownImage) {
            ToastMessage.show(getActivity(), "Please upload an image for your blog.", ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means an answer that arrives while the
        // dialog is stopped is not delivered to it.
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(User.UserResponse userResponse) {
        // status decides between showing the profile and showing the server's message in an error
        // snackbar.
        SingleTransformer<UserModel> userModelSingleTransformer = userResponse.getData(SingleTransformer.class);
        if (userModelSingleTransformer.status) {
            loadData(userModelSingleTransformer.data);
        } else {
            // The snackbar is set up through a series of static calls on the shared builder and is
            // shown by the last call.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(userModelSingleTransformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Article.EditArticleResponse editArticleResponse) {
        // On success it shows a toast, tells the callback and dismisses. On failure it first shows
        // the general message, then the first error for file, title and content, skipping any
        // field whose first error is the empty string. For example, a rejected title alone gives
        // two toasts: msg, then the title error.
        SingleTransformer<Object> editArticleTransformer = editArticleResponse.getData(SingleTransformer.class);

        if (editArticleTransformer.status) {
            ToastMessage.show(getActivity(), editArticleTransformer.msg, ToastMessage.Status.SUCCESS);
            if (callback != null) {
                callback.onSuccessEditBlog();
            }
            dismiss();
        } else {
            ToastMessage.show(getActivity(), editArticleTransformer.msg, ToastMessage.Status.FAILED);

            if (editArticleTransformer.hasRequirements()) {
                if (!ErrorResponseManger.first(editArticleTransformer.errors.file).equals("")) {
                    ToastMessage.show(getActivity(), ErrorResponseManger.first(editArticleTransformer.errors.file), ToastMessage.Status.FAILED);
                }

                if (!ErrorResponseManger.first(editArticleTransformer.errors.title).equals("")) {
                    ToastMessage.show(getActivity(), ErrorResponseManger.first(editArticleTransformer.errors.title), ToastMessage.Status.FAILED);
                }

                if (!ErrorResponseManger.first(editArticleTransformer.errors.content).equals("")) {
                    ToastMessage.show(getActivity(), ErrorResponseManger.first(editArticleTransformer.errors.content), ToastMessage.Status.FAILED);
                }
            }
        }
    }

    @OnClick(R.id.closeBTN)
    void closeBTNClicked() {
        dismiss();
    }

    @OnClick(R.id.postBTN)
    void postBTNClicked() {
        editArticle();
    }

    /**
     * Puts back the camera button and loads an empty path, so imageIV ends on the gray placeholder
     * or error colour instead of the old picture. Setting hasShownImage to false blocks posting
     * until a new image has been shown.
     */
    @OnClick(R.id.deleteBTN)
    void deleteBTNClicked() {
        cameraBTN.setVisibility(View.VISIBLE);

        Glide.with(getContext())
                .load("")
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(imageIV);

        imageContainer.setVisibility(View.GONE);
        hasShownImage = false;
    }

    @OnClick(R.id.cameraBTN)
    void cameraBTNClicked() {
        openFileChooser();
    }

    /**
     * The picked category returns through onSuccess, because this dialog is passed in as
     * Category2Dialog's callback.
     */
    @OnClick(R.id.categoriesACTV)
    void categoriesACTVClicked() {
        Category2Dialog dialog = Category2Dialog.newInstance(this);
        dialog.show(getFragmentManager(), TAG);
    }

    /**
     * Follows the same steps as getCurrentBlogImage, but the bitmap is decoded from the picked
     * Uri, and the delayed display loads the Uri itself.
     */
    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageManager.getFileFromBitmap(getContext(), bitmap, "image1", this);

        cameraBTN.setVisibility(View.GONE);

        imageContainer.setVisibility(View.VISIBLE);

        new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A dialog closed within the half second has no context left to load into.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext())
                        .load(uri)
                        .thumbnail(0.1f)
                        .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                        .into(imageIV);
                hasShownImage = true;
            }
        }.start();
    }

    @Override
    public void success(File file) {
        // A dialog closed before the file is ready has no context left to compress it with.
        if (getContext() == null) {
            return;
        }
        try {
            blogFile = new Compressor(getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String category, int categoryID) {
        Log.d("Category Name: ", category + "\n Category ID: " + String.valueOf(categoryID));
        categoriesACTV.setText(category);
        this.categoryID = categoryID;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!blogTitleET.getText().toString().equals("") && !categoriesACTV.getText().toString().equals("")) {
            if (!contentET.getText().toString().equals("")) {
                postBTN.setEnabled(true);
                postBTN.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                postBTN.setEnabled(false);
                postBTN.setTextColor(getResources().getColor(R.color.gray));
            }
        } else {
            postBTN.setEnabled(false);
            postBTN.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //region Interface
    public interface Callback {
        void onSuccessEditBlog();
    }
    //endregion
}
