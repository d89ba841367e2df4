package com.belravel.nba.mobile.gamestats.drive.play;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.live.highlights.data.Highlight;

import java.io.Serializable;

/**
 * One play of a drive: its kind (type, with subType for scoring kicks and touchdowns), its result,
 * and the field positions where it started and ended (yard lines 0 to 100, as text).
 */
public class Play implements Serializable {

	private static final long serialVersionUID = 3064416219101785002L;

	public enum SubType {
		NONE, TD, XP, FG, TWO_POINT;

		public static SubType fromString(String value) {
			for (SubType subType : values()) {
				if (subType.name().equalsIgnoreCase(value)) {
					return subType;
				}
			}
			return NONE;
		}
	}

	public enum Result {
		NONE, GAIN, LOSS, TOUCHDOWN, FIELDGOAL, FIELDGOAL_MISS, FUMBLE, INTERCEPTION, INCOMPLETE, PENALTY, SACK, PUNT;

		public static Result fromString(String value) {
			for (Result result : values()) {
				if (result.name().equalsIgnoreCase(value)) {
					return result;
				}
			}
			return NONE;
		}
	}

	public final int index;
	public final String description;
	public final Highlight.Type type;
	public final SubType subType;
	public final Result result;
	public final String start;
	public final String end;

	public Play(Node node, int index) {
		this.index = index;
		description = node.getTextForChild("Description");
		type = typeOf(node.getAttributeWithName("Type"));
		subType = SubType.fromString(node.getAttributeWithName("SubType"));
		result = Result.fromString(node.getAttributeWithName("Result"));
		start = node.getAttributeWithName("Start");
		end = node.getAttributeWithName("End");
	}

	/** The highlight type named by value (any letter case); unknown names are Other_Football. */
	private static Highlight.Type typeOf(String value) {
		for (Highlight.Type type : Highlight.Type.values()) {
			if (type.name().equalsIgnoreCase(value)) {
				return type;
			}
		}
		return Highlight.Type.Other_Football;
	}
}
