package com.belravel.nba.mobile.cheerleaders.roster;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The dance team roster: one photo per member (Photo nodes, in feed order).
 */
public class CheerleaderRosterData extends ArrayList<CheerleaderRosterPhoto> {

	private static final long serialVersionUID = 8315733420937318446L;

	public CheerleaderRosterData(Node node) {
		int index = 0;
		for (Node photo : node.getChildrenWithName("Photo")) {
			add(new CheerleaderRosterPhoto(photo, index++));
		}
	}

	/** The roster handed over in an intent extra. */
	public CheerleaderRosterData(List<CheerleaderRosterPhoto> photos) {
		super(photos);
	}
}
