/*
 * Offers a confirm and a skip button and hands control back to the host MainActivity. Confirm
 * increments counter, copies it into mainActivity.counter and calls startYesMainActivity("home")
 * while the dialog stays open. Skip calls startMainActivity("main", 1) and then dismisses.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

public class YesValidationDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = YesValidationDialog.class.getName();

    @BindView(R.id.confirmBTN)
    TextView confirmBTN;

    @BindView(R.id.skipBTN)
    TextView skipBTN;

    /**
     * Counts confirm taps on this instance and starts at 0; each tap pushes the new value to the
     * activity.
     */
    private int counter;

    MainActivity mainActivity;

    public static YesValidationDialog newInstance() {
        return new YesValidationDialog();
    }

    @Override
    public void onViewReady() {
        // The dialog must be hosted by a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) getContext();
        confirmBTN.setOnClickListener(this);
        skipBTN.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Unlike skip, confirm does not dismiss the dialog, so repeated taps keep raising
            // counter.
            case R.id.confirmBTN:
            counter++;
            confirmBTN.setTextColor(getResources().getColor(R.color.white));
            mainActivity.counter = counter;
            mainActivity.startYesMainActivity("home");
                break;

            case R.id.skipBTN:
                mainActivity.startMainActivity("main",1);
                confirmBTN.setTextColor(getResources().getColor(R.color.white));
                dismiss();
                break;
        }

    }


    @Override
    public int onLayoutSet() {
        return R.layout.yes_dialog_validation;
    }



}
