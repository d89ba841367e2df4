package com.belravel.nba.mobile.fantasy.tracker.list;

import com.belravel.nba.mobile.fantasy.tracker.data.FantasyPlayer;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyTeamSection;

/**
 * A row of the fantasy tracker list: a position group's header (plain, or the edit list's), a
 * tracked player (to open, or to remove while editing), the "add a player" row or the "no
 * players" row.
 */
public class FantasyRow {

	public enum Type { Header, Player, RemovePlayer, AddPlayer, NoPlayers }

	public enum HeaderType { Normal, Edit }

	public final Type type;
	public final HeaderType headerType;
	public final FantasyTeamSection section;
	public final FantasyPlayer player;

	public FantasyRow(Type type) {
		this(type, null, null, null);
	}

	public FantasyRow(FantasyTeamSection section, HeaderType headerType) {
		this(Type.Header, headerType, section, null);
	}

	public FantasyRow(FantasyPlayer player) {
		this(Type.Player, null, null, player);
	}

	public FantasyRow(FantasyPlayer player, Type type) {
		this(type, null, null, player);
	}

	private FantasyRow(Type type, HeaderType headerType, FantasyTeamSection section, FantasyPlayer player) {
		this.type = type;
		this.headerType = headerType;
		this.section = section;
		this.player = player;
	}
}
