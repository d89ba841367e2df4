/*
 * Opens the blogs media feed from a feature URL and taps the feed's second row. It checks that the
 * started intent targets the blog screen, then builds that screen and waits until it shows the
 * blog's title and a known entry.
 */
package com.belravel.nba.mobile.media.blogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A live blog in a media feed opens the blog screen on its story from the content stand-in. */
public class BlogRouteTest extends AppTestBase {

    @Test
    public void blogItemOpensItsStory() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/MEDIA?path=/Media/Blogs", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, started).setup().get();
        ListView list = media.findViewById(R.id.media_listview);
        // More than one row is needed because position 1 is tapped next; with a single row that
        // click would have nothing to hit.
        waitFor(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 1);

        Intent blog = shadowOf(media).getNextStartedActivity();
        assertEquals(BlogActivity.class.getName(), blog.getComponent().getClassName());
        View root = Robolectric.buildActivity(BlogActivity.class, blog).setup().get().getWindow().getDecorView();
        String entry = "6:05 PM: Doors are open and the holiday scarves are going fast at every gate.";
        // The entry text arrives from a load that finishes later, so the decor view's texts are
        // polled before the assertion.
        waitFor(() -> texts(root).contains(entry));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Game night live: Bulls vs. Cavaliers") && texts.contains(entry));
    }
}
