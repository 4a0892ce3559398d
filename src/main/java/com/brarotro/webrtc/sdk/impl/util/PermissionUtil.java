/*
 * Checks runtime permissions through ContextCompat and throws MissingPermissionsException naming
 * the first permission not granted. The Bluetooth check picks which permission to require from the
 * platform version.
 */
package com.brarotro.webrtc.sdk.impl.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;

public class PermissionUtil {

    private PermissionUtil() {
        // utility class
    }

    public static void assertHasBluetoothPermission(Context context) throws MissingPermissionsException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, the Bluetooth connect permission is required instead
            assertPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            // The old Bluetooth permission is checked on older versions
            assertPermission(context, Manifest.permission.BLUETOOTH);
        }
    }

    /**
     * Stops at the first missing permission in argument order, so only that one is reported; an
     * empty argument list passes.
     */
    public static void assertPermission(Context context, String... permissions) throws MissingPermissionsException {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                throw new MissingPermissionsException(permission);
            }
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than granted counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
