/*
 * Stand-in for the BSImagePicker library (com.asksira.bsimagepicker), written from this app's
 * calls: a small dialog offering the camera or the gallery. It starts the system camera (writing
 * into a file shared through the FileProvider whose authority the Builder names) or the system
 * image chooser, and hands the chosen image's Uri to the OnSingleImageSelectedListener: the
 * parent fragment that showed the picker, else its activity.
 */
package com.asksira.bsimagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.IOException;

public class BSImagePicker extends DialogFragment {
    private static final String PROVIDER_AUTHORITY = "providerAuthority";
    private static final String PHOTO_URI = "photoUri";
    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_GALLERY = 2002;

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    public static class Builder {
        private final String providerAuthority;

        /**
         * providerAuthority must be the authority of a FileProvider in the app manifest; the
         * camera writes its photo through it.
         */
        public Builder(String providerAuthority) {
            this.providerAuthority = providerAuthority;
        }

        public BSImagePicker build() {
            Bundle args = new Bundle();
            args.putString(PROVIDER_AUTHORITY, providerAuthority);
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(args);
            return picker;
        }
    }

    private OnSingleImageSelectedListener listener;
    /** Where the camera writes; kept in the saved state while the camera app is in front. */
    private Uri photoUri;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnSingleImageSelectedListener) {
            listener = (OnSingleImageSelectedListener) getParentFragment();
        } else if (context instanceof OnSingleImageSelectedListener) {
            listener = (OnSingleImageSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(PHOTO_URI);
        }
    }

    /**
     * This stub shows a plain list of two text options, camera and gallery, in a DialogFragment,
     * while the library's picker is a bottom sheet that also shows a grid of the device's images
     * to pick from directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(option("Take a photo", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        }));
        layout.addView(option("Choose from gallery", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        }));
        return layout;
    }

    private TextView option(String text, View.OnClickListener onClick) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(onClick);
        return option;
    }

    private void openCamera() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo;
        try {
            photo = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            throw new RuntimeException("Unable to create the camera output file in " + dir, e);
        }
        photoUri = FileProvider.getUriForFile(getContext(), getArguments().getString(PROVIDER_AUTHORITY), photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_CAMERA) {
            uri = photoUri;
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            uri = data.getData();
        }
        if (uri != null) {
            if (listener != null) {
                listener.onSingleImageSelected(uri, getTag());
            }
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(PHOTO_URI, photoUri);
    }
}
