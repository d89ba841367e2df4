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
 * Class for managing a cache of Bitmaps fetched via HTTP.
 * The cache is maintained as an LRU
 */

public class LruImageCache {

	private static LruBitmapCache imageCache = new LruBitmapCache(calcMaxCacheSize());
	
	/**
	 * Pending callbacks per URL, guarded by the class lock; a download started for a URL fills
	 * them all at once.
	 */
	private static final Map<String, ArrayList<ImageCacheRecord>> records = new HashMap<String, ArrayList<ImageCacheRecord>>();
    /**
     * At most one download thread runs per URL; later requests for that URL only add a record.
     */
    private static final Map<String, ImageDownloadThread> threads = new HashMap<String, ImageDownloadThread>();
	
	private static int IMAGE_MAX_SIZE = 1000;
	
	/**
	 * Interface to implement to be notified of asynchronous availability of an image
	 */
	public interface ImageCacheListener {
		void onImageRetreived(String url, Bitmap bitmap, Object object);
	}
	
	/**
	 * Empties the image cache and explicitly calls garbage collection
	 */
	public static synchronized void clearCache() 
    {
		LruImageCache.imageCache.evictAll();
        System.gc();
    }
	
	/**
	 * The budget is in KB, a fifth of the heap limit, e.g. a 256 MB heap gives 52429 KB; this only
	 * matches if LruBitmapCache sizes entries in KB.
	 */
	private static int calcMaxCacheSize(){
		
		final int MB = 1024;
		long max_memory = Runtime.getRuntime().maxMemory() / MB;
		return Long.valueOf(Math.round(max_memory * .2)).intValue();
		
	}
	
	public static void setMaxImageSize(int size){
		LruImageCache.IMAGE_MAX_SIZE = size;
	}
	
	/**
	 * The argument is ignored.
	 */
	public static int getMaxImageSize(int num){
		return LruImageCache.IMAGE_MAX_SIZE;
	}
	
	/**
     * Attempts to retrieve an image at the specified URL from a local cache.
     * If it is not present in the cache, it will initiate a download
     * in a new thread.
     * The object and ImageCacheListener will be called back in either case.
     * If the download is initiated and the image later becomes available, the listener
     * is called through the given handler, or from the download thread if no handler
     * was given.
     */
	public static synchronized void retreiveImage(Handler h, String url, ImageCacheListener listener, Object object)
    {
		// Null or empty URLs and a missing listener are dropped without any callback.
		if (url == null || url.length() == 0 || listener == null)
			return;

		// A cache hit calls back synchronously on the caller's thread even if a handler was given.
		if (imageCache.containsKey(url))
			listener.onImageRetreived(url, imageCache.get(url), object);
		else {

            if (!records.containsKey(url))	
                records.put(url, new ArrayList<ImageCacheRecord>());

            records.get(url).add(new ImageCacheRecord(h, url, listener, object));

            if (!LruImageCache.threads.containsKey(url)) {
                ImageDownloadThread t = new ImageDownloadThread(url);
                LruImageCache.threads.put(url, t);
                threads.get(url).start();
            }
		}
	}

