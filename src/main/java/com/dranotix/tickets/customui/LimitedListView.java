/*
 * Lets a ListView be capped at a pixel height set in code. onMeasure rewrites the height spec
 * before the normal ListView measuring runs. A cap of 0 or less, which is the default, leaves
 * measuring unchanged.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A custom ListView that acts just like the normal ListView except you can set a height constraint.
 *
 *  example usage in xml:
 * <LimitedListView
 *          android:id="@+id/mytickets_dialog_ticketList"
 *          android:layout_width="match_parent"
 *          android:layout_height="wrap_content"/>
 *
 *  code:
 *
 * mListView = findViewById(R.id.mytickets_dialog_ticketList);
 * mListView.setMaxHeight(4 * (int) getResources().getDimension(R.dimen.tmx_item_height));
 */
public class LimitedListView extends ListView {
    /**
     * The cap in pixels. It is only read in onMeasure, so setting it after layout takes effect at
     * the next measure pass.
     */
    private int maxHeight;

    public LimitedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LimitedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LimitedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedListView(Context context) {
        super(context);
    }

    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(maxHeight > 0){
            int newHeightSpec;
            int newHeight;
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            switch (heightMode){
                case View.MeasureSpec.AT_MOST:
                    // When the parent offers at most 1000 and the cap is 400, the list may take up
                    // to 400. With a parent limit of 300, the parent's 300 wins.
                    newHeight = Math.min(heightSize, maxHeight);
                    newHeightSpec = View.MeasureSpec.AT_MOST;
                    break;
                case View.MeasureSpec.UNSPECIFIED:
                    // An unspecified height becomes an upper bound of maxHeight. The list then
                    // measures against a limit instead of an open height.
                    newHeight = maxHeight;
                    newHeightSpec = View.MeasureSpec.AT_MOST;
                    break;
                case View.MeasureSpec.EXACTLY:
                    // An exact height keeps its mode but is cut down to the cap. For example,
                    // EXACTLY 600 with a cap of 400 becomes EXACTLY 400.
                    newHeight = Math.min(heightSize, maxHeight);
                    newHeightSpec = View.MeasureSpec.EXACTLY;
                    break;
                default:
                    newHeight = heightSize;
                    newHeightSpec = heightMode;
                    break;
            }

            // The rebuilt spec replaces the parent's spec. Only the height is changed; the width
            // spec passes through untouched.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(newHeight, newHeightSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
