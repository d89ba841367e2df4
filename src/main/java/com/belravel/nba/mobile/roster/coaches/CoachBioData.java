package com.belravel.nba.mobile.roster.coaches;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A coach's detail page: name, title, photo, biography (short and long) and social links.
 */
public class CoachBioData implements Serializable, CardData.CardDataProvider {

	private static final long serialVersionUID = 1943170851802785311L;

	public final String id;
	public final String name;
	public final String title;
	public final String imageUrl;
	public final String college;
	public final String experience;
	public final String shortBio;
	public final String longBio;
	/** The text the coach screen shows: the long biography when there is one, else the short. */
	public final String bio;
	public final ArrayList<SocialInfo> socialLinks = new ArrayList<>();
	private final CardData cardData;

	public CoachBioData(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getTextForChild("Name");
		title = node.getTextForChild("Title");
		imageUrl = node.getTextForChild("ImageUrl");
		college = node.getTextForChild("College");
		experience = node.getTextForChild("Experience");
		shortBio = node.getTextForChild("ShortBio");
		longBio = node.getTextForChild("LongBio");
		bio = longBio.isEmpty() ? shortBio : longBio;
		for (Node social : node.getChildWithName("SocialLinks").getChildrenWithName("Social")) {
			socialLinks.add(new SocialInfo(social));
		}
		cardData = new CardData(node.getChildWithName("CardData"));
	}

	@Override
	public CardData getCardData() {
		return cardData;
	}

	/** One social network link: its label, icon and the URL it opens. */
	public static class SocialInfo implements Serializable {

		private static final long serialVersionUID = -727013316802519036L;

		public final String label;
		public final String iconUrl;
		public final String deepLinkUrl;

		public SocialInfo(Node node) {
			label = node.getTextForChild("Label");
			iconUrl = node.getTextForChild("IconUrl");
			deepLinkUrl = node.getTextForChild("DeeplinkUrl");
		}
	}
}
