/*
 * Builds one dance team member from a Cheerleader XML node. The id is read from the node's Id
 * attribute. Every other text field is read from the text of a same-named child element. The card
 * data is parsed from the CardData child, and getCardData returns that same object.
 */
package com.belravel.nba.mobile.cheerleaders.calendar.data;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A member of the dance team: name, headshot and biography details (a Cheerleader node).
 */
public class Cheerleader implements Serializable, CardData.CardDataProvider {

	private static final long serialVersionUID = -3407905958016131706L;

	public final String id;
	public final String name;
	public final String headShotUrl;
	public final String occupation;
	public final String homeTown;
	public final String experience;
	public final String college;
	public final String shortBio;
	public final String longBio;
	public final CardData cardData;

	public Cheerleader(Node node) {
		// The id is the only value taken from an attribute; the rest are child element text.
		id = node.getAttributeWithName("Id");
		name = node.getTextForChild("Name");
		headShotUrl = node.getTextForChild("HeadShotUrl");
		occupation = node.getTextForChild("Occupation");
		homeTown = node.getTextForChild("HomeTown");
		experience = node.getTextForChild("Experience");
		college = node.getTextForChild("College");
		shortBio = node.getTextForChild("ShortBio");
		longBio = node.getTextForChild("LongBio");
		// Parsed once here, so every getCardData call returns this same instance.
		cardData = new CardData(node.getChildWithName("CardData"));
	}

	@Override
	public CardData getCardData() {
		return cardData;
	}
}
