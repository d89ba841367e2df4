/*
 * Covers two ways a web link can show a page other than the plain screen: a modal sheet over home,
 * and wide features started as a WebActivity. The modal link resolves to null and shows its sheet
 * once the main looper idles. The sheet is found by its fragment tag and checked for its title and
 * its loaded URL. Each wide feature is resolved in turn with blockRotation=true, after earlier
 * started activities are drained so the intent read belongs to that feature.
 */
package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web page variants: a sheet over the current screen, and the wide, passbook and promotions pages. */
public class WebVariantRoutesTest extends AppTestBase {

    @Test
    public void modalWebsiteShowsThePageInASheetOverTheScreen() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        String page = server.getUrl() + "/Web/arena-guide.html";
        // The modal link returns null from the resolver; its page appears as a fragment on home
        // rather than as a started intent.
        assertNull(YCUrlResolver.get().resolveUrl("yc://feature/MODAL_WEBSITE?title=Arena%20Guide&url=" + Uri.encode(page), home));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("WebBottomSheet");
        View content = sheet.requireView();
        assertTrue(texts(content).toString(), texts(content).contains("Arena Guide"));
        assertEquals(page, shadowOf((WebView) content.findViewById(R.id.web_activity_web)).getLastLoadedUrl());
        sheet.dismiss();
    }

    @Test
    public void widePassbookAndPromotionsPagesOpenWideOnThePage() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        String page = server.getUrl() + "/Web/arena-guide.html";
        for (String feature : new String[]{"WIDE_WEBSITE", "PASSBOOK_WEBSITE", "PROMOTIONS_WEB"}) {
            while (shadowOf(home).getNextStartedActivity() != null) ;
            YCUrlResolver.get().resolveUrl("yc://feature/" + feature + "?blockRotation=true&url=" + Uri.encode(page), home);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(feature, WebActivity.class.getName(), started.getComponent().getClassName());
            WebActivity web = Robolectric.buildActivity(WebActivity.class, started).create().get();
            WebView view = web.findViewById(R.id.web_activity_web);
            assertEquals(feature, page, shadowOf(view).getLastLoadedUrl());
            // Wide features turn on both the wide viewport and overview mode, so the page is laid
            // out at its own width and zoomed out to fit the view.
            assertTrue(feature, view.getSettings().getUseWideViewPort() && view.getSettings().getLoadWithOverviewMode());
            // blockRotation=true in the link is expected to lock the screen to portrait.
            assertEquals(feature, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        }
    }
}
