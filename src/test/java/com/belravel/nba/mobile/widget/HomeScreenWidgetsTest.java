/*
 * Creates each home-screen widget through the shadow widget manager and polls its inflated view
 * until the feed data arrives. The home widget is checked for a media title and its Video label.
 * The score widget is enabled by broadcast before it is created, then checked for drawn score and
 * matchup images and for the update service it starts.
 */
package com.belravel.nba.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/** The two home-screen widgets fill themselves from the content stand-in's feeds. */
public class HomeScreenWidgetsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void homeWidgetShowsTheMediaItemTheHomeFeedNames() throws Exception {
        // The widget starts on its loading layout, and its text is polled because the feed is
        // fetched asynchronously.
        int id = widgets.createWidget(AppWidgetV2.class, R.layout.widget_loading_v2);
        waitFor(() -> texts(widgets.getViewFor(id)).contains("Inside the new concourse"));
        List<String> texts = texts(widgets.getViewFor(id));
        assertTrue("widget shows: " + texts, texts.contains("Inside the new concourse") && texts.contains("Video"));
    }

    @Test
    public void scoreWidgetDrawsTheLiveGameAndKeepsItCurrent() throws Exception {
        // ACTION_APPWIDGET_ENABLED is sent to the provider before creation, as the system does
        // when the first instance of a widget is added.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(app, NBAAppWidget.class));
        int id = widgets.createWidget(NBAAppWidget.class, R.layout.widget_game);
        waitFor(() -> ((ImageView) widgets.getViewFor(id).findViewById(R.id.widget_game_away_score)).getDrawable() != null);
        assertNotNull(((ImageView) widgets.getViewFor(id).findViewById(R.id.widget_game_matchup)).getDrawable());
        // a live game (state G in the feed) keeps the update service running
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WidgetUpdateService.class.getName(), service.getComponent().getClassName());
    }
}
