package net.elronia.mentorme.vendor.android.java;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks run-time permissions and asks for the missing ones.
 */
public class PermissionChecker {

    public static boolean checkPermissions(Context context, String permission, int requestCode) {
        // Single-permission form of the check below.
        return checkPermissions(context, new String[]{permission}, requestCode);
    }

    /**
     * Returns true when every permission is already granted. Otherwise asks the activity (the
     * context) for the missing ones under requestCode and returns false; the answer arrives in
     * onRequestPermissionsResult.
     */
    public static boolean checkPermissions(Context context, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Only the missing permissions are asked for, so granted ones are not prompted
                // again.
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // context must be an Activity; any other context fails the cast.
        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
