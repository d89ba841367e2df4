package com.belravel.nba.mobile.injury;

/**
 * A row of the injury report list: a team header, a player, a "no injuries" line, or the
 * updated-at line.
 */
public class InjuryRow {

    public enum Type { HEADER, PLAYER, NO_PLAYERS, UPDATED }

    public final Type type;
    public InjuryTeam team;
    public InjuryPlayer player;
    public String updated_text;

    public InjuryRow(Type type) {
        this.type = type;
    }

    public InjuryRow(InjuryTeam team) {
        this.type = Type.HEADER;
        this.team = team;
    }

    public InjuryRow(InjuryPlayer player) {
        this.type = Type.PLAYER;
        this.player = player;
    }

    public InjuryRow(String updated) {
        this.type = Type.UPDATED;
        this.updated_text = updated;
    }
}
