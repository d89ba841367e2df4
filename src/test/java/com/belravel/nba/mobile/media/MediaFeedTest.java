/*
 * Each test opens the media screen the way a link does: the resolver queues an intent on the
 * application, the test checks its target, builds the activity from it and waits until the list
 * adapter has rows. The tests then read rows through the adapter, click rows by position and
 * inspect the intent the activity starts, following the article into the news screen. Row
 * positions count group headers as rows, so the positions used depend on the feed's layout.
 */
package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.media.news.NewsActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The media feed opened through the app's resolver lists the items the content stand-in serves. */
public class MediaFeedTest extends AppTestBase {

    private MediaActivity openMedia() throws InterruptedException {
        // Resolving against the application context queues the intent on the application's shadow
        // rather than an activity's.
        YCUrlResolver.get().resolveUrl("yc://feature/MEDIA", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early with a plain assertion if the link started nothing.
        assertNotNull(started);
        assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, started).setup().get();
        ListView list = activity.findViewById(R.id.media_listview);
        // The feed loads asynchronously; an empty adapter means it has not arrived yet.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void mediaLinkListsTheFeedGroupsAndItems() throws Exception {
        MediaActivity activity = openMedia();
        ListView list = activity.findViewById(R.id.media_listview);
        List<String> texts = new ArrayList<>();
        // getView with no view to reuse builds each row fresh, so rows that would be off screen
        // are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        // Six rows, headers and items together.
        assertEquals(6, list.getAdapter().getCount());
        // Position 0 is the first group's header, so the texts start with it.
        assertEquals("News", texts.get(0));
        assertTrue(texts.toString(), texts.contains("New bag policy starts this month"));
        assertTrue(texts.toString(), texts.contains("Inside the new concourse"));
        assertTrue(texts.toString(), texts.contains("Video and Photos"));
    }

    @Test
    public void tappingANewsItemOpensItsArticle() throws Exception {
        MediaActivity activity = openMedia();
        ListView list = activity.findViewById(R.id.media_listview);
        // Position 1 is the first row under the News header; the click goes through the list's
        // item listener.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // The id extra names the tapped item.
        assertEquals("uc-news-1001", next.getStringExtra("YinzMenuActivity id param"));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        View root = news.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("New bag policy starts this month"));
        List<String> texts = texts(root);
        // The article's story, and the strip below it linking the next story.
        assertTrue(texts.toString(), texts.toString().contains("Doors open 90 minutes before each game."));
        assertTrue(texts.toString(), texts.contains("New bag policy starts this month"));
    }

    @Test
    public void tappingAVideoOpensThePlayerOnItsStream() throws Exception {
        MediaActivity activity = openMedia();
        ListView list = activity.findViewById(R.id.media_listview);
        // Position 4 is the video row, counted with the headers.
        list.performItemClick(null, 4, 4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImaVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player receives the whole item as a serializable extra rather than an id.
        MediaItem item = (MediaItem) next.getSerializableExtra(ImaVideoPlayerActivity.EXTRA_ITEM);
        assertEquals("uc-video-2001", item.id);
        // Only the suffix is checked because the URL's host and port come from the server at run
        // time.
        assertTrue(item.url, item.url.endsWith("/Media/Video/uc-video-2001.m3u8"));
    }

}
