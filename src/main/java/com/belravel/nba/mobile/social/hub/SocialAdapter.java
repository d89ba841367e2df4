/*
 * Turns SocialRow items into tweet rows for a list, drawing both row types with the same layout.
 * Each row shows the date, author name and text, plus the author's thumbnail. The thumbnail comes
 * straight from ThumbnailCache when cached; otherwise it is fetched through ThumbnailCache on the
 * adapter's handler and set into the ImageView by an ImageCacheSetter.
 */
package com.belravel.nba.mobile.social.hub;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobileapp.R;

public class SocialAdapter extends ArrayListAdapter<SocialRow> {

	
	private ImageCache.ImageCacheListener imageListener;
	private Handler handler;
	
	
	public SocialAdapter(Context c, Handler handler){
		super(c);
		this.handler = handler;
	}
	
	/**
	 * Replaces the handler that later thumbnail fetches are posted with.
	 */
	public void setCacheListener(ImageCache.ImageCacheListener img, Handler handler){
		this.imageListener = img;
		this.handler = handler;
	}
	
	@Override
	protected View getView(View existingView, SocialRow rowData, int row) {
		
		switch (rowData.type) {
		case HOME_TWITTER:
			return getTwitterView(existingView, rowData);
		case TWITTER:
			return getTwitterView(existingView, rowData);
		default:
			return null;
		}
	}

	private View getTwitterView(View view, SocialRow rowData) {
		if(view == null){
			view = inflate.inflate(R.layout.home_twitter_item_view, null);
		}
		format.formatTextView(view, R.id.twitter_item_date, rowData.item.date_formatted);
		format.formatTextView(view, R.id.twitter_item_name, rowData.item.name);
		format.formatTextView(view, R.id.twitter_item_text, rowData.item.text);
		
		// A cache hit shows the image at once. On a miss the image is cleared first, so a recycled
		// row does not keep the previous author's picture while the new one loads.
		if(ThumbnailCache.containsImageForUrl(rowData.item.imageUrl)){
			format.formatImageView(view, R.id.social_item_thumb, ThumbnailCache.cachedImageForUrl(rowData.item.imageUrl));
		}
		else{
			((ImageView)view.findViewById(R.id.social_item_thumb)).setImageBitmap(null);
			ThumbnailCache.retreiveImage(handler, rowData.item.imageUrl, new ImageCacheSetter(), view.findViewById(R.id.social_item_thumb));
		}
		
		view.setTag(rowData.item.text);
		
		return view;
	}

	/**
	 * One view type per Type constant, keyed by its ordinal, so recycled views are reused only for
	 * rows of the same type.
	 */
	@Override
	public int getViewTypeCount() {
		return SocialRow.Type.values().length;
	}

	@Override
	public int getItemViewType(SocialRow item) {
		return item.type.ordinal();
	}
	@Override
	public boolean isEnabled(SocialRow any){
		return true;
	}

}
