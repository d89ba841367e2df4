package com.belravel.common.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.network.OkConnectionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the video splashes (the main one and the one shown in market) on disk. A new version is
 * downloaded next to the current file and swapped in (updateFile) once no splash is showing; the
 * version of each stored file is remembered so a video is fetched only when its version changes.
 */
public class VideoSplashHelper {

    private static final String PREFS = "video_splash";
    private static final String KEY_VERSION = "version";
    private static final String KEY_MARKET_VERSION = "market_only_version";
    private static final String KEY_PENDING_VERSION = "pending_version";
    private static final String KEY_PENDING_MARKET_VERSION = "pending_market_only_version";

    private final File dir;
    private final SharedPreferences prefs;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private String videoSplashVersion = "";
    private String videoMarketOnlySplashVersion = "";

    /** True when a downloaded splash waits to replace the current one. */
    public volatile boolean newVideoSplashAvailable;
    public volatile boolean newVideoMarketOnlySplashAvailable;

    public VideoSplashHelper(Context context) {
        Context app = context.getApplicationContext();
        dir = new File(app.getFilesDir(), "video_splash");
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        newVideoSplashAvailable = pendingFile(false).exists();
        newVideoMarketOnlySplashAvailable = pendingFile(true).exists();
    }

    private File currentFile(boolean marketOnly) {
        return new File(dir, marketOnly ? "market_only_splash.mp4" : "splash.mp4");
    }

    private File pendingFile(boolean marketOnly) {
        return new File(dir, marketOnly ? "market_only_splash.new" : "splash.new");
    }

    /** The version the feed offers now. */
    public void setVideoSplashVersion(String version) {
        videoSplashVersion = version == null ? "" : version;
    }

    public String getVideoSplashVersion() {
        return videoSplashVersion;
    }

    public void setVideoMarketOnlySplashVersion(String version) {
        videoMarketOnlySplashVersion = version == null ? "" : version;
    }

    public String getVideoMarketOnlySplashVersion() {
        return videoMarketOnlySplashVersion;
    }

    /** The version of the stored (or downloaded, waiting) main splash. */
    public String getCurrentVideoSplashVersion() {
        return prefs.getString(newVideoSplashAvailable ? KEY_PENDING_VERSION : KEY_VERSION, "");
    }

    public String getCurrentMarketOnlyVideoSplashVersion() {
        return prefs.getString(newVideoMarketOnlySplashAvailable ? KEY_PENDING_MARKET_VERSION : KEY_MARKET_VERSION, "");
    }

    public File getCurrentVideoSplash() {
        return currentFile(false);
    }

    public File getCurrentMarketOnlyVideoSplash() {
        return currentFile(true);
    }

    /** True when the splash needed now (market or main) is stored. */
    public boolean hasVideoSplashesReady() {
        return currentFile(false).exists() || currentFile(true).exists();
    }

    /** Runs start (which shows the stored splash) when a splash is stored. */
    public void play(Runnable start) {
        if (hasVideoSplashesReady()) {
            start.run();
        }
    }

    /** Downloads url in the background as the waiting new main (or market) splash. */
    public void downloadVideoSplash(final String url, final boolean marketOnly) {
        final String version = marketOnly ? videoMarketOnlySplashVersion : videoSplashVersion;
        Subscription s = Observable.fromCallable(() -> download(url, pendingFile(marketOnly)))
                .subscribeOn(Schedulers.io())
                .subscribe(ok -> {
                    if (ok) {
                        prefs.edit().putString(marketOnly ? KEY_PENDING_MARKET_VERSION : KEY_PENDING_VERSION, version).apply();
                        if (marketOnly) {
                            newVideoMarketOnlySplashAvailable = true;
                        } else {
                            newVideoSplashAvailable = true;
                        }
                    }
                }, error -> DLog.e("Video splash download failed", error));
        subscriptions.add(s);
    }

    private boolean download(String url, File target) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = OkConnectionFactory.getCachedClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        }
    }

    /** Swaps the downloaded main (or market) splash in for the stored one. */
    public void updateFile(boolean marketOnly) {
        File pending = pendingFile(marketOnly);
        File current = currentFile(marketOnly);
        if (pending.exists() && (!current.exists() || current.delete()) && pending.renameTo(current)) {
            String version = prefs.getString(marketOnly ? KEY_PENDING_MARKET_VERSION : KEY_PENDING_VERSION, "");
            prefs.edit().putString(marketOnly ? KEY_MARKET_VERSION : KEY_VERSION, version)
                    .remove(marketOnly ? KEY_PENDING_MARKET_VERSION : KEY_PENDING_VERSION).apply();
        }
        if (marketOnly) {
            newVideoMarketOnlySplashAvailable = false;
        } else {
            newVideoSplashAvailable = false;
        }
    }

    public void clearVideoSplashCache() {
        clear(false);
    }

    public void clearMarketOnlyVideoSplashCache() {
        clear(true);
    }

    private void clear(boolean marketOnly) {
        currentFile(marketOnly).delete();
        pendingFile(marketOnly).delete();
        prefs.edit().remove(marketOnly ? KEY_MARKET_VERSION : KEY_VERSION)
                .remove(marketOnly ? KEY_PENDING_MARKET_VERSION : KEY_PENDING_VERSION).apply();
        if (marketOnly) {
            newVideoMarketOnlySplashAvailable = false;
        } else {
            newVideoSplashAvailable = false;
        }
    }

    /** Stops downloads still running. */
    public void clearSubscriptions() {
        subscriptions.clear();
    }
}
