package com.valdano.android.ads;

import android.widget.RelativeLayout;

/**
 * A companion ad slot the app offers the player: the FreeWheel ad unit, its size and the layout
 * the companion creative is put in when the ad server returns one.
 */
public class AdDisplaySlot {
	private final String adUnit;
	private final int width;
	private final int height;
	private final RelativeLayout layout;

	public AdDisplaySlot(String adUnit, int width, int height, RelativeLayout layout) {
		this.adUnit = adUnit;
		this.width = width;
		this.height = height;
		this.layout = layout;
	}

	public String getAdUnit() {
		return adUnit;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public RelativeLayout getLayout() {
		return layout;
	}
}
