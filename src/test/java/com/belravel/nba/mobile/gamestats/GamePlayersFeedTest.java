/*
 * Reads one game's player box score XML from disk, parses it with NodeFactory and builds
 * GamePlayerData from the node, then checks the teams, sections, players, stat values and stat
 * definitions. The test runs on a plain Application, so no app start-up code runs.
 */
package com.belravel.nba.mobile.gamestats;

import static org.junit.Assert.assertEquals;

import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerData;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerPlayer;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A game's player box score as the content server serves it, parsed into GamePlayerData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GamePlayersFeedTest {

    private static GamePlayerData load() throws IOException {
        // The path is relative to the process's working directory, so the test must run from the
        // module root. The game id is passed separately, and the test checks that it is kept.
        return new GamePlayerData(NodeFactory.nodeFromBytes(
                Files.readAllBytes(Paths.get("stubs/server/data/Game/Players/0022400101.xml"))), "0022400101");
    }

    @Test
    public void bothTeamsWithSectionsPlayersAndStats() throws IOException {
        GamePlayerData data = load();
        assertEquals("0022400101", data.gameId);
        // The parsed data picks the home team as the default.
        assertEquals(GamePlayerData.Team.Home, data.defaultTeam);
        assertEquals("Chicago Bulls", data.homeTeam.full_name);
        assertEquals("CLE", data.awayTeam.triCode);

        // get(0) is the home team's first section; its current group's third entry holds the "PTS"
        // column heading.
        GamePlayerSection starters = data.homeTeam.get(0);
        assertEquals("Starters", starters.heading);
        assertEquals("PTS", starters.getCurrentGroup().get(2).value);
        // players.get(1) is the second starter, and entry 3 of his current group holds his value
        // "13".
        GamePlayerPlayer vucevic = starters.players.get(1);
        assertEquals("202696", vucevic.id);
        assertEquals("13", vucevic.getCurrentGroup().get(3).value);
        // The away team's first section has exactly one player.
        assertEquals(1, data.awayTeam.get(0).players.size());
    }

    @Test
    public void statColumnsAreDefined() throws IOException {
        GamePlayerData data = load();
        // Four stat columns are defined, and index 2 pairs the "REB" abbreviation with its
        // description.
        assertEquals(4, data.statDefinitions.size());
        assertEquals("REB", data.statDefinitions.get(2).abbreviation);
        assertEquals("Rebounds", data.statDefinitions.get(2).description);
        assertEquals("", data.unavailable_text);
    }
}
