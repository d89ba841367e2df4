package com.belravel.nba.mobile.draft.analysis;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team's draft analysis: the team (title), its needs (description) and the analysis text.
 */
public class DraftTeamData implements Serializable {

	private static final long serialVersionUID = -6521006939935566121L;

	public final String id;
	public final String title;
	public final String description;
	public final String text;

	public DraftTeamData(Node node) {
		id = node.getAttributeWithName("Id");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		text = node.getTextForChild("Text");
	}
}
