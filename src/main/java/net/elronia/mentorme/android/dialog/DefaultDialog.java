/*
 * Shows the dialog_default layout at full size, with no views wired and no behavior of its own.
 */
package net.elronia.mentorme.android.dialog;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

/**
 * Use DefaultDialog.newInstance static method to create new instance of this dialog.
 */
public class DefaultDialog extends BaseDialog {

    public static final String TAG = DefaultDialog.class.getName();

    public static DefaultDialog newInstance() {
        return new DefaultDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is reapplied on every start, after the base class's own start handling.
        setDialogMatchParent();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_default;
    }

    @Override
    public void onViewReady() {

    }
}
