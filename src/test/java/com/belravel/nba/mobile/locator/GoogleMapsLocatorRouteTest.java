/*
 * Resolves the locator link against the application, builds the map screen from the queued intent,
 * then gets the map from the screen's map fragment and checks where its camera points.
 */
package com.belravel.nba.mobile.locator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** GOOGLE_MAPS_LOCATOR (a menu entry of that type) opens the map on the venue its config names. */
public class GoogleMapsLocatorRouteTest extends AppTestBase {

    @Test
    public void locatorRouteCentresTheMapOnTheVenue() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/GOOGLE_MAPS_LOCATOR", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoogleMapsLocator screen = Robolectric.buildActivity(GoogleMapsLocator.class, started).setup().get();
        // A one-element array lets the callback store the map, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.google_maps_locator_map)).getMapAsync(m -> map[0] = m);
        // getMapAsync hands the map over later, so the test polls for it.
        waitFor(() -> map[0] != null);
        CameraPosition camera = map[0].getCameraPosition();
        // A 1e-4 degree tolerance absorbs floating point drift in the coordinates; the zoom must
        // match exactly.
        assertEquals(41.8807, camera.target.latitude, 1e-4);
        assertEquals(-87.6742, camera.target.longitude, 1e-4);
        assertEquals(18, camera.zoom, 0);
    }
}
