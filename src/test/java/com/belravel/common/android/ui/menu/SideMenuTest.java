/*
 * Builds the schedule screen from its resolved intent and compares the bottom tab labels and side
 * menu labels with fixed lists. It then clicks the first side menu row and advances the main
 * looper before checking which activity was started.
 */
package com.belravel.common.android.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.calendar.RedesignCalendarActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** A screen's menu: the first menu entries as bottom tabs, the rest in the side menu, where a tap opens the entry's route. */
public class SideMenuTest extends AppTestBase {

    @Test
    public void tabsAndSideMenuListTheEntriesAndATapOpensItsRoute() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        Intent schedule = YCUrlResolver.get().resolveUrl("yc://feature/SCHED", home, URLResolver.LaunchType.DO_NOT_LAUNCH);
        // The calendar screen is held through its YinzMenuActivity type, which exposes titlebar,
        // tabBar and sideMenu.
        YinzMenuActivity screen = Robolectric.buildActivity(RedesignCalendarActivity.class, schedule).setup().get();
        assertTrue(screen.titlebar.isShown());
        assertEquals(List.of("Home", "Schedule", "Standings", "Scores", "More"), texts(screen.tabBar));
        assertEquals(List.of("Tickets", "Settings"), texts(screen.sideMenu));

        ExpandableListView list = screen.sideMenu.findViewById(R.id.nav_menu_list);
        // performItemClick takes the row view, its position and its id. Row 0 is Tickets, per the
        // list checked above.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // Advancing the main looper clock by one second lets any posted or delayed work from the
        // tap run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TicketmasterTicketsLauncherActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
