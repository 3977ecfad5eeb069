/*
 * Shows one image full screen in a zoomable photo view and can save it to the public Downloads
 * folder. After a storage permission check, downloadImage registers a completion receiver and
 * enqueues the file with DownloadManager, keeping the returned id in downloadReferenceId. On a
 * completion broadcast the receiver shows a toast, tries to open the saved file and resets the id.
 * The receiver is replaced on the next download or unregistered in onDestroy.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import icepick.State;

import java.util.Date;

import net.elronia.mentorme.R;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.PermissionChecker;
import net.elronia.mentorme.vendor.android.java.ToastMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ViewFullImageDialog extends BaseDialog {

    public static final String TAG = ViewFullImageDialog.class.getName();

    @BindView(R.id.imagePV)
    PhotoView imagePV;
    String pathname = "";
    private final int STORAGE_PERMISSION = 111;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private DownloadManager downloadManager;
    /**
     * While this holds -1 the completion receiver ignores broadcasts; the receiver sets it to -1
     * after handling one.
     */
    @State
    long downloadReferenceId;
    /**
     * At most one receiver is registered at a time: downloadImage unregisters the old one before
     * registering another, and onDestroy unregisters the last one.
     */
    private BroadcastReceiver onComplete;

    public static ViewFullImageDialog newInstance(String pathname) {
        ViewFullImageDialog instance = new ViewFullImageDialog();
        instance.pathname = pathname;
        return instance;
    }

    @Override
    public void onViewReady() {
        downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // An empty pathname skips loading and leaves the view blank. Otherwise a thumbnail at a
        // tenth of the size shows first, and gray fills the view while loading or on error.
        if (!pathname.equals("")) {
            Glide.with(getContext())
                    .load(pathname)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions()
                            .placeholder(R.color.gray)
                            .error(R.color.gray))
                    .into(imagePV);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (onComplete != null) {
            // Unregistering here keeps the receiver from outliving the dialog; a download still
            // running then finishes without the toast or the viewer.
            getContext().unregisterReceiver(onComplete);
            onComplete = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {
    }

    public void downloadWithPermissionGranted() {
        // Downloads only when checkPermissions returns true; otherwise this method does nothing
        // further.
        if (PermissionChecker.checkPermissions(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION)) {
            downloadImage();
        }
    }

    private void downloadImage() {
        // Registering a new receiver without this step would leave the old one active, and both
        // would react to the next completion broadcast.
        if (onComplete != null) {
            getContext().unregisterReceiver(onComplete);
        }
        onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (downloadReferenceId == -1L) {
                    return;
                }
                Intent intentm = new Intent(Intent.ACTION_VIEW);

                // Both the URI and the MIME type come from DownloadManager for the stored id, so
                // the viewer opens the saved file rather than the remote pathname.
                intentm.setDataAndType(downloadManager.getUriForDownloadedFile(downloadReferenceId),
                        downloadManager.getMimeTypeForDownloadedFile(downloadReferenceId));

                intentm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ToastMessage.show(getActivity(), "Photo saved to this device", ToastMessage.Status.SUCCESS);
                // open the downloaded file
                try {
                    // If no app can view the file, the ActivityNotFoundException is caught and
                    // only the toast remains.
                    getContext().startActivity(intentm);
                } catch (ActivityNotFoundException e) {

                }
                downloadReferenceId = -1L;
            }
        };

        //register receiver for when the download is complete
        getContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        //set download source and destination path.
        Uri Download_Uri = Uri.parse(pathname);

        // Names the file by the current time in milliseconds, so 1234 would give MNTRME1234.png,
        // saved under Downloads/MentorMe/.
        String fileName = "MNTRME" + new Date().getTime() + ".png";

        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        //restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(false);
        //set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle("Downloading " + fileName);
        //set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription("Downloading " + fileName);
        request.setVisibleInDownloadsUi(true);
        //set the local destination for the downloaded file to a path within the public Downloads directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/MentorMe/" + fileName);
        //Enqueue a new download and save the referenceId
        downloadReferenceId = downloadManager.enqueue(request);
        Log.e("downloadImage", "here" + downloadReferenceId);

    }

    @OnClick(R.id.mainBackButtonBTN)
    void mainBackButtonBTNClicked() {
        dismiss();
    }

    @OnClick(R.id.downloadBTN)
    void downloadBTNClicked() {
        downloadWithPermissionGranted();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_view_full_image;
    }

}
