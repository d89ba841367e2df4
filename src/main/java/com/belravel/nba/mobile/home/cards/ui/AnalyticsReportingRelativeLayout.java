package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.util.config.Config;

/**
 * Same on-screen and off-screen reporting as the linear layout, for a relative layout container.
 */
public class AnalyticsReportingRelativeLayout extends RelativeLayout {

    public AnalyticsReportingRelativeLayout(Context context) {
        super(context);
    }

    public AnalyticsReportingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsReportingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnalyticsReportingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String typeMinor;
    public String major;
    public String minor;


    /**
     * Last reported visibility; starts false, so the first scroll that shows the card triggers the
     * delayed check.
     */
    boolean visible;


    final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =  new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            boolean newVisibility = getGlobalVisibleRect(new Rect());

            if(visible == false && newVisibility == true){

                // Set before the delayed check so later scroll callbacks during the delay skip
                // this branch.
                visible = true;

                // The check runs on the UI thread after the delay, like the scroll callbacks.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //Only register the view event if the card is still on screen after a short delay

                        // Checked again after the 100 ms delay; if the card is gone by then,
                        // no on-screen event is sent.
                        boolean stillVisible = getGlobalVisibleRect(new Rect());

                        if(stillVisible == true){
                            AnalyticsManager.registerCardViewOnScreenEvent(major, minor, typeMinor, Config.APP_ID);
                            visible = true;
                        }
                    }
                }, 100);


            }else if(visible == true && newVisibility == false){
                // The off-screen event is sent immediately, with no delay like the one used for
                // on-screen.
                AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
                visible = false;
            }

        } };



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Reported on every detach, even when no on-screen event was sent first.
        // The flag is cleared, so the card is reported again when it is attached and scrolled
        // into view.
        AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
        visible = false;

        this.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }


        }
