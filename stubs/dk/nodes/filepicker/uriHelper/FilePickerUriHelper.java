/*
 * Stand-in for the nodes file picker library (dk.nodes.filepicker), written from this app's
 * calls: turns the result of FilePickerActivity into a File the app can upload.
 */
package dk.nodes.filepicker.uriHelper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePickerUriHelper {
    private static final String TAG = "FilePickerUriHelper";

    /**
     * The file behind the "URI" extra of data. A file: Uri is the file itself; a content: Uri is
     * copied under its display name into the app cache, since a provider's file can't be read by
     * path. Returns null when the content can't be read.
     */
    public static File getFile(Context context, Intent data) {
        Uri uri = Uri.parse(data.getStringExtra("URI"));
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }

        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to read " + uri, e);
            return null;
        }
        return file;
    }
}
