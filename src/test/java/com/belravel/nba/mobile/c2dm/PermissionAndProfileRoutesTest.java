/*
 * Checks action links that carry a follow-up link in ycURL. The push and location permission links
 * ask for their permission and then open SCORES, and the device profile link stores a key and
 * value on the account server before opening it. The helper opened empties the activity's queue of
 * started intents and returns the last one's yc URL. Each test therefore calls it once right after
 * building the home screen, so that whatever the home screen started on its own is dropped.
 */
package com.belravel.nba.mobile.c2dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The permission links ask for their permission on the screen that follows them and, once it is
 * allowed, open the link they carry; the device profile link stores its value on the account server.
 */
public class PermissionAndProfileRoutesTest extends AppTestBase {

    private static final String NEXT = "&ycURL=yc%3A%2F%2Ffeature%2FSCORES";

    private static String opened(NBAHomeActivity home) {
        Intent last = null;
        // Each call removes one intent from the queue. If the queue holds the home screen's own
        // start and then SCORES, the loop ends on SCORES; with an empty queue it returns null.
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) last = i;
        return last == null ? null : last.getStringExtra(YCUrlResolver.EXTRA_YC_URL);
    }

    private static String awaitOpened(NBAHomeActivity home) throws InterruptedException {
        String[] url = new String[1];
        // Every call to opened empties the queue, so the lambda stores the result; otherwise the
        // URL that satisfied the wait would be lost.
        waitFor(() -> (url[0] = opened(home)) != null);
        return url[0];
    }

    @Test
    public void permissionLinksAskAndThenOpenTheirLink() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        opened(home);
        // With silent=true the link is expected to register for push, open SCORES and still record
        // a POST_NOTIFICATIONS request.
        YCUrlResolver.get().resolveUrl("yc://action/PUSH_PERMISSION?silent=true" + NEXT, home);
        assertEquals("yc://feature/SCORES", awaitOpened(home));
        assertTrue(BetterC2DMManager.isRegistered());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // a new screen: the platform answers a second request at once while the first is open
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        opened(home);
        YCUrlResolver.get().resolveUrl("yc://action/LOCATION_PERMISSION?androidRationalEnabled=false" + NEXT, home);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Nothing opens yet, because the location link waits for the permission answer.
        assertEquals(null, opened(home));
        // Calling the result callback with the recorded request code plays the user allowing the
        // request.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("yc://feature/SCORES", awaitOpened(home));
    }

    @Test
    public void deviceProfileLinkStoresTheValueAndOpensItsLink() throws Exception {
        // Account calls, including the profile write, go to the test server.
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        opened(home);
        YCUrlResolver.get().resolveUrl("yc://action/UPDATE_DEVICE_PROFILE?key=favorite_team&value=CHI" + NEXT, home);
        assertEquals("yc://feature/SCORES", awaitOpened(home));
        // toBlocking().first() blocks until the observable emits its first map. get returns null
        // for a missing key, which is why the assertion checks for null first.
        ProfileValue team = BelravelAccountManager.getDeviceProfileSegmentObservable("DEFAULT").toBlocking().first().get("favorite_team");
        assertTrue(team != null && "CHI".equals(team.value));
    }
}
