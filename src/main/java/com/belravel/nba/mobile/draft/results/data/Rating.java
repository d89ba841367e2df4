package com.belravel.nba.mobile.draft.results.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * Fans' rating of a draft pick (the pick's Rating node): the average in half stars, the number of
 * votes, and whether rating is shown at all.
 */
public class Rating implements Serializable {

	private static final long serialVersionUID = -8018616218263530958L;

	/** A rating in half-star steps from 0 to 5. */
	public enum Stars {
		STARS_0_0, STARS_0_5, STARS_1_0, STARS_1_5, STARS_2_0, STARS_2_5,
		STARS_3_0, STARS_3_5, STARS_4_0, STARS_4_5, STARS_5_0;

		/** The nearest half star of a value from 0 to 5 (values outside are clamped). */
		public static Stars fromValue(float value) {
			int halves = Math.round(Math.max(0f, Math.min(5f, value)) * 2f);
			return values()[halves];
		}

		/** The rating stored as {@link #toNetworkString()} gave it; unreadable text is no stars. */
		public static Stars fromString(String value) {
			try {
				return fromValue(Float.parseFloat(value.trim()));
			} catch (RuntimeException e) {
				return STARS_0_0;
			}
		}

		/** The rating as the server takes it: whole stars as 1 to 5, halves as e.g. 3.5. */
		public String toNetworkString() {
			int halves = ordinal();
			return halves % 2 == 0 ? String.valueOf(halves / 2) : (halves / 2) + ".5";
		}
	}

	public final Stars stars;
	public final String votes;
	public final boolean show;

	public Rating(Node node) {
		stars = Stars.fromValue(node.getFloatAttributeWithName("Average", 0f));
		votes = node.getAttributeWithName("Votes");
		show = node.getBooleanAttributeWithName("Show");
	}
}
