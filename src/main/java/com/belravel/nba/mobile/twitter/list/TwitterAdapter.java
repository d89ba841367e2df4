/*
 * Binds each TwitterRow to a list item that shows the tweet's date, user, text and thumbnail. A
 * thumbnail is taken from the shared cache when present; otherwise it is fetched through the
 * handler the activity passed in.
 */
package com.belravel.nba.mobile.twitter.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobileapp.R;

public class TwitterAdapter extends ArrayListAdapter<TwitterRow> 
{
	private Handler handler;
	
	public TwitterAdapter(Context c, Handler h)
	{
		super(c);
		this.handler = h;
	}

	@Override
	protected View getView(View reusable, TwitterRow item, int position)
	{
		// A new item view is inflated only when none is offered for reuse; the three text fields
		// below are set on every call.
		if (reusable == null)
		{
			reusable = inflate.inflate(R.layout.home_twitter_item_view, null);
		}
		
		format.formatTextView(reusable, R.id.twitter_item_date, item.tweet.time);
		format.formatTextView(reusable, R.id.twitter_item_name, item.tweet.user);
		format.formatTextView(reusable, R.id.twitter_item_text, item.tweet.content);
		
		// A cached image is shown at once. Otherwise retrieval starts with the thumb view as its
		// target.
		if (ThumbnailCache.containsImageForUrl(item.tweet.imageUrl))
		{
			format.formatImageView(reusable, R.id.social_item_thumb, ThumbnailCache.cachedImageForUrl(item.tweet.imageUrl));
		}
		else
		{
			ThumbnailCache.retreiveImage(handler, item.tweet.imageUrl, new ImageCacheSetter(), reusable.findViewById(R.id.social_item_thumb));
		}

		// Tags the view with the tweet text.
		reusable.setTag(item.tweet.content);
		
		return reusable;
	}
}
