package com.belravel.nba.mobile.media.photos.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.belravel.common.android.analytics.AnalyticsManager;

/**
 * A gallery thumbnail as tall as it is wide. An ad tile, once told to listen for scrolls, reports
 * itself on screen (the gallery's first visible ad tile gives the impression) and off screen as
 * the gallery scrolls.
 */
public class SquareImageView extends AppCompatImageView {

    public String major;
    public String minor;
    public String minorType;
    public int index;

    private boolean listening;
    private boolean onScreen;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            reportScreenState();
        }
    };

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    /** Starts reporting this ad tile on and off screen; the analytics fields must be set first. */
    public void startListeningForScrolls() {
        if (!listening) {
            listening = true;
            getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
        reportScreenState();
    }

    private void reportScreenState() {
        boolean visible = isShown() && getGlobalVisibleRect(new Rect());
        if (visible && !onScreen) {
            AnalyticsManager.registerGalleryTileAdOnScreen(major, minor, minorType, index);
        } else if (!visible && onScreen) {
            AnalyticsManager.registerGalleryTileAdOffScreen(index);
        }
        onScreen = visible;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listening) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            listening = false;
        }
        if (onScreen) {
            AnalyticsManager.registerGalleryTileAdOffScreen(index);
            onScreen = false;
        }
    }
}
