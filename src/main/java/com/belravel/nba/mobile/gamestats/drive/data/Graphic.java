package com.belravel.nba.mobile.gamestats.drive.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * How a drive ended on the scoreboard (the drive's Graphic node).
 */
public class Graphic implements Serializable {

	private static final long serialVersionUID = -1716338009380305245L;

	public enum ScoreType {
		NONE, FG, TD, SAFETY;

		/** Unknown or empty values are NONE. */
		public static ScoreType fromString(String value) {
			for (ScoreType type : values()) {
				if (type.name().equalsIgnoreCase(value)) {
					return type;
				}
			}
			return NONE;
		}
	}

	public final ScoreType score_type;

	public Graphic(Node node) {
		score_type = ScoreType.fromString(node.getAttributeWithName("ScoreType"));
	}
}
