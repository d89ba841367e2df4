package com.belravel.nba.mobile.gamestats.plays.list;

import com.belravel.nba.mobile.gamestats.plays.data.Play;

/**
 * A row of the play-by-play list: a team's play (home or away) or a neutral one.
 */
public class PlayRow {

    public enum Type { HOME, AWAY, NEUTRAL }

    public final Play play;
    public final int id;
    public final boolean scoring;
    public final String period;
    public final Type type;

    public PlayRow(Play play) {
        this(play, Type.NEUTRAL);
    }

    public PlayRow(Play play, boolean isHome) {
        this(play, isHome ? Type.HOME : Type.AWAY);
    }

    private PlayRow(Play play, Type type) {
        this.play = play;
        this.id = play.id;
        this.scoring = play.scoring;
        this.period = play.period;
        this.type = type;
    }
}
