package com.belravel.common.android.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks whether the app may save pictures to shared storage. */
public class MediaPermissionUtil {

    private final Context context;

    public MediaPermissionUtil(Context context) {
        this.context = context;
    }

    /** True when WRITE_EXTERNAL_STORAGE (saving photos to shared storage) is granted. */
    public boolean checkPhotoFilePermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
