package com.belravel.nba.mobile.util;

import android.Manifest;
import android.content.pm.PackageManager;

import io.rover.sdk.core.permissions.PermissionsNotifier;

/** Hands permission results on to the SDKs that act on them. */
public class PermissionUtil {

    /** Tells Rover of each location permission in a permission result that the user granted. */
    public static void propagateLocationPermsToRover(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean location = Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])
                    || Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permissions[i]);
            if (location && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                PermissionsNotifier.permissionGranted(permissions[i]);
            }
        }
    }
}
