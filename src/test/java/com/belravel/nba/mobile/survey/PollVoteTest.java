package com.belravel.nba.mobile.survey;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.survey.network.SurveyRequestUtil;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A vote in the arena poll (yc://feature/CARDS?path=/Card/Poll) shows each choice's share and is
 * posted to the survey service, whose answer marks the poll as answered; the refreshed list shows
 * the answered poll's rows with their shares.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class PollVoteTest extends AppTestBase {

    @Test
    public void voteShowsTheSharesAndIsRecordedOnceTheServiceTakesIt() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        waitFor(() -> Config.MEDIA_URL.startsWith(server.getUrl()));
        // The service client is made once a process, for the first server; each test class has its own.
        setStatic(SurveyRequestUtil.class, "sInstance", new SurveyManager.APIHelper(Config.MEDIA_URL).aPIService);
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Poll&title=Poll", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Popcorn"));

        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Popcorn", View.FIND_VIEWS_WITH_TEXT);
        ViewParent row = found.get(0).getParent();
        while (!((View) row).hasOnClickListeners()) {
            row = row.getParent();
        }
        ((View) row).performClick();
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("55%", "30%", "15%")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the vote is sent after a short pause
        waitFor(() -> SurveyManager.getInstance().getSelectedFeedbackIds().containsKey("uc-poll-arena"));
        assertTrue(SurveyManager.getInstance().getSelectedFeedbackIds().containsKey("uc-poll-arena"));
        // The answer refreshes the list; the answered poll (shown for a day after) keeps its rows with the shares.
        View voted = (View) row;
        waitFor(() -> !shows(root, voted));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Popcorn", "55%", "30%", "15%")));
    }

    /** Whether the view is still in the screen's tree (the refresh replaces the poll's rows). */
    private static boolean shows(View root, View view) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == root) {
                return true;
            }
        }
        return false;
    }
}
