package net.elronia.mentorme.vendor.android.java;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.Fragment;

/**
 * Downloads a file from a URL into the public Downloads folder through the system
 * DownloadManager, asking for storage permission first, and reports the finished download to its
 * callback. The screen that owns it passes its onRequestPermissionsResult on to it.
 */
public class DownloadFileManager {

    public interface DownloadCallback {
        /**
         * @param id the DownloadManager id of the finished download
         */
        void onFileDownloadCompleted(long id);
    }

    /**
     * The answer is matched on this code; results for other codes are ignored.
     */
    private static final int STORAGE_PERMISSION = 112;

    private Context context;
    private Fragment fragment;
    private DownloadCallback callback;
    private String fileName;
    /**
     * URL waiting for the storage permission answer.
     */
    private String pendingUrl;
    /**
     * -1 means no download is being waited for; finished downloads are matched against this id.
     */
    private long downloadId = -1L;
    private BroadcastReceiver onComplete;

    /**
     * @param fragment when given, the storage permission is asked through it, so its own
     *                 onRequestPermissionsResult gets the answer; when null it is asked through
     *                 the context's activity
     */
    public static DownloadFileManager newInstance(Context context, Fragment fragment, DownloadCallback callback) {
        DownloadFileManager manager = new DownloadFileManager();
        manager.context = context;
        manager.fragment = fragment;
        manager.callback = callback;
        return manager;
    }

    /**
     * Name the next download is saved under in the Downloads folder.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Starts the download when storage permission is held, or is not needed (Android 10 on, where
     * the DownloadManager writes to Downloads without it and it is no longer granted); otherwise
     * asks for it and starts the download once onRequestPermissionsResult reports it granted.
     */
    public void downloadWithPermissionGranted(String url) {
        // Kept first so a permission answer that comes later can still start this URL.
        pendingUrl = url;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download(url);
        } else if (fragment != null) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                download(url);
            } else {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
            }
        } else if (PermissionChecker.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION)) {
            download(url);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as on a cancelled request, starts nothing.
        if (requestCode != STORAGE_PERMISSION || grantResults.length == 0) {
            return;
        }
        // Every permission asked for must be granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        download(pendingUrl);
    }

    private void download(String url) {
        // Cleared so a repeated permission answer does not start the same download again.
        pendingUrl = null;
        // A receiver that is already registered is kept and reused.
        if (onComplete == null) {
            onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                    // The broadcast is sent for every finished download; only ours counts.
                    if (id != downloadId) {
                        return;
                    }
                    downloadId = -1L;
                    // Registered on the application context, so it must be unregistered through
                    // that same context; the next download registers a new receiver.
                    context.getApplicationContext().unregisterReceiver(onComplete);
                    onComplete = null;
                    callback.onFileDownloadCompleted(id);
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The broadcast comes from the system download service, another app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the exported flag is given explicitly; apps targeting Android 14
                // must pass one or registration throws.
                context.getApplicationContext().registerReceiver(onComplete, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(onComplete, filter);
            }
        }

        // setFileName must be called first, because the name is used for the title and the saved
        // file.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDescription("Downloading " + fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved as Downloads/<fileName> on shared storage.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once, and the system service does the download; this id is what the
        // receiver compares.
        downloadId = downloadManager.enqueue(request);
    }
}
