package com.belravel.nba.mobile.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.locator.map.MapWebView;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The venue locator on the venue's amenity index (the canned feed) and the "categories" config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebLocatorActivityTest.TestApp.class)
public class WebLocatorActivityTest {

    /** The app base with the app's own config loading (as NBAMobileApplication.loadConfig). */
    public static class TestApp extends BaseApplication {
        @Override public void loadConfig() {
            com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
            com.belravel.nba.mobile.util.config.Config.loadContextConfig(this);
        }
        @Override public void overrideTextColor(TextView tv) {}
        @Override public void trackEvent(String event) {}
        @Override public void trackEventWithExtras(String event, ArrayList<String> extras) {}
        @Override public void trackMediaEvent(String type, String page, double minutes) {}
        @Override public void startTrackingMediaItem(String page, double totalMinutes, String id, String title) {}
        @Override public void setLocation(Location location) {}
    }

    private WebLocatorActivity activity;

    @Before
    public void setUp() throws Exception {
        BaseConfig.CANNED = true;
        // the spinner drawables the app config names
        BaseConfig.setProgressSpinner("progress_spinner");
        BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
        // created only: the side menu that onResume positions comes with the home screen
        activity = Robolectric.buildActivity(WebLocatorActivity.class).create().get();
        ListView search = activity.findViewById(R.id.locator_activity_list_search);
        for (int i = 0; i < 200 && search.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() {
        BaseConfig.CANNED = false;
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof String ? (String) item : ((com.belravel.nba.mobile.locator.data.Amenity) item).name);
        }
        return names;
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void searchAndCategoriesListTheVenuesAmenities() {
        ListView search = activity.findViewById(R.id.locator_activity_list_search);
        assertEquals(List.of("Chicago Dogs", "Deep Dish Pizza", "Restroom", "Guest Services"), rows(search));

        TextView query = activity.findViewById(R.id.locator_activity_input_search_query);
        query.setText("Pizza");
        assertEquals(List.of("Deep Dish Pizza"), rows(search));

        activity.findViewById(R.id.fanzone_locator_activity_titlebar_segmented_categories).performClick();
        ListView categories = activity.findViewById(R.id.locator_activity_list_categories);
        // Merchandise names no amenity of this venue, so it is dropped; so is the Tacos subcategory.
        assertEquals(List.of("Food & Drink", "Services"), rows(categories));
        tap(categories, 0);
        assertEquals(List.of("Hot Dogs", "Pizza"), rows(categories));
        tap(categories, 0);
        assertEquals(List.of("Chicago Dogs"), rows(categories));

        // Back climbs the levels again.
        activity.onBackPressed();
        assertEquals(List.of("Hot Dogs", "Pizza"), rows(categories));
    }

    @Test
    public void tappingAStandOnTheMapOpensItsMenuButOtherAmenitiesDoNot() {
        MapWebView map = activity.findViewById(R.id.locator_map_web_view);
        TextView name = activity.findViewById(R.id.menu_activity_name);

        map.onLocationSelected("A3", "112");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.menuFragment.isHidden());

        map.onLocationSelected("A1", "301");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.menuFragment.isHidden());
        assertEquals("Chicago Dogs", name.getText().toString());
        assertEquals("301", ((TextView) activity.findViewById(R.id.menu_activity_section)).getText().toString());
        assertEquals("Hot dogs, polish sausage", ((TextView) activity.findViewById(R.id.menu_activity_food_value)).getText().toString());
    }
}
