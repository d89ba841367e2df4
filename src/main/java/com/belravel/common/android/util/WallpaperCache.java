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

/** WallpaperCache class
 * <p>
 * The WallpaperCache is a class used to stored downloaded images. The
 * class maintains a hash map of the raw image bytes along with their corresponding
 * url. Bitmaps are decoded from these bytes whenever they are requested
 */
public class WallpaperCache {

    /**
     * Wallpapers are sampled so their longer side is about 800 pixels or less.
     */
    private static final int IMAGE_MAX_SIZE = 800;

    // static map to hold all the downloaded images
    private static final Map<String, byte[]> images = new HashMap<String, byte[]>();

    // static map to keep a record of who is asking for which things to load
    private static final Map<String, ArrayList<ImageCacheRecord>> records = new HashMap<String, ArrayList<ImageCacheRecord>>();

    // static map to keep track of which threads are downloading each image
    private static final Map<String, ImageDownloadThread> threads = new HashMap<String, ImageDownloadThread>();


    /** Clears the wallpaper cache
     */
    public static void clearCache() {
        // Only raw bytes are cleared; queued records and running threads are left in place.
        images.clear();
        System.gc();

    }

    /** Retrieves an image for specific url. This method will check the cache to see
     * if the image is there, otherwise it will download the image
     *
     * @param   handler  a handler to be returned to the calling thread so this call can complete in any thread
     * @param   url  a <code>String</code> that holds the url of an image
     * @param   listener  an ImageListener to call when the image is retrieved (or the error callback called)
     * @param   object  an object to return to the caller/callback
     */
    public static void retreiveImage(Handler handler, String url, ImageCache.ImageCacheListener listener, Object object) {
        // Unlike ThumbnailCache, a null listener is not checked here, so a cache hit or a later
        // callback with one throws NullPointerException.
        if (url == null || url.length() == 0) {
            return;
        }

        if (images.containsKey(url)) {
            // A hit decodes the stored bytes again on every call; no bitmap is kept.
            listener.onImageRetreived(url, get(url), object);
        } else {
            /* record who's asking for this and check to see if anyone else is asking for it. If so add to list. */
            if (!records.containsKey(url)) {
                records.put(url, new ArrayList<ImageCacheRecord>());
            }
            records.get(url).add(new ImageCacheRecord(handler, url, listener, object));

            /* if the download thread isnt already going, start it */
            if (!threads.containsKey(url)) {
                ImageDownloadThread thread = new ImageDownloadThread(url);
                threads.put(url, thread);
                thread.start();
            }
        }
    }

    /** Downloads the image for a specific url into the cache if it isn't
     * cached yet. No listeners are informed.
     *
     * @param   url  a <code>String</code> that holds the url of an image
     */
    public static void cacheImage(Handler handler, String url, Object object) {
        // Handler and object are unused; this only warms the byte cache.
        if (url == null || url.length() == 0) {
            return;
        }

        if (images.containsKey(url)) {
            return;
        } else {
            /* if the download thread isnt already going, start it */
            if (!threads.containsKey(url)) {
                // With has_listeners false, the thread finishes without calling informListeners,
                // so records made by retreiveImage for the same url during this download are left
                // waiting.
                ImageDownloadThread thread = new ImageDownloadThread(url, false);
                threads.put(url, thread);
                thread.start();
            }
        }
    }

    /** Looks in the list of image records and informs listeners
     */
    private static void informListeners(final String url) {
        /* informs any listeners that the image hast be downloaded */
        if(!records.containsKey(url)){
            records.put(url, new ArrayList<ImageCacheRecord>());
        }
        final ArrayList<ImageCacheRecord> list = records.get(url);
        // One decode is shared by every listener; it is null when the download failed.
        final Bitmap bitmap = get(url);
        for(final ImageCacheRecord record : list){
            if(record.handler == null){             //Make the callback in whatever thread this is fired from
                record.listener.onImageRetreived( record.url, bitmap, record.object );
                continue;
            }
            record.handler.post(new Runnable() {
                public void run() {
                    record.listener.onImageRetreived( record.url, bitmap, record.object );
                }
            });
        }

        // clear list once everyone has been informed
        records.put(url, new ArrayList<ImageCacheRecord>());
    }

    /**
     * Check if an image exists for a specified url
     *
     * @param   url  a <code>String</code> that holds the url of an image
     */

    public static boolean containsImageForUrl(String url) {
        return images.containsKey(url);
    }

    public static Bitmap cachedImageForUrl(String url) {
        return get(url);
    }

    public static byte[] cachedBytesForUrl(String url) {
        // Returns the stored array itself, so changes made by the caller also change the cached
        // bytes.
        return containsImageForUrl(url) ? images.get(url) : null;
    }

