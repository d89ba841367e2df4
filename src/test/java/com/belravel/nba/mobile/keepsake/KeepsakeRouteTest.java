/*
 * Builds the keepsake screen straight from the intent the resolver makes for a keepsake menu
 * entry, waits until the served feed's title is shown, and then checks its description and the
 * link to more photos.
 */
package com.belravel.nba.mobile.keepsake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A KEEPSAKE menu entry opens the keepsake screen, which shows the stand-in's keepsake feed. */
public class KeepsakeRouteTest extends AppTestBase {

    @Test
    public void keepsakeEntryShowsTheServedKeepsake() throws Exception {
        NavigationMenuEntry entry = new NavigationMenuEntry(NavigationMenuEntry.EntryType.KEEPSAKE, "0");
        // The no-analytics variant returns the intent instead of starting it, so the activity can
        // be built from it directly.
        Intent started = YCUrlResolver.get().intentForEntryNoAnalytics(RuntimeEnvironment.getApplication(), entry);
        View root = Robolectric.buildActivity(KeepsakeActivity.class, started).setup().get().getWindow().getDecorView();
        // The feed loads asynchronously; its title appearing is the signal to read all texts.
        waitFor(() -> texts(root).contains("Bulls Fan Frame"));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Put your photo in a Bulls game-night frame and share it.")
                && texts.contains("More photos"));
    }
}
