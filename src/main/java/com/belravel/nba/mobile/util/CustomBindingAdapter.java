package com.belravel.nba.mobile.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Binding adapters the app's data-binding layouts use.
 */
public class CustomBindingAdapter
{
	/** Loads the image at url into the view; an empty url leaves the view as it is. */
	public static void loadImage(ImageView view, String url)
	{
		if (!TextUtils.isEmpty(url))
		{
			Picasso.get().load(url).into(view);
		}
	}
}
