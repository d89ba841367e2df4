package com.belravel.nba.mobile.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.twitter.tweet.TweetActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The TWITTER and SOCIAL_HUB routes list the tweets of the content stand-in's feeds. */
public class SocialRoutesTest extends AppTestBase {

    /**
     * Resolves the link against the application, takes the intent it started and builds the
     * activity named by that intent's component. The unchecked cast relies on the named class
     * being an Activity.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(String link) throws Exception {
        YCUrlResolver.get().resolveUrl(link, RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started)
                .setup().get();
    }

    @Test
    public void twitterRouteListsTheDefaultSearchAndOffersTheOtherSources() throws Exception {
        Activity twitter = open("yc://feature/TWITTER");
        ListView list = twitter.findViewById(R.id.twitter_kit_list_view);
        // The feed loads asynchronously, so the test polls until the adapter exists and holds both
        // tweets before asking for a row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 1 is inflated straight from the adapter with no recycled view, so its texts can be
        // read whether or not the ListView has laid it out.
        List<String> row = texts(list.getAdapter().getView(1, null, list));
        assertTrue("row: " + row, row.contains("Tip-off in one hour. Bulls vs Cavaliers.") && row.contains("United Center @UnitedCenter"));
        Spinner sources = twitter.findViewById(R.id.accounts_spinner);
        // Visibility is checked on the spinner's parent container, and item 1 of the spinner's
        // adapter names the second source.
        assertEquals(View.VISIBLE, ((View) sources.getParent()).getVisibility());
        assertEquals("Bulls players", sources.getAdapter().getItem(1));
    }

    @Test
    public void socialHubListsTheDefaultStreamAndOpensATweet() throws Exception {
        Activity hub = open("yc://feature/SOCIAL_HUB");
        ListView list = hub.findViewById(R.id.social_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertTrue("row: " + texts(first), texts(first).contains("Doors open at 6:00 tonight. See you at the United Center!"));

        // Simulates a tap on row 0 with position and id both 0; the intent it starts is then read
        // back from the hub's shadow.
        list.performItemClick(first, 0, 0);
        Intent tweet = shadowOf(hub).getNextStartedActivity();
        assertEquals(TweetActivity.class.getName(), tweet.getComponent().getClassName());
        View shown = Robolectric.buildActivity(TweetActivity.class, tweet).setup().get().getWindow().getDecorView();
        assertTrue("texts shown: " + texts(shown), texts(shown).contains("@UnitedCenter"));

        // The title bar's compose button opens the tweet composer.
        ArrayList<View> compose = new ArrayList<>();
        // The compose button is found by its content description, the accessibility string, not by
        // visible text.
        hub.getWindow().getDecorView().findViewsWithText(compose, hub.getString(R.string.acc_titlebar_button_compose_tweet), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, compose.size());
        View button = compose.get(0);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
        // Compose goes out as a chooser intent rather than naming a specific activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).getNextStartedActivity().getAction());
    }
}
