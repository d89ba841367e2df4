/*
 * Reports a sponsor image's impression at most once each time it is shown. The check runs on each
 * scroll of the view tree and after the view is made visible. It fires only while the view is
 * visible, shown, and has some area on screen. The reported flag blocks repeats and is cleared
 * when the view is hidden or detached, so the next showing reports again. isGameSponsorImage
 * chooses which AnalyticsManager event is sent.
 */
package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.util.config.Config;

/**
 * A sponsor image that reports its impression once it is shown on screen: a game sponsor image
 * reports a game sponsor impression, any other a sponsored media impression.
 */
public class AnalyticsReportingImageView extends AppCompatImageView {

    public String major;
    public String minor;
    public String typeMinor;
    public boolean isGameSponsorImage;

    private boolean reported;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            reportIfVisible();
        }
    };

    public AnalyticsReportingImageView(Context context) {
        super(context);
    }

    public AnalyticsReportingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsReportingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void reportIfVisible() {
        // isShown also needs every ancestor to be visible, while getVisibility checks only this
        // view. getGlobalVisibleRect needs at least part of the image inside the window.
        if (reported || getVisibility() != VISIBLE || !isShown() || !getGlobalVisibleRect(new Rect())) return;
        reported = true;
        if (isGameSponsorImage) {
            AnalyticsManager.registerGameSponsorImpressionEvent(major, minor, typeMinor, Config.APP_ID);
        } else {
            AnalyticsManager.registerSponsoredMediaImpressionEvent(major, minor, typeMinor, Config.APP_ID);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Posted so the check runs after the new visibility has been laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    reportIfVisible();
                }
            });
        } else {
            // Either hidden state, INVISIBLE or GONE, resets the flag so the next time the image
            // becomes visible it reports again.
            reported = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is checked at attach itself. An image attached already on screen reports on the
        // next scroll or on the next setVisibility(VISIBLE).
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reported = false;
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }
}
