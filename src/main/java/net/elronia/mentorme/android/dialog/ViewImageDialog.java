/*
 * Shows a full-screen image loaded from a URL by Picasso, with its name scrolling as a marquee,
 * and can save the image to the shared Downloads folder. The download path runs from a
 * confirmation dialog to a storage permission check. From there it goes either straight into
 * downloadImage or through onRequestPermissionsResult once the user answers. downloadImage
 * enqueues a DownloadManager request and registers a receiver that opens the saved file in a
 * viewer on completion. downloadReferenceId links the two, with -1 meaning no pending download,
 * and the receiver is unregistered when the dialog is destroyed.
 */
package net.elronia.mentorme.android.dialog;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import icepick.State;

import java.util.Date;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.PermissionChecker;
import net.elronia.mentorme.vendor.android.java.ToastMessage;

public class ViewImageDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = ViewImageDialog.class.getName();
    /**
     * Request code that ties the permission check to onRequestPermissionsResult.
     */
    private final int STORAGE_PERMISSION = 111;

    @State String image;
    @State String name;
    @BindView(R.id.backBTN)
    ImageView backBTN;
    @BindView(R.id.imageIV)
    ImageView imageIV;
    @BindView(R.id.nameTXT)
    TextView nameTXT;
    @BindView(R.id.downloadBTN)
    ImageView downloadBTN;
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue, used by the completion receiver to find the file and set to -1 once
     * handled.
     */
    @State long downloadReferenceId;
    private BroadcastReceiver onComplete;

    public static ViewImageDialog newInstance(String image, String name) {
        ViewImageDialog pnv = new ViewImageDialog();
        pnv.image=image;
        pnv.name=name;
        return pnv;
    }

    @Override
    public void onViewReady()
    {
        nameTXT.setText(name);
        // A TextView only scrolls as a marquee when it is single-line and selected, so all three
        // settings are needed for long names.
        nameTXT.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        nameTXT.setSelected(true);
        nameTXT.setSingleLine(true);

        backBTN.setOnClickListener(this);
        downloadBTN.setOnClickListener(this);
        // Fetched here because both downloadImage and the completion receiver read it.
        downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Picasso.with(getContext())
                .load(image)
                .into(imageIV);
    }

    @Override public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops the receiver from firing for a destroyed dialog; it is null if
        // no download was started.
        if (onComplete != null) {
            getContext().unregisterReceiver(onComplete);
            onComplete = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBTN: {
                dismiss();
                break;
            }
            case R.id.downloadBTN: {
                ConfirmationDialog.newInstance("Are you you want to download this image?", "Yes", "No", new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object object) { downloadWithPermissionGranted();  }

                    @Override
                    public void onCancelClicked(Object object) {}

                    @Override
                    public void onClose(Object object) {}
                }).show(getChildFragmentManager(), TAG);
            }
        }
    }

    public void downloadWithPermissionGranted() {
        // Downloads at once when the check passes; otherwise downloadImage runs only if
        // onRequestPermissionsResult later reports request code 111 as granted.
        if(PermissionChecker.checkPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION))
           downloadImage();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION) {
            // Casts the context to BaseActivity, so the host activity must be one.
            if(((BaseActivity)getContext()).isAllPermissionResultGranted(grantResults))
                downloadImage();
        }
    }

    private void downloadImage()
    {
        if (onComplete != null) {
            getContext().unregisterReceiver(onComplete);
        }
        // A new receiver is registered on every download; the one before it is unregistered first.
        onComplete=new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // The complete broadcast covers every DownloadManager download; a -1 id means this
                // dialog has nothing pending, so the broadcast is ignored.
                if(downloadReferenceId == -1) {
                    return;
                }

                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setDataAndType(downloadManager.getUriForDownloadedFile(downloadReferenceId), downloadManager.getMimeTypeForDownloadedFile(downloadReferenceId));
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The toast shows before the viewer starts, so it appears even when no app can
                // open the file and the ActivityNotFoundException is caught.
                ToastMessage.show(getActivity(), "Download complete", ToastMessage.Status.SUCCESS);
                try {
                    getContext().startActivity(in);
                } catch (ActivityNotFoundException anfe) {

                }

                downloadReferenceId = -1;
            }
        };
        getContext().registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        Uri Download_Uri = Uri.parse(image);
        Date date = new Date();
        // The name is made unique by the current time in milliseconds: getTime() 123456 gives
        // MNTRME123456.png, saved as Downloads/MentorMe/MNTRME123456.png.
        String fileName = "MNTRME"+date.getTime()+".png";
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allowed over Wi-Fi or mobile data but not while roaming, and listed in the system
        // Downloads UI.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("Downloading " + fileName);
        request.setDescription("Downloading "+ fileName);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/MentorMe/" + fileName);

        downloadReferenceId = downloadManager.enqueue(request);
        Log.e("downloadImage", "here" + downloadReferenceId);
    }

    @Override public int onLayoutSet() {
        return R.layout.dialog_view_image;
    }
}
