package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Handler;
import android.widget.ImageView;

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

/** ThumbnailCache class
 * <p>
 * The ThumbnailCache is a class used to stored downloaded images. The
 * class maintains a cache of the images keyed by their corresponding
 * url. This cache maintains an LRU mechanism for determining
 * which images to keep and which not to keep
 */
public class ThumbnailCache
{
    // static map to hold all the downloaded images
    private static LruBitmapCache imageCache = new LruBitmapCache(calcMaxCacheSize());

    // static map to keep a record of who is asking for which things to load
    private static final Map<String, ArrayList<ImageCacheRecord>> records = new HashMap<String, ArrayList<ImageCacheRecord>>();

    // static map to keep track of which threads are downloading each image
    private static final Map<String, ImageDownloadThread> threads = new HashMap<>();

    private static int IMAGE_MAX_SIZE = 100;

    /**
     * Cache budget is a fifth of the heap limit, in kilobytes: a 64 MB heap gives 65536 KB, so
     * about 13107 KB of bitmaps.
     */
    private static int calcMaxCacheSize(){
        long max = Runtime.getRuntime().maxMemory()/1024;
        return Long.valueOf(Math.round(max * .20)).intValue();
    }
    /**
     * Only images decoded after this call use the new size; bitmaps already cached keep their old
     * sampling.
     */
    public static void setMaxImageSize(int size) {
        IMAGE_MAX_SIZE = size;
    }
    /**
     * The argument is ignored; the current limit is returned whatever is passed.
     */
    public static int getMaxImageSize(int size) {
        return IMAGE_MAX_SIZE;
    }

