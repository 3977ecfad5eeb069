package net.elronia.mentorme.vendor.android.java;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

/**
 * Shrinks picked photos before they are uploaded.
 */
public class ImageQualityManager {

    /**
     * Writes a scaled-down JPEG copy of the image at filePath into the app cache and returns the
     * copy's path. If the copy cannot be written, the original path is returned.
     */
    public static String compressImage(Context context, String filePath) {
        try {
            // Compressor writes the copy; the file at filePath is only read.
            return new Compressor(context).compressToFile(new File(filePath)).getAbsolutePath();
        } catch (IOException e) {
            Log.e("ImageQualityManager", "Error: >>>>>> " + e.getMessage());
            // The original path is returned so the upload can still go ahead with the uncompressed
            // file.
            return filePath;
        }
    }
}
