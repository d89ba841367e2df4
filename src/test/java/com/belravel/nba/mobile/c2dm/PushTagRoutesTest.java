/*
 * Opts the device into push, then resolves add-tag and remove-tag links for one tag. After each
 * link it checks both the flat tag set and the CHI team's entry for that tag. The main looper is
 * idled after each link so the posted work finishes before the checks run.
 */
package com.belravel.nba.mobile.c2dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The push tag links switch a tag of the opted-in device on and off and then open the link they carry. */
public class PushTagRoutesTest extends AppTestBase {

    @Test
    public void addAndRemoveTagLinksSwitchTheTagAndOpenTheirLink() {
        Application app = RuntimeEnvironment.getApplication();
        // Being registered is the precondition for the tag links, and the next line asserts it.
        BetterC2DMManager.optIn(true, null);
        assertTrue(BetterC2DMManager.isRegistered());

        YCUrlResolver.get().resolveUrl("yc://action/PUSH_ADD_TAG?tag=chi_close_game&ycURL=yc%3A%2F%2Ffeature%2FSCORES", app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BetterC2DMManager.getAllTags().contains("chi_close_game"));
        // The add link carries ycURL, so starting the follow-up activity is part of what it does.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("yc://feature/SCORES", opened.getStringExtra(YCUrlResolver.EXTRA_YC_URL));
        // findTag's result is used without a null check, so a tag missing from the CHI data fails
        // with an exception, not an assertion.
        assertTrue(BetterC2DMManager.getTeamTagData("CHI").findTag("chi_close_game").enabled);

        YCUrlResolver.get().resolveUrl("yc://action/PUSH_REMOVE_TAG?tag=chi_close_game", app);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BetterC2DMManager.getAllTags().contains("chi_close_game"));
        // After removal the tag is still listed under CHI, but disabled.
        assertFalse(BetterC2DMManager.getTeamTagData("CHI").findTag("chi_close_game").enabled);
    }
}
