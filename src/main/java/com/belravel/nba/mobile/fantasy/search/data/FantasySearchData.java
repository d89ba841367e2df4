/*
 * Collects every player of the fantasy feed for the tracker's search. The Week and Season children
 * are parsed into position groups, each of which builds FantasySearchPlayer rows. The players are
 * then merged into one list with each id kept once and sorted by name.
 */
package com.belravel.nba.mobile.fantasy.search.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyPlayer;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyTeamSection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Every player of the fantasy feed, for the tracker's search: the week and season groups as the
 * feed has them, and each player once, sorted by name.
 */
public class FantasySearchData implements Serializable {

	private static final long serialVersionUID = -2966307741823604583L;

	public final ArrayList<FantasyTeamSection> week_sections;
	public final ArrayList<FantasyTeamSection> season_sections;
	public final ArrayList<FantasySearchPlayer> players = new ArrayList<>();

	public FantasySearchData(Node node) {
		week_sections = sectionsOf(node.getChildWithName("Week"));
		season_sections = sectionsOf(node.getChildWithName("Season"));
		HashSet<String> ids = new HashSet<>();
		// Season groups are walked before week groups, so a player listed in both keeps his season
		// entry; the HashSet drops every later row with an id already seen.
		for (ArrayList<FantasyTeamSection> sections : new ArrayList[]{season_sections, week_sections}) {
			for (FantasyTeamSection section : sections) {
				for (FantasyPlayer player : section.players) {
					if (ids.add(player.id)) {
						// The cast holds because sectionsOf makes every group build its rows as
						// FantasySearchPlayer.
						players.add((FantasySearchPlayer) player);
					}
				}
			}
		}
		// The sort ignores case, and String.valueOf turns a missing name into the text "null" so
		// the comparison cannot fail on it.
		Collections.sort(players, (a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
	}

	private static ArrayList<FantasyTeamSection> sectionsOf(Node node) {
		ArrayList<FantasyTeamSection> sections = new ArrayList<>();
		for (Node group : node.getChildrenWithName("Group")) {
			// An anonymous subclass overrides newPlayer, which the FantasyTeamSection constructor
			// calls for each PlayerStats child, so every row in these groups is a searchable
			// player.
			sections.add(new FantasyTeamSection(group) {
				@Override
				protected FantasyPlayer newPlayer(Node player) {
					return new FantasySearchPlayer(player);
				}
			});
		}
		return sections;
	}
}
