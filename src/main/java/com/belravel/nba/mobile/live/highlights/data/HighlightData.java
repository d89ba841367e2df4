package com.belravel.nba.mobile.live.highlights.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The highlights feed of a game: its sections in feed order, plus the text and image shown when
 * there are no highlights.
 */
public class HighlightData extends ArrayList<HighlightSection> {

	public final String unavailable_text;
	public final String unavailableImageUrl;

	public HighlightData(Node node) {
		unavailable_text = node.getTextForChild("UnavailableText");
		unavailableImageUrl = node.getTextForChild("UnavailableImageUrl");
		for (Node child : node.getChildrenWithName("Section")) {
			add(new HighlightSection(child));
		}
	}
}
