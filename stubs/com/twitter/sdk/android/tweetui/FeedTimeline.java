// Part of the Twitter Kit stand-in (com.twitter.sdk.android.tweetui): the timelines read their
// tweets from the content server's feed instead of the Twitter API. The feed lies under the
// app's content address (string resource config_base_url, a setting pointing at this machine),
// or under the address in the manifest meta-data com.twitter.sdk.android.FEED_BASE_URL; the setting
// belravel.server.url (the server the app is pointed at) comes first:
//   search     {base}/twitter/search/{URL-encoded query}.json
//   collection {base}/twitter/collections/{id}.json
//   list       {base}/twitter/lists/{owner screen name}/{slug}.json
// Each file is a JSON array of v1.1 tweet objects, or an object whose "statuses" holds one.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class FeedTimeline implements Timeline<Tweet> {
    static final String META_FEED_BASE_URL = "com.twitter.sdk.android.FEED_BASE_URL";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String baseUrl;

    /** The feed path of this timeline, below the base address. */
    abstract String feedPath();

    /** Sets where the feed lies, from the settings of the app the timeline is shown in. */
    void attach(Context context) {
        if (baseUrl != null) {
            return;
        }
        // the server the app is pointed at (setting belravel.server.url), when given
        String base = System.getProperty("belravel.server.url");
        if (base != null && base.isEmpty()) {
            base = null;
        }
        if (base == null) try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                base = info.metaData.getString(META_FEED_BASE_URL);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no manifest entry: fall back to the content address
        }
        if (base == null) {
            int id = context.getResources().getIdentifier("config_base_url", "string",
                    context.getPackageName());
            if (id != 0) {
                base = context.getString(id);
            }
        }
        baseUrl = base;
    }

    /** The newest tweets: the whole feed file. */
    @Override
    public void next(Long sinceId, Callback<TimelineResult<Tweet>> cb) {
        load(sinceId, null, cb);
    }

    /** Older tweets: those of the feed below maxId (the feed file holds a single page). */
    @Override
    public void previous(Long maxId, Callback<TimelineResult<Tweet>> cb) {
        load(null, maxId, cb);
    }

    private void load(final Long sinceId, final Long maxId, final Callback<TimelineResult<Tweet>> cb) {
        final String base = baseUrl;
        if (base == null) {
            mainHandler.post(() -> cb.failure(new TwitterException("No feed address set")));
            return;
        }
        final String url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                + "/twitter/" + feedPath();
        EXECUTOR.execute(() -> {
            try {
                List<Tweet> tweets = new ArrayList<>();
                for (Tweet tweet : parse(fetch(url))) {
                    if ((sinceId == null || tweet.id > sinceId) && (maxId == null || tweet.id <= maxId)) {
                        tweets.add(tweet);
                    }
                }
                final TimelineResult<Tweet> result =
                        new TimelineResult<>(Collections.unmodifiableList(tweets));
                mainHandler.post(() -> cb.success(new Result<>(result)));
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> cb.failure(new TwitterException("Cannot load " + url, e)));
            }
        });
    }

    private static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    static List<Tweet> parse(String body) throws JSONException {
        String trimmed = body.trim();
        JSONArray array = trimmed.startsWith("[") ? new JSONArray(trimmed)
                : new JSONObject(trimmed).getJSONArray("statuses");
        List<Tweet> tweets = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            tweets.add(Tweet.fromJson(array.getJSONObject(i)));
        }
        return tweets;
    }
}
