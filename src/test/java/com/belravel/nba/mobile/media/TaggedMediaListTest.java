/*
 * Drives the tagged media list end to end under Robolectric. A feature URL is resolved to a
 * started intent, and that intent builds the filter activity. The test waits until the adapter has
 * items before checking counts. It selects a team on the filter panel, runs the search and checks
 * that the list shrinks. It then saves a preset, clears the selection and restores it by tapping
 * the preset's row. findButton walks the view tree to find a button by its visible text.
 */
package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.media.filter.FilterMediaActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The tagged media list lists the served items, and a team chosen on its filter screen narrows it to that team's. */
public class TaggedMediaListTest extends AppTestBase {

    @Test
    public void teamFilterNarrowsTheListAndASavedPresetBringsItBack() throws Exception {
        FilterMediaActivity activity = openTaggedList();
        RecyclerView list = activity.findViewById(R.id.filter_video_recycler_view);
        // All served items before any filter; the later counts show two carry the first team's tag
        // and one the second team's.
        assertEquals(3, list.getAdapter().getItemCount());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filter_button));
        // Opening the filter panel posts work to the main looper, so the looper is drained before
        // the panel's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View filters = activity.findViewById(R.id.filter_container);
        findButton(filters, "Blackhawks").performClick();
        activity.findViewById(R.id.filter_button_search).performClick();
        // The search result is applied through the main looper; without idling, the count could
        // still read three.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The description shows the chosen tag in lower case, not the button's capitalised label.
        assertEquals("blackhawks", ((TextView) activity.findViewById(R.id.filter_description)).getText().toString());

        // Bulls saved as a preset, the filters cleared, then the preset's row tapped
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filter_button));
        shadowOf(Looper.getMainLooper()).idle();
        filters = activity.findViewById(R.id.filter_container);
        // Clearing first leaves only the second team selected when the preset is saved, so the
        // earlier choice is not stored with it.
        activity.findViewById(R.id.filter_button_clear).performClick();
        findButton(filters, "Bulls").performClick();
        activity.addPreset("Bulls only");
        activity.findViewById(R.id.filter_button_clear).performClick();
        // Both the filter data and the button's selected state must be empty here, so that only
        // the preset tap below can restore them.
        assertFalse(activity.filterDataContains("Team", "bulls"));
        assertFalse(findButton(filters, "Bulls").isSelected());
        RecyclerView presets = activity.findViewById(R.id.filter_video_preset_list);
        // The preset list is not laid out in this test, so its first row is created and bound by
        // hand to get a clickable view.
        RecyclerView.ViewHolder row = presets.getAdapter().createViewHolder(presets, 0);
        presets.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        assertTrue(findButton(filters, "Bulls").isSelected());
        activity.findViewById(R.id.filter_button_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private FilterMediaActivity openTaggedList() throws InterruptedException {
        YCUrlResolver.get().resolveUrl("yc://feature/TAGGED_MEDIA_LIST?presetBucket=uc_media", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("uc_media", started.getStringExtra(FilterMediaActivity.EXTRA_PRESET_BUCKET));
        FilterMediaActivity activity = Robolectric.buildActivity(FilterMediaActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.filter_video_recycler_view);
        // Items load asynchronously, so waitFor polls until the adapter holds at least one before
        // the activity is handed back.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Depth-first search that returns the first Button whose text equals text exactly, or null
     * when no view in the subtree matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()))
            return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
