/*
 * Resolves the media link with isLiveEvents=true from a home activity and builds the MediaActivity
 * it started from that same intent. It then waits for the list's second row, checks that row's
 * title, clicks the row and checks that the player intent carries the live flag.
 */
package com.belravel.nba.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The media link's live branch (isLiveEvents): the live feed, and its item plays as live. */
public class MediaRouteVariantsTest extends AppTestBase {

    @Test
    public void liveEventsLinkListsTheLiveFeedAndPlaysItsItemLive() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        YCUrlResolver.get().resolveUrl("yc://feature/MEDIA?isLiveEvents=true", home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity with the started intent carries the link's extras into
        // MediaActivity.
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, started).setup().get();
        ListView list = media.findViewById(R.id.media_listview);
        // The count must exceed 1 because the test reads position 1. A count of 0 or 1 leaves
        // waitFor to time out, and getView below then fails.
        waitFor(() -> list.getAdapter().getCount() > 1);
        List<String> texts = texts(list.getAdapter().getView(1, null, list));
        assertTrue("texts shown: " + texts, texts.contains("Pregame Live: Bulls vs. Celtics"));

        // Passes position 1 and id 1 with no row view, which routes through the list's item-click
        // listener.
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(media).getNextStartedActivity();
        assertEquals(ImaVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A default of false makes a missing extra fail the test as well as a false one.
        assertTrue(play.getBooleanExtra(ImaVideoPlayerActivity.EXTRA_IS_LIVE, false));
    }
}
