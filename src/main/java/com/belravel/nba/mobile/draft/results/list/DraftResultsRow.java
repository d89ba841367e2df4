package com.belravel.nba.mobile.draft.results.list;

import com.belravel.nba.mobile.draft.results.data.Pick;

/**
 * A row of the draft results list: a round heading, a pick already made, or a pick still to come.
 */
public class DraftResultsRow {

	public enum Type { HEADER, PICKED, NOT_PICKED }

	public final Type type;
	public final Pick pick;
	public final String header;

	public DraftResultsRow(Pick pick) {
		this.type = pick.made ? Type.PICKED : Type.NOT_PICKED;
		this.pick = pick;
		this.header = null;
	}

	public DraftResultsRow(String header) {
		this.type = Type.HEADER;
		this.pick = null;
		this.header = header;
	}
}
