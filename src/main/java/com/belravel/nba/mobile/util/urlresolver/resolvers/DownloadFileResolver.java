/*
 * Saves a file named by a DOWNLOAD_FILE URL into the public Downloads folder, and resolve always
 * returns null, so nothing is launched. It first checks the storage write permission and, if it is
 * missing, only requests it. Otherwise a data URL's base64 payload is decoded into a bitmap and
 * written as a PNG on a background thread, while any other URL is queued with the system
 * DownloadManager. Results reach the user only through toasts.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadFileResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // When permission is missing, this call only requests it and downloads nothing, and
        // nothing here retries after the grant. The cast requires context to be an Activity.
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        } else if (!TextUtils.isEmpty(this.url)) {
            // Any URL starting with data is treated as inline content, with the base64 payload
            // after the first comma.
            if (this.url.startsWith("data")) {
                final byte[] pureBytes;
                try {
                    // split(",")[1] takes the text between the first and second commas, and spaces
                    // are turned back into '+', which form-style URL decoding turns into spaces. A
                    // URL with no comma throws ArrayIndexOutOfBoundsException, and invalid base64
                    // throws IllegalArgumentException. Either one shows the failure toast and
                    // returns null.
                    pureBytes = Base64.decode(this.url.split(",")[1].replaceAll(" ", "+"), Base64.DEFAULT);
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    Toast.makeText(context, "Unable to download, Please try again later.", Toast.LENGTH_LONG).show();
                    return null;
                }
                // decodeByteArray returns null for bytes that are not an image, and saveBitmap
                // then reports failure.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(pureBytes, 0, pureBytes.length);
                new Thread() {
                    @Override
                    public void run() {
                        // File writing runs off the main thread, and only the result is handed
                        // back through the main Looper.
                        final boolean saved = saveBitmap(bitmap, context);
                        // Toasts must be shown from the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (saved) {
                                    Toast.makeText(context, "Download Successful", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, "Unable to download, Please try again later.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                }.start();
            } else {
                downloadFile(context, this.url);
            }
        }
        return null;
    }

    /**
     * Returns true only after the PNG is written, flushed and closed. Each failing step prints its
     * stack trace and returns false, and a null bitmap returns false at once.
     */
    private boolean saveBitmap(Bitmap image, Context context) {
        if (image == null) {
            return false;
        }

        // The current time in milliseconds names the file, which gets a .png suffix.
        String fileName = System.currentTimeMillis() + ".png";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File imageFile = new File(storageDir, fileName);

        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // The quality argument 100 has no effect for PNG, which is lossless.
        image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Asks the media scanner to index the new file. The callback only logs the path and uri
        // and does not affect the returned value.
        MediaScannerConnection.scanFile(context,
                new String[]{imageFile.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

        return true;
    }

    /**
     * Queues a background download to Downloads unless a file with the derived name already exists
     * there, in which case it only shows a toast. Any exception thrown inside shows the failure
     * toast and logs a broken link.
     */
    private void downloadFile(Context context, String url) {
        try {
            String tempFileName = url.substring(url.lastIndexOf('/') + 1);

            // Example: a URL ending in /files/report.pdf saves as Report.pdf. A URL ending in /
            // leaves tempFileName empty, so substring(0, 1) throws, and the catch below handles
            // it.
            String fileName = tempFileName.substring(0, 1).toUpperCase() + tempFileName.substring(1);
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File imageFile = new File(storageDir, fileName);

            if (imageFile.exists()) {
                Toast.makeText(context, "File already downloaded!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "File downloading...", Toast.LENGTH_LONG).show();
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                Uri uri = Uri.parse(url);
                // The download may use metered and roaming networks, and its notification stays
                // visible while it runs and after it completes.
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationUri(Uri.fromFile(imageFile))
                        .setTitle(fileName)
                        .setDescription("Downloading")
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true);
                // enqueue returns at once and this class does not track completion, so the File
                // downloading toast is its only feedback.
                downloadManager.enqueue(request);
            }
        } catch (Exception e) {
            Toast.makeText(context, "Unable to download, Please try again later.", Toast.LENGTH_LONG).show();
            Log.e("DOWNLOAD_FILE", "downloadFile: download link broken");
        }
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"DOWNLOAD_FILE"};
    }
}
