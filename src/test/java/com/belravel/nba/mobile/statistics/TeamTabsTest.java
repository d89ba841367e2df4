package com.belravel.nba.mobile.statistics;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;

import java.util.List;

/**
 * The home's team tabs (a waistband of depth chart, injuries, team stats, play-by-play and roster
 * pages) each show their feed from the content stand-in.
 */
public class TeamTabsTest extends AppTestBase {

    @Test
    public void eachTeamTabShowsItsFeed() throws Exception {
        View root = homeWithTabs("/Card/TeamTabs").getWindow().getDecorView();
        String[] expected = {"Marcus Hale", "Left foot soreness", "N. Vucevic", "Vucevic 8' driving layup", "Coby White"};
        waitFor(() -> texts(root).contains("Roster"));
        ViewPager pager = root.findViewById(R.id.view_pager);
        for (int i = 0; i < expected.length; i++) {
            pager.setCurrentItem(i, false);
            String text = expected[i];
            waitFor(() -> texts(pager).contains(text));
            List<String> texts = texts(pager);
            assertTrue("tab " + i + " shows: " + texts, texts.contains(text));
        }
    }
}