    /**
     * Decodes the raw bytes into a bitmap, if possible.
     *
     * @param   url  a <code>String</code> that holds the url of the specified image
     */
    private static Bitmap get(String url) {

        // containsKey is checked because the map accepts only non-null bytes, making a missing key
        // the only way to get no image.
        if (!containsImageForUrl(url)) {
            return null;
        }

        byte[] data = images.get(url);

        Bitmap bitmap;

        if (data == null) {
            return null;
        }

        BitmapFactory.Options ops = getOpts(data);

        try{
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, ops);
        }
        catch(OutOfMemoryError e){
            DLog.e("Out of memory decoding (" + url + ")", e);
            try{
                ops = getNextOpts(ops);
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, ops);
            }
            catch(OutOfMemoryError ee){
                DLog.e("Double Out of memory decoding (" + url + ")", ee);
                try{
                    ops = getNextOpts(ops);
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, ops);
                }
                catch(OutOfMemoryError eee){
                    DLog.e("Triple Out of memory decoding (" + url + ")", eee);
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    private static BitmapFactory.Options getOpts(byte[] data)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        // Calculate inSampleSize
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        // Estimate the sample size
        int max = opts.outWidth > opts.outHeight ? opts.outWidth : opts.outHeight;
        // A 4000x3000 image gives ceil(4000/800) = 5 as its sample size.
        int ratio = (int)Math.ceil((double)max / IMAGE_MAX_SIZE);
        if(ratio == 0)
        {
            ratio = 1;
        }
        DLog.v("Scale factor: " + ratio + " width: " + opts.outWidth + " height: " + opts.outHeight);

        //Decode using optimum bitmap size
        opts = new BitmapFactory.Options();
        opts.inSampleSize = ratio;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        return opts;
    }

    private static BitmapFactory.Options getNextOpts(BitmapFactory.Options opts){

        BitmapFactory.Options nextOpts = new BitmapFactory.Options();

        // The next factor here continues to 8, where ThumbnailCache stops at 4; a first factor
        // above 8 still makes the retry larger.
        switch(opts.inSampleSize){
            case 0:
                nextOpts.inSampleSize = 1;
                break;
            case 1:
                nextOpts.inSampleSize = 2;
                break;
            case 2:
                nextOpts.inSampleSize = 4;
                break;
            default:
                nextOpts.inSampleSize = 8;
                break;
        }
        nextOpts.inPurgeable = true;
        nextOpts.inInputShareable = true;

        return nextOpts;

    }


    /** Class ImageDownloadThread
     * <p>
     * This class manages the downloading of an image over a network.
     */
    private static class ImageDownloadThread extends Thread {
        String url;
        boolean has_listeners;

        public ImageDownloadThread(String url) {
            super();
            this.url = url;
            has_listeners = true;
        }

        public ImageDownloadThread(String url, boolean has_listeners) {
            super();
            this.url = url;
            this.has_listeners = has_listeners;
        }

        public void run() {

            if (BaseConfig.SIMULATE_SLOW_NETWORK) {
                Random r = new Random();
                int millis = r.nextInt(3000);

                try {
                    sleep(millis);
                } catch (InterruptedException e) {

                }
            }

            if (BaseConfig.CANNED) {
                try {
                    int len;
                    File file = new File(url);
                    InputStream is = new FileInputStream(file);

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] bytes = new byte[16384];
                    while (true) {
                        len = is.read(bytes, 0, bytes.length);
                        if (len == -1)
                            break;
                        out.write(bytes, 0, len);
                    }
                    out.flush();

                    // Bytes are stored before decoding, so a corrupt file is cached and every
                    // later get returns null for it.
                    images.put(url, out.toByteArray());
                } catch (IOException e) {
                    DLog.e("Error opening canned photo at (" + url + ")", e);
                }
                catch(OutOfMemoryError e){
                    DLog.e("Out of memory decoding (" + url + ")", e);
                }
            } else {
                Connection conn = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null,
                        false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);
                if (conn.data != null) {
                    // Only non-null data is stored; a failed request leaves no entry, so the next
                    // request for the url tries again.
                    images.put(url, conn.data);
                }
                else{
                    DLog.v("Connection data is null for url: "+url);
                    DLog.v("Connection response code for url: "+conn.code);
                }
            }

            /* informs any listeners that the image has been downloaded */
            if(has_listeners){
                informListeners(url);			
            }

            // Clean up before dying
            threads.remove(url);
        }

    } // end class ImageDownloadThread


    /** Class ImageCacheRecord
     * <p>
     * This class keeps track of who is asking for each image - important so
     * a thread is started only once and so all the requesting parties get the 
     * update
     */
    private static class ImageCacheRecord {
        String url;
        ImageCache.ImageCacheListener listener;
        Object object;
        Handler handler;

        public ImageCacheRecord(Handler handler, String url, ImageCache.ImageCacheListener listener, Object object) {
            this.url = url;
            this.listener = listener;
            this.object = object;
            this.handler = handler;
        }
    }

}
