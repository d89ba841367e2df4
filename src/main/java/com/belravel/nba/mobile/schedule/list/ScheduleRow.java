package com.belravel.nba.mobile.schedule.list;

import com.belravel.common.android.ads.AdsData;
import com.belravel.nba.mobile.schedule.data.GameSection;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;

/**
 * A row of the schedule list: a section heading, a game, or a bye week. A game row may carry the
 * sponsor shown with it.
 */
public class ScheduleRow {

	public enum Type { SECTION, GAME, BYE }

	public final Type type;
	public final GameSection section;
	public final ScheduleGame game;
	public AdsData.GameSponsor sponsor;

	public ScheduleRow(GameSection section) {
		this.type = Type.SECTION;
		this.section = section;
		this.game = null;
	}

	public ScheduleRow(ScheduleGame game) {
		this.type = game.type == ScheduleGame.Type.BYE ? Type.BYE : Type.GAME;
		this.section = null;
		this.game = game;
	}
}
