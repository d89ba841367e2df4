/*
 * Keeps encoded image bytes in a static map keyed by URL and decodes them into downsampled Bitmaps
 * on each request. retreiveImage answers at once when bytes are cached; otherwise it queues an
 * ImageCacheRecord and starts at most one ImageDownloadThread per URL. That thread stores bytes
 * read from a local file in canned mode, or fetched through ConnectionFactory, then calls
 * informListeners. informListeners decodes once and delivers that Bitmap to every queued record,
 * posting through each record's Handler when one was given. The images, records and threads maps
 * are shared across all callers and download threads.
 */
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.config.BaseConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * This is a class that stores a cache of images by URL in memory. Calling
 * retreiveImage hands a cached image to the listener right away; otherwise the
 * image is downloaded and the listener is called back when it is ready
 */
public class ImageCache {

    /** Interface for listeners to be called when an image is retreived */
    public interface ImageCacheListener {
        /**
         * image is null when the download produced no bytes or decoding ran out of memory three
         * times; object is the caller's value passed back unchanged.
         */
        public void onImageRetreived(String url, Bitmap image, Object object);
    }

    /**
     * Stores raw encoded bytes rather than Bitmaps, so every lookup decodes again; it grows until
     * clearCache.
     */
    private static final Map<String, byte[]> images;

    /**
     * Listeners waiting for each URL; informListeners empties the list after each delivery.
     */
    private static final Map<String, ArrayList<ImageCacheRecord>> records;
    /**
     * One in-flight download per URL; while an entry exists, new requests for that URL only queue
     * a record.
     */
    private static final Map<String, ImageDownloadThread> threads = new HashMap<>();

    /**
     * Target size for the longer side of a decoded image, used by getOpts to choose the sample
     * size.
     */
    private static int IMAGE_MAX_SIZE = 1000; // in pixels

    /** Initialized map of image cached */
    static {
        images = new HashMap<>();
        records = new HashMap<>();
    }

    /** This method clears the cache */
    public static synchronized void clearCache() {
        // Only the byte cache is cleared; queued records and running threads are kept, so
        // downloads already started still deliver.
        images.clear();
        System.gc();
    }

    public static void setMaxImageSize(int maxImageSize) {
        IMAGE_MAX_SIZE = maxImageSize;
    }

    /**
     * Returns IMAGE_MAX_SIZE as currently set (1000 unless changed); the argument is not read.
     */
    public static int getMaxImageSize(int defaultMaxSize) {
        return IMAGE_MAX_SIZE;
    }

    /**
     * Retrieve an image from the ImageCache; if it is not cached yet it is downloaded
     * in a different thread and sent to the callback, on the handler if one is given
     */
    public synchronized static void retreiveImage(Handler handler, String url, ImageCacheListener listener, Object object) {
        retreiveImage(handler, url, null, listener, object);
    }

    /**
     * Null or empty URLs return without ever calling the listener. A cache hit decodes and calls
     * the listener synchronously on the calling thread, ignoring the handler. Headers are used
     * only by the request that starts the download.
     */
    public synchronized static void retreiveImage(Handler handler, String url, Map<String, String> headers, ImageCacheListener listener, Object object) {
        if (url == null || url.length() == 0)
            return;
        if(containsImageForUrl(url)){
            listener.onImageRetreived(url, get(url), object);
            return;
        }
        // The record is queued before the thread check, so the download thread's informListeners
        // will find it.
        if(!records.containsKey(url)) records.put(url, new ArrayList<ImageCacheRecord>());
        records.get(url).add(new ImageCacheRecord(handler,url,listener, object));
        if(!threads.containsKey(url)){
            ImageDownloadThread thread = new ImageDownloadThread(url, headers);
            threads.put(url,thread);
            thread.start();
        }
    }



    /**
     * All listeners for a URL share the same Bitmap instance. Records without a Handler are called
     * on the download thread itself.
     */
    private static synchronized void informListeners(final String url){
        if(!records.containsKey(url)) records.put(url, new ArrayList<ImageCacheRecord>());
        ArrayList<ImageCacheRecord> urlRecords = records.get(url);
        // A null Bitmap here means the download stored nothing or decoding failed, and every
        // listener receives that null.
        final Bitmap returnVal = get(url);
        for(final ImageCacheRecord record : urlRecords){
            if(record.handler != null) {
                record.handler.post(new Runnable() {
                    public void run() {
                        record.listener.onImageRetreived(record.url, returnVal, record.object);
                    }
                });
            }
            else
                record.listener.onImageRetreived(record.url, returnVal, record.object);
        }
        // The list is replaced, not cleared, so each record is delivered exactly once.
        records.put(url,new ArrayList<ImageCacheRecord>());
    }

    /*
     * Check if there if the given url as a bitmap in the cache
     */
    public static synchronized boolean containsImageForUrl(String url) {
        return images.containsKey(url);
    }

    /** Get the image for a given URL if it is cached */
    public static synchronized Bitmap cachedImageForUrl(String url) {
        return get(url);
    }

    /**
     * Returns the encoded bytes without decoding, or null if the URL is not cached.
     */
    public static synchronized byte[] cachedBytesForUrl(String url) {
        if (containsImageForUrl(url))
            return images.get(url);
        return null;
    }

