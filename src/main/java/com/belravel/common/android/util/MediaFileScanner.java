package com.belravel.common.android.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/** Adds a saved picture or video to the device's media library (so the gallery shows it). */
public class MediaFileScanner {

    private final Context context;
    private final File file;

    public MediaFileScanner(Context context, File file) {
        this.context = context.getApplicationContext();
        this.file = file;
    }

    public void scanFile() {
        if (file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                (path, uri) -> DLog.v("MediaFileScanner", "Scanned " + path + " -> " + uri));
    }
}
