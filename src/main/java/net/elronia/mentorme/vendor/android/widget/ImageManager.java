package net.elronia.mentorme.vendor.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.elronia.mentorme.vendor.android.java.Log;

/**
 * Turns picked or edited bitmaps into files that can be uploaded.
 */
public class ImageManager {

    public interface Callback {
        /**
         * Receives the written file, on the main thread.
         */
        void success(File file);
    }

    /**
     * Writes the bitmap as a JPEG named "&lt;name&gt;.jpg" in the app cache, away from the main
     * thread, then hands the file to the callback on the main thread. A later call with the same
     * name replaces the file. Nothing is reported if the file cannot be written.
     */
    public static void getFileFromBitmap(final Context context, final Bitmap bitmap, final String name, final Callback callback) {
        // The file name is fixed, so a second call with the same name overwrites the file.
        final File file = new File(context.getCacheDir(), name + ".jpg");
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new thread for each call keeps the compressing and writing off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 on the 0–100 scale gives the largest file and the least loss.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    // On failure the callback is never called, so callers must not wait on it.
                    Log.e("ImageManager", "Error: >>>>>> " + e.getMessage());
                    return;
                }
                // Posted to the main looper so the callback can touch views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.success(file);
                    }
                });
            }
        }).start();
    }
}