    /**
     * Calls back requestors for the image at the specified URL
     * In this process, it notifies the record (on the appropriate thread), and then
     * removes the records for the URL.
     * This should be called from a thread when the image has been downloaded and decoded.
     *
     * @param url The resource identifier for the image
     */
	private static synchronized void informListeners(String url) 
    {		
		// Creates an empty list when nothing is queued so the loop below never sees null.
		if (!records.containsKey(url))
            records.put(url, new ArrayList<ImageCacheRecord>());
    
		final ArrayList<ImageCacheRecord> list = records.get(url);
		// Null when the download or decode failed, so listeners are still called, but with a null
		// bitmap.
		final Bitmap bitmap = imageCache.get(url);
		for (final ImageCacheRecord record : list)
		{
			if (record.handler == null)
				record.listener.onImageRetreived(record.url, bitmap, record.object);
			else
				record.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        record.listener.onImageRetreived(record.url, bitmap, record.object);
                    }
				});	
		}
        // Clears the records only after dispatch, so requests queued later start a fresh round.
        records.put(url, new ArrayList<ImageCacheRecord>());
	}
	
	/**
     * Checks whether the specified resource is in the cache
     * (may be done for quick UI updates)
     *
	 * @param url The resource identifier for the image
	 * @return true if present, false otherwise
	 */
	public static synchronized boolean containsImageForUrl(String url)
    {
		return imageCache.containsKey(url);
	}
	
	/**
 	 * @param url The resource identifier for the image
	 * @return Bitmap if present, null otherwise
	 */
	public static synchronized Bitmap cachedImageForUrl(String url) 
    {
		return imageCache.get(url);
	}
	
	/**
	 * Always returns null; raw bytes are never kept.
	 */
	@Deprecated
	public static synchronized byte[] cachedBytesForUrl(String url) 
    {
		return null;
	}
	
	private static Bitmap getBitmapForBytes(String url, byte[] bytes)
	{
		if (bytes == null)
        {
            return null;
        }
		
		// The bounds pass decides the sample size before any pixels are allocated.
		BitmapFactory.Options o = getOpts(bytes);
		
		try
		{
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);            
            return bitmap;
		}
		catch (OutOfMemoryError e)
		{
			DLog.e("Out of memory decoding (" + url + ")", e);
			try
			{
				// Each out-of-memory retry at least doubles the sample size, with at most three
				// attempts in total.
				o = getNextOpts(o);
	            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
	            return bitmap;
			}
			catch (OutOfMemoryError e2)
			{
				DLog.e("Double Out of memory decoding (" + url + ")", e2);
				
				try
				{
					o = getNextOpts(o);
					Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
                    return bitmap;
				}
				catch (OutOfMemoryError e3)
				{
					DLog.e("Triple Out of memory decoding (" + url + ")", e3);
                    return null;
				}
			}
		}
	}

    /**
     * Builds decode options whose sample size keeps the image within IMAGE_MAX_SIZE.
     */
	private static BitmapFactory.Options getOpts(byte[] bytes)
	{
		BitmapFactory.Options o1 = new BitmapFactory.Options();
        o1.inJustDecodeBounds = true;
        o1.inPurgeable = true;
        o1.inInputShareable = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o1);
        
        // We want to downsize if we're bigger than IMAGE_MAX_SIZE in either
        // dimension (but only downsize once, that's why this math works...)
        int size = o1.outWidth > o1.outHeight ? o1.outWidth : o1.outHeight;
        // Dividing by IMAGE_MAX_SIZE, e.g. 2500 px with a limit of 1000 gives scale 3, which the
        // decoder may round down to a power of two.
        int scale = (int) Math.ceil((double)size / IMAGE_MAX_SIZE);
        // An unreadable image reports a size of 0, which would otherwise give a sample size of 0.
        scale = scale == 0 ? 1 : scale;
        
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        o2.inPurgeable = true;
        o2.inInputShareable = true;
        
        return o2;
	}
	
	/**
	 * Builds decode options with a larger sample size, capped at 4, for retrying after running out of memory.
	 */
	private static BitmapFactory.Options getNextOpts(BitmapFactory.Options o1)
	{
		BitmapFactory.Options o2 = new BitmapFactory.Options();
        
        // The sample size is capped at 4, so both retries after the first failure decode at 4.
        switch(o1.inSampleSize)
        {
        case 0:
        	o2.inSampleSize = 1;
        	break;
        case 1:
        	o2.inSampleSize = 2;
            break;
        case 2:
        	o2.inSampleSize = 4;
            break;
        default:
        	o2.inSampleSize = 4;
            break;
        }
        
        o2.inPurgeable = true;
        o2.inInputShareable = true;
        
        return o2;
	}
		
	private static class ImageCacheRecord
    {
		String url;
		ImageCacheListener listener;
		Object object;
		Handler handler;
		
		public ImageCacheRecord(Handler handler, String url, ImageCacheListener listener, Object object)
        {
			this.url = url;
			this.listener = listener;
			this.object = object;
			this.handler = handler;
		}
	}
	
	private static class ImageDownloadThread extends Thread
	{
		String url;
		public ImageDownloadThread(String url)
		{
			this.url = url;
		}	
		
		@Override
		public void run() 
		{
			if (BaseConfig.SIMULATE_SLOW_NETWORK)
			{
				Random r = new Random();
				//the extra time will be between 0 and 3 seconds
				try
				{
					// Adds 0 to 3 seconds of random delay only when slow-network simulation is on.
					Thread.sleep(r.nextInt(3000));
				}
				catch(InterruptedException e)
				{}
			}
			
			if (BaseConfig.CANNED)
			{
				try
				{
					// In canned mode the URL is read as a local file path.
					File file = new File(url);
					InputStream is = new FileInputStream(file);
					
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
		            byte[] buffer = new byte[16 * 1024];
		            int len;
		            while ( (len = is.read(buffer, 0, buffer.length)) != -1) 
		            	bos.write(buffer, 0, len); 
		            bos.flush();
		            
		            byte[] data = bos.toByteArray();
		            
		            Bitmap bitmap = getBitmapForBytes(url, data);
		            if (bitmap != null)
                        imageCache.put(url, bitmap);
				}
				catch (IOException e)
				{
					DLog.e("Error opening canned photo at (" + url + ")", e);
				}
				catch (OutOfMemoryError e)
				{
					DLog.e("Out of memory decoding (" + url + ")", e);
				}
			}
			else
			{
				// Uses 30 second timeouts; a failure leaves data null and is only logged.
				Connection connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);
            
				if (connection.data != null)
				{
					Bitmap bitmap = getBitmapForBytes(url, connection.data);
					
					if (bitmap != null)
                        imageCache.put(url, bitmap);
				}
				else
				{
					DLog.v("Connection data is null for url: " + url);
					DLog.v("Connection response code for url: " + connection.code);
				}
			}
			
			// Runs after success or failure so that queued listeners are always answered once.
			LruImageCache.informListeners(url);
			// Removes the thread without the class lock, after the listeners have been informed; a
			// request arriving in between sees the old thread and gets no callback until the URL
			// is requested again.
			LruImageCache.threads.remove(url);
		}	
	}	
}
