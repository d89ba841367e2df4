package com.belravel.nba.mobile.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WALLPAPERS (a menu entry of that type) opens the wallpapers screen, which lists the served wallpapers. */
public class WallpapersRouteTest extends AppTestBase {

    @Test
    public void wallpapersRouteListsTheServedWallpapers() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/WALLPAPERS", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.wallpaper_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_wallpapers).getVisibility());
    }
}
