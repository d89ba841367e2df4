/*
 * Resolves the roster route, takes the activity start that resolution recorded, and builds that
 * activity with the same intent. It then searches the decor view for the first AdManagerAdView.
 * Once the banner has a child, the test checks its ad unit, the custom targeting of its last
 * request, and that the frame two levels above it is visible and shows "Ad".
 */
package com.belravel.common.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * With the server setting, the app's ads address is the stand-in's ad server (/Ads): a screen opened
 * from its route shows the server's Google Ad Manager banner with the config's targeting.
 */
public class ScreenBannerAdTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void rosterScreenShowsTheConfiguredBanner() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/ROSTER", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent names its screen only by class name, so the class is loaded by reflection,
        // and this unchecked cast is why the warning is suppressed.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        View root = Robolectric.buildActivity(screen, started).setup().get().getWindow().getDecorView();
        // A one-element array lets the lambda keep the found banner, since captured locals must be
        // effectively final.
        AdManagerAdView[] banner = new AdManagerAdView[1];
        waitFor(() -> (banner[0] = find(root)) != null && banner[0].getChildCount() > 0);

        assertEquals("/6499/example/banner", banner[0].getAdUnitId());
        assertEquals("bulls", banner[0].getLastRequest().getCustomTargeting().getString("team"));
        assertEquals("sticky", banner[0].getLastRequest().getCustomTargeting().getString("slot"));
        View frame = (View) banner[0].getParent().getParent();
        assertTrue(frame.getVisibility() == View.VISIBLE && texts(frame).contains("Ad"));
    }

    /**
     * Depth-first search in child order that returns the first banner found, or null. For a view
     * that is not a group, the loop ends at once.
     */
    private static AdManagerAdView find(View view) {
        if (view instanceof AdManagerAdView) {
            return (AdManagerAdView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdManagerAdView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
