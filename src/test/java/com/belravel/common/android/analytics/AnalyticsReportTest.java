/*
 * Opens the schedule screen from an intent that YCUrlResolver builds without launching, then
 * clicks the third bottom tab. It then reads the pending analytics buffer straight from
 * AnalyticsManager's shared preferences.
 */
package com.belravel.common.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.calendar.RedesignCalendarActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The analytics layer the application sets up: a tap on a screen's bottom tab is queued, in the
 * running session, in the report analytics sends; the account requests' analytics id is there.
 */
public class AnalyticsReportTest extends AppTestBase {

    @Test
    public void aBottomTabTapIsQueuedInTheSessionsReport() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        Intent schedule = YCUrlResolver.get().resolveUrl("yc://feature/SCHED", home, URLResolver.LaunchType.DO_NOT_LAUNCH);
        RedesignCalendarActivity screen = Robolectric.buildActivity(RedesignCalendarActivity.class, schedule).setup().get();
        ViewGroup tabs = screen.findViewById(R.id.yinz_activity_tab_bar);
        // Checks the index first, so the click below really hits the Standings tab.
        assertEquals("Standings", texts(tabs.getChildAt(2)).get(0));
        tabs.getChildAt(2).performClick();

        // The buffer is one string under this key. The empty default makes a missing buffer fail
        // the contains checks instead of throwing.
        String report = AnalyticsManager.getSharedPreferences(screen).getString("Analytics manager send buffer", "");
        assertTrue(report, report.contains("<Type><Major>BOTTOM_NAV_ITEM_CLICK</Major><Minor>Standings</Minor></Type>"));
        // The event must also carry the running session's id, not merely be present.
        assertTrue(report, report.contains("<Session>" + AnalyticsManager.currentSession.getSessionId() + "</Session>"));
        assertFalse(AnalyticsManager.getAnalyticsId().isEmpty());
    }
}
