/*
 * Grants fine location and sets a last known GPS fix at the coordinates named atArena on the
 * LocationManager shadow, then starts geofencing and waits for the "in_arena" push tag. The tag
 * set must then hold exactly that one tag, and the events string must record the entry.
 */
package com.belravel.nba.mobile.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** At the venue, starting geofencing loads the venue's fences and switches the arena's push tag on. */
public class GeofenceEntryTest extends AppTestBase {

    @Test
    public void positionInsideTheArenaSwitchesItsTagOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before init, so it is in place when geofencing starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location atArena = new Location(LocationManager.GPS_PROVIDER);
        atArena.setLatitude(41.8812);
        atArena.setLongitude(-87.6750);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, atArena);

        GeofenceManager.init(app, true);
        waitFor(() -> BetterC2DMManager.getGeofenceTags().contains("in_arena"));

        // Comparing against a singleton fails if any other geofence tag was also switched on.
        assertEquals(Collections.singleton("in_arena"), BetterC2DMManager.getGeofenceTags());
        // The events string is also the failure message, so a failed check prints what was
        // recorded.
        assertTrue(GeofenceManager.getEventsString(app), GeofenceManager.getEventsString(app).contains("Entered United Center"));
    }
}
