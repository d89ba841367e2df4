/*
 * Builds the home activity and, for each tab label in turn, selects that tab and polls the view
 * pager's texts until the tab's expected entry appears. The same pager serves every tab, so each
 * check reads what the pager holds after that switch. For example, after Depth is selected, Marcus
 * Hale must show.
 */
package com.belravel.nba.mobile.statistics;

import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The served home's team tabs (depth chart, injuries, team stats, play-by-play and roster pages)
 * each show their feed from the content stand-in.
 */
public class TeamTabsTest extends AppTestBase {

    @Test
    public void eachTeamTabShowsItsFeed() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        String[][] expected = {{"Depth", "Marcus Hale"}, {"Injuries", "Left foot soreness"}, {"Stats", "N. Vucevic"},
                {"Plays", "Vucevic 8' driving layup"}, {"Roster", "Coby White"}};
        for (String[] tab : expected) {
            selectTab(home, tab[0]);
            String text = tab[1];
            // The wait and the assert read the same pager texts, so a failure message lists what
            // the tab actually showed.
            waitFor(() -> texts(pager).contains(text));
            List<String> texts = texts(pager);
            assertTrue(tab[0] + " shows: " + texts, texts.contains(text));
        }
    }
}
