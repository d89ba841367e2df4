package com.belravel.nba.mobile.gamestats.schedule.list;

import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.data.Team;

/**
 * A row of the schedule list: a section heading, or a game (played or to come) of the client team.
 */
public class ScheduleRow {

    public enum Type { SECTION, GAME_FINAL, GAME_SCHEDULED }

    public final Type type;
    public final GameSection section;
    public final ScheduleGameStats game;
    public final Team team;

    public ScheduleRow(GameSection section) {
        this.type = Type.SECTION;
        this.section = section;
        this.game = null;
        this.team = null;
    }

    /**
     * Games not yet played (scheduled, or a bye) are SCHEDULED rows; the rest show their result.
     */
    public ScheduleRow(ScheduleGameStats game, Team team) {
        this.type = game.type == ScheduleGameStats.Type.SCHEDULED || game.type == ScheduleGameStats.Type.BYE
                ? Type.GAME_SCHEDULED : Type.GAME_FINAL;
        this.section = null;
        this.game = game;
        this.team = team;
    }
}
