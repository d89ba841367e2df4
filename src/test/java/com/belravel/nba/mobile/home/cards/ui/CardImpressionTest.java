package com.belravel.nba.mobile.home.cards.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.NBAHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** A card reports an impression in the session's report each time it is scrolled on screen, also after it left the window and came back, as a recycled row does. */
public class CardImpressionTest extends AppTestBase {

    @Test
    public void cardBackInTheWindowIsReportedAgain() {
        // the home starts the analytics session
        Robolectric.buildActivity(NBAHomeActivity.class).setup();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(screen);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(new View(screen), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000));
        AnalyticsReportingLinearLayout card = new AnalyticsReportingLinearLayout(screen);
        card.major = "HOME";
        card.minor = "CARDS";
        card.typeMinor = "SCROLLED_CARD";
        column.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        ScrollView scroller = new ScrollView(screen);
        scroller.addView(column);
        screen.setContentView(scroller);
        showFrame(scroller);

        scroller.scrollTo(0, 5000);
        showFrame(scroller);
        // the card leaves the window and comes back in view
        column.removeView(card);
        column.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        showFrame(scroller);
        String report = AnalyticsManager.getSharedPreferences(screen).getString("Analytics manager send buffer", "");
        assertEquals(report, 2, report.split("<Minor>SCROLLED_CARD</Minor>", -1).length - 1);
    }

    /** Lays the screen out and tells its scroll listeners, as a frame does, then lets the card's delayed check run. */
    private static void showFrame(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.callInstanceMethod(root.getViewTreeObserver(), "dispatchOnScrollChanged");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
