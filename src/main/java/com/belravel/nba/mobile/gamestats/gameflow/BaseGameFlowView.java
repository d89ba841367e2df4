/*
 * Base chart view that holds game-flow data, a home path and an away path, two team colors and its
 * measured size, leaving the building of the paths to subclasses through traversePaths. populate
 * is the single refresh point: without data it flags still_loading and redraws, and with data it
 * clears the flag, has the subclass rebuild the paths and redraws. init, setData and onSizeChanged
 * all call populate, so the paths are rebuilt after new data or a new size. Because data is still
 * null during construction, traversePaths never runs from a constructor.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobileapp.R;

/*
 * Abstract base class for all Game Flow score charts
 */
public abstract class BaseGameFlowView extends View
{
	protected GameFlowData data;
	protected Path pathHome, pathAway;
	protected int colorClient,colorOther;
	
	protected CursorView cursorView;
	
	protected int graphWidth;
	protected int mHeight;
	protected int mWidth;
	
	/**
	 * True exactly while data is null; populate sets it on every call.
	 */
	protected boolean still_loading;

	protected Activity parentActivity;
	/**
	 * Defaults to true, so bottom section markers show unless showBottomSectionMarkers(false) is
	 * called.
	 */
	protected boolean mShowBottomSectionMarkers = true;

	public BaseGameFlowView(Context context) {
		this(context, null);
	}

	public BaseGameFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseGameFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Static, so each new instance's init overwrites the one label color shared by every chart.
	 */
	protected static int colorLabels;
	/**
	 * ARGB literals: the scale color is fully opaque, and the stripe is black at very low alpha.
	 */
	protected static final int colorScales = 0xffe8e8e8, colorStripe = 0x0c000000;
	
	private void init(Context context)
	{
		pathHome = new Path();
		pathAway = new Path();
		colorLabels = ContextCompat.getColor(context, R.color.secondary_text);
		populate();
	}
	
	abstract protected void traversePaths();

	public void setParentActivity(Activity activity) {
		this.parentActivity = activity;
	}

	protected void populate()
	{
		if (data == null) {
			still_loading = true;
			invalidate();
		} else {
			still_loading = false;
			traversePaths();
			invalidate();
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		DLog.v("onSizeChanged() in Flow View: old w: "+oldw+" old h: "+oldh+" w: "+w+" h: "+h );

		mWidth = w;
		// The whole width is plottable here; getPlottableWidth returns this value, and touch x
		// positions are divided by it to get a fraction.
		graphWidth = w;
		mHeight = h;
		
		populate();
		
		// Keeps the cursor's horizontal limit in step with the chart after every resize.
		if (cursorView != null) cursorView.setXBound(graphWidth);
	}
	public void setData(GameFlowData data)
	{
		this.data = data;
		populate();
	}
	
	public void setCursor(CursorView cursorView)
	{
		this.cursorView = cursorView;
	}
	
	public void setTeamColors(int color_client, int color_other)
	{
		// Does not invalidate, so new colors appear only on the next draw, for example the one
		// triggered by setData or a resize.
		colorClient = color_client;
		colorOther = color_other;	
	}

	public int getPlottableWidth(){
		return graphWidth;
	}
	public int getPlottableHeight(){
		return mHeight;
	}

	public void showBottomSectionMarkers(boolean show){
		mShowBottomSectionMarkers = show;
	}

}
