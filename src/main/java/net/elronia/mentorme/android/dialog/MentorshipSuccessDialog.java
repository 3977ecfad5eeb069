/*
 * Shows a full-window confirmation that closes from its exit button. Only exitBTN is given this
 * dialog as its click listener, so dismissing is the one action the onClick switch handles.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

public class MentorshipSuccessDialog extends BaseDialog implements View.OnClickListener {

    public final static String TAG = MentorshipSuccessDialog.class.getName();

    @BindView(R.id.sendMessageBTN)
    View sendMessageBTN;

    @BindView(R.id.exitBTN)
    View exitBTN;

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_mentorship_success;
    }

    /**
     * Takes no arguments and keeps no state, so every instance starts out identical.
     */
    public static MentorshipSuccessDialog newInstance() {
        return new MentorshipSuccessDialog();
    }

    @Override
    public void onViewReady() {
        exitBTN.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.setDialogMatchParent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exitBTN:
                dismiss();
                break;
        }
    }
}
