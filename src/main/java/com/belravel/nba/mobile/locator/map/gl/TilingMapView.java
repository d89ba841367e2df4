package com.belravel.nba.mobile.locator.map.gl;

import android.content.Context;
import android.util.AttributeSet;

import com.belravel.nba.mobile.locator.map.MapWebView;

/**
 * The tiled venue map of the fanzone locator map view. The tiles are drawn by the venue map page,
 * so this is that page's view under the name the layout uses.
 */
public class TilingMapView extends MapWebView {

	public TilingMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
