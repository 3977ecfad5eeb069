package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

/**
 * Success dialog that shows an exhibitor and, when destroyed, opens the exhibitors screen for the
 * event.
 */
public class ScanDialog extends BaseDialog {

    @State
    String exhibitorImage, exhibitorName, completionRate;
    @State
    int eventID;

    public static final String TAG = ScanDialog.class.getName();
    @BindView(R.id.exhibitorIMG)
    CircleImageView exhibitorIMG;
    @BindView(R.id.completionTXT)
    TextView completionTXT;
    @BindView(R.id.exhibitorNameTXT)
    TextView exhibitorNameTXT;
    @BindView(R.id.nextBTN)
    View nextBTN;

    /**
     * Arguments are kept in @State fields, so they come back when the system recreates the dialog.
     */
    public static ScanDialog newInstance(String exhibitorImage, String exhibitorName, String completionRate, int eventID) {
        ScanDialog newInstance = new ScanDialog();
        newInstance.exhibitorImage = exhibitorImage;
        newInstance.exhibitorName = exhibitorName;
        newInstance.completionRate = completionRate;
        newInstance.eventID = eventID;
        return newInstance;
    }

    @OnClick(R.id.nextBTN)
    void setNextBTN() {
        dismiss();
    }

    @OnClick(R.id.cancelBTN)
    void setCloseBTN() {
        dismiss();
    }

    @Override
    public void onViewReady() {
        completionTXT.setText(completionRate);
        exhibitorNameTXT.setText(exhibitorName);
        Glide.with(getContext()).load(exhibitorImage)
                .fitCenter()
                .into(exhibitorIMG);
    }

    /**
     * Runs when the dialog is closed, from either button or otherwise, but not on a destroy for
     * recreation. It assumes the host context is a RouteActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void onDestroy() {
        if (isRemoving()) {
            ((RouteActivity) getContext()).startEventsActivity("exhibitors", eventID);
            ((RouteActivity) getContext()).finish();
        }
        // The activity is started and finished before super, while getContext still returns the
        // host.
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_scan_success;
    }
}
