/*
 * A full-screen dialog for writing a blog article: the user types a title and content, picks a
 * category in a second dialog and attaches one picture from an image picker. A shared text watcher
 * enables the post button only while title, category and content are all non-empty. Posting also
 * needs a shown image preview, then sends the category id, title, content and compressed image
 * through Article. The create result and the account info that fills the author's name and avatar
 * arrive as EventBus events, received only between onStart and onStop. On success the callback is
 * told and the dialog closes.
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
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class CreateBlogDialog extends BaseDialog implements BSImagePicker.OnSingleImageSelectedListener,
        ImageManager.Callback, Category2Dialog.Callback, TextWatcher
{
    public static final String TAG = CreateBlogDialog.class.getName();
    /**
     * Passed with the camera permission request; openFileChooser only asks and returns, so the
     * picker opens on a later camera tap once permission is granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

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
     * Saved into and restored from the bundle under Icepick; categoryID stays 0 until a category
     * is chosen in Category2Dialog.
     */
    @State
    int categoryID;
    @State
    String title;
    @State
    String content;

    /**
     * Set from success() once the picked image is written and compressed, which can finish after
     * the preview; it stays null until then.
     */
    File blogIMG;

    private Callback callback;
    /**
     * True only after the delayed preview has loaded, false again after delete or a new view;
     * createArticle checks this flag, not blogIMG.
     */
    private boolean hasShownImage = false;

    /**
     * The callback lives only in this field and is not put in the saved state, which is why the
     * create handler checks it for null.
     */
    public static CreateBlogDialog newInstance(Callback callback) {
        CreateBlogDialog dialog = new CreateBlogDialog();
        dialog.callback = callback;

        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_create_blog;
    }

    @Override
    public void onViewReady() {
        // The matching onResponse(User.UserResponse) subscriber fills in the author's name and
        // avatar from the reply.
        User.getDefault().accountInfo(getContext());
        // All three inputs share this one watcher, so any edit, including the category text set
        // from onSuccess, re-runs the post-button check.
        blogTitleET.addTextChangedListener(this);
        contentET.addTextChangedListener(this);
        categoriesACTV.addTextChangedListener(this);
        hasShownImage = false;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is added, so this runs right after the
        // base dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;

    }

    /**
     * With camera permission, shows the single-image picker as a child fragment tagged "picker",
     * and the choice comes back through onSingleImageSelected; without it, only the permission
     * request is made.
     */
    private void openFileChooser() {
        if (checkPermission()) {
            BSImagePicker singleSelectionPicker = new BSImagePicker.Builder("net.elronia.mentorme.provider")
                    .build();
            singleSelectionPicker.show(getChildFragmentManager(), "picker");
        } else {
            requestPermission();
        }

    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    public void loadData(UserModel userModel) {
        // Loads the avatar at 10% thumbnail size first and shows gray while loading or on error;
        // the nested info, data and avatar fields are read without null checks.
        Glide.with(getContext())
                .load(userModel.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(this.profile2IMG);
        this.nameTXT.setText(userModel.name);
    }

    private void createArticle() {
        // The typed text is copied into the saved fields before the image check, so it is kept in
        // state even when posting is refused.
        title = blogTitleET.getText().toString();
        content = contentET.getText().toString();

        // An image counts as attached only once its preview has been shown (see
        // onSingleImageSelected); until then the user gets a failure toast and nothing is sent.
        if (hasShownImage) {
            Article.getDefault().createArticle(getContext(), categoryID, title, content, blogIMG);
        } else {
            if (!hasShownImage) {
                ToastMessage.show(getActivity(), "Please upload an image for your blog.", ToastMessage.Status.FAILED);
            }
        }

    }

    @Subscribe
    public void onResponse(User.UserResponse response) {
        SingleTransformer<UserModel> singleTransformer = response.getData(SingleTransformer.class);

        // A false status shows the server's message in an error snackbar instead of loading the
        // profile.
        if (singleTransformer.status) {
            loadData(singleTransformer.data);

        } else {
            // The snackbar is set up through a sequence of static calls that starts with the
            // context and ends with show().
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(singleTransformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Register and unregister pair up across onStart and onStop, so any response posted while
        // the dialog is stopped is not handled here.
        EventBus.getDefault().register(this);

        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Subscribe
    public void onResponse(Article.CreateArticleResponse response) {
        // Used untyped because only status, msg and the error lists are read.
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);

        if (singleTransformer.status) {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.SUCCESS);

            if (callback != null) {
                // The callback runs before dismiss so the listener hears of the new article while
                // the dialog is still attached.
                callback.onSuccessCreateBlog();
            }

            dismiss();

        } else {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.FAILED);

            // After the general message, each field's first error gets its own toast in the order
            // file, title, content; an empty first message means no error for that field.
            if (singleTransformer.hasRequirements()) {

                if (!ErrorResponseManger.first(singleTransformer.errors.file).equals("")) {
                    ToastMessage.show(getActivity(), ErrorResponseManger.first(singleTransformer.errors.file), ToastMessage.Status.FAILED);
                }

                if (!ErrorResponseManger.first(singleTransformer.errors.title).equals("")) {
                    ToastMessage.show(getActivity(), ErrorResponseManger.first(singleTransformer.errors.title), ToastMessage.Status.FAILED);
                }

                if (!ErrorResponseManger.first(singleTransformer.errors.content).equals("")) {
                    ToastMessage.show(getActivity(), ErrorResponseManger.first(singleTransformer.errors.content), ToastMessage.Status.FAILED);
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
        createArticle();
    }

    @OnClick(R.id.deleteBTN)
    void deleteBTNClicked() {
        // Shows the camera button again, clears the preview and hides its container. blogIMG is
        // not cleared; the next picked image replaces it.
        cameraBTN.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load("")
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(this.imageIV);
        imageContainer.setVisibility(View.GONE);
        hasShownImage = false;
    }

    @OnClick(R.id.cameraBTN)
    void cameraBTNClicked() {
        openFileChooser();
    }

    @OnClick(R.id.categoriesACTV)
    void categoriesACTVClicked() {
        // This dialog is passed as the callback, so the chosen category comes back through
        // onSuccess.
        Category2Dialog.newInstance(this).show(getFragmentManager(), TAG);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Bitmap bitmap = null;

        try {
            // If reading fails, the stack trace is printed and bitmap stays null, and that null is
            // still handed to getFileFromBitmap below.
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);

        } catch (IOException e) {
            e.printStackTrace();
        }

        final Uri imgUri = uri;

        // Writes the bitmap to a file named "image1" and reports back through success(), where it
        // is compressed into blogIMG.
        ImageManager.getFileFromBitmap(getContext(), bitmap, "image1", this);
        cameraBTN.setVisibility(View.GONE);
        imageContainer.setVisibility(View.VISIBLE);
        // Load the preview after a short delay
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
                        .load(imgUri)
                        .thumbnail(0.1f)
                        .apply(new RequestOptions()
                                .placeholder(R.color.gray)
                                .error(R.color.gray))
                        .into(imageIV);
                // Set only here, so a post tapped within the first half second after picking is
                // refused with the upload toast.
                hasShownImage = true;
            }
        }.start();
    }

    @Override
    public void success(File imageFile) {
        // A dialog closed before the file is ready has no context left to compress it with.
        if (getContext() == null) {
            return;
        }
        try {
            // Compresses with Compressor's default settings; on IOException blogIMG keeps its
            // earlier value, null or a previous image.
            blogIMG = new Compressor(getContext())
                    .compressToFile(imageFile);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(String categoryName, int categoryID) {
        Log.d("Category Name: ", categoryName + "\n Category ID: " + String.valueOf(categoryID));
        // Setting this text fires onTextChanged, so the post button is checked again with the new
        // category.
        categoriesACTV.setText(categoryName);
        this.categoryID = categoryID;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only empty strings are rejected, so whitespace counts: title "a", a category and content
        // " " enable posting.
        if (!blogTitleET.getText().toString().equals("") && !categoriesACTV.getText().toString().equals("") && !contentET.getText().toString().equals("")) {
            postBTN.setEnabled(true);
            postBTN.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else {
            postBTN.setEnabled(false);
            postBTN.setTextColor(getResources().getColor(R.color.gray));
        }

    }

    /**
     * Told once after the server confirms the new article, just before the dialog dismisses
     * itself.
     */
    public interface Callback {
        void onSuccessCreateBlog();
    }

}
