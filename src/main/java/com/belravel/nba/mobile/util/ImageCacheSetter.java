package com.belravel.nba.mobile.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belravel.common.android.util.ImageCache;

/**
 * Puts an image the cache has fetched into an ImageView: the one given here, or else the object
 * passed along with the request when that is an ImageView.
 */
public class ImageCacheSetter implements ImageCache.ImageCacheListener
{
	private final ImageView imageView;

	public ImageCacheSetter()
	{
		this(null);
	}

	public ImageCacheSetter(ImageView imageView)
	{
		this.imageView = imageView;
	}

	@Override
	public void onImageRetreived(String url, Bitmap image, Object object)
	{
		ImageView target = imageView != null ? imageView : (object instanceof ImageView ? (ImageView) object : null);
		if (target != null && image != null)
			target.setImageBitmap(image);
	}
}
