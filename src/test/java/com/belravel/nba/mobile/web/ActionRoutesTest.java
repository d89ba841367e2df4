/*
 * Drives three links against a home activity built fresh before each test: a phone call, a toast
 * and a file download. startHome drains every activity the home started while setting up. That way
 * each test's getNextStartedActivity returns what its own link started, not a leftover. The
 * download test resolves the same link twice: first without the storage permission, to see it
 * requested, and then with it granted. It finally resolves an inline image given as a data URL.
 */
package com.belravel.nba.mobile.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Links that act in place on the current screen: a call, a message bar, a download. */
public class ActionRoutesTest extends AppTestBase {

    private NBAHomeActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    @Test
    public void phoneCallLinkOpensTheDialerOnTheNumber() {
        // The number travels as the url parameter and comes back as a tel: URI on an ACTION_DIAL
        // intent, which opens the dialer on the number without placing the call.
        YCUrlResolver.get().resolveUrl("yc://action/PHONE_CALL?url=3124553000", home);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3124553000", dial.getDataString());
    }

    @Test
    public void toastLinkShowsItsTitleInAMessageBar() {
        YCUrlResolver.get().resolveUrl("yc://action/TOAST?title=Doors%20open%20at%206%20PM", home);
        // The percent-encoded title decodes to plain words. Idling the main looper runs the posted
        // work that puts the message bar into the window before its text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(home.getWindow().getDecorView()).contains("Doors open at 6 PM"));
    }

    @Test
    public void downloadLinkAsksForStorageThenDownloadsTheFileOrSavesTheImage() throws Exception {
        String file = server.getUrl() + "/Web/arena-guide.html";
        YCUrlResolver.get().resolveUrl("yc://feature/DOWNLOAD_FILE?url=" + file, home);
        // Without the permission granted, the link requests it, and WRITE_EXTERNAL_STORAGE is
        // expected as the first permission of that request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YCUrlResolver.get().resolveUrl("yc://feature/DOWNLOAD_FILE?url=" + file, home);
        assertTrue(ShadowToast.showedToast("File downloading..."));
        Cursor queued = ((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        String queuedName = null;
        while (queued.moveToNext()) {
            if (file.equals(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)))) {
                queuedName = queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_TITLE));
            }
        }
        // The queued title is the URL's last path segment with its first letter capitalised:
        // arena-guide.html becomes Arena-guide.html.
        assertEquals("Arena-guide.html", queuedName);

        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The downloads folder is created up front so the listing below has a folder to read.
        downloadsDir.mkdirs();
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        YCUrlResolver.get().resolveUrl("yc://feature/DOWNLOAD_FILE?url=" + "data:image/png;base64," + png, home);
        waitFor(() -> ShadowToast.showedToast("Download Successful"));
        assertTrue(ShadowToast.showedToast("Download Successful"));
        // The filter keeps only names ending in .png, and exactly one is expected for the single
        // data-URL image.
        File[] saved = downloadsDir.listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
    }
}
