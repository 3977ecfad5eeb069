/*
 * Shows the dialog_search layout as a full-screen, untitled dialog with the DialogAnimation window
 * animation; it has no behaviour of its own, and onViewReady is left empty.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

public class SearchAnimDialog extends BaseDialog {
    public static final String TAG = SearchAnimDialog.class.getName();

    public static SearchAnimDialog newInstance() {
        return new SearchAnimDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is set on the window, which is why
        // this runs on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_search;
    }

}
