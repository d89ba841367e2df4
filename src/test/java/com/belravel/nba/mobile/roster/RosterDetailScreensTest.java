/*
 * Opens the served home on its Coaches tab through the base class's homeTab helper and waits for
 * the staff names to load. It then clicks the row holding the head coach's name and builds the
 * CoachActivity that the home started. The coach page must show the coach's name, title and the
 * bio text from its feed.
 */
package com.belravel.nba.mobile.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.roster.coaches.CoachActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The served home's Coaches tab lists the staff, and a coach opens the coach page on its feed. */
public class RosterDetailScreensTest extends AppTestBase {

    @Test
    public void coachesTabCoachOpensTheCoachPage() throws Exception {
        Activity home = homeTab("Coaches");
        View root = home.getWindow().getDecorView();
        // Waits for two names only, then asserts the title too, so a missing title shows up in the
        // failure message along with every text on screen.
        waitFor(() -> texts(root).containsAll(List.of("Billy Donovan", "Chris Fleming")));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Billy Donovan", "Head Coach", "Chris Fleming")));

        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Billy Donovan", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // The matched text view may not take clicks itself, so the loop climbs to the nearest
        // ancestor with a click listener and clicks that one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row click starts the coach page from home, so the intent is on home's shadow.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CoachActivity.class.getName(), started.getComponent().getClassName());
        View coach = Robolectric.buildActivity(CoachActivity.class, started).setup().get().getWindow().getDecorView();
        String bio = "Billy Donovan is in his fifth season as head coach of the Bulls, after five seasons in Oklahoma City.";
        // The bio loads from its feed after the page opens, so the test polls for it before the
        // full check.
        waitFor(() -> texts(coach).contains(bio));
        assertTrue(texts(coach).toString(), texts(coach).containsAll(List.of("Billy Donovan", "Head Coach", bio)));
    }
}
