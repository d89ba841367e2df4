/*
 * Resolves a TEAM link for Chicago, builds the team page from the intent it started and waits
 * until the header and the season averages show. It then finds the statistics button inside the
 * page's button row, climbs to the ancestor that holds the click listener, clicks it and checks
 * that the next started activity is the team statistics screen.
 */
package com.belravel.nba.mobile.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.statistics.team.TeamActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The TEAM link (the side menu's favourite team entry) opens the team page on the stand-in's team
 * feed, and the page's statistics button opens the team statistics.
 */
public class TeamPageRouteTest extends AppTestBase {

    @Test
    public void teamLinkOpensTheTeamPageAndItsStatistics() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/TEAM?id=1610612741&tricode=CHI", RuntimeEnvironment.getApplication());
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = team.getWindow().getDecorView();
        // The page counts as loaded only when every one of these texts is present, from the team
        // name and division down to the RPG label.
        List<String> expected = List.of("Chicago Bulls", "CENTRAL DIVISION", "Season Averages", "PPG", "114.2", "RPG");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));

        ArrayList<View> found = new ArrayList<>();
        // The search is limited to the button row, so a view with the same text elsewhere on the
        // page cannot be matched first.
        root.findViewById(R.id.team_activity_button_layout).findViewsWithText(found, team.getString(R.string.statistics), View.FIND_VIEWS_WITH_TEXT);
        View button = found.get(0);
        // The found view may be a label inside the button, so climbing parents reaches the view
        // that owns the click listener.
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        assertEquals(TeamStatisticsActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
    }
}
