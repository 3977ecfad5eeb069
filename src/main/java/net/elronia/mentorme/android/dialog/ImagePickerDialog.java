/*
 * Dialog that lets the user take a photo or pick one from the gallery, shows it in a crop view,
 * and lets them rotate and crop it. The crop is written to a JPEG in the cache directory and
 * passed through ImageQualityManager.compressImage. The resulting file goes to the ImageCallback,
 * and then the dialog dismisses itself. Camera and gallery launches are gated by
 * PermissionChecker, and onRequestPermissionsResult repeats the same launch once every requested
 * permission is granted. The camera writes into photoFile, which getCaptureImageOutputUri turns
 * back into a URI, so that field must still hold the same file when onActivityResult runs.
 */
package net.elronia.mentorme.android.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.ImageQualityManager;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.PermissionChecker;

public class ImagePickerDialog extends BaseDialog implements View.OnClickListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    public static final String TAG = ImagePickerDialog.class.getName();

    /**
     * Request codes that tell camera and gallery results apart in onActivityResult, although both
     * end up in showImage.
     */
    private static final int REQUEST_CAMERA = 10001;
    private static final int REQUEST_GALLERY = 10002;

    /**
     * Permission request codes that onRequestPermissionsResult matches to retry openCamera or
     * openGallery.
     */
    private static final int PERMISSION_CAMERA = 101;
    private static final int PERMISSION_GALLERY = 102;

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.cameraBTN)
    View cameraBTN;
    @BindView(R.id.galleryBTN)
    View galleryBTN;
    @BindView(R.id.rotateLeftBTN)
    View rotateLeftBTN;
    @BindView(R.id.rotateRightBTN)
    View rotateRightBTN;
    @BindView(R.id.pickerBTN)
    View pickerBTN;
    @BindView(R.id.cancelBTN)
    View cancelBTN;
    @BindView(R.id.imageCON)
    View imageCON;
    @BindView(R.id.placeHolderIV)
    View placeHolderIV;
    @BindView(R.id.titleTXT)
    TextView titleTXT;

    /**
     * When title is null, onViewReady shows the app name instead.
     */
    String title;
    boolean isAspectRatio = false;

    public interface ImageCallback {
        void result(File file);
    }

    /**
     * These three fields are not written by ImagePickerDialog$$Icepick, unlike title and
     * isAspectRatio.
     */
    private ImageCallback imageCallback;
    private Uri uri;
    private File photoFile;

    /**
     * Starts with no image, so the placeholder stays visible until the user shoots or picks one.
     */
    public static ImagePickerDialog newInstance(String title, boolean isAspectRatio, final ImageCallback imageCallback) {
        ImagePickerDialog dialog = new ImagePickerDialog();
        dialog.title = title;
        dialog.isAspectRatio = isAspectRatio;
        dialog.imageCallback = imageCallback;
        return dialog;
    }

    /**
     * Same as the other factory, but preloads uri, which onViewReady passes to showImage once the
     * views are bound.
     */
    public static ImagePickerDialog newInstance(String title, boolean isAspectRatio, Uri uri, ImageCallback imageCallback) {
        ImagePickerDialog dialog = new ImagePickerDialog();
        dialog.title = title;
        dialog.isAspectRatio = isAspectRatio;
        dialog.uri = uri;
        dialog.imageCallback = imageCallback;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_image_picker;
    }

    @Override
    public void onViewReady() {
        pickerBTN.setOnClickListener(this);
        cameraBTN.setOnClickListener(this);
        galleryBTN.setOnClickListener(this);
        rotateLeftBTN.setOnClickListener(this);
        rotateRightBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
        imageCON.setOnClickListener(this);

        if (title == null) {
            titleTXT.setText(getString(R.string.app_name));
        } else {
            titleTXT.setText(title);
        }
        // With a fixed ratio the crop window keeps its shape, and the crop result must be at least
        // 100 by 100.
        cropImageView.setFixedAspectRatio(isAspectRatio);
        cropImageView.setMinCropResultSize(100, 100);

        // Done here and not in the factory because cropImageView only exists after binding.
        if (uri != null) {
            showImage(uri);
        }

        // Default VM policy, so file:// URIs can be handed to the camera app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogLayoutParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Listeners are attached here and removed in onStop, so results that arrive while the
        // dialog is stopped do not reach it.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the imageCON view opens the camera too, just as cameraBTN does.
            case R.id.cameraBTN:
                openCamera();
                break;
            case R.id.galleryBTN:
                openGallery();
                break;
            case R.id.rotateLeftBTN:
                cropImageView.rotateImage(-90);
                break;
            case R.id.rotateRightBTN:
                cropImageView.rotateImage(90);
                break;
            case R.id.pickerBTN:
                // Cropping runs asynchronously, and the outcome arrives in onCropImageComplete.
                cropImageView.getCroppedImageAsync();
                break;
            case R.id.cancelBTN:
                dismiss();
                break;
            case R.id.imageCON:
                openCamera();
                break;
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // The bitmap is read again from the view with getCroppedImage, and the file passed to the
        // callback is the one at the path that compressImage returns, not the cache JPEG.
        if (result.isSuccessful()) {
            File file = getImageFile(view.getCroppedImage());

            String filePath = ImageQualityManager.compressImage(getContext(), file.getAbsolutePath());

            File mFile = new File(filePath);

            if (imageCallback != null) {
                imageCallback.result(mFile);
            }

            dismiss();
        } else {
            Log.e("TRY", "TRY TRY");
        }
    }

    /**
     * Creates the folder cacheDir/<app name> if needed and writes the bitmap there as a
     * quality-100 JPEG in a CacheImage*.jpg temp file. Returns null when the temp file cannot be
     * created; if the write fails, the file already created is still returned.
     */
    private File getImageFile(Bitmap croppedImage) {
        File dir = new File(getContext().getCacheDir(), getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File output = null;
        try {
            output = File.createTempFile("CacheImage", ".jpg", dir);
            // The whole JPEG is encoded in memory first and then written in a single call.
            ByteArrayOutputStream blob = new ByteArrayOutputStream();
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, blob);
            byte[] bitmapdata = blob.toByteArray();
            FileOutputStream fos = new FileOutputStream(output);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return output;
    }

    private void openGallery() {
        // Only WRITE_EXTERNAL_STORAGE is checked, under PERMISSION_GALLERY; when the check returns
        // false no picker is started here.
        if (PermissionChecker.checkPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_GALLERY)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    private void openCamera() {
        // Both permissions are checked because createImageFile puts the photo on external storage.
        if (PermissionChecker.checkPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing starts if no app can handle image capture or if the temp file could not be
            // created.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                photoFile = createImageFile();
                if (photoFile != null) {
                    // The camera app writes the full photo into this file, and the result is later
                    // found through photoFile, not through the returned Intent.
                    Uri photoUri = Uri.fromFile(photoFile);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (photoUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    }
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        }
    }

    private File createImageFile() {
        // Temp files go under <external storage>/<app name>/data/img/temp as TEMP*.png, and null
        // is returned if creation fails.
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/data/img/temp");
        if (!dir.exists())
            dir.mkdirs();
        File output = null;
        try {
            output = File.createTempFile("TEMP", ".png", dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both sources share getPickImageResultUri, which chooses between data.getData() and
        // photoFile; results other than RESULT_OK are ignored.
        switch (requestCode) {
            case REQUEST_CAMERA:
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    showImage(getPickImageResultUri(data));
                }
                break;
        }
    }

    public void showImage(Uri uri) {
        // From API 23, reading the URI may need a runtime READ_EXTERNAL_STORAGE grant. If that
        // grant is missing and the URI cannot be opened, permission is requested with code 0 and
        // no image is loaded in this call. Otherwise the image loads asynchronously. Either way
        // the crop view is shown and the placeholder hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    isUriRequiresPermissions(uri)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                cropImageView.setImageUriAsync(uri);
            }
        } else {
            cropImageView.setImageUriAsync(uri);
        }

        cropImageView.setVisibility(View.VISIBLE);
        placeHolderIV.setVisibility(View.GONE);
    }

    /**
     * Probes the URI by opening and closing a stream. It returns true only when opening throws a
     * FileNotFoundException caused by an ErrnoException; success or any other exception gives
     * false.
     */
    public boolean isUriRequiresPermissions(Uri uri) {
        try {
            ContentResolver resolver = getActivity().getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            stream.close();
            return false;
        } catch (FileNotFoundException e) {
            if (e.getCause() instanceof ErrnoException) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The result counts as coming from the camera when data or its URI is null, or when its action
     * is ACTION_IMAGE_CAPTURE, and the URI then comes from photoFile. For example, a gallery
     * result with a content URI and no capture action returns that content URI.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Null when no photo file exists in this instance, for example when openCamera never created
     * one.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        if (photoFile != null) {
            outputFileUri = Uri.fromFile(photoFile);
        }
        return outputFileUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a full grant the original action is launched again; a denial leaves the dialog
        // unchanged.
        if (requestCode == PERMISSION_CAMERA) {
            if (getBaseActivity().isAllPermissionResultGranted(grantResults)) {
                openCamera();
            }
        }

        if (requestCode == PERMISSION_GALLERY) {
            if (getBaseActivity().isAllPermissionResultGranted(grantResults)) {
                openGallery();
            }
        }
    }
}