    /**
     * Makes up to three decode attempts, catching OutOfMemoryError each time. Example: a
     * 2500-pixel-wide image with max 1000 starts at sample size 3; getNextOpts then moves to 4 and
     * stays at 4. An image starting at 1 goes 1, 2, 4. After the third failure it returns null.
     */
    private static Bitmap get(String url) {
        if (containsImageForUrl(url)) {
            byte[] imageByteArray = images.get(url);
            if (imageByteArray == null)
                return null;
            BitmapFactory.Options opts = getOpts(imageByteArray);
            try { //decode downsampled to fit IMAGE_MAX_SIZE
                return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, opts);
            } catch (OutOfMemoryError e) {
                DLog.e("Out of memory decoding (" + url + ")", e);
                try {
                    opts = getNextOpts(opts); //retry with a larger sample size
                    return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, opts);
                } catch (OutOfMemoryError e2) {
                    DLog.e("Double Out of memory decoding (" + url + ")", e2);
                    try { // lets have one more go
                        opts = getNextOpts(opts);
                        return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, opts);
                    } catch (OutOfMemoryError e3) {
                        DLog.e("Triple Out of memory decoding (" + url + ")", e3);
                        return null; // we're done!
                    }
                }
            }
        }
        return null;
    }

    /*
     * Gets the sample size so that the larger side of the image fits within IMAGE_MAX_SIZE
     */
    private static BitmapFactory.Options getOpts(byte[] imageByteArray) {
        // This bounds-only pass allocates no pixels; it only fills outWidth and outHeight.
        BitmapFactory.Options bmOpts = new BitmapFactory.Options();
        bmOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, bmOpts);
        int imageHeight = bmOpts.outHeight;
        int imageWidth = bmOpts.outWidth;
        int larger = imageWidth > imageHeight ? imageWidth : imageHeight;
        // Example: 2500x1800 gives larger = 2500, and ceil(2500 / 1000.0) = 3. BitmapFactory
        // rounds a non-power-of-two sample size down, so 3 acts as 2.
        int scaleFactor = (int) Math.ceil((double)larger / (double)IMAGE_MAX_SIZE);
        // A zero result, as for an image with no readable size, becomes 1 (no downsampling).
        scaleFactor = scaleFactor != 0 ? scaleFactor : 1;
        // New Options are built so that inJustDecodeBounds is false and the real decode returns a
        // bitmap.
        bmOpts = new BitmapFactory.Options();
        bmOpts.inSampleSize = scaleFactor;
        return bmOpts;
    }

    /*
     * Return a new BitmapFactory.Options for the next retry
     */
    private static BitmapFactory.Options getNextOpts(BitmapFactory.Options opts) {
        // Steps the sample size through 1, 2 and 4; anything from 2 up becomes 4
        BitmapFactory.Options outOpts = new BitmapFactory.Options();
        switch (opts.inSampleSize) {
            case 0:
                outOpts.inSampleSize = 1;
                break;
            case 1:
                outOpts.inSampleSize = 2;
                break;
            case 2:
            default:
                outOpts.inSampleSize = 4;
                break;
        }
        return outOpts;
    }

    /**
     * One pending request for a URL; handler may be null, meaning a direct call on the download
     * thread.
     */
    private static class ImageCacheRecord{
        String url;
        ImageCacheListener listener;
        Object object;
        Handler handler;
        public ImageCacheRecord(Handler handler, String url, ImageCacheListener listener, Object object){
            this.url = url;
            this.listener = listener;
            this.object = object;
            this.handler = handler;
        }
    }

    /**
     * Runs once per download; it always calls informListeners, then unregisters itself from
     * threads.
     */
    private static class ImageDownloadThread extends Thread{
        String url;
        Map<String, String> headers;

        public ImageDownloadThread(String url, Map<String, String> headers){
            this.url = url;
            this.headers = headers;
        }
        public void run(){
            // A debug option adds a random delay of 0 to 2999 ms; an interruption just ends the
            // delay early.
            if (BaseConfig.SIMULATE_SLOW_NETWORK) {
                Random generator = new Random();
                int delay = generator.nextInt(3000); // 0-3 seconds
                try {
                    this.sleep(delay);
                } catch (InterruptedException e) {
                }
            }
            // In canned mode the URL is read as a local file path. On an IO error or
            // OutOfMemoryError, nothing is stored and listeners receive null.
            if (BaseConfig.CANNED) {
                try {
                    File file = new File(url);
                    InputStream in = new FileInputStream(file);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The file is copied in 16 KB chunks into an in-memory buffer.
                    int bufferSize = 16384;
                    byte[] buffer = new byte[bufferSize];
                    int len = 0;
                    while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    bos.flush();
                    images.put(url, bos.toByteArray());
                } catch (IOException e) {
                    DLog.e("Error opening canned photo at (" + url + ")", e);
                }catch (OutOfMemoryError e) {
                    DLog.e("Out of memory decoding (" + url + ")", e);
                }
            } else {
                // Performs a GET with the caller's headers, using the default timeout for both
                // timeout arguments.
                Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, headers
                        , null, false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);
                // Only non-null data is cached; otherwise the response code is logged and
                // listeners get null.
                if (c.data != null) {
                    images.put(url, c.data);
                } else {
                    DLog.v("Connection data is null for url: " + url);
                    DLog.v("Connection response code for url: " + c.code);
                }
            }
            informListeners(url);
            // Removing the entry after notifying lets a later request for this URL start a fresh
            // download if nothing was cached.
            threads.remove(url);
        }
    }
}
