package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

/**
 * Shows the raffle code that was won. When the dialog is closed, it opens the scan progress
 * dialog.
 */
public class RaffleWonDialog extends BaseDialog {
    public static final String TAG = RaffleWonDialog.class.getName();

    @State
    int eventID;
    @State
    String raffleCode, image, name;
    @State
    int totalExhibitors, totalScanned;

    public static RaffleWonDialog newInstance(String raffleCode, int eventID, String image, String name, int totalScanned, int totalExhibitors) {
        RaffleWonDialog dialog = new RaffleWonDialog();
        dialog.eventID = eventID;
        dialog.raffleCode = raffleCode;
        dialog.image = image;
        dialog.name = name;
        dialog.totalScanned = totalScanned;
        dialog.totalExhibitors = totalExhibitors;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_raffle_entry_won;
    }

    @OnClick(R.id.nextBTN)
    void setNextBTN(){
        dismiss();
    }

    /**
     * The close button is bound by raw resource id. The value must match the generated id, so it
     * breaks if the resources are renumbered.
     */
    @OnClick(2131296373)
    void setCloseBTN(){
        dismiss();
    }

    @BindView(R.id.nextBTN)
    View nextBTN;

    @BindView(R.id.raffleCodeTXT)
    TextView raffleCodeTXT;

    @Override
    public void onViewReady() {
        raffleCodeTXT.setText(raffleCode);
    }

    @Override
    public void onDestroy() {
        // Only a closed dialog opens the scan dialog; a destroy for recreation does not. The
        // progress reads as scanned/total, for example 3 and 10 give "3/10".
        if (isRemoving()) {
            ScanDialog.newInstance(image, name, String.valueOf(totalScanned) + "/" + String.valueOf(totalExhibitors), eventID).show(getFragmentManager(), TAG);
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

}
