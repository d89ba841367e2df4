/*
 * Lays each child one layout-width apart and scrolls its own content so that page current is the
 * one in view. Touches go first through onInterceptTouchEvent, which takes over the gesture from a
 * child once horizontal movement passes the touch slop. onTouchEvent then feeds the
 * GestureDetector, which drags the pages, flings to a neighbour or reports a tap. On release after
 * a drag the layout snaps to the nearest page, and the Scroller animates snaps through
 * computeScroll. The field current is the state shared by measuring, layout, child add and remove,
 * and listener calls.
 */
package com.belravel.common.android.ui.flinger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages its children side by side, each as wide as the layout, and shows one at a time: a swipe
 * or fling moves to the next or previous page, a tap is reported as a click. The FlingerListener
 * hears of page count and page changes (for page dots).
 */
public class HorizontalFlingerLayout extends ViewGroup {

    /**
     * Length of the animated move to a page, in milliseconds.
     */
    private static final int SNAP_DURATION_MS = 300;

    private final Scroller scroller;
    private final GestureDetector detector;
    /**
     * Horizontal distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private FlingerListener listener;
    /**
     * Index of the page shown; setCurrentChild and onViewRemoved keep it within 0..count-1, or 0
     * when there are no pages.
     */
    private int current;
    /**
     * X of the last down event, the base for the slop checks in both touch methods.
     */
    private float downX;
    /**
     * Set once the slop is passed; cleared on a new down, after a fling and after a snap.
     */
    private boolean dragging;

    public HorizontalFlingerLayout(Context context) {
        this(context, null);
    }

    public HorizontalFlingerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalFlingerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent return true for the down, so the layout
                // receives the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onFlingerClicked();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Caps scrolling at the last page's left edge, e.g. 3 pages of 400 px give max
                // 800. A positive distanceX (finger moving left) raises scrollX and shows more of
                // the next page.
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                int x = Math.max(0, Math.min(max, getScrollX() + Math.round(distanceX)));
                scrollTo(x, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling changes page, and a negative velocity goes
                // forward. Clearing dragging keeps the release snap in onTouchEvent from
                // overriding the fling's target.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    setCurrentChild(velocityX < 0 ? current + 1 : current - 1, true);
                    dragging = false;
                    return true;
                }
                // A vertical fling leaves dragging set, so the release falls back to the
                // nearest-page snap.
                return false;
            }
        });
    }

    public void setFlingerListener(FlingerListener listener) {
        this.listener = listener;
        if (listener != null) {
            // The new listener hears the current count and page at once, so page dots can be drawn
            // before any change happens.
            listener.onChildCountChanged(getChildCount(), current);
        }
    }

    public int getCurrentChild() {
        return current;
    }

    /** Shows page index (clamped to the pages there are). */
    public void setCurrentChild(int index, boolean animated) {
        int count = getChildCount();
        // Clamps the target, e.g. with 3 pages an index of 5 becomes 2 and -1 becomes 0.
        int target = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        // Distance from the present scroll to the target page's left edge, e.g. width 400, target
        // 2 and scrollX 650 give dx 150.
        int dx = target * getWidth() - getScrollX();
        if (animated && dx != 0) {
            // The Scroller only computes positions; the posted invalidation makes computeScroll
            // apply them frame by frame.
            scroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION_MS);
            postInvalidateOnAnimation();
        } else {
            // Stops any running snap so it cannot move the view away after this jump.
            scroller.forceFinished(true);
            scrollTo(target * getWidth(), 0);
        }
        // The listener hears only real page changes, while the scroll above still runs, snapping a
        // short drag back to the same page.
        if (target != current) {
            current = target;
            if (listener != null) {
                listener.onSelectedChildChanged(current);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (listener != null) {
            listener.onChildCountChanged(getChildCount(), current);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // When the shown page is gone, the last remaining page is shown, or page 0 when none
        // remain.
        if (current >= getChildCount()) {
            current = Math.max(0, getChildCount() - 1);
            scrollTo(current * getWidth(), 0);
        }
        if (listener != null) {
            listener.onChildCountChanged(getChildCount(), current);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child is measured exactly as wide as the layout, which is what makes each page one
        // width apart.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A child without layout params is measured as wrap-content height, after subtracting
            // vertical padding.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The height is the tallest page plus padding, resolved against the parent's constraint.
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i starts at i times the width; horizontal padding is not applied.
            int left = i * width;
            child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
        }
        // Re-aligns to page current only when no snap is running, so a relayout does not cut off
        // an animation.
        if (scroller.isFinished()) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Height wraps the child; the width is overridden by the exact measure anyway.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                // The detector gets the down here so it has a starting event even when a child
                // handles the touch and only later events reach onTouchEvent.
                detector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true once dragging takes the rest of the gesture away from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Repeats the slop check for gestures that come here directly because no child took the
        // down.
        if (action == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            // Snaps to the page that is mostly shown.
            int width = Math.max(1, getWidth());
            // Width is at least 1 to avoid dividing by zero before layout. For example, width 400
            // and scrollX 620 give (620 + 200) / 400 = page 2.
            setCurrentChild((getScrollX() + width / 2) / width, true);
            dragging = false;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // True while a snap is running; each frame scrolls and asks for another frame until the
        // Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
