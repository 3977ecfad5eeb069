/*
 * Runs a QR scanner for one event and sends each decoded code to the server through Event.scanQR,
 * then shows the outcome. The camera starts in onResume once PermissionChecker reports camera
 * permission, and it stops in onPause. handleResult sends the upper-cased text together with
 * eventID. The reply comes back over the default EventBus to onResponse, which opens
 * RaffleWonDialog when the scan won a raffle and ScanDialog otherwise; on failure it shows the
 * message and calls startCamera again.
 */
package net.elronia.mentorme.android.fragment.reui_mm.events;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.EventsActivity;
import net.elronia.mentorme.android.dialog.reui.RaffleWonDialog;
import net.elronia.mentorme.android.dialog.reui.ScanDialog;
import net.elronia.mentorme.data.model.api.ExhibitorsModel;
import net.elronia.mentorme.server.request.Event;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.PermissionChecker;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanFragment extends BaseFragment implements ZXingScannerView.ResultHandler {
    public static final String TAG = ScanFragment.class.getName();
    /**
     * Request code handed to PermissionChecker along with the CAMERA permission.
     */
    private int PERMISSION_CAMERA = 787;

    @BindView(R.id.scannerView)
    ZXingScannerView scannerView;

    private EventsActivity eventsActivity;

    private int eventID;


    public static ScanFragment newInstance(int eventID) {
        ScanFragment fragment = new ScanFragment();
        fragment.eventID = eventID;
        Bundle args = new Bundle();
        args.putInt("eventID", eventID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_scan;
    }

    @Override
    public void onViewReady() {
        if (getArguments() != null) {
            eventID = getArguments().getInt("eventID", eventID);
        }
        eventsActivity = (EventsActivity) getContext();

        scannerView.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        scannerView.setLaserColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        eventsActivity.raffleBTN().setVisibility(View.INVISIBLE);
        eventsActivity.entryCountTXT().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventsActivity.setTitle("Scan QR");

        // The camera starts only when checkPermissions returns true; when it returns false, the
        // preview stays off for this resume.
        if (PermissionChecker.checkPermissions(getActivity(), Manifest.permission.CAMERA, PERMISSION_CAMERA))
            startCamera();
    }

    @Override
    public void onPause() {
        // Stopping the camera before the pause frees it while another screen or app is in front.
        scannerView.stopCamera();
        super.onPause();
    }

    private void startCamera() {
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.startCamera();          // Start the camera preview.
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(Event.ScanQRResponse response) {
        SingleTransformer data = response.getData(SingleTransformer.class);
        if (data.status) {

            if(data.winRaffle){
                // Both dialogs read the thumbnail path and the name from data.data, which must be
                // an ExhibitorsModel for the casts to hold. The won dialog gets the entry code and
                // the raw counts; the scan dialog gets a ready-made progress string such as
                // "3/10".
                RaffleWonDialog.newInstance("Entry Code: "+data.raffleReferenceCode, eventID, ((ExhibitorsModel) data.data).thumbnail.fullPath, ((ExhibitorsModel) data.data).name,data.totalScanned,data.totalExhibitors).show(getFragmentManager(), TAG);
            }else{
                ScanDialog.newInstance(((ExhibitorsModel) data.data).thumbnail.fullPath, ((ExhibitorsModel) data.data).name, String.valueOf(data.totalScanned)+"/"+String.valueOf(data.totalExhibitors),eventID).show(getFragmentManager(), TAG);
            }

        } else {
            Toast.makeText(eventsActivity, data.msg, Toast.LENGTH_SHORT).show();
            // Calls startCamera again so the user can scan another code after a rejected one.
            startCamera();
        }
        // Logged for every reply, whether it succeeded or failed.
        Log.e("Message", response.getData(SingleTransformer.class).msg);
    }

    @Override
    public void handleResult(Result result) {
        // The text is upper-cased before it is sent, so "abc123" goes out as "ABC123".
        Event.getDefault().scanQR(getContext(), String.valueOf(result).toUpperCase(), eventID);
        Log.e(">>>>>>>>>>>>>>>>", String.valueOf(result));
        Log.e(">>>>>>>>>>>>>>>>", eventID +" ");
    }
}
