/*
 * Builds a horizontal pager with one scroll stop per page, each as wide and tall as the view
 * itself, and can also serve as a Picasso target that turns a loaded bitmap into its background.
 * Touch events go to a GestureDetector. Drags scroll the content directly, fast flings move to the
 * neighbouring stop, and a release that no gesture handled snaps to the nearest stop. Snap
 * animations run through the superclass's own OverScroller, reached by reflection, at a fixed
 * speed. If that scroller cannot be obtained, they fall back to smoothScrollBy. Stops are rebuilt
 * whenever the view size or page count changes.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.belravel.common.android.util.DLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RedesignHeadlineScrollView extends HorizontalScrollView implements Target {

    /**
     * Reference to this view that the gesture listener uses to call back into it.
     */
    private RedesignHeadlineScrollView self;
    private OverScroller scroller;
    /**
     * Page to show on the first layout. It starts at 1, and onLayout sets it to -1 after it has
     * been used.
     */
    private int startIndex;

    private int stopCount;
    private int viewWidth;
    private int viewHeight;
    private List<Rect> scrollStops;
    private GestureDetector detector;
    private boolean isSmallScreen = false;
    private ScrollUpdateListener listener;

    /**
     * At this speed a one-page move of 1080 px takes 1080 / 1.44 = 750 ms.
     */
    private final static float SCROLL_VELOCITY = 1.44f; //pixels per millisecond

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    public interface ScrollUpdateListener {
        void onScrollUpdate(int scrollX, int scrollY, float dx, float dy);
    }

    public RedesignHeadlineScrollView(Context context) {
        super(context);
        init(context);
    }

    public RedesignHeadlineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RedesignHeadlineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        super.setHorizontalScrollBarEnabled(false);
        super.setHorizontalFadingEdgeEnabled(false);
        initScroller();
        // Starts on the second page by default, not the first.
        this.startIndex = 1;
        this.scrollStops = new ArrayList<>();
        HorizontalScrollGestureDetector scrollDetector = new HorizontalScrollGestureDetector();
        this.detector = new GestureDetector(context, scrollDetector);
        this.self = this;
    }

    public void setScrollUpdateListener(ScrollUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Jumps straight to a page without animating. An index at or beyond the number of stops is
     * ignored.
     */
    public void snapToChild(int child) {
        if (child >= scrollStops.size())
            return;
        Rect snapLoc = scrollStops.get(child);
        super.scrollTo(snapLoc.left, snapLoc.top);
    }

    public void setStartIndex(int index) {
        this.startIndex = index;
    }

    /**
     * Rebuilds the stops using the last size seen. Before onSizeChanged has run, the width is 0,
     * so every stop sits at x = 0 until the real size arrives.
     */
    public void setViewCount(int count) {
        this.stopCount = count;
        setStops(viewWidth, viewHeight);
    }

    //Resets start index and viewcount and then scrolls to child
    public void reset(int count, int startIndex) {
        setViewCount(count);
        setStartIndex(startIndex);
        // This snaps at once, and because startIndex is set again, the next layout will also snap
        // to it.
        snapToChild(this.startIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Snaps only on the first layout after a start index is set. Setting it to -1 keeps later
        // layout passes from undoing the user's scroll.
        if (startIndex >= 0)
            snapToChild(startIndex);
        startIndex = -1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.viewWidth = w;
        this.viewHeight = h;
        // Screens with a height of 500 px or less count as small, and onViewAdded shortens their
        // pages.
        this.isSmallScreen = (h <= 500);
        setStops(w, h);
    }

    /**
     * Stop ii covers x from ii*width to (ii+1)*width. For example, with width 1080 and 3 stops the
     * left edges are 0, 1080 and 2160.
     */
    private void setStops(int width, int height) {
        scrollStops.clear();
        for(int ii = 0; ii < stopCount; ii++) {
            Rect rect = new Rect(ii * width, 0, (ii + 1) * width, height);
            scrollStops.add(rect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        int action = event.getAction();
        // Keeps parents from intercepting the gesture, so vertical parents do not take over a
        // horizontal swipe.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        handled = detector.onTouchEvent(event);
        // When a fling is handled, its own snap runs instead. Any other end of touch settles on
        // the closest stop.
        if (!handled && (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE)) {
            snapClosest();
        }
        // Always consumes the event, so the superclass's own touch scrolling never runs.
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ViewGroup) {
            ViewGroup childVg = (ViewGroup) child;
            for (int i = 0; i < childVg.getChildCount(); i++) {
                View childContainer = childVg.getChildAt(i);
                ViewGroup.LayoutParams lp = childContainer.getLayoutParams();
                if (isSmallScreen) {
                    lp.height = viewHeight - (int) (viewHeight * 0.1);
                } else {
                    lp.height = viewHeight;
                }
                    lp.width = viewWidth;
                childContainer.requestLayout();
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
            listener.onScrollUpdate(l, t, l - oldl, t - oldt);
    }

    /**
     * For example, with scrollX 1500 and stops at 0, 1080 and 2160, the distances are 1500, 420
     * and 660, so it animates to 1080. With no stops, nothing moves.
     */
    public void snapClosest() {
        int scrollX = RedesignHeadlineScrollView.super.getScrollX();
        int closest = Integer.MIN_VALUE;
        for (Rect rect : scrollStops) {
            if (Math.abs(scrollX - rect.left) < Math.abs(scrollX - closest)) {
                closest = rect.left;
            }
        }
        if (closest != Integer.MIN_VALUE) {
            customSmoothScrollTo(closest, RedesignHeadlineScrollView.super.getScrollY());
        }
    }

    private void snapViews(boolean snapRight) {
        if (snapRight)
            snapRight();
        else
            snapLeft();
    }

    /**
     * Picks the largest left edge strictly less than scrollX, which is the page before the current
     * position. From 1500 it picks 1080, and from exactly 1080 it picks 0.
     */
    private void snapRight() {
        int scrollX = super.getScrollX();
        int closest = Integer.MIN_VALUE;
        for (Rect rect : scrollStops) {
            if (rect.left < scrollX && rect.left > closest) {
                closest = rect.left;
            }
        }
        if (closest != Integer.MIN_VALUE) {
            customSmoothScrollTo(closest, RedesignHeadlineScrollView.super.getScrollY());
        }
    }

    /**
     * Picks the smallest right edge greater than scrollX, which is the start of the next page.
     * From 1500 with width 1080 it picks 2160.
     */
    private void snapLeft() {
        int scrollX = super.getScrollX();
        int closest = Integer.MAX_VALUE;
        for (Rect rect : scrollStops) {
            if (rect.right > scrollX && rect.right < closest) {
                closest = rect.right;
            }
        }
        if (closest != Integer.MAX_VALUE) {
            customSmoothScrollTo(closest, RedesignHeadlineScrollView.super.getScrollY());
        }
    }

    /**
     * Walks up the class chain to HorizontalScrollView and reads its private scroller field. Any
     * exception, including never finding that class, leaves scroller null, and the callers then
     * use the fallback path.
     */
    private void initScroller() {
        try {
            Class<?> clazz = this.getClass();
            do {
                clazz = clazz.getSuperclass();
            } while (!clazz.getName().equals("android.widget.HorizontalScrollView"));
            Field fieldScroller = clazz.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);
            this.scroller = (android.widget.OverScroller) fieldScroller.get(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Only horizontal distance is animated, and distY matters only on the fallback path.
     * invalidate starts a redraw, during which the superclass advances this scroller and applies
     * its position.
     */
    public void customSmoothScrollBy(int distX, int distY) {
        if(this.scroller==null){
            smoothScrollBy(distX, distY);
            return;
        }
        if (getChildCount() == 0) {
            return;
        }
        int duration = (int) (Math.abs(distX) / SCROLL_VELOCITY);
        scroller.computeScrollOffset();
        scroller.startScroll(getScrollX(), getScrollY(), distX, 0, duration);
        invalidate();
    }

    /**
     * Advancing the scroller first brings any running animation up to date, so the distance is
     * measured from the latest position.
     */
    public void customSmoothScrollTo(int x, int y) {
        if (scroller != null) {
            scroller.computeScrollOffset();
        }
        customSmoothScrollBy(x - getScrollX(), y - getScrollY());
    }


    private class HorizontalScrollGestureDetector extends GestureDetector.SimpleOnGestureListener {

        private static final float MIN_SNAP_VELOCITY = 750f;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // distanceX is the previous touch x minus the current one. Moving the finger left
            // therefore gives a positive value and scrolls the content toward higher x.
            self.smoothScrollBy((int) distanceX, 0);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // Above 750 px/s a fling moves one page. A positive velocityX goes to the page before,
            // and a negative one goes to the page after.
            if (Math.abs(velocityX) > MIN_SNAP_VELOCITY) {
                self.snapViews(velocityX > 0);
                DLog.v("HeadlineScroll", "OnFling: met min vleocity: " + velocityX);
                return true;
            }
            DLog.v("HeadlineScroll", "OnFling: did not meet velocity: " + velocityX);
            return false;
        }
    }
}
