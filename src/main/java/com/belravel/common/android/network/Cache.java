package com.belravel.common.android.network;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The offline copy of answers: the body and content type of each successful answer by URL, and
 * when it was stored, so a request can be answered from it while the network is down. Answers
 * larger than the cache are not kept; the large flag allows up to the whole size, the normal one a
 * tenth of it.
 */
public class Cache {

    private static final String TAG = "OfflineCache";
    private static final String TIMESTAMPS = "timestamps.properties";

    private final File directory;
    private final long maxSize;
    private final Properties timestamps = new Properties();

    public Cache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public File getDirectory() {
        return directory;
    }

    public long getMaxSize() {
        return maxSize;
    }

    /** Creates the folder and reads the stored times. */
    public synchronized void initialize() throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File file = new File(directory, TIMESTAMPS);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                timestamps.load(in);
            }
        }
    }

    private static String key(HttpUrl url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(url.toString().hashCode());
        }
    }

    /** Stores response's body for url; false when it is not kept. */
    public synchronized boolean put(Response response, HttpUrl url, boolean useLargeCache) {
        long limit = useLargeCache ? maxSize : maxSize / 10;
        try {
            ResponseBody body = response.peekBody(limit + 1);
            byte[] bytes = body.bytes();
            if (bytes.length > limit) {
                return false;
            }
            String k = key(url);
            try (OutputStream out = new FileOutputStream(new File(directory, k + ".body"))) {
                out.write(bytes);
            }
            MediaType type = body.contentType();
            try (OutputStream out = new FileOutputStream(new File(directory, k + ".type"))) {
                out.write((type == null ? "" : type.toString()).getBytes("UTF-8"));
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Could not store " + url + ": " + e.getMessage());
            return false;
        }
    }

    /** The stored answer for url as a response to request, or null. */
    public synchronized Response get(HttpUrl url, Request request, boolean useLargeCache) throws IOException {
        String k = key(url);
        File bodyFile = new File(directory, k + ".body");
        if (!bodyFile.exists()) {
            return null;
        }
        byte[] bytes = readAll(bodyFile);
        File typeFile = new File(directory, k + ".type");
        String type = typeFile.exists() ? new String(readAll(typeFile), "UTF-8") : "";
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(HttpURLConnection.HTTP_OK)
                .message("OK (offline copy)")
                .body(ResponseBody.create(type.isEmpty() ? null : MediaType.parse(type), bytes))
                .build();
    }

    public synchronized void putTimestamp(HttpUrl url, long time) {
        timestamps.setProperty(key(url), String.valueOf(time));
        try (OutputStream out = new FileOutputStream(new File(directory, TIMESTAMPS))) {
            timestamps.store(out, null);
        } catch (IOException e) {
            Log.w(TAG, "Could not store times: " + e.getMessage());
        }
    }

    /** When url's answer was stored, or -1 when unknown. */
    public synchronized long getTimestamp(HttpUrl url) {
        String value = timestamps.getProperty(key(url));
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return bytes;
    }
}
