package net.elronia.mentorme.android.activity;

import android.Manifest;
import android.content.Intent;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.google.zxing.Result;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.vendor.android.java.PermissionChecker;

/**
 * Full-screen QR scanner, opened from the profile tab to read another attendee's e-card. The
 * first code read is saved as a contact card and ends the screen.
 */
public class QRScannerActivity extends RouteActivity implements ZXingScannerView.ResultHandler {

    public static final String TAG = QRScannerActivity.class.getName();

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
        // The camera is released on every pause, before super.onPause, and onResume starts it
        // again only if the permission is granted.
        scannerView.stopCamera();
        super.onPause();
    }

    /**
     * The code read is an attendee's e-card: its text is written unchanged as generated.vcf and
     * handed to another app to open as a vCard, as the profile tab does with a scan (here in the
     * app's own external files, shared through the app's file provider), and the scanner closes.
     */
    @Override
    public void handleResult(Result result) {
        try {
            // The file name is fixed, so each scan overwrites the card from the previous scan.
            File vcf = new File(getExternalFilesDir(null), "generated.vcf");
            FileWriter fw = new FileWriter(vcf);
            fw.write(result.getText());
            fw.close();

            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            // getUriForFile throws IllegalArgumentException if no provider has this authority or
            // the file lies outside the paths it shares.
            i.setDataAndType(FileProvider.getUriForFile(this, "net.elronia.mentorme.provider", vcf), "text/x-vcard");
            // Lets the receiving app read the content URI without needing this app's storage
            // access.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(i);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not writing succeeded, so a failed write also closes the scanner.
        finish();
    }
}
