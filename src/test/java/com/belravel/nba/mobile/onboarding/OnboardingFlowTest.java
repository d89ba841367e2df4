/*
 * Initialises the legacy onboarding config from the app's base config URL, waits for its pages to
 * load, then drives the onboarding activity through them. Two text areas alternate between pages,
 * so the helpers pick the one that is visible and not translated off screen before reading texts
 * or finding a button. The test walks from the welcome page to the location page and denies the
 * permission request. It then checks that the activity finishes with RESULT_OK and records both
 * page ids as viewed.
 */
package com.belravel.nba.mobile.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** First-run onboarding: the pages the content stand-in serves, shown one after another. */
public class OnboardingFlowTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LegacyOnboardingConfig.init(app, true, com.belravel.nba.mobile.util.config.Config.BASE_CONFIG_URL,
                new DefaultOnboardingSettingsChecker(app), new DefaultOnboardingPageActionFactory());
        // Polls up to 100 times at 50 ms, about five seconds, for the pages to arrive; if they
        // never do, the loop just ends and setup returns.
        for (int i = 0; i < 100 && LegacyOnboardingConfig.getInstance().getNumberOfPages() == 0; i++) {
            Thread.sleep(50);
        }
    }

    /** The texts of the text area on screen (the other one waits off screen). */
    private static List<String> shownTexts(Activity activity) {
        // Page changes animate, so a simulated second runs on the main looper before the code
        // reads which area is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first area counts as current only when it is visible and its translation is zero;
        // otherwise the second area is used.
        View area = activity.findViewById(R.id.first_text_area).getTranslationX() == 0
                && activity.findViewById(R.id.first_text_area).getVisibility() == View.VISIBLE
                ? activity.findViewById(R.id.first_text_area) : activity.findViewById(R.id.second_text_area);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) area).getChildCount(); i++) {
            View child = ((ViewGroup) area).getChildAt(i);
            // Hidden text views are skipped so that unused slots on the page do not show up in the
            // list.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE)
                texts.add(((TextView) child).getText().toString());
        }
        return texts;
    }

    private static View shownButton(Activity activity, int id) {
        View first = activity.findViewById(R.id.first_text_area);
        View area = first.getTranslationX() == 0 && first.getVisibility() == View.VISIBLE
                ? first : activity.findViewById(R.id.second_text_area);
        return area.findViewById(id);
    }

    @Test
    public void pagesFollowOneAnotherAndTheLastOneAsksForLocationThenCloses() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        List<String> texts = shownTexts(activity);
        assertEquals("Welcome to the United Center", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Get started"));

        // The positive button on the welcome page advances to the next page.
        shownButton(activity, R.id.positive_action).performClick();
        texts = shownTexts(activity);
        assertEquals("Find your way around", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Allow location"));

        shownButton(activity, R.id.positive_action).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Even with the permission denied, the last page closes the activity, and its result is
        // RESULT_OK.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Both pages count as seen, so a later start does not show them again.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("welcome", "location")),
                RuntimeEnvironment.getApplication().getSharedPreferences("legacy onboarding", 0)
                        .getStringSet("viewed pages", null));
    }
}
