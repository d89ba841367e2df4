/*
 * Reads the standings XML from the local server data folder, turns its bytes into a node tree with
 * NodeFactory and builds StandingsData from it. The tests then check the division and conference
 * tables, the header and row stat groups, and the tables the feed leaves out. Each test parses the
 * file afresh through load, so tests share no state. The runner uses a plain Application, so the
 * app's own application class is not started.
 */
package com.belravel.nba.mobile.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.standings.data.Conference;
import com.belravel.nba.mobile.standings.data.Division;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.standings.data.StandingsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The standings feed the content server serves, parsed through NodeFactory and StandingsData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandingsFeedTest {

    /**
     * The path is resolved against the test process's working directory, and a file that cannot be
     * read fails the test with an IOException.
     */
    private static StandingsData load() throws IOException {
        return new StandingsData(NodeFactory.nodeFromBytes(
                Files.readAllBytes(Paths.get("stubs/server/data/League/Standings.xml"))));
    }

    @Test
    public void divisionTableListsTeamsByDivisionRank() throws IOException {
        StandingsData data = load();
        assertEquals("C", data.defaultCategory);
        assertEquals("DIVISION", data.divName);
        assertEquals(1, data.divisions.size());
        Division central = data.divisions.get(0);
        assertEquals("Central", central.heading);
        // The division table's dividerIndex is -1, unlike the Eastern conference table's 5.
        assertEquals(-1, central.dividerIndex);
        // The feed lists MIL first, but the table follows DivRank.
        assertEquals("CHI", central.teams.get(0).team);
        assertEquals("MIL", central.teams.get(1).team);
        assertEquals("CLE", central.teams.get(2).team);
        // is_client_team is set on CHI but not on MIL.
        assertTrue(central.teams.get(0).is_client_team);
        assertFalse(central.teams.get(1).is_client_team);
    }

    @Test
    public void conferenceTableFollowsConferenceRankAndKeepsItsDivider() throws IOException {
        Conference east = load().conferences.get(0);
        assertEquals("Eastern", east.name);
        assertEquals(5, east.dividerIndex);
        // conf_teams follows conference rank (CHI, MIL, BOS) and names teams by triCode, whereas
        // division rows use the team field.
        assertEquals("CHI", east.conf_teams.get(0).triCode);
        assertEquals("MIL", east.conf_teams.get(1).triCode);
        assertEquals("BOS", east.conf_teams.get(2).triCode);
    }

    @Test
    public void rowsCarryTheirStatsUnderTheHeaderColumns() throws IOException {
        Division central = load().divisions.get(0);
        // The division's current group is the header row, with five columns and the PCT label at
        // index 3.
        assertEquals(5, central.getCurrentGroup().size());
        assertEquals("PCT", central.getCurrentGroup().get(3).value);
        Standing cle = central.teams.get(2);
        assertEquals("Cavaliers", cle.name);
        // A team row's group lines up with the header by index, so CLE has 3 at index 2 and 1.0 at
        // index 4, the last column.
        assertEquals("3", cle.getCurrentGroup().get(2).value);
        assertEquals("1.0", cle.getCurrentGroup().get(4).value);
    }

    @Test
    public void tablesTheFeedLeavesOutAreEmpty() throws IOException {
        StandingsData data = load();
        assertTrue(data.playoffs.isEmpty());
        assertTrue(data.leagues.isEmpty());
        assertTrue(data.competitions.isEmpty());
        // A missing playoff table leaves playoffName as an empty string rather than null.
        assertEquals("", data.playoffName);
    }
}
