/*
 * Reads the config JSON from the stub server data with Gson and checks
 * LiveActivitiesService.applyContentState. That method takes a config, an optional activity id and
 * a pushed string. It returns the updated config paired with the updated activity, or null. The
 * cases are a push that names its own activity by Id, a bare state routed by the given id, an
 * empty state, and ids or configs that match nothing.
 */
package com.alletec.livenotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import kotlin.Pair;

/**
 * The live activities config the content server serves, and how a pushed content state updates
 * the activity it names (LiveActivitiesService.applyContentState).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveActivityContentStateTest {

    private static final String ID = "uc-live-bulls-celtics";

    /**
     * Each call parses a fresh model, so one test's updates never reach another. The path is
     * relative to the directory the tests run in.
     */
    private static LiveActivitiesDataModel config() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/Config/LiveActivities.json")),
                StandardCharsets.UTF_8);
        return new Gson().fromJson(json, LiveActivitiesDataModel.class);
    }

    @Test
    public void configGivesAPregameScoreboard() throws IOException {
        LiveActivitiesDataModel data = config();
        assertTrue(data.isValid());
        LiveActivity activity = data.getLiveActivities().get(0);
        assertEquals(ID, activity.getId());
        assertEquals("Bulls", activity.getHomeTeamName());
        ContentState state = activity.getContentState();
        // Scores are strings in this model, and the pregame home score is "0".
        assertEquals(GameState.PRE, state.getGameState());
        assertEquals("0", state.getHomeTeamScore());
        assertNotNull(state.getStartTimeDate());
    }

    @Test
    public void pushedActivityReplacesTheStateOfTheActivityItNames() throws IOException {
        String push = "{\"Id\":\"" + ID + "\",\"ContentState\":{\"gameState\":\"live\",\"homeTeamScore\":\"54\","
                + "\"awayTeamScore\":\"49\",\"playPeriod\":\"Q3\",\"playPeriodTimeRemaining\":7.5}}";
        // A null id makes the push name its activity through its own Id wrapper. first is the
        // config and second the activity.
        Pair<LiveActivitiesDataModel, LiveActivity> result = LiveActivitiesService.applyContentState(config(), null, push);
        assertNotNull(result);
        LiveActivity updated = result.getSecond();
        assertEquals(GameState.LIVE, updated.getContentState().getGameState());
        assertEquals("54", updated.getContentState().getHomeTeamScore());
        assertEquals(7.5, updated.getContentState().getPlayPeriodTimeRemaining(), 0.0);
        // the rest of the activity is kept, and the config holds the updated activity
        assertEquals("Celtics", updated.getAwayTeamName());
        assertSame(updated, result.getFirst().getLiveActivities().get(0));
    }

    @Test
    public void bareStateGoesToTheGivenActivity() throws IOException {
        // With no Id wrapper, the JSON is the content state itself and goes to the given ID.
        // Lowercase "final" maps to GameState.POST, and lowercase "live" above maps to LIVE.
        Pair<LiveActivitiesDataModel, LiveActivity> result = LiveActivitiesService.applyContentState(config(), ID,
                "{\"gameState\":\"final\",\"homeTeamWon\":true}");
        assertNotNull(result);
        assertEquals(GameState.POST, result.getSecond().getContentState().getGameState());
        assertEquals(Boolean.TRUE, result.getSecond().getContentState().getHomeTeamWon());
    }

    @Test
    public void noStateRedrawsTheActivityAsItIs() throws IOException {
        LiveActivitiesDataModel data = config();
        // An empty state string returns the very same stored activity instance.
        Pair<LiveActivitiesDataModel, LiveActivity> result = LiveActivitiesService.applyContentState(data, ID, "");
        assertNotNull(result);
        assertSame(data.getLiveActivities().get(0), result.getSecond());
    }

    @Test
    public void unknownActivityOrEmptyConfigGivesNothing() throws IOException {
        // A missing id, an empty activity list, and a null config with null state each give null
        // rather than an exception.
        assertNull(LiveActivitiesService.applyContentState(config(), "other-game", "{\"gameState\":\"LIVE\"}"));
        assertNull(LiveActivitiesService.applyContentState(
                new LiveActivitiesDataModel(Collections.<LiveActivity>emptyList()), ID, "{\"gameState\":\"LIVE\"}"));
        assertNull(LiveActivitiesService.applyContentState(null, ID, null));
    }
}
