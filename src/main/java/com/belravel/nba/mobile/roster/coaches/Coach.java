package com.belravel.nba.mobile.roster.coaches;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One entry of a team's coaching staff. A coach with emphasis (the head coach) gets the larger
 * layout on cards.
 */
public class Coach implements Serializable, CardData.CardDataProvider {

	private static final long serialVersionUID = -4771263839413315276L;

	public final String id;
	public final String name;
	public final String title;
	public final String imageUrl;
	public final boolean emphasis;
	public final CardData cardData;

	public Coach(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		title = node.getAttributeWithName("Title");
		emphasis = node.getBooleanAttributeWithName("Emphasis");
		imageUrl = node.getTextForChild("ImageUrl");
		cardData = new CardData(node.getChildWithName("CardData"));
	}

	@Override
	public CardData getCardData() {
		return cardData;
	}
}
