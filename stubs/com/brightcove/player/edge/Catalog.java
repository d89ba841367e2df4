// Stand-in for com.brightcove.player.edge.Catalog (Brightcove Player SDK). The Brightcove
// Playback API host is not called: videos are read from the content server's feed, at
//   {base}/brightcove/playback/v1/accounts/{account id}/videos/{video id}
// where base is the address given to Builder.setBaseURL, else the manifest meta-data
// com.brightcove.player.EDGE_BASE_URL, else the server the app is pointed at (setting
// belravel.server.url), else the app's content address (string resource config_base_url), all
// settings pointing at this machine. The body is the Playback API's video
// JSON ("id", "name", "duration" in ms, "sources" with "src" and "type").
package com.brightcove.player.edge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Catalog {
    static final String META_BASE_URL = "com.brightcove.player.EDGE_BASE_URL";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policy;
    private final String baseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<VideoListener> pending = new ArrayList<>();

    public Catalog(EventEmitter eventEmitter, String accountId, String policy) {
        this(eventEmitter, accountId, policy, null);
    }

    private Catalog(EventEmitter eventEmitter, String accountId, String policy, String baseUrl) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
        this.policy = policy;
        this.baseUrl = baseUrl != null ? baseUrl : defaultBaseUrl(eventEmitter);
    }

    private static String defaultBaseUrl(EventEmitter emitter) {
        if (!(emitter instanceof EventEmitterImpl)) {
            return null;
        }
        Context context = ((EventEmitterImpl) emitter).getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString(META_BASE_URL) != null) {
                return info.metaData.getString(META_BASE_URL);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no manifest entry: fall back to the content address
        }
        String server = System.getProperty("belravel.server.url");
        if (server != null && !server.isEmpty()) {
            return server + "/brightcove";
        }
        int id = context.getResources().getIdentifier("config_base_url", "string",
                context.getPackageName());
        return id == 0 ? null : context.getString(id) + "/brightcove";
    }

    /** Looks the video up; the listener hears on the main thread unless removed first. */
    public void findVideoByID(final String videoId, final VideoListener listener) {
        if (baseUrl == null) {
            listener.onError("No catalog address is set");
            return;
        }
        synchronized (pending) {
            pending.add(listener);
        }
        final String url;
        try {
            url = (baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl)
                    + "/playback/v1/accounts/" + URLEncoder.encode(String.valueOf(accountId), "UTF-8")
                    + "/videos/" + URLEncoder.encode(String.valueOf(videoId), "UTF-8");
        } catch (IOException e) {
            listener.onError(e.toString());
            return;
        }
        EXECUTOR.execute(() -> {
            Video video = null;
            String error = null;
            try {
                video = parse(new JSONObject(fetch(url)));
            } catch (IOException | JSONException e) {
                error = "Cannot load video " + videoId + ": " + e.getMessage();
            }
            final Video found = video;
            final String failure = error;
            mainHandler.post(() -> {
                synchronized (pending) {
                    if (!pending.remove(listener)) {
                        return;
                    }
                }
                if (found != null) {
                    listener.onVideo(found);
                } else {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("errorMessage", failure);
                    eventEmitter.emit("error", properties);
                    listener.onError(failure);
                }
            });
        });
    }

    /** Drops the listeners of lookups still under way. */
    public void removeListeners() {
        synchronized (pending) {
            pending.clear();
        }
    }

    private String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (policy != null) {
            connection.setRequestProperty("Accept", "application/json;pk=" + policy);
        }
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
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

    static Video parse(JSONObject json) throws JSONException {
        Map<String, Object> properties = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects and arrays such as text tracks or cue points are dropped here, so
            // only scalar fields and the sources built below reach the Video, unlike the SDK's
            // parser, which also reads these into the Video.
            if (!(value instanceof JSONArray) && !(value instanceof JSONObject) && value != JSONObject.NULL) {
                properties.put(key, value);
            }
        }
        List<Map<String, Object>> sources = new ArrayList<>();
        JSONArray array = json.optJSONArray("sources");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject source = array.getJSONObject(i);
                String src = source.optString("src", null);
                if (src == null) {
                    continue;
                }
                Map<String, Object> entry = new HashMap<>();
                entry.put("url", src);
                entry.put("deliveryType", source.optString("type", ""));
                sources.add(entry);
            }
        }
        properties.put(Video.SOURCES, sources);
        return new Video(properties);
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy;
        private String baseUrl;

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Catalog build() {
            return new Catalog(eventEmitter, accountId, policy, baseUrl);
        }
    }
}
