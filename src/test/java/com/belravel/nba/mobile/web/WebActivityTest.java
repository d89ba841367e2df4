/*
 * Resolves web links against the application context, checks which web activity the started intent
 * names, and reads the URL its WebView last loaded. open builds the activity only to the created
 * state, so each test sees the URL chosen during onCreate. The cases are a plain page, a PDF
 * routed through a document viewer, a PDF with its own query, and a third-party page that gets an
 * ID added as a query parameter.
 */
package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Web links opened through the app's resolver reach the web screen, which loads the page. */
public class WebActivityTest extends AppTestBase {

    /** Opens the link as a tap would and starts the screen it names. */
    private WebView open(String link, Class<? extends WebActivity> screen) {
        YCUrlResolver.get().resolveUrl(link, RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started for " + link, started);
        // Comparing class names catches a link that started a different screen before the WebView
        // lookup runs.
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
        // The viewer address is built by appending the PDF address, unencoded, after url=.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + pdf, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pdfLinkWithItsOwnQueryKeepsItInTheDocumentViewer() {
        String pdf = server.getUrl() + "/Web/seating.pdf?season=2026&page=2";
        WebView web = open("yc://feature/WEBSITE?url=" + Uri.encode(pdf), WebActivity.class);
        // Reading url back as a query parameter checks that the PDF's own season and page
        // parameters stay inside it rather than becoming parameters of the viewer address.
        assertEquals(pdf, Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("url"));
    }

    @Test
    public void thirdPartyPageGetsTheUserIdAsQueryParameter() {
        String page = server.getUrl() + "/Web/arena-guide.html";
        WebView web = open("yc://feature/THIRD_PARTY_ID_WEB?IDType=UNIQUE&passingMethod=query&header=fan&IDPrefix=uc-&url="
                + Uri.encode(page), ThirdPartyIdWebActivity.class);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // Clearing the query gives back the page itself, so the link's only addition is in the
        // query. header=fan names that parameter, and IDPrefix supplies its first three
        // characters, uc-.
        assertEquals(page, loaded.buildUpon().clearQuery().build().toString());
        assertEquals("uc-", loaded.getQueryParameter("fan").substring(0, 3));
    }
}
