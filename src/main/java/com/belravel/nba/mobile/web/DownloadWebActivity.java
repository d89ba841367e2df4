/*
 * Adds an image download action to the shared web screen. A titlebar download button checks the
 * subscription and, for subscribers with a download URL, asks for confirmation. It then fetches
 * the image through WallpaperCache while a spinner shows, and writes the cached bytes to a
 * timestamped JPEG in a media directory on external storage on a background thread. The file is
 * then handed to the media scanner. Users without a subscription are sent to the purchase flow
 * instead.
 */
package com.belravel.nba.mobile.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.MediaFileScanner;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.WallpaperCache;
import com.belravel.nba.mobile.billing.SubscriptionManager;
import com.belravel.nba.mobile.cheerleaders.calendar.CheerleaderCalendarActivity;
import com.belravel.nba.mobileapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * WebActivity with download capabilities
 */
public class DownloadWebActivity extends WebActivity {

    /**
     * Keys for the image URL to save and a download-authorized flag; both are read in onCreate
     * after the parent has finished its own setup.
     */
    public static final String EXTRA_DOWNLOAD_URL = "Web activity extra download url";
    public static final String EXTRA_AUTHORIZED = "Web activity extra download authorized";

    private String dlUrl;
    private View dlButton;
    private boolean authorized_for_dl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        authorized_for_dl = intent.getBooleanExtra(EXTRA_AUTHORIZED, false);
        // dlUrl is used only when the download button is clicked; a missing extra leaves it null,
        // and clicks then do nothing.
        dlUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();

        // The returned view is kept so that onClick can tell this button apart from other clicks
        // routed to the activity.
        dlButton = titlebar.setRightIconButton(R.drawable.icon_downloads, this);
        dlButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_download));
    }

    /**
     * Forces a wide viewport on whatever WebSettings the parent passes to this hook, ignoring any
     * extra.
     */
    @Override
    protected void setUseWideViewPort(WebSettings settings) {
        settings.setUseWideViewPort(true);
    }

    /**
     * Likewise forces overview mode on, so the page starts zoomed out to fit its width.
     */
    @Override
    protected void setLoadWithOverviewMode(WebSettings settings) {
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        // The subscription state comes from SubscriptionManager at click time; a subscriber with
        // an empty or null dlUrl gets no response.
        if (v.equals(dlButton)) {
            if (SubscriptionManager.isSubscriptionAuthorized()) {
                if (dlUrl != null && dlUrl.length() > 0) {
                    handleDownloadClick();
                }
            } else {
                CheerleaderCalendarActivity.onBuyButtonPressed(this);
            }
        }

        // Called for every click, including the download button, so the parent still handles its
        // own titlebar buttons.
        super.onClick(v);
    }

    /**
     * Nothing is fetched until the user confirms. OK shows the spinner and asks WallpaperCache for
     * the image, and Cancel does nothing.
     */
    private void handleDownloadClick() {
        // bring up a popup to confirm the download
        Popup.actionPopup(this,
                "Save Image",
                "Would you like to save this image to your device?",
                new Runnable() {

                    @Override
                    public void run() {
                        // ok set up bg thread to see if we have the pic or not
                        postShowSpinner();

                        // The listener is called back through mainHandler, so it can hide the
                        // spinner and show popups directly. The fresh Object is passed as the
                        // related-object argument, and the listener does not use it.
                        WallpaperCache.retreiveImage(mainHandler, dlUrl,
                                new ImageCache.ImageCacheListener() {

                                    @Override
                                    public void onImageRetreived(
                                            String url, final Bitmap bitmap,
                                            Object relatedObject) {

                                        postHideSpinner();

                                        // A non-null bitmap means the image is now cached; save()
                                        // reads the raw bytes back from the cache rather than
                                        // re-encoding this bitmap.
                                        if (bitmap != null) {
                                            save();
                                        } else {
                                            Popup.popup(DownloadWebActivity.this, "Problem Downloading Image", "There was a problem downloading the image.  Please try again.");
                                        }
                                    }
                                }, new Object());

                    }
                }, "OK",
                new Runnable() {

                    @Override
                    public void run() {
                        // no need to do anything here
                    }
                }, "Cancel");
    }

    /**
     * The bytes are read from the cache on the calling thread; only the storage checks and the
     * file write run on the new thread.
     */
    private void save() {
        super.showSpinner();

        final byte[] data = WallpaperCache.cachedBytesForUrl(dlUrl);

        new Thread() {

            @Override
            public void run() {
                saveResultImageSync(data);
            }

        }.start();
    }

    /**
     * Runs on a worker thread. It writes to external storage only when the state is MEDIA_MOUNTED,
     * and otherwise reports that storage is unavailable.
     */
    private void saveResultImageSync(final byte[] resultImageData) {
        if (resultImageData == null) {
            Popup.popup(DownloadWebActivity.this, "Unable to Save Image", "There was a problem saving the image.  Please try again.");
            return;
        }

        OutputStream os = null;

        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        String state = Environment.getExternalStorageState();

        DLog.v("...External Storage state: " + state);

        // MEDIA_MOUNTED is the only state that sets both flags, so a read-only mount and every
        // other state lead to the unavailable popup.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            // to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            File root = Environment.getExternalStorageDirectory();

            File dir = new File(
                    root,
                    getResources().getString(R.string.media_directory_name));
            // Milliseconds since the epoch keep names distinct between saves; for example
            // 1234567890123 gives image1234567890123.jpg.
            String fileName = String.valueOf(System.currentTimeMillis());
            File outputFile = new File(dir, "image" + fileName + ".jpg");
            try {
                // The boolean result of mkdirs is not checked; if the directory can't be created,
                // FileOutputStream throws and the catch below logs it.
                dir.mkdirs();
                DLog.v("...Attempting to save file to : "
                        + outputFile.getAbsolutePath());
                os = new FileOutputStream(outputFile);
                os.write(resultImageData);
                os.close();

                // Scanning registers the new file with the media store so that gallery apps can
                // list it.
                MediaFileScanner mfs = new MediaFileScanner(this, outputFile);
                mfs.scanFile();

                Popup.popupAndPop(
                        this,
                        "Image Saved",
                        "The image has been successfully saved to your "
                                + getResources().getString(
                                R.string.media_directory_name)
                                + " media directory.");

            } catch (IOException ioe) {
                // unable to create target dir/file?
                DLog.v("ExternalStorage Error writing " + outputFile + ": " + ioe.getMessage());
            }
        } else {
            // The storage state is logged to help tell a missing card from a read-only mount.
            DLog.v("Device storage media unavailable: state:" + state);
            Popup.popup(this, "Unable to Save Image", "Device storage media is currently unavailable.  Please check your removable media card and try again.");
        }

        // Posted rather than called directly, because this method runs off the UI thread.
        super.postHideSpinner();
    }
}
