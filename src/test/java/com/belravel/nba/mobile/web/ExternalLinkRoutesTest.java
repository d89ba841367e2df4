/*
 * Resolves links that hand off outside the app and inspects the next intent the home activity
 * started. Before home is built, setup registers a browser activity for https VIEW intents with
 * the package manager, so VIEW links have something to resolve to. Setup then drains whatever home
 * started on creation. open pairs one resolve with one getNextStartedActivity, which yields null
 * when the link started nothing. The app-link test relies on that null to see a prompt first, and
 * later the app's own URI once the package is installed.
 */
package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Links that leave the app hand the system the intent that opens the page or app they name. */
public class ExternalLinkRoutesTest extends AppTestBase {

    /**
     * An https page, so the VIEW filter registered in setup matches it.
     */
    private static final String PAGE = "https://www.unitedcenter.example/watch";

    private NBAHomeActivity home;

    /** The home is up and the device has a browser. */
    @Before
    public void homeAndBrowser() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        // The filter takes VIEW with the default category and the https scheme, which is the shape
        // an implicit web intent carries.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    private Intent open(String link) {
        YCUrlResolver.get().resolveUrl(link, home);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void externalLinksOpenThePageInTheBrowser() {
        // Three link forms must land on the same VIEW intent. Each assertion carries the link as
        // its message, so a failure names the form that broke.
        for (String link : new String[]{"yc://feature/EXTERNAL?url=", "yc://feature/BROWSER?url=", "yc://action/EXTERNAL_URL?url="}) {
            // Uri.encode keeps the page's own colon and slashes from being read as part of the
            // outer link.
            Intent started = open(link + Uri.encode(PAGE));
            assertEquals(link, Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, PAGE, started.getDataString());
        }
    }

    @Test
    public void externalAppLinkOpensTheInstalledAppOrOffersItsStorePage() {
        String link = "yc://feature/EXTERNAL_APP?packageName=com.example.parking&appName=Park%20UC&androidAppUrl=parkuc%3A%2F%2Fpass";
        // With the package not installed, the link starts nothing itself and instead shows a
        // prompt, found below by a message built from appName.
        assertEquals(null, open(link));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && "Download Park UC?".equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))) {
                prompt = (AlertDialog) shown;
            }
        }
        // Accepting the prompt starts the store page, whose id parameter is taken from
        // packageName.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.parking",
                shadowOf(home).getNextStartedActivity().getDataString());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.parking";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        assertEquals("parkuc://pass", open(link).getDataString());
    }

    @Test
    public void chromeAndStreamLinksOpenACustomTab() {
        for (String link : new String[]{"yc://feature/CHROME?majorResource=WATCH&url=", "yc://feature/INTERNAL_BROWSER?majorResource=WATCH&url=",
                "yc://feature/STREAM?majorResource=WATCH&url="}) {
            Intent started = open(link + Uri.encode(PAGE));
            assertEquals(link, PAGE, started.getDataString());
            // The custom-tabs session extra is what separates a custom tab from a plain VIEW
            // intent; the three links differ only in their feature name.
            assertTrue(link, started.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        }
    }
}
