package com.belravel.nba.mobile.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.home.data.WaistbandData;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nba.mobile.media.news.NewsActivity;
import com.belravel.nba.mobile.media.news.RedesignNewsArticleFragment;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The NEWS route shows the served article with a link to its neighbour, and the link opens that one;
 * a home NEWS tab for a game shows the article its box score features, and stops its spinner when
 * there is no box score.
 */
public class NewsRouteTest extends AppTestBase {

    @Test
    public void newsRouteShowsTheArticleAndItsLinkOpensTheNext() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/NEWS?id=uc-news-1001", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, started).setup().get();
        View root = news.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("United Center Staff"));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Bulls and Blackhawks share a sold-out weekend at the United Center")
                && texts.contains("New bag policy starts this month"));

        news.findViewById(R.id.previous_link).performClick();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals("uc-news-1002", next.getStringExtra("YinzMenuActivity id param"));
        assertTrue(news.isFinishing());
    }

    @Test
    public void gameNewsTabShowsTheBoxScoresFeaturedArticle() throws Exception {
        View root = homeWithGameNewsTab("/Game/BoxScore/0022400101").getWindow().getDecorView();
        // the pager makes its page on a layout pass, which runs on the next frame
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(root).contains("Bulls hold off the Cavaliers at home");
        });
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Bulls hold off the Cavaliers at home")
                && texts.contains("2 min read") && texts.contains("United Center Staff"));
    }

    @Test
    public void gameNewsTabWhoseBoxScoreIsMissingStopsItsSpinner() throws Exception {
        NBAHomeActivity home = homeWithGameNewsTab("/Game/BoxScore/0000000000");
        // the tab's page shows the spinner while it asks for the box score, which the server doesn't have
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return hasArticlePage(home.getSupportFragmentManager());
        });
        assertTrue(hasArticlePage(home.getSupportFragmentManager()));
        View spinner = home.findViewById(YinzMenuActivity.RESOURCE_ID_SPINNER_FRAME);
        waitFor(() -> spinner.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    /** The home, once shown, with a waistband of one game NEWS tab for the box score at gameBoxUrl. */
    private static NBAHomeActivity homeWithGameNewsTab(String gameBoxUrl) throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Arena"));
        NBAHomeFragment tabs = (NBAHomeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NBAHomeFragment).findFirst().get();
        tabs.showWaistband(new WaistbandData(NodeFactory.nodeFromString("<Waistband><Style/><Tab Title=\"Game News\">"
                + "<Action>yc://feature/GT_NEWS?GameBoxUrl=" + gameBoxUrl + "</Action><Style/></Tab></Waistband>")));
        return home;
    }

    private static boolean hasArticlePage(FragmentManager fragments) {
        return fragments.getFragments().stream().anyMatch(f -> f instanceof RedesignNewsArticleFragment
                || hasArticlePage(f.getChildFragmentManager()));
    }
}
