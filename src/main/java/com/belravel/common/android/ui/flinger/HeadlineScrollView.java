/*
 * A horizontal scroll view that pages between two or three stops, each one view width wide.
 * Touches go to a GestureDetector: drags follow the finger through onScroll, a fast fling snaps
 * one stop in its direction, and a release without a qualifying fling snaps to the nearest stop.
 * Stops are rebuilt from the last measured size whenever the size or the view count changes, and
 * the first layout after construction or reset jumps straight to startIndex. Snaps animate through
 * HorizontalScrollView's own scroller, fetched by reflection, at a fixed speed, falling back to
 * the stock smooth scroll if that fails.
 */
package com.belravel.common.android.ui.flinger;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import com.belravel.common.android.util.DLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HeadlineScrollView extends HorizontalScrollView
{
	public interface ScrollUpdateListener
	{
		/**
		 * Receives the new scroll position and the change since the previous one; the velocity
		 * values are pixel deltas per scroll change, not rates.
		 */
		public void onScrollUpdate(int l, int t, float x_velocity, float y_velocity);
	}
	
	private List<Rect> scrollStops;
	private GestureDetector detector;
	private HeadlineScrollView self;
	
	
	private ScrollUpdateListener listener;
	private OverScroller scroller;
	private static final float SCROLL_VELOCITY = 1.44f;
	
	boolean pointerIsUp;
	
	/**
	 * The stop to jump to on the next layout, or -1 once used.
	 */
	private int startIndex;
	private int stopCount;
	private int viewWidth, viewHeight;
	
	public HeadlineScrollView(Context context)
	{
		super(context);
		this.init(context);
	}
	
	public HeadlineScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.init(context);
	}
	
	public HeadlineScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.init(context);
	}

	
	private void init(Context context)
	{
		super.setHorizontalScrollBarEnabled(false);
		super.setHorizontalFadingEdgeEnabled(false);
		initScroller();

		// Starting at 1 makes the first layout show the second stop.
		this.startIndex = 1;
		this.scrollStops = new ArrayList<Rect>();
		HorizontalScrollGestureDetector scroll_detector = new HorizontalScrollGestureDetector();
		detector = new GestureDetector(context, scroll_detector);
		self = this;
	}
	
	
	public void setScrollUpdateListener(ScrollUpdateListener listener)
	{
		this.listener = listener;
	}
	
	
	public void snapToChild(int child_index)
	{
		DLog.v("HeadlineScroll", "calling snapToChild(): index: " + child_index + " scrollStops.size(): " + scrollStops.size());
		// Indexes past the list are ignored; the index must be non-negative.
		if(child_index >= this.scrollStops.size())
		{
			DLog.v("HeadlineScroll", "returning without scrolling");
			return;
		}
		Rect child_bounds = this.scrollStops.get(child_index);
		DLog.v("HeadlineScroll", "child bounds for index scroll stop: " + child_bounds.left);
		// Jumps without animation.
		super.scrollTo(child_bounds.left, child_bounds.top);
		DLog.v("HeadlineScroll", "Current position: " + super.getScrollX());
	}

	public void setStartIndex(int startIndex)
	{
		this.startIndex = startIndex;
	}
	
    public void setViewCount(int views) {
    	this.stopCount = views;
    	// Uses the last size from onSizeChanged; before that both are 0, and every stop collapses
    	// to zero width.
    	this.setStops(viewWidth, viewHeight);
    }
    
	public void reset(int views, int index) {

		this.setViewCount(views);
		this.setStartIndex(index);
		// startIndex is still set after this, so the next layout snaps to it again before clearing
		// it.
		this.snapToChild(startIndex);

	}
	
    
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        DLog.v("HeadlineScroll", "onLayuot: changed: " + changed);
	      if(startIndex >=0)
	      {
	    	 DLog.v("HeadlineScroll", "Found a startIndex in onLayout(): snapping to child: " + startIndex);
		     snapToChild(startIndex);
	      }
	      // Cleared after the first pass so later layouts leave the scroll position alone.
	      startIndex = -1;
    }

	@Override
   protected void onSizeChanged (int w, int h, int oldw, int oldh)
	{
		DLog.v("HeadlineScroll", "Calling onSizeChanged in HF: w: " + w + " h: " + h + " oldw: " + oldw + " oldh: " + oldh);
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
		this.viewHeight = h;
		
		setStops(this.viewWidth, this.viewHeight);
   }

    private void setStops(int vw, int vh) {
    	
		scrollStops.clear();
		// With vw = 400 the stops span 0–400, 400–800 and, for more than two views, 800–1200.
		scrollStops.add(new Rect(0, 0, vw, vh));
		scrollStops.add(new Rect(vw, 0, vw*2, vh));
		
		if (stopCount > 2)
			scrollStops.add(new Rect(vw*2, 0, vw*3, vh));

    }
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) 
	{
		DLog.v("Calling Touch event");
		
		this.pointerIsUp = false;
		// The detector consumes drags and strong flings; an up event it leaves unhandled,
		// including a weak fling that returns false, ends in a nearest-stop snap.
		if (!detector.onTouchEvent(ev)) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				this.pointerIsUp = true;
				this.snapClosest();
			}
		}	
		// Always true, so HorizontalScrollView's own touch scrolling and fling never run.
		return true;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		
		if(this.listener != null)
			this.listener.onScrollUpdate(l, t, l - oldl, t - oldt);
	}
	
	public void snapClosest()
	{
		int view_x = super.getScrollX();
		int closest = Integer.MIN_VALUE;
		
		// Integer.MIN_VALUE marks that no stop has been picked; the loop keeps the left edge
		// closest to the current scroll offset.
		for(Rect r : this.scrollStops)
			closest = Math.abs(view_x - r.left) < Math.abs(view_x - closest) ? r.left : closest;
		
		if(closest != Integer.MIN_VALUE)
			this.customSmoothScrollTo(closest, super.getScrollY());
	}

	
	// if swipe right, then swipeRight = true
	private void snapViews(boolean swipeRight) {
	
		// A rightward fling (positive velocity) reveals earlier content, so it goes to the
		// previous stop.
		if (swipeRight)
			snapRight();
		else 
			snapLeft();
	}


	private void snapRight()
	{
		DLog.v("HeadlineScroll", "Calling snapRight");
		int view_x = super.getScrollX();
		int closest = Integer.MIN_VALUE;
		
		// Takes the greatest left edge strictly behind scrollX: at 500 with 400-wide stops, 0 and
		// 400 qualify and 400 wins.
		for(Rect r : this.scrollStops)
			if(r.left < view_x && r.left > closest)
				closest = r.left;
		
		if(closest != Integer.MIN_VALUE)
			this.customSmoothScrollTo(closest, super.getScrollY());
		DLog.v("HeadlineScroll", "Closest stop: " + closest);
		
	}
	
	private void snapLeft()
	{
		DLog.v("HeadlineScroll", "Calling snapLeft");
		int view_x = super.getScrollX();
		int closest = Integer.MAX_VALUE;
		
		// Takes the smallest right edge ahead of scrollX, which is the next stop's left edge: at
		// 500, 800 and 1200 qualify and 800 wins.
		for(Rect r : this.scrollStops)
			if(r.right > view_x && r.right < closest)
				closest = r.right;
		
		if(closest != Integer.MAX_VALUE)
			this.customSmoothScrollTo(closest, super.getScrollY());
		DLog.v("HeadlineScroll", "Closest stop: " + closest);
		
	}
	
	private class HorizontalScrollGestureDetector extends GestureDetector.SimpleOnGestureListener 
	{
		private static final float MIN_SNAP_VELOCITY = 750.f;
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
	    {
        	// distanceX is the finger's movement since the last scroll event, positive when moving
        	// left, so the content tracks the finger.
        	self.smoothScrollBy((int)distanceX, 0);
        	DLog.v("HeadlineScroll", "OnScroll:  X: " + distanceX);
        	return true;
        }
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
		{
			pointerIsUp = true;
			// The threshold is in pixels per second; slower flings return false, so onTouchEvent
			// falls back to snapClosest.
			if (Math.abs(velocityX) > MIN_SNAP_VELOCITY) 
			{
				snapViews((velocityX > 0));
				DLog.v("HeadlineScroll", "OnFling: met min vleocity: " + velocityX);
				return true;
		    } 
			else
			{
				DLog.v("HeadlineScroll", "OnFling: did not meet velocity: " + velocityX);	
			};
			
			return false;
		}
	}
	

	
	
    // grabs HorizontalScrollView's private scroller by reflection
    private void initScroller() {
        try {

            Class<?> superclass = getClass();
            while (true) {
            	// Climbs from the runtime class; if HorizontalScrollView is never found,
            	// getSuperclass eventually yields null, and the exception this causes is caught
            	// below, leaving scroller null.
            	superclass = superclass.getSuperclass();
                if (superclass.getName().equals("android.widget.HorizontalScrollView"))
                {
                	break;
                }
            } 
            DLog.v("Scroller", "class: " + superclass.getName());
            // Relies on the platform's private field mScroller holding an OverScroller; a missing
            // field or another type also lands in the catch.
            Field scroller_field = superclass.getDeclaredField("mScroller");
            scroller_field.setAccessible(true);
            scroller = (OverScroller)scroller_field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void customSmoothScrollBy(int dx, int dy) {

        if (scroller == null) {
            smoothScrollBy(dx, dy);
            return;
        }
        if (getChildCount() == 0) {
            // Nothing to do.
            return;
        }
        // The duration in milliseconds is distance over 1.44 px/ms, so 400 px takes 277 ms; only
        // dx animates and dy is dropped.
        int duration = (int)((float)Math.abs(dx)/SCROLL_VELOCITY);
        scroller.computeScrollOffset();
        scroller.startScroll(getScrollX(), getScrollY(), dx, 0, duration);
        // The redraw lets HorizontalScrollView step its scroll position along the animation just
        // started on its own scroller.
        invalidate();
    }
    
    public void customSmoothScrollTo(int x, int y) {
        if (scroller != null)
            scroller.computeScrollOffset();
        // Turns an absolute target into a delta from the current offset.
        customSmoothScrollBy(x - getScrollX(), y - getScrollY());
    }
    
    
    
}
