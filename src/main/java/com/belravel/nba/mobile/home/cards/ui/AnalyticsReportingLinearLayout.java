package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.util.config.Config;

/**
 * Card container that reports on-screen and off-screen analytics events for its major, minor and
 * typeMinor whenever a scroll changes whether any part of it is visible.
 */
public class AnalyticsReportingLinearLayout extends LinearLayout {

    public String typeMinor;
    public String major;
    public String minor;


   /**
    * Last reported visibility; starts false, so the first scroll that reveals the card reports it.
    */
   boolean visible;


    final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =  new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            boolean newVisibility = getGlobalVisibleRect(new Rect());

            if(visible == false && newVisibility == true){

                // Set before the delayed check so further scroll callbacks during the delay do not
                // start more checks.
                visible = true;

                // The check runs on the UI thread after the delay, like the scroll callbacks.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //Only register the view event if the card is still on screen after a short delay

                        // Re-checked after the delay so a card that is only scrolled past
                        // quickly is not reported as viewed.
                        boolean stillVisible = getGlobalVisibleRect(new Rect());

                        if(stillVisible == true){
                            AnalyticsManager.registerCardViewOnScreenEvent(major, minor, typeMinor, Config.APP_ID);
                            visible = true;
                        }
                    }
                }, 100);


            }else if(visible == true && newVisibility == false){
                // Reported at once, with no delay, as soon as no part of the card is visible.
                AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
                visible = false;
            }

        } };



    public AnalyticsReportingLinearLayout(Context context) {
        super(context);
    }

    public AnalyticsReportingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsReportingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnalyticsReportingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The listener is registered only while attached, because the view tree observer belongs
        // to the window.
        this.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching always reports off-screen, whatever the current visible flag.
        // The flag is cleared, so the card is reported again when it is attached and scrolled
        // into view.
        AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
        visible = false;

        this.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }


        }
