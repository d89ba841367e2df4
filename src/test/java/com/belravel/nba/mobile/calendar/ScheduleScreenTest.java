/*
 * Opens the schedule calendar directly by intent and waits for its list to fill from the server
 * feed. It checks the month heading and the game count, then lays the list out by hand so its rows
 * exist and taps the first card. The card must start the box score screen with the game's id.
 */
package com.belravel.nba.mobile.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The schedule calendar shows the month of the team's games from the content stand-in; a game opens its box score. */
public class ScheduleScreenTest extends AppTestBase {

    @Test
    public void calendarShowsTheMonthsGamesAndAGameOpensItsBoxScore() throws Exception {
        RedesignCalendarActivity activity = Robolectric.buildActivity(RedesignCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedesignCalendarActivity.class)).setup().get();
        RecyclerView games = activity.findViewById(R.id.redesign_calendar_recycler_view);
        // The adapter is filled asynchronously, so the checks wait for the first item.
        waitFor(() -> games.getAdapter().getItemCount() > 0);
        assertEquals("November 2026", ((TextView) activity.findViewById(R.id.redesign_calendar_month)).getText().toString());
        assertEquals(2, games.getAdapter().getItemCount());

        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) would return null.
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 1080, 1920);
        View first = games.getChildAt(0);
        assertEquals("Cavaliers @ Bulls", ((TextView) first.findViewById(R.id.card_schedule_new_team_names)).getText().toString());
        first.findViewById(R.id.card_parent_container).performClick();
        Intent boxScore = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameStatsTabActivity.class.getName(), boxScore.getComponent().getClassName());
        // The game id travels under the extra key "YinzMenuActivity id param".
        assertEquals("0022400101", boxScore.getStringExtra("YinzMenuActivity id param"));
        // The first game is expected to carry the final marker.
        assertTrue(first.findViewById(R.id.card_schedule_new_final_indicator).getVisibility() == View.VISIBLE);
    }
}
