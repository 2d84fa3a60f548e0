/*
 * Checks and requests Android runtime permissions, with a preset pair for external storage read
 * and write. Below the version reported by Common.isAboveVersionM every check passes and no
 * request is made.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtil {
    /**
     * The permissions checkPermissions requires together.
     */
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtil() {}

    private static final PermissionUtil inst = new PermissionUtil();

    public static PermissionUtil getInst(Context context) {
        // Every call returns the same instance, replacing its stored context with the one given.
        PermissionUtil.inst.context = context;
        return inst;
    }

    private Context context;

    public int request(FragmentActivity activity, String notice, String permission, int requestCode) {

        if (!Common.isAboveVersionM()) {
            return requestCode;
        }

        // A request, with an optional toast shown first, is made only when the permission is not
        // already granted.
        if (!checkPermission(activity, permission)) {
            if (notice != null)
                Toast.makeText(activity, notice, Toast.LENGTH_SHORT).show();
            // The grant result arrives asynchronously in the activity's onRequestPermissionsResult
            // under this requestCode.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        // Returns the same requestCode whether or not a request was made, so it says nothing about
        // the grant.
        return requestCode;
    }

    public static boolean checkPermission(Context context, String permission) {
        if (!Common.isAboveVersionM())
            return true;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    // for Storage
    public static boolean checkPermissions(Context context) {
        if (!Common.isAboveVersionM()) {
            return true;
        }

        boolean allow = true;
        // After the first denied permission the rest are not checked; the result is true only if
        // both are granted.
        for (String permission : permissions) {
            if (allow)
                allow = checkPermission(context, permission);
        }
        return allow;
    }
}
