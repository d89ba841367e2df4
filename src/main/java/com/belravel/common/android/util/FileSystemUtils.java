package com.belravel.common.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders and files the app stores images and media in.
 */
public class FileSystemUtils {

    /** The folder name inside the app's private files (created when missing). */
    public static File getApplicationFileDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists() && !dir.mkdirs()) {
            DLog.v("FileSystemUtils", "Could not create " + dir);
        }
        return dir;
    }

    /** A new file fileName in the app's pictures folder directoryName, or null when it cannot be made. */
    public static File getOutputMediaFile(Context context, String directoryName, String fileName) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, directoryName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, fileName);
    }
}
