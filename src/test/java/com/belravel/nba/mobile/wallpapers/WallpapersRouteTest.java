/*
 * Checks the wallpapers route end to end. Resolving the WALLPAPERS feature link starts an
 * activity, and the test builds the wallpapers screen from that started intent. It waits for the
 * list to fill from the server, taps the first thumbnail and confirms the save prompt. shownDialog
 * finds a shown alert by its title text, so the test can wait first for the confirm prompt and
 * then for the success alert without keeping references to either dialog. External storage is
 * marked mounted first, because the saved file is looked up in the public pictures folder.
 */
package com.belravel.nba.mobile.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** WALLPAPERS (a menu entry of that type) opens the wallpapers screen, which lists the served wallpapers. */
public class WallpapersRouteTest extends AppTestBase {

    /**
     * Scans every dialog shown so far and returns the first AlertDialog whose title text equals
     * the given one, or null if none matches. String.valueOf turns a null title into the text
     * "null" rather than throwing.
     */
    private static AlertDialog shownDialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void wallpapersRouteListsTheServedWallpapersAndSavesTheChosenOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        YCUrlResolver.get().resolveUrl("yc://feature/WALLPAPERS", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.wallpaper_recycler_view);
        // The adapter is filled asynchronously from the served feed, so the count is polled before
        // it is checked against the two served items.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_wallpapers).getVisibility());

        // (the image loader is one per process, so whether it draws here depends on earlier tests)
        waitFor(() -> list.getChildCount() > 0);
        ImageView thumb = list.getChildAt(0).findViewById(R.id.wallpaper);

        // a tap, once confirmed, downloads the full image and saves it to the pictures folder
        thumb.performClick();
        waitFor(() -> shownDialog(screen.getString(R.string.wallpapers_popup_title)) != null);
        shownDialog(screen.getString(R.string.wallpapers_popup_title)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String saved = screen.getString(R.string.wallpapers_save_success_popup_title);
        waitFor(() -> shownDialog(saved) != null);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), screen.getString(R.string.media_directory_name));
        // The test expects exactly one file in the media folder under pictures, showing the chosen
        // image was written once. If the folder was never made, File.list() returns null and this
        // line throws instead of failing the assertion.
        assertTrue(shownDialog(saved) != null && folder.list().length == 1);
    }
}
