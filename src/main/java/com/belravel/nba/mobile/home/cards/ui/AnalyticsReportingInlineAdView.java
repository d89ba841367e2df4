/*
 * Tracks an inline ad row's time on screen through its view tree's scroll callbacks. When the row
 * becomes at least partly visible, the visible flag turns true and an on-screen event is sent.
 * When the row leaves the screen, the flag turns false and an off-screen event is sent. Detaching
 * ends an open visible period with an off-screen event. Both events carry the public identifiers
 * and position, and isDfpAd goes only with the on-screen event.
 */
package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.util.config.Config;

/**
 * The root of an inline ad row in media and photo lists: reports the ad's impression when it
 * scrolls on screen and its off-screen event when it leaves.
 */
public class AnalyticsReportingInlineAdView extends CardView {

    public String major;
    public String minor;
    public String typeMinor;
    /** Position of the ad in its list, reported as the partner id. */
    public String position;
    public boolean isDfpAd;

    /**
     * Unlike the card view, nothing is checked at attach, so a row attached already on screen
     * reports only after the next scroll.
     */
    private boolean visible;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Any visible part counts, so a row with only a single pixel showing is on screen.
            boolean nowVisible = isShown() && getGlobalVisibleRect(new Rect());
            if (!visible && nowVisible) {
                visible = true;
                AnalyticsManager.registerInlineAdOnScreenEvent(major, minor, typeMinor, Config.APP_ID, position, isDfpAd);
            } else if (visible && !nowVisible) {
                visible = false;
                AnalyticsManager.registerInlineAdOffScreenEvent(major, minor, typeMinor, Config.APP_ID, position);
            }
        }
    };

    public AnalyticsReportingInlineAdView(Context context) {
        super(context);
    }

    public AnalyticsReportingInlineAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsReportingInlineAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped when the row was never seen, so no off-screen event is sent without an on-screen
        // event before it.
        if (visible) {
            visible = false;
            AnalyticsManager.registerInlineAdOffScreenEvent(major, minor, typeMinor, Config.APP_ID, position);
        }
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }
}