    /** Clears the thumbnail cache
     */
    public static synchronized void clearCache()
    {
        // Evicts only the bitmaps held by this cache; pending records and running download threads
        // are left in place.
        imageCache.evictAll();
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
    public static synchronized void retreiveImage(Handler handler, String url, ImageCache.ImageCacheListener listener, Object object)
    {		
        // A null listener is rejected here, so every stored record has a listener, although its
        // handler may be null.
        if ( url == null || url.length() == 0 || listener == null ) return;

        // A cache hit calls back at once on the caller's thread, even when a handler was supplied.
        if ( imageCache.containsKey(url) )
            listener.onImageRetreived(url, imageCache.get(url), object);
        else 
        {			
            /* record who's asking for this and check to see if anyone else is asking for it. If so add to list. */
            if(!records.containsKey(url)){
                records.put(url, new ArrayList<ImageCacheRecord>());
            }
            // Every caller for the same url joins one list, so a single download serves all of
            // them.
            records.get(url).add(new ImageCacheRecord(handler, url, listener, object));

            /* if the download thread isnt already going, start it */
            if(!threads.containsKey(url)){	
                // The thread is registered before it starts, under this class lock, so a second
                // request for the url cannot start a second download.
                ImageDownloadThread thread = new ImageDownloadThread(url);
                threads.put(url, thread);				
                thread.start();
            }
        }
    }

    /** Looks in the list of image records and informs listeners
     */
    private static synchronized void informListeners(final String url)
    {

        /* informs any listeners that the image hast be downloaded */
        if(!records.containsKey(url)){
            // A list is created when none exists, so a download that finishes with no requests
            // still iterates safely.
            records.put(url, new ArrayList<ImageCacheRecord>());
        }
        final ArrayList<ImageCacheRecord> list = records.get(url);
        // The bitmap is read once and shared by all callbacks; it is null when the download or
        // decode failed, so listeners must handle null.
        final Bitmap bitmap = imageCache.get(url);
        for(ImageCacheRecord record : list){
            // With no handler, the listener runs on the download thread while this class lock is
            // held.
            if(record.handler == null){             //Make the callback in whatever thread this is fired from
                if(record != null && record.listener != null){					
                    record.listener.onImageRetreived( record.url, bitmap, record.object );
                }
                continue;
            }
            // Posted callbacks run later on the handler's thread, after the lock is released and
            // the list has been replaced.
            record.handler.post(new Runnable() {		//Make the callback in the supplied handler

                        public void run() {
                            if(record != null && record.listener != null){					
                                record.listener.onImageRetreived( record.url, bitmap, record.object );
                            }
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

    public static synchronized boolean containsImageForUrl(String url)
    {
        return imageCache.containsKey(url);
    }


    /**
     * Retrieve the cached bitmap for this url. If there is no bitmap for this url, return 'null'
     *
     * @param   url  a <code>String</code> that holds the url of the specified image
     */

    public static synchronized Bitmap cachedImageForUrl(String url)
    {
        return imageCache.get(url);
    }


    /**
     * Decodes the raw bytes into a bitmap, if possible.
     *
     * @param   url  a <code>String</code> that holds the url of the specified image
     * @param   data  the raw image bytes
     */
    private static Bitmap getBitmapForBytes(String url, byte[] data)
    {
        Bitmap bitmap = null;

        if(data == null){
            return null;
        }

        // The first decode uses the sample size from the bounds pass; each retry after running out
        // of memory roughly halves the dimensions again.
        Options ops = getOpts(data);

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

    private static Options getOpts(byte[] data)
    {
        Options opts = new Options();
        opts.inJustDecodeBounds = true;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        // Calculate inSampleSize
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        // Estimate the sample size
        int max = opts.outWidth > opts.outHeight ? opts.outWidth : opts.outHeight;
        // Sample size is the longer side divided by the limit, rounded up: a 1000x600 image with a
        // limit of 100 gives 10.
        int ratio = (int)Math.ceil((double)max / IMAGE_MAX_SIZE);
        // A failed bounds decode leaves the sizes at zero or below, giving a ratio of 0 or less; 0
        // is raised to 1.
        if(ratio == 0)
        {
            ratio = 1;
        }

        //Decode using optimum bitmap size
        opts = new BitmapFactory.Options();
        // The second options object drops inJustDecodeBounds, so the next decode produces pixels.
        opts.inSampleSize = ratio;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        return opts;
    }

    private static Options getNextOpts(Options opts){

        Options nextOpts = new BitmapFactory.Options();

        // The next factor is based on the previous one: 0 becomes 1, 1 becomes 2, and 2 or more
        // becomes 4, so a first factor above 4 makes the retry larger.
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
                nextOpts.inSampleSize = 4;
                break;
        }
        nextOpts.inPurgeable = true;
        nextOpts.inInputShareable = true;

        return nextOpts;

    }

    /**
     * Reference tracking is delegated to the bitmap cache, which ties a bitmap to the views
     * showing it.
     */
    public static void addReference(Bitmap mBitmap, ImageView mImageView) {
        imageCache.addReference(mBitmap, mImageView);
    }
    public static boolean removeReference(Bitmap mBitmap, ImageView mImageView) {
        return imageCache.removeReference(mBitmap, mImageView);
    }


    /** Class ImageDownloadThread
     * <p>
     * This class manages the downloading of an image over a network.
     */
    private static class ImageDownloadThread extends Thread {
        String url;

        public ImageDownloadThread(String url) {
            super();
            this.url = url;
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

                    Bitmap img = getBitmapForBytes(url, out.toByteArray());
                    if(img != null){
                        // The source url is recorded before the bitmap is stored, so the entry is
                        // never in the cache without it.
                        imageCache.setBitmapSource(url, img);
                        imageCache.put(url, img);
                    }
                } catch (IOException e) {
                    DLog.e("Error opening canned photo at (" + url + ")", e);
                }
                catch(OutOfMemoryError e){
                    DLog.e("Out of memory decoding (" + url + ")", e);
                }
            } else {
                Connection conn = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null,
                        false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);
                // A failed request or a failed decode still falls through to informListeners, so
                // waiting callers always receive a callback, with a null bitmap.
                if (conn.data != null) {
                    Bitmap img = getBitmapForBytes(url, conn.data);
                    if(img != null){
                        imageCache.setBitmapSource(url, img);
                        imageCache.put(url, img);
                    }
                }
            }

            /* informs any listeners that the image has been downloaded */
            informListeners(url);			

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
