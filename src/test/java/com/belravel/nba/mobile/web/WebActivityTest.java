package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

import server.content.ContentServer;

/** Web links opened through the app's resolver reach the web screen, which loads the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebActivityTest.TestApp.class)
public class WebActivityTest {

    /** The app base with the app's own config loading (as NBAMobileApplication.loadConfig). */
    public static class TestApp extends BaseApplication {
        @Override public void loadConfig() {
            com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
            com.belravel.nba.mobile.util.config.Config.loadContextConfig(this);
        }
        @Override public void overrideTextColor(TextView tv) {}
        @Override public void trackEvent(String event) {}
        @Override public void trackEventWithExtras(String event, ArrayList<String> extras) {}
        @Override public void trackMediaEvent(String type, String page, double minutes) {}
        @Override public void startTrackingMediaItem(String page, double totalMinutes, String id, String title) {}
        @Override public void setLocation(Location location) {}
    }

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0, new File("stubs/server/data"));
        // the spinner drawables the app config names
        BaseConfig.setProgressSpinner("progress_spinner");
        BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
        YCUrlResolver.init(WebActivity.class, WebActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the link as a tap would and starts the screen it names. */
    private WebView open(String link, Class<? extends WebActivity> screen) {
        YCUrlResolver.get().resolveUrl(link, RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started for " + link, started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // created only: the side menu that onResume positions comes with the home screen
        return Robolectric.buildActivity(screen, started).create().get().findViewById(R.id.web_activity_web);
    }

    @Test
    public void webLinkOpensTheWebScreenOnThePage() {
        String page = server.getUrl() + "/Web/arena-guide.html";
        WebView web = open(page, WebActivity.class);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pdfLinksGoThroughTheDocumentViewer() {
        String pdf = server.getUrl() + "/Web/seating.pdf";
        WebView web = open("yc://feature/WEBSITE?url=" + Uri.encode(pdf), WebActivity.class);
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + pdf, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thirdPartyPageGetsTheUserIdAsQueryParameter() {
        String page = server.getUrl() + "/Web/arena-guide.html";
        WebView web = open("yc://feature/THIRD_PARTY_ID_WEB?IDType=UNIQUE&passingMethod=query&header=fan&IDPrefix=uc-&url="
                + Uri.encode(page), ThirdPartyIdWebActivity.class);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals(page, loaded.buildUpon().clearQuery().build().toString());
        assertEquals("uc-", loaded.getQueryParameter("fan").substring(0, 3));
    }
}
