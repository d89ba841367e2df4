package com.belravel.nba.mobile.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * The vertical list of the headline's draft board: its edge image (a fade at the bottom) shows
 * while more rows lie below, and goes once the list is scrolled to its end.
 */
public class HeadlineVerticalScrollView extends ScrollView {

    private ImageView edgeImage;

    public HeadlineVerticalScrollView(Context context) {
        super(context);
    }

    public HeadlineVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadlineVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEdgeImage(ImageView edgeImage) {
        this.edgeImage = edgeImage;
        updateEdgeImage();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateEdgeImage();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateEdgeImage();
    }

    private void updateEdgeImage() {
        if (edgeImage != null) {
            edgeImage.setVisibility(canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
