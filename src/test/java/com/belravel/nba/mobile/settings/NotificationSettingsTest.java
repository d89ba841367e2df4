/*
 * Drives the notification settings screen under Robolectric. It grants the notification
 * permission, builds the activity and reads the row texts of its list frame. It then ticks the
 * checkboxes in the first and fourth rows and checks the push manager's registration and tag set.
 * Finally it taps the team notifications item and builds each started intent into the next
 * activity, the team picker and then the team screen, checking the texts each one shows.
 */
package com.belravel.nba.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.settings.notifications.NotificationSettingsActivity;
import com.belravel.nba.mobile.settings.notifications.TeamNotificationActivity;
import com.belravel.nba.mobile.settings.notifications.TeamPickerActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Notification settings list the push config's tags, turn push and a tag on, and lead to a team's tags. */
public class NotificationSettingsTest extends AppTestBase {

    /**
     * Clicks the checkbox inside the given row, then idles the main looper so that work the click
     * posts to the main thread has run before the test asserts on its result.
     */
    private static void click(View row, int checkbox) {
        row.findViewById(checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsSwitchPushAndATagAndOpenATeamsTags() {
        // Grants the runtime permission to post notifications on the shadow application before the
        // settings screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        ViewGroup list = settings.findViewById(R.id.table_list_frame);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Enable Notifications", "Breaking News", "Offers and Promotions")));
        assertFalse(texts.contains("Test Pushes"));

        // The checkbox in the first row turns push on, after which the manager reports itself
        // registered.
        click(list.getChildAt(0), R.id.setting_enabled_checkbox);
        assertTrue(BetterC2DMManager.isRegistered());
        // The row at index 3 holds the offers tag, and its click adds "offers" to the manager's
        // tag set.
        click(list.getChildAt(3), R.id.setting_enabled_checkbox);
        assertTrue(BetterC2DMManager.getAllTags().contains("offers"));

        settings.findViewById(R.id.team_notifications_item).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and built by hand into the next screen.
        Intent next = shadowOf(settings).getNextStartedActivity();
        TeamPickerActivity picker = Robolectric.buildActivity(TeamPickerActivity.class, next).setup().get();
        ViewGroup teams = picker.findViewById(R.id.table_list_frame);
        // The picker lists exactly these two teams in this order, and tapping the first row,
        // Chicago Bulls, opens that team's notification screen.
        assertEquals(Arrays.asList("Chicago Bulls", "Cleveland Cavaliers"), texts(teams));
        teams.getChildAt(0).performClick();
        next = shadowOf(picker).getNextStartedActivity();
        View team = Robolectric.buildActivity(TeamNotificationActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(texts(team).toString(), texts(team).containsAll(Arrays.asList("Game Start", "Final Score", "Close Games")));
    }
}
