package net.elronia.mentorme.android.activity;

import android.Manifest;
import android.content.Intent;

import butterknife.BindView;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.vendor.android.java.PermissionChecker;

/**
 * Full-screen QR scanner. The first code read ends the screen and is handed back to the caller as
 * the text of the result intent's RESULT extra.
 */
public class QRScannerActivity extends RouteActivity implements ZXingScannerView.ResultHandler {

    public static final String TAG = QRScannerActivity.class.getName();

    /**
     * Extra of the result intent that holds the scanned text.
     */
    public static final String RESULT = "result";

    /**
     * Request code that ties the camera permission result back to this request.
     */
    private static final int PERMISSION_CAMERA = 788;

    @BindView(R.id.scannerView)
    ZXingScannerView scannerView;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_qr_scanner;
    }

    @Override
    public void onViewReady() {

    }

    /**
     * The scanner shows no fragments.
     */
    @Override
    public void initialFragment(String type, String path) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission the camera waits for the resume that follows the user's answer.
        if (PermissionChecker.checkPermissions(this, Manifest.permission.CAMERA, PERMISSION_CAMERA)) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        Intent data = new Intent();
        data.putExtra(RESULT, result.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
