/*
 * Tracks whether a card is on screen by checking its visible rectangle on every scroll of its view
 * tree and once just after attach. It reports one impression when the card becomes visible, and
 * one off-screen event when the card stops being visible or is detached. The visible flag links
 * these steps, so the two events alternate and neither repeats twice in a row. The public fields
 * give the identifiers that every event carries. isRedesignCard with a non-null reporter chooses
 * the redesign reporter over AnalyticsManager. A tap goes through the listener installed by
 * addOnClickAction, which reports the click and then runs the stored action.
 */
package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager;
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter;
import com.belravel.nba.mobile.util.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The root view of every home card. It reports the card's impression when it scrolls on screen and
 * its off-screen event when it leaves, and a tap reports the click before running the card's
 * click actions. Redesigned cards report through the redesign reporter, older ones through
 * AnalyticsManager.
 */
public class AnalyticsReportingCardView extends CardView {

    public String major;
    public String minor;
    public String typeMinor;
    public boolean isRedesignCard;
    public boolean isRedesignCarouselCard;

    /**
     * Defaults to the shared redesign manager. If it is set to null, every event of a redesign
     * card goes to AnalyticsManager instead.
     */
    private RedesignAnalyticsReporter redesignAnalyticsReporter = RedesignAnalyticsManager.INSTANCE;
    /**
     * Only passed to the redesign reporter along with the impression. Impressions sent through
     * AnalyticsManager do not use it.
     */
    private Runnable cardImpCustomAction;
    private final List<View.OnClickListener> clickActions = new ArrayList<>();
    /**
     * True from a reported impression until its off-screen event.
     */
    private boolean visible;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            updateVisibility();
        }
    };

    public AnalyticsReportingCardView(Context context) {
        super(context);
    }

    public AnalyticsReportingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsReportingCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RedesignAnalyticsReporter getRedesignAnalyticsReporter() {
        return redesignAnalyticsReporter;
    }

    public void setRedesignAnalyticsReporter(RedesignAnalyticsReporter reporter) {
        this.redesignAnalyticsReporter = reporter;
    }

    /**
     * Replaces the standard impression event (an A14 or ad card reports its own).
     */
    public void setCardImpCustomAction(Runnable action) {
        this.cardImpCustomAction = action;
    }

    /**
     * Adds an action run on a tap, after the click event is reported. A null action is ignored.
     */
    public void addOnClickAction(View.OnClickListener action) {
        if (action == null) return;
        // The list is cleared before adding, so each call replaces the previous action and only
        // the latest one runs. Each call also installs a new listener, which replaces any listener
        // set earlier through setOnClickListener.
        clickActions.clear();
        clickActions.add(action);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClick();
                // Loops over a copy, so an action that calls addOnClickAction while it runs does
                // not change the list being iterated.
                for (View.OnClickListener listener : new ArrayList<>(clickActions)) {
                    listener.onClick(v);
                }
            }
        });
    }

    private void reportClick() {
        if (isRedesignCard && redesignAnalyticsReporter != null) {
            redesignAnalyticsReporter.reportCardClickEvent(major, minor, typeMinor, Config.APP_ID);
        } else {
            AnalyticsManager.registerCardViewClickEvent(major, minor, typeMinor, Config.APP_ID);
        }
    }

    private void updateVisibility() {
        // A shown card with any part inside the window counts as visible. For example, a card with
        // one row of pixels on screen already reports its impression.
        boolean nowVisible = isShown() && getGlobalVisibleRect(new Rect());
        if (!visible && nowVisible) {
            visible = true;
            if (isRedesignCard && redesignAnalyticsReporter != null) {
                redesignAnalyticsReporter.reportCardImpressionEvent(isRedesignCarouselCard, major, minor, typeMinor, Config.APP_ID, cardImpCustomAction);
            } else {
                AnalyticsManager.registerCardViewOnScreenEvent(major, minor, typeMinor, Config.APP_ID);
            }
        } else if (visible && !nowVisible) {
            reportOffScreen();
        }
    }

    private void reportOffScreen() {
        visible = false;
        if (isRedesignCard && redesignAnalyticsReporter != null) {
            redesignAnalyticsReporter.reportCardOffScreenEvent(isRedesignCarouselCard, major, minor, typeMinor, Config.APP_ID);
        } else {
            AnalyticsManager.registerCardViewOffScreenEvent(major, minor, typeMinor, Config.APP_ID);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        // Posted so the check runs after layout, when the card has a position. A card attached
        // already on screen then reports its impression without waiting for a scroll.
        post(new Runnable() {
            @Override
            public void run() {
                updateVisibility();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an impression that is still open when the card is removed, and resets the flag so
        // the next attach can report again.
        if (visible) reportOffScreen();
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }
}
