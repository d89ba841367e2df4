/*
 * Shows a list of downloadable wallpapers and saves a chosen one as a JPEG in the device's public
 * Pictures folder. loadWithNode wraps a parsed XML node in WallpaperData. populate reads that data
 * to fill the list that populateViews built, and shows an empty-state label when there are no
 * wallpapers. Tapping an item asks for confirmation and fetches the image through WallpaperCache.
 * It then writes the cached bytes to a timestamped file on a background thread and has the media
 * scanner index it. Below API level TIRAMISU the activity requests write-storage permission on
 * creation and finishes if the permission is refused.
 */
package com.belravel.nba.mobile.wallpapers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.MediaFileScanner;
import com.belravel.common.android.util.MediaPermissionUtil;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.WallpaperCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class WallpaperActivity extends LoadingActivity implements View.OnClickListener {

    /**
     * The request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 22;
    FontTextView mNoWallpapers;
    RecyclerView mRecyclerView;
    private WallpaperRecyclerViewAdapter mWallpaperRecyclerViewAdapter;
    private WallpaperData data;
    /**
     * Set to NEED_PREVIEW on creation and to S4_SAVING when a save begins.
     */
    private State state;
    private String userPhotoTemporaryPath;
    private Bitmap userPhoto;
    private Bitmap previewPhoto;
    private Downloadable selectedKeepsake;
    private byte[] resultPhotoBytes;
    private Bitmap resultPhoto;
    private ImageView previewThumb;
    private FontTextView previewText;
    private FontTextView description;
    private Button buttonSelect;
    private Button buttonSubmit;
    private static final int REQUEST_TAKE_USER_PHOTO = 1;
    private static final int REQUEST_PICK_USER_PHOTO = 2;
    private static final int REQUEST_SELECT_KEEPSAKE = 3;
    private Map<String, Bitmap> previewMap = new TreeMap<>();

    private void bind() {
        // Needs the layout already inflated by setContentView in populateViews, or findViewById
        // returns null.
        mRecyclerView = findViewById(R.id.wallpaper_recycler_view);
        mNoWallpapers = findViewById(R.id.no_wallpapers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        state = State.NEED_PREVIEW;
        super.onCreate(savedInstanceState);
        // The permission is asked for on every creation, including recreation after a
        // configuration change.
        askPhotoPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // An empty result array, as when the request is interrupted, counts as a denial
                // and closes the activity just like an explicit refusal.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.wallpaper_activity);
        bind();

        mWallpaperRecyclerViewAdapter = new WallpaperRecyclerViewAdapter();
        // Must be set before setAdapter, because RecyclerView.Adapter throws once observers are
        // registered. The ids come from getItemId, which parses each item's id.
        mWallpaperRecyclerViewAdapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mWallpaperRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 3 off-screen item views bound, so they can return without rebinding.
        mRecyclerView.setItemViewCacheSize(3);
    }

    @Override
    protected void populateTitlebar() {
        // A title that is already set is kept; only a missing one gets the default.
        if (TextUtils.isEmpty(mTitle)) {
            // Locale.US keeps the upper-casing independent of the device locale, where rules like
            // the Turkish dotted i would change letters.
            mTitle = getString(R.string.wallpapers_title).toUpperCase(Locale.US);
        }

        super.populateTitlebar();
    }

    @Override
    protected int getLoadingPath() { return R.string.LOADING_PATH_WALLPAPERS; }

    @Override
    protected void loadWithNode(Node node) {
        this.data = new WallpaperData(node);
    }

    @Override
    protected void populate() {
        // Needs data set by loadWithNode; a null data here would throw.
        if(data.wallpapers.isEmpty()) {
            mNoWallpapers.setVisibility(View.VISIBLE);
        } else {
            mNoWallpapers.setVisibility(View.GONE);
        }

        mWallpaperRecyclerViewAdapter.setItems(data.wallpapers);
        mWallpaperRecyclerViewAdapter.notifyDataSetChanged();
        // The adapter hands this listener to each holder when it creates it, so holders created
        // before this call keep the listener they had.
        mWallpaperRecyclerViewAdapter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Item views carry their Downloadable as a tag. A view without one skips the popup and
        // only reaches super.onClick.
        Downloadable wallpaper = (Downloadable) v.getTag();

        if (wallpaper != null) {
            Popup.actionPopup(this, getString(R.string.wallpapers_popup_title),
                    getString(R.string.wallpapers_popup_message),
                    new Runnable() {
                        @Override
                        public void run() {
                            // The spinner stays up during the download and is hidden in the
                            // callback on both the success and error branches.
                            postShowSpinner();

                            // The wallpaper goes in as the tag and comes back in the callback,
                            // which runs through mainHandler.
                            WallpaperCache.retreiveImage(mainHandler, wallpaper.download_url, new ImageCache.ImageCacheListener() {
                                @Override
                                public void onImageRetreived(String url, Bitmap image, Object tag) {
                                    postHideSpinner();

                                    Downloadable wallpaper = (Downloadable)tag;
                                    if (wallpaper != null && image != null) {
                                        // Only the success is checked here; saveWallpaper reads
                                        // the bytes from the cache by URL rather than using this
                                        // Bitmap.
                                        saveWallpaper(wallpaper);
                                    } else {
                                        Popup.popup(WallpaperActivity.this, getString(R.string.wallpapers_download_error_popup_title), getString(R.string.wallpapers_download_error_popup_message));
                                    }
                                }
                            }, wallpaper);
                        }
                    },
                    getString(R.string.ok),
                    new Runnable() {
                        // Cancel only closes the popup.
                        @Override
                        public void run() {
                        }
                    },
                    getString(R.string.cancel)
            );


        }

        // Runs for every click, whether or not a popup was shown.
        super.onClick(v);
    }

    private void saveWallpaper(Downloadable keepsake) {
        state = State.S4_SAVING;
        super.showSpinner();
        String saveString = getResources().getString(R.string.analytics_event_minor_keepsake_save);
        AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),
                saveString);
        // The bytes are read on the calling thread before the worker starts. The worker only
        // writes them out.
        final byte[] resultArray = WallpaperCache.cachedBytesForUrl(keepsake.download_url);
        new Thread() {
            public void run() {
                saveResultImageSync(resultArray);
            }
        }.start();
    }

    private void saveResultImageSync(byte[] bytes) {
        // Null means the cache holds no bytes for the wallpaper's URL.
        if (bytes == null) {
            Popup.popup(this, getString(R.string.wallpapers_save_error_1_popup_title),
                    getString(R.string.wallpapers_save_error_1_popup_message));
            return;
        }
        // check for mounted and writable external storage
        String state = Environment.getExternalStorageState();
        DLog.v("...External Storage state: " + state);

        boolean mExternalStorageWriteable;
        boolean mExternalStorageAvailable;
        // Only MEDIA_MOUNTED allows writing. A read-only mount counts as available but not
        // writable, so it ends in the same error popup as an absent card.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        if (!mExternalStorageAvailable || !mExternalStorageWriteable) {
            DLog.v("Device storage media unavailable: state:" + state);
            Popup.popup(this, getString(R.string.wallpapers_save_error_2_popup_title),
                    getString(R.string.wallpapers_save_error_2_popup_message));
        } else {
            File mediaDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File appDir = new File(mediaDir, getResources().getString(R.string.media_directory_name));
            // The name uses the current time in milliseconds; for example, a time of 12345 gives
            // image12345.jpg in the app's folder.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            File mediaFile = new File(appDir, "image" + timeStamp + ".jpg");

            OutputStream os;
            try {
                //noinspection ResultOfMethodCallIgnored
                appDir.mkdirs();
                DLog.v("...Attempting to save file to : " + mediaFile.getAbsolutePath());
                os = new FileOutputStream(mediaFile);
                os.write(bytes);
                os.close();

                // Scanning the new file lets gallery apps list it without waiting for a full media
                // scan.
                new MediaFileScanner(this, mediaFile).scanFile();

                Popup.popup(this, getString(R.string.wallpapers_save_success_popup_title),
                        getString(R.string.wallpapers_save_success_popup_message_1_of_2)
                                + " "
                                + getResources().getString(R.string.media_directory_name)
                                + " "
                                +getString(R.string.wallpapers_save_success_popup_message_2_of_2));
            } catch (IOException e) {
                // A failed write ends here with only a log line and no popup; the spinner is still
                // hidden below.
                DLog.v("ExternalStorage Error writing " + mediaFile + ": " + e.getMessage());
            }
        }
        // Hides the spinner after both the unavailable-storage branch and the write attempt.
        super.postHideSpinner();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_wallpapers;
    }

    private void askPhotoPermission()
    {
        MediaPermissionUtil perms = new MediaPermissionUtil(this);
        // From TIRAMISU on, no write permission is requested at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!perms.checkPhotoFilePermissionGranted()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    protected boolean usesRefreshButton() {
        return true;
    }

    private enum State {
        NEED_PREVIEW, S0_NEED_PHOTO, S1_WAIT_SUBMIT, S2_SUBMITTING, S3_WAIT_SAVE, S4_SAVING
    }

}
