/*
 * Checks the app settings screen, opened by open in the same way the side menu opens it. The first
 * test turns auto refresh off and picks a text size. It reads both back from the preference file
 * returned by prefs and from the statics AutoupdateManager.AUTOUPDATE_PERIOD and
 * ArticleFragment.ARTICLE_TEXT_SIZE, then follows the notifications button. The second test stores
 * choices first and expects the screen to show them, with a size of 14 falling back to the first
 * spinner entry. tearDown restores the refresh period because that static outlives each test.
 */
package com.belravel.nba.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.belravel.common.android.loading.autoupdate.AutoupdateManager;
import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.media.news.ArticleFragment;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.settings.application.LeagueApplicationSettingsActivity;
import com.belravel.nba.mobile.settings.notifications.NotificationSettingsActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app settings screen: auto refresh, article text size, and the way to notification settings. */
public class ApplicationSettingsTest extends AppTestBase {

    @After
    public void tearDown() {
        // Both tests leave AUTOUPDATE_PERIOD at 0, and as a static it would carry into later tests
        // in the same process, so it is put back to the default.
        AutoupdateManager.AUTOUPDATE_PERIOD = AutoupdateManager.DEFAULT_PERIOD;
    }

    /**
     * This is the same preference file the settings activity uses, reached through the application
     * so tests can seed it before open and check it after clicks.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                LeagueApplicationSettingsActivity.APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);
    }

    /** Opens the screen as the side menu's settings entry does. */
    private static ApplicationSettingsActivity open() {
        Intent intent = YCUrlResolver.get().intentForEntry(RuntimeEnvironment.getApplication(),
                new NavigationMenuEntry(NavigationMenuEntry.EntryType.APPLICATION_SETTINGS, "settings"));
        assertEquals(ApplicationSettingsActivity.class.getName(), intent.getComponent().getClassName());
        ApplicationSettingsActivity activity = Robolectric.buildActivity(ApplicationSettingsActivity.class, intent).setup().get();
        // Idles the main looper so any work the screen queued during setup has run before tests
        // read its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void turningRefreshOffAndPickingATextSizeAreKeptAndAppliedAppWide() {
        ApplicationSettingsActivity activity = open();
        LinearLayout list = activity.findViewById(R.id.table_list_frame);
        // Auto refresh row, text size row, then the buttons.
        assertEquals(3, list.getChildCount());
        CheckBox on = list.getChildAt(0).findViewById(R.id.setting_enabled_checkbox);
        CheckBox off = list.getChildAt(0).findViewById(R.id.setting_disabled_checkbox);
        // Auto refresh starts enabled when nothing has been stored.
        assertTrue(on.isChecked());

        off.performClick();
        assertFalse(on.isChecked());
        assertTrue(off.isChecked());
        // Turning refresh off sets the period to 0 at once, not only in the stored preference.
        assertEquals(0, AutoupdateManager.AUTOUPDATE_PERIOD);
        // The default passed to getBoolean is true, so this passes only if false was actually
        // written.
        assertFalse(prefs().getBoolean(LeagueApplicationSettingsActivity.PREFERENCE_AUTOREFRESH_ENABLED, true));

        Spinner sizes = list.getChildAt(1).findViewById(R.id.setting_spinner);
        assertEquals(1, sizes.getSelectedItemPosition());   // 16, the default
        sizes.setSelection(3);                               // 20, "large"
        // The listener is called directly with position 3 and id 3, so the choice is handled now
        // rather than waiting on the spinner's own selection callback.
        sizes.getOnItemSelectedListener().onItemSelected(sizes, null, 3, 3);
        // Position 3 is stored as the int 20; the default of 0 makes a missing write fail.
        assertEquals(20, prefs().getInt(LeagueApplicationSettingsActivity.PREFERENCE_ARTICLE_TEXT_SIZE, 0));
        // The static that the article screen reads is updated as well, so the new size applies
        // across the app without a restart.
        assertEquals(20, ArticleFragment.ARTICLE_TEXT_SIZE);

        activity.findViewById(R.id.notifications_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedChoicesAreShownAndAnUnknownTextSizeFallsBackToTheFirst() {
        // commit() writes synchronously, so both values are stored before open builds the screen.
        prefs().edit().putBoolean(LeagueApplicationSettingsActivity.PREFERENCE_AUTOREFRESH_ENABLED, false)
                .putInt(LeagueApplicationSettingsActivity.PREFERENCE_ARTICLE_TEXT_SIZE, 14).commit();
        ApplicationSettingsActivity activity = open();
        LinearLayout list = activity.findViewById(R.id.table_list_frame);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.setting_disabled_checkbox)).isChecked());
        // Opening with refresh stored as off also sets the period to 0, so the stored choice is
        // applied on open and not only on a click.
        assertEquals(0, AutoupdateManager.AUTOUPDATE_PERIOD);
        // A stored 14 is treated as unknown, so the spinner shows position 0 rather than the
        // default position 1.
        assertEquals(0, ((Spinner) list.getChildAt(1).findViewById(R.id.setting_spinner)).getSelectedItemPosition());
    }
}
