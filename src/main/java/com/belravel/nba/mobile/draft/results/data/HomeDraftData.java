package com.belravel.nba.mobile.draft.results.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * The draft as the home screen shows it: a title, the picks (Pick nodes, in order) and the pick
 * clock. The clock had {@link #seconds} left at {@link #timestamp} (when the feed was read) and
 * runs down from there while {@link #clockRunning}; {@link #clock} is the server's text for it.
 */
public class HomeDraftData extends ArrayList<Pick> implements Serializable {

	private static final long serialVersionUID = 1208640346395810776L;

	public final String title;
	public final String clock;
	public final long seconds;
	public final boolean clockRunning;
	/** Whether the draft itself is under way (the Draft node's Running attribute). */
	public final boolean draftRunning;
	public final Date timestamp;

	public HomeDraftData(Node node) {
		title = node.getAttributeWithName("Title").isEmpty() ? node.getTextForChild("Title") : node.getAttributeWithName("Title");
		Node clockNode = node.getChildWithName("Clock");
		clock = clockNode.text;
		seconds = parseSeconds(clockNode.getAttributeWithName("Seconds"));
		clockRunning = clockNode.getBooleanAttributeWithName("Running");
		draftRunning = node.getBooleanAttributeWithName("Running");
		timestamp = new Date();
		for (Node pick : node.getChildrenWithName("Pick")) {
			add(new Pick(pick));
		}
	}

	private static long parseSeconds(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}
}
