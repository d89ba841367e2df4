/*
 * Each test starts from a created-only locator activity, with canned config turned on in setUp and
 * off in tearDown so the static flag cannot leak into other tests. Setup waits until the search
 * list has an adapter, which marks the amenity index as loaded. The rows helper reads adapter
 * items, which are either category names or amenity objects, and tap clicks a list row by
 * position. One test walks search filtering and the category tree; the other feeds map selections
 * and checks the menu panel.
 */
package com.belravel.nba.mobile.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.locator.map.MapWebView;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The venue locator on the venue's amenity index (the canned feed) and the "categories" config. */
public class WebLocatorActivityTest extends AppTestBase {

    /**
     * Shared by both tests and rebuilt before each one.
     */
    private WebLocatorActivity activity;

    @Before
    public void setUp() throws Exception {
        // The flag is set before the activity is built, so the activity loads the canned config.
        BaseConfig.CANNED = true;
        // created only: the side menu that onResume positions comes with the home screen
        activity = Robolectric.buildActivity(WebLocatorActivity.class).create().get();
        ListView search = activity.findViewById(R.id.locator_activity_list_search);
        // An adapter being set is the sign that the index finished loading.
        waitFor(() -> search.getAdapter() != null);
    }

    @After
    public void tearDown() {
        BaseConfig.CANNED = false;
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Category levels hold strings and the leaf level holds amenities; any other item type
            // fails the cast.
            names.add(item instanceof String ? (String) item : ((com.belravel.nba.mobile.locator.data.Amenity) item).name);
        }
        return names;
    }

    private static void tap(ListView list, int position) {
        // No view is passed; the list sends the click to its item listener with the position as
        // the id.
        list.performItemClick(null, position, position);
    }

    @Test
    public void searchAndCategoriesListTheVenuesAmenities() {
        ListView search = activity.findViewById(R.id.locator_activity_list_search);
        assertEquals(List.of("Chicago Dogs", "Deep Dish Pizza", "Restroom", "Guest Services"), rows(search));

        TextView query = activity.findViewById(R.id.locator_activity_input_search_query);
        // The filter is checked right after the text change, so filtering must happen without
        // waiting.
        query.setText("Pizza");
        assertEquals(List.of("Deep Dish Pizza"), rows(search));

        // The segmented button switches to the category list, which the same rows helper reads.
        activity.findViewById(R.id.fanzone_locator_activity_titlebar_segmented_categories).performClick();
        ListView categories = activity.findViewById(R.id.locator_activity_list_categories);
        // Merchandise names no amenity of this venue, so it is dropped; so is the Tacos subcategory.
        assertEquals(List.of("Food & Drink", "Services"), rows(categories));
        // Tapping the first row descends one level: categories, then subcategories, then
        // amenities.
        tap(categories, 0);
        assertEquals(List.of("Hot Dogs", "Pizza"), rows(categories));
        tap(categories, 0);
        assertEquals(List.of("Chicago Dogs"), rows(categories));

        // Back climbs the levels again.
        activity.onBackPressed();
        // One back press returns the list to the subcategory level.
        assertEquals(List.of("Hot Dogs", "Pizza"), rows(categories));
    }

    @Test
    public void tappingAStandOnTheMapOpensItsMenuButOtherAmenitiesDoNot() {
        MapWebView map = activity.findViewById(R.id.locator_map_web_view);
        TextView name = activity.findViewById(R.id.menu_activity_name);

        // This selection is not a stand, so the menu panel stays hidden.
        map.onLocationSelected("A3", "112");
        // Idling the main looper runs the work the selection posted before the panel is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.menuFragment.isHidden());

        // A stand's selection fills the menu panel with its name, the chosen section and its food
        // description.
        map.onLocationSelected("A1", "301");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.menuFragment.isHidden());
        assertEquals("Chicago Dogs", name.getText().toString());
        assertEquals("301", ((TextView) activity.findViewById(R.id.menu_activity_section)).getText().toString());
        assertEquals("Hot dogs, polish sausage", ((TextView) activity.findViewById(R.id.menu_activity_food_value)).getText().toString());
    }
}
