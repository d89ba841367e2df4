/*
 * Builds one depth chart player from a Player XML node. Id, name, number, height and weight come
 * from attributes. The two stat lines and the image URL come from child element text, and the card
 * data from the CardData child. Position creates one Player for each of its Player children.
 */
package com.belravel.nba.mobile.depth.data;

import android.graphics.Bitmap;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A player listed at a depth chart position: number, name, size, two stat lines and headshot.
 */
public class Player implements Serializable, CardData.CardDataProvider {

	private static final long serialVersionUID = 4987345120936606431L;

	public final String id;
	public final String name;
	public final String number;
	public final String height;
	public final String weight;
	public final String stat1;
	public final String stat2;
	public final String image_url;
	/** The headshot once downloaded. */
	public transient Bitmap image;
	/**
	 * Parsed once in the constructor and handed out unchanged by getCardData.
	 */
	private final CardData cardData;

	public Player(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		number = node.getAttributeWithName("Number");
		height = node.getAttributeWithName("Height");
		weight = node.getAttributeWithName("Weight");
		// Unlike the identity fields, the stat lines and image URL are child elements, not
		// attributes.
		stat1 = node.getTextForChild("Stat1");
		stat2 = node.getTextForChild("Stat2");
		image_url = node.getTextForChild("ImageUrl");
		cardData = new CardData(node.getChildWithName("CardData"));
	}

	@Override
	public CardData getCardData() {
		return cardData;
	}
}
