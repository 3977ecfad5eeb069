package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

/**
 * Shows the raffle code that was won. When the dialog is destroyed, it opens the scan progress
 * dialog.
 */
public class RaffleWonDialog extends BaseDialog {
    public static final String TAG = RaffleWonDialog.class.getName();

    private int eventID;
    private String raffleCode, image, name;
    private int totalExhibitors, totalScanned;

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
        // Runs on every destroy, including recreation after a configuration change, so the scan
        // dialog can open more than once. The progress reads as scanned/total, for example 3 and
        // 10 give "3/10".
        ScanDialog.newInstance(image, name, String.valueOf(totalScanned) + "/" + String.valueOf(totalExhibitors), eventID).show(getFragmentManager(), TAG);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

}
