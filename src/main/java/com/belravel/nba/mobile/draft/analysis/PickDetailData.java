package com.belravel.nba.mobile.draft.analysis;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.draft.results.data.Rating;

import java.io.Serializable;

/**
 * The analysis of one draft pick: the player (name, college, height, weight), the team that took
 * him, the pick's title and description, the analysis text, the fans' rating and the sharing text.
 */
public class PickDetailData implements Serializable {

	private static final long serialVersionUID = 5126843040725271466L;

	public final String id;
	public final String name;
	public final String title;
	public final String description;
	public final String analysis;
	public final String college;
	public final String height;
	public final String weight;
	public final PickTeam team;
	public final Rating rating;
	public final Social social;

	public PickDetailData(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getTextForChild("Name");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		analysis = node.getTextForChild("Analysis");
		college = node.getTextForChild("College");
		height = node.getTextForChild("Height");
		weight = node.getTextForChild("Weight");
		team = new PickTeam(node.getChildWithName("Team"));
		rating = new Rating(node.getChildWithName("Rating"));
		social = new Social(node.getChildWithName("Social"));
	}

	/** The team that made the pick. */
	public static class PickTeam implements Serializable {

		private static final long serialVersionUID = -3099658612640390577L;

		public final String tricode;
		public final String name;

		public PickTeam(Node node) {
			tricode = node.getAttributeWithName("TriCode");
			name = node.getAttributeWithName("Name");
		}
	}

	/** What sharing the pick sends: the link, the text, and the Facebook description. */
	public static class Social implements Serializable {

		private static final long serialVersionUID = 7730914315926406137L;

		public final String url;
		public final String text;
		public final String facebook;

		public Social(Node node) {
			url = node.getTextForChild("Url");
			text = node.getTextForChild("Text");
			facebook = node.getTextForChild("Facebook");
		}
	}
}
