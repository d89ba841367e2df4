/*
 * Static helpers that decode bitmaps from files, streams and byte arrays, optionally downsampled
 * through inSampleSize, correct camera images using their EXIF orientation, scale and centre-crop
 * bitmaps to a target rectangle, shrink wide photos, and write or re-read JPEG bytes. The camera
 * decoders chain through decodeFile and exifRotationFromPath, and the mutable variant then
 * round-trips the result through bytesFromBitmap, writeBitmapToFile and decodeFile.
 * getScaleCropData holds the geometry that getScaledCenterCropBitmap applies, and memoryCheck logs
 * heap figures only while MEMORY_DEBUG is set.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Bitmap utilities
 *
 */
public class BitmapUtils {
	
	/**
	 * Checked first in memoryCheck, which returns at once while it is false; being public and
	 * non-final, it can be switched at run time.
	 */
	public static boolean MEMORY_DEBUG = false; // To turn on handy system memory usage checks around bitmap operations
	/**
	 * Width threshold in compressUserPhoto: photos at least this wide are scaled down to exactly
	 * this width.
	 */
	private static final int MAX_IMAGE_WIDTH = 1000;


    /**
     * Geometry returned by getScaleCropData: the crop percentages are fractions of the scaled
     * size, not of the source, and each scale factor is scaled size over source size for its axis.
     */
    public static class BitmapScaleCropData {
        public int source_width;
        public int source_height;
        public int scaled_width;
        public int scaled_height;
        public double x_crop_pct;
        public double y_crop_pct;
        public double x_scale_factor;
        public double y_scale_factor;


    }

    /**
     * Returns null when compress reports failure, so callers must check before using the array.
     */
    public static byte[] bytesFromBitmap(Bitmap b, CompressFormat format, int quality) {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		if (b.compress(format, quality, byteStream)) {
			return byteStream.toByteArray();
		}
		return null;
	}

	/**
	 *
	 * @param path File path of bitmap
	 * @param inSampleSize Sample size for bitmap scaling. 1 = Don't scale bitmap, 2 = Scale bitmap down to half size
	 */
	public static Bitmap decodeFile(final String path, final int inSampleSize) {
		final Options o = new Options();

		o.inSampleSize = inSampleSize;

		Bitmap image = BitmapFactory.decodeFile(path, o);

		return image;
	}

	/**
	 * With inJustDecodeBounds set, BitmapFactory only fills outWidth and outHeight on the options
	 * and allocates no pixels, so the returned Options, not a bitmap, carry the result.
	 */
	public static Options decodeFileJustBounds(final String path, final int inSampleSize) {
		final Options o = new Options();

		o.inSampleSize = inSampleSize;
		o.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, o);

