package com.belravel.nba.mobile.live.highlights.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A titled group of highlights (a period of the game, for example); show_all_plays_link asks for
 * a link to the drives / all plays view after the section.
 */
public class HighlightSection extends ArrayList<Highlight> {

	public final String title;
	public final boolean show_all_plays_link;

	public HighlightSection(Node node) {
		title = node.getAttributeWithName("Title");
		show_all_plays_link = node.getBooleanAttributeWithName("ShowAllPlaysLink");
		for (Node child : node.getChildrenWithName("Highlight")) {
			add(new Highlight(child));
		}
	}
}
