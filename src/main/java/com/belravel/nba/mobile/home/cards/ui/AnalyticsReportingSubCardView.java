/*
 * A CardView that sends analytics events when it scrolls onto or off the screen. While attached to
 * a window, it listens to its view tree's scroll changes and compares getGlobalVisibleRect with
 * the visible flag, sending an event only when the two differ. On detach it always sends an
 * off-screen event, clears the flag and removes the listener. The major, minor and typeMinor
 * fields are read each time an event is sent.
 */
package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.util.config.Config;

public class AnalyticsReportingSubCardView extends CardView {


    public String typeMinor;
    public String major;
    public String minor;


    /**
     * The last state reported. It starts false, so the first scroll with the card showing sends an
     * on-screen event.
     */
    boolean visible;


    final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =  new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            boolean newVisibility = getGlobalVisibleRect(new Rect());

            // The on-screen event is sent at once, with no delayed recheck. Only a change of state
            // sends an event, so repeated scroll callbacks while the card is shown send nothing.
            if(visible == false && newVisibility == true){
                AnalyticsManager.registerCardViewOnScreenEvent(major, minor, typeMinor, Config.APP_ID);
                visible = true;
            }else if(visible == true && newVisibility == false){
                AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
                visible = false;
            }

        } };



    public AnalyticsReportingSubCardView(Context context) {
        super(context);
    }

    public AnalyticsReportingSubCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsReportingSubCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Visibility is checked only in scroll callbacks, so a card attached already on screen is
        // not reported until the first scroll.
        this.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Off-screen is reported on every detach, and visible is reset, so the card is reported
        // again when it is attached and scrolled into view.
        AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
        visible = false;

        this.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }


        }
