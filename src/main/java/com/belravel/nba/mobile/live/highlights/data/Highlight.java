package com.belravel.nba.mobile.live.highlights.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One replay clip of a game: its id (used to play it), title, description and the kind of play.
 */
public class Highlight implements Serializable {

	/** The kind of play; feed names match the constant names in any letter case. */
	public enum Type {
		Pass, Rush, Kick, XKICK, Punt, Penalty, Turnover, Hit, Other_Football,
		Drive, Dunk, Two, Three, Block, Steal, Foul;

		/** The type named by value (any letter case); unknown or missing names are Other_Football. */
		public static Type fromString(String value) {
			for (Type type : values()) {
				if (type.name().equalsIgnoreCase(value)) {
					return type;
				}
			}
			return Other_Football;
		}
	}

	public final String id;
	public final String title;
	public final String description;
	public final Type type;

	public Highlight(Node node) {
		id = node.getAttributeWithName("Id");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		type = Type.fromString(node.getAttributeWithName("Type"));
	}
}
