package com.belravel.nba.mobile.cheerleaders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterData;

/**
 * A grid of dance team photo thumbnails, two to a row; tapping one opens the slideshow.
 */
public class PhotoThumbsView extends RecyclerView {

	private static final int COLUMNS = 2;

	public PhotoThumbsView(Context context) {
		this(context, null);
	}

	public PhotoThumbsView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new GridLayoutManager(context, COLUMNS));
	}

	public void setPhotos(CheerleaderRosterData photos) {
		setAdapter(new CheerleaderRecyclerViewAdapter(getContext(), photos));
	}
}
