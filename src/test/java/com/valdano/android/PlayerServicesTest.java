/*
 * Checks, with Robolectric and the test server, the services the player uses. One test opens a
 * video, loads the config through ConfigLoader, reads the ad and analytics values it yields and
 * finds the telemetry batch request in captured standard output. Another loads a single tracking
 * file to check its interval. The last two place the viewer with the shadow LocationManager, once
 * with a last known fix and once with a fix delivered later, and collect what BlackoutManager
 * reports to its static listener.
 */
package com.valdano.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.media.MediaActivity;
import com.valdano.android.analytics.AnalyticContext;
import com.valdano.android.aspen.Aspen;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.regionalBlackout.BlackoutManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The player's services on the content stand-in's data: opening a video starts the telemetry session, the
 * player config chain loads (as CvpPlayer.initPlayer asks for it once the engine passed its licence check)
 * and the blackout service that config names answers for the viewer's location.
 */
public class PlayerServicesTest extends AppTestBase {

    @Test
    public void openedVideoLoadsThePlayerConfigAndPostsTelemetry() throws Exception {
        // Standard output goes to an auto-flushing stream into this buffer, so request lines such
        // as the batch POST, which appear there, can be searched; the finally block puts the old
        // stream back.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            ConfigLoader.context = null; // as in a new process, where the first configuration starts the telemetry session
            // IntegrationInitializer runs on a created activity before the video is opened.
            new IntegrationInitializer().init(Robolectric.buildActivity(Activity.class).create().get());
            MediaItem item = new MediaItem("uc-video-3001", MediaItem.Type.VIDEO);
            item.video_type = MediaItem.VideoType.TURNER;
            item.contentId = "nba/2026/12/18/bulls-celtics-recap";
            MediaActivity.playMediaItem(RuntimeEnvironment.getApplication(), item, "Media");

            AtomicReference<Boolean> loaded = new AtomicReference<>();
            // The callback gets the Boolean outcome of the update; the reference stays null until
            // then, which the wait below checks, and the assertion then requires true rather than
            // false.
            ConfigLoader.updateConfig(loaded::set, "omniture");
            waitFor(() -> loaded.get() != null);
            assertTrue(loaded.get());
            // All three values come from the loaded config: the ad section, the ad network id and
            // the analytics context's progress interval of 30.
            assertEquals("nba_teams_unitedcenter_android", ConfigLoader.getFwAdSection());
            assertEquals(48804, ConfigLoader.getFwAdNetworkId());
            assertEquals(30, ConfigLoader.getAnalyticContext().getProgressInteval());

            // the config events go to the telemetry session the stand-in opened, in a batch
            waitFor(() -> log.toString().contains("200 POST /xslo/aspen/services/batch"));
            assertEquals("uc-aspen-session-1", Aspen.getInstance().getSessionId("cvp"));
            assertTrue(log.toString(), log.toString().contains("200 POST /xslo/aspen/services/batch"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void contextIntervalInSecondsOverridesDefaultPercent() throws Exception {
        // tracking.xml: the default interval is "25p", the teams context's "30" (seconds)
        AnalyticContext tracking = new AnalyticContext(server.getUrl() + "/xslo/cvp/config/nba/tracking.xml", "teams", "omniture");
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        // The listener sets true or false, so the wait ends on either outcome and the assertion
        // tells them apart.
        tracking.downloadConfig(new AnalyticContext.AnalyticContextListener() {
            @Override
            public void onConfigLoadSuccess() {
                loaded.set(true);
            }

            @Override
            public void onConfigLoadFailure(Exception e) {
                loaded.set(false);
            }
        });
        waitFor(() -> loaded.get() != null);
        assertTrue(loaded.get());
        assertEquals(30, tracking.getProgressInteval());
        // The format is compared through String.valueOf, so SEC is the seconds unit as it prints,
        // as opposed to the percent form of the default.
        assertEquals("SEC", String.valueOf(tracking.getProgressIntevalFormat()));
    }

    @Test
    public void blackoutServiceAnswersForTheViewersLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The network provider is enabled and given a last known fix before the check starts, so a
        // location is there at once.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, unitedCenter());
        List<BlackoutManager.ErrorResult> results = kickOffLiveBlackout(app);
        waitFor(() -> !results.isEmpty());

        assertEquals("regional", results.get(0).type);
        assertEquals(BlackoutManager.ERROR_0, results.get(0).description);
    }

    @Test
    public void blackoutServiceIsAskedOnceALaterFixArrives() throws Exception {
        // a fresh start: the network provider is on but has no last known fix yet
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        List<BlackoutManager.ErrorResult> results = kickOffLiveBlackout(app);
        // Idling the main looper runs what the kickoff posted while no fix exists, so the fix
        // simulated next arrives after the check has started.
        shadowOf(Looper.getMainLooper()).idle();

        // simulateLocation hands the fix to listeners registered with the shadow LocationManager,
        // which is how a location reaches the manager in this test.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(unitedCenter());
        waitFor(() -> !results.isEmpty());

        assertEquals("regional", results.get(0).type);
        assertEquals(BlackoutManager.ERROR_0, results.get(0).description);
    }

    private static Location unitedCenter() {
        Location unitedCenter = new Location(LocationManager.NETWORK_PROVIDER);
        unitedCenter.setLatitude(41.8807);
        unitedCenter.setLongitude(-87.6742);
        return unitedCenter;
    }

    /** Starts the blackout check as CvpPlayer does for a live event with a validator, with the service the player config names. */
    private static List<BlackoutManager.ErrorResult> kickOffLiveBlackout(Application app) {
        List<BlackoutManager.ErrorResult> results = new ArrayList<>();
        // The listener is set statically on BlackoutManager and appends each reported result to
        // the list this method returns.
        BlackoutManager.setOnEnteredBlackoutRegionListener(results::add);
        BlackoutManager manager = BlackoutManager.getBlackoutManager(app);
        // The template holds ${video.scheduleInstance}, and the bean below sets scheduleInstance
        // to uc-feed-chi.
        manager.updateServiceUrl("https://blackout.league.example/xslo/cvp/blackout/${video.scheduleInstance}");
        manager.updateShouldManageBlackout(true);
        VideoXmlBean live = new VideoXmlBean();
        live.setData("isLive", "true");
        live.setData("scheduleInstance", "uc-feed-chi");
        manager.kickoffBlackoutManager(live, app);
        return results;
    }
}