		return o;
	}

	/**
	 * The stream supplies the pixels but the orientation is read from the EXIF data at path, so
	 * both must describe the same image. exifRotationFromPath returns null only when the EXIF read
	 * fails; otherwise even an unrotated image gets an identity matrix and is copied through
	 * createBitmap.
	 */
	public static Bitmap decodeInputStream(final InputStream ins,final String path, final int inSampleSize, boolean mutable, boolean rotate) {
        final Options o = new Options();

        o.inSampleSize = inSampleSize;
        o.inMutable = mutable;

        Bitmap image = BitmapFactory.decodeStream(ins,null,o);
        DLog.v("Keepsake","Decoded file is null: " + (image == null));
        Bitmap newImage = image;

        Matrix rotationMatrix = exifRotationFromPath(path);
        if (rotationMatrix == null) {
            DLog.v("Keepsake","1");
            return newImage;
        }
        newImage = Bitmap.createBitmap(image,0,0,image.getWidth(),image.getHeight(),rotationMatrix,true);

        DLog.v("Keepsake","New bitmap is null: " + (newImage == null));

        if (newImage != null && image != null) {
            if (image.equals(newImage)) {
                DLog.v("Keepsake","Bitmaps are same object");
            } else {
                // createBitmap produced a distinct bitmap, so a collection is requested now that
                // the unrotated original is no longer used here.
                System.gc();
            }
        }
        return newImage;
    }

	public static Bitmap decodeByteArray(final byte[] array, final int inSampleSize) {
		final Options o = new Options();

		o.inSampleSize = inSampleSize;

		Bitmap image = BitmapFactory.decodeByteArray(array, 0, array.length, o);

		return image;
	}

	public static Options decodeByteArrayJustBounds(final byte[] array, final int inSampleSize) {
		final Options o = new Options();

		o.inSampleSize = inSampleSize;
		o.inJustDecodeBounds = true;

		BitmapFactory.decodeByteArray(array, 0, array.length, o);

		return o;
	}
	
	/**
	 * Scales the bitmap with filtering so that it fills the entire container rect, then crops out the centered area
	 * of the container's size.
	*/
	public static Bitmap getScaledCenterCropBitmap(Bitmap orig_b,Rect container_rect) {
    	
    	// Worked case: a 400x200 bitmap into a 100x100 rect has source ratio 2.0 over container
    	// 1.0, so it scales to 200x100 with x_crop_pct 0.25 and y_crop_pct 0, and the crop starts
    	// at x=50 with width 100.
    	BitmapScaleCropData crop_data = getScaleCropData(orig_b.getWidth(), orig_b.getHeight(), container_rect);
    	
    	if(orig_b.isRecycled())
    		// The bitmap may already have been recycled; bail out instead of crashing
    		return null;
    	
    	
    	
    	// Bitmap.createScaledBitmap and Bitmap.createBitmap CAN return the same bitmap(object)
    	
    	Bitmap scaledBitmap = Bitmap.createScaledBitmap( orig_b, crop_data.scaled_width , crop_data.scaled_height , true );
    	
    	// Multiplying the percentage back by the scaled size recovers the pixel offset, and the
    	// crop size is the container's own width and height.
    	Bitmap croppedBitmap = Bitmap.createBitmap( scaledBitmap, (int)(crop_data.x_crop_pct * scaledBitmap.getWidth()), (int)(crop_data.y_crop_pct * scaledBitmap.getHeight()), (container_rect.right - container_rect.left), (container_rect.bottom - container_rect.top));
    	
    	if( scaledBitmap != null && croppedBitmap != null) {
            if (scaledBitmap.equals(croppedBitmap)) {
                DLog.v("Bitmaps are same object");
            } else {
                System.gc();
            }
        }

    	return croppedBitmap;
    	
    }
	
	public static BitmapScaleCropData getScaleCropData(int source_width,int source_height,Rect container_rect) {
		
		
        int container_width = container_rect.right - container_rect.left;
        int container_height = container_rect.bottom - container_rect.top;
	    
    	double source_aspect_ratio = source_width / (double)source_height;
    	double container_aspect_ratio = container_width / (double)container_height;
    	
    	int scaled_width,scaled_height;
    	
    	// A source wider in ratio than the container matches the container's height and overflows
    	// in width; otherwise width matches and height overflows, which leaves the excess for the
    	// centred crop to trim.
    	if (source_aspect_ratio > container_aspect_ratio) {
    		scaled_height = container_height;
    		scaled_width = (int)(source_aspect_ratio*scaled_height);
    	}
    	else {
    		scaled_width = container_width;
    		scaled_height = (int)(scaled_width / source_aspect_ratio);
    	}
    	
    	// The integer division drops the odd pixel, so the crop centre can sit one pixel left or up.
    	double x_crop_pct = (scaled_width - container_width) / 2 / (double)scaled_width;
    	// Same rounding for height: a scaled height of 151 against a container of 100 gives 51 / 2
    	// = 25, so the top offset is 25 pixels rather than 25.5.
    	double y_crop_pct = (scaled_height - container_height) / 2 / (double)scaled_height;
    	
    	// some viewers need this information as well
    	double x_scale_factor = scaled_width / (double)source_width;
    	double y_scale_factor = scaled_height / (double)source_height;
    	
    	BitmapScaleCropData crop_data = new BitmapScaleCropData();
    	crop_data.x_crop_pct = x_crop_pct;
    	crop_data.y_crop_pct = y_crop_pct;
	    crop_data.source_width = source_width;
	    crop_data.source_height = source_height;
	    crop_data.scaled_width = scaled_width;
	    crop_data.scaled_height = scaled_height;
	    crop_data.x_scale_factor = x_scale_factor;
	    crop_data.y_scale_factor = y_scale_factor;

        return crop_data;
    }

    /**
     * Returns a scaled version of the user photo if the user photo width is greater than max image size. Constrains image width
     * to @MAX_IMAGE_WIDTH and scales image height to original width/height ratio. Returns the passed in
     * bitmap if it's smaller than breakpoint max image size.
     */
	public static Bitmap compressUserPhoto(Bitmap userPhoto) {
        // Worked case: a 2000x1500 photo has ratio 0.75 and becomes 1000x750; since only widths of
        // at least 1000 get past the early return, Math.min yields the breakpoint. Scaling is
        // unfiltered, and a narrower photo comes back as the same object.
        int breakPoint = MAX_IMAGE_WIDTH;
        if (userPhoto.getWidth() < breakPoint) return userPhoto;

        float ratio = (float) userPhoto.getHeight()/userPhoto.getWidth(); // The original photo's height/width ratio
        int scaledWidth = Math.min(userPhoto.getWidth(), breakPoint);
        int scaledHeight = (int)(scaledWidth * ratio); // The scaled member photo's height
        final Bitmap scaledPhoto = Bitmap.createScaledBitmap(userPhoto, scaledWidth, scaledHeight, false);

        return scaledPhoto;
    }


   /**
    * Decodes the file, then copies its pixels through a read-write memory map of the first
    * width*height*4 bytes of the same file at path, 4 being the bytes per ARGB_8888 pixel,
    * recycles the decoded bitmap and fills a newly created ARGB_8888 bitmap from that buffer; an
    * open or IO failure yields null.
    */
   public static Bitmap decodeFileMutable(final String path, final int inSampleSize) {
        Bitmap image = decodeFile(path,inSampleSize);


        File f = new File(path);
        f.getParentFile().mkdirs();

        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(f,"rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        try {
            FileChannel fc = rf.getChannel();
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);



            image.copyPixelsToBuffer(bb);

            image.recycle();

            image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            ((Buffer) bb).position(0);
            image.copyPixelsFromBuffer(bb);

            fc.close();

            rf.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return image;
    }


    /**
     * Creates or overwrites the file at path with the raw bytes; returns false, after logging,
     * when the file cannot be opened or written.
     */
    public static boolean writeBitmapToFile(String path,byte[] bmpByte) {

        File file = new File(path);

        try {
            OutputStream fos = null;
            fos = new FileOutputStream(file);
            fos.write(bmpByte);
            fos.close();

        }
        catch (java.io.FileNotFoundException e) {
            DLog.v("***File Not Found Exception writing bitmap to file");
            return false;
        }
        catch (java.io.IOException e) {
            DLog.v("***IO Exception writing bitmap to file");
            e.printStackTrace();
            return false;
        }
        return true;
    }
	
    /**
     * The bounds-only decode serves just to log the stored dimensions; the full decode and
     * rotation then follow the same steps as decodeInputStream, reading the file directly.
     */
    public static Bitmap decodeFileFromCamera(final String path, final int inSampleSize)
    {
        Options opts = decodeFileJustBounds(path,inSampleSize);
        DLog.v("Keepsake","RAw File from camera OPTS dims: width: " + opts.outWidth + " hieght: " + opts.outHeight);

        DLog.v("Kepsake","Decode file from path before checking rotation: "+path);
        Bitmap image = decodeFile(path, inSampleSize);
        Bitmap newImage = image;

        DLog.v("Keepsake","Decoded file is null: " + (image == null));



        Matrix rotationMatrix = exifRotationFromPath(path);
        if (rotationMatrix == null)
        {
            DLog.v("Keepsake","1");
            return newImage;
        }
        newImage = Bitmap.createBitmap(image,0,0,image.getWidth(),image.getHeight(),rotationMatrix,true);

        DLog.v("Keepsake","New bitmap is null: " + (newImage == null));

        if (newImage != null && image != null) {
            if (image.equals(newImage)) {
                DLog.v("Keepsake","Bitmaps are same object");
            } else {
                System.gc();
            }
        }

        return newImage;
    }


    /**
     * The rotated bitmap is compressed to JPEG at quality 100, written to mutablePath and decoded
     * again from there with sample size 1, since sampling was already applied in the first decode.
     */
    public static Bitmap decodeFileFromCameraMutable(final String path, String mutablePath, final int inSampleSize) {

        Bitmap image = decodeFileFromCamera(path,inSampleSize);

        DLog.v("Rotated Bitmap from camera is null: " + (image == null));

        DLog.v("Writing rotated bitmap to path: " +mutablePath);
        byte[] bmpByte = bytesFromBitmap(image, CompressFormat.JPEG, 100);

        writeBitmapToFile(mutablePath,bmpByte);

        System.gc();

        Bitmap mutImage = decodeFile(mutablePath,1);

        return mutImage;
    }



    /**
     * Any orientation other than the three plain rotations, including normal, missing or mirrored
     * values, maps to 0 and gives an identity matrix; null comes back only when ExifInterface
     * throws IOException.
     */
    public static Matrix exifRotationFromPath(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            int rotate = exifToDegrees(exifRotation);
            DLog.v("FOund bitmap was rotated " + rotate + " degrees");

            Matrix matrix = new Matrix();

            if (rotate != 0)
                matrix.preRotate(rotate);
            return matrix;

        } catch (IOException e) {

            return null;
        }

    }
	
	private static int exifToDegrees(int exifOrientation) {        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; }
	else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) { return 180; }
	else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) { return 270; }            return 0;    }
	
	
	public static void memoryCheck() {
		memoryCheck(null, null);
	}
	
	public static void memoryCheck(Context context) {
		memoryCheck(null, context);
	}
	
	public static void memoryCheck(Bitmap bitmap) {
		memoryCheck(bitmap, null);
	}
	
	/**
	 * Logs the bitmap's JPEG size at quality 100 and an estimate of its pixel memory at 4 bytes
	 * per pixel, then heap figures in KB. Example: a 1000x750 bitmap estimates 3,000,000 / 1024 =
	 * 2929 KB.
	 */
	public static void memoryCheck(Bitmap bitmap, Context context) {
		if (!MEMORY_DEBUG) return;
		
		long bitmapByteCountKB = 0;
		long calculatedMemoryHitKB = 0;
		
		if(bitmap == null) 
			calculatedMemoryHitKB = 0;
		else {
			byte[] byteArray = bytesFromBitmap(bitmap, CompressFormat.JPEG, 100);
			
			if(byteArray != null)
				bitmapByteCountKB = byteArray.length / 1024;
			
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			int bytesPerPixel = 4;
			
			calculatedMemoryHitKB = (bitmapWidth * bitmapHeight * bytesPerPixel) / 1024;
			
			DLog.v("MEMORY", "Bitmap dims: [ " + bitmapWidth + " x " + bitmapHeight + " ]");
		}
		
		if(bitmap != null) 
			DLog.v("MEMORY", "Bitmap byte count in KB: " + bitmapByteCountKB + " calculated memory hit: " + calculatedMemoryHitKB);
		
		
		long freeMem = Runtime.getRuntime().freeMemory() / 1024;
		long totalMem = Runtime.getRuntime().totalMemory() / 1024;
		// Used heap is what the runtime has currently allocated minus its free part; max is the
		// ceiling that heap may grow to.
		long usedMem = totalMem - freeMem;
		long maxMem = Runtime.getRuntime().maxMemory() / 1024;
		
		DLog.v("MEMORY", "[ Free | Used | Total | Max] ==> [ " + freeMem + " | " + usedMem + " | " 
											+ totalMem + " | " + maxMem + " ]");
	
		
	}
	
}
