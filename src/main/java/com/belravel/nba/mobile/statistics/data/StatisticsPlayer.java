/*
 * Builds one row of a player statistics list from an XML node: the superclass constructor parses
 * the stat groups, and the player's own fields come from the node's attributes, except the two
 * image URLs, which come from child element text. There are three constructors. The first takes a
 * heading and section order. The second leaves the heading empty and the section order at 0. The
 * third passes a fresh Node to the first, for rows that carry only a heading. A heading row is
 * recognised from its id, while the separate isHeader flag is set by callers; card data is exposed
 * through CardDataProvider.
 */
package com.belravel.nba.mobile.statistics.data;

import android.text.TextUtils;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class StatisticsPlayer extends StatsGroups implements Serializable, CardData.CardDataProvider
{
	private static final long serialVersionUID = 8573488237708912232L;
	
	public String id;
	/**
	 * Final, so every constructor must assign each one; year is read from the "Class" attribute.
	 */
	public final String age, experience, name, firstName, lastName, 
	number, position, positionLong, college, height, weight, year, number_rank,
	statLine, teamTricode, teamLogoId, imageUrl, heroImageUrl, shortName;
	/**
	 * Not final because fullName may be overwritten with name after it is read.
	 */
	public String fullName, name_rank;
	public final String heading;
	public boolean isClient;
	
	/**
	 * Set only through setHeader and unrelated to isHeading, which is derived from id.
	 */
	public boolean isHeader;

	private CardData data;
	
	/**
	 * Remains 0 when the constructor without a heading is used.
	 */
	public int sectionOrder;
	
	public StatisticsPlayer(Node xml, String heading, int sectionOrder) {
		super(xml);
		this.sectionOrder = sectionOrder;
		this.id = xml.getAttributeWithName("Id");
		this.age = xml.getAttributeWithName("Age");
		this.experience = xml.getAttributeWithName("Experience");
		this.name = xml.getAttributeWithName("Name");
		this.fullName = xml.getAttributeWithName("FullName");
		// TextUtils.isEmpty treats null and "" alike, so a missing or blank FullName falls back to
		// Name.
		if (TextUtils.isEmpty(fullName))
			this.fullName = this.name;
		this.firstName = xml.getAttributeWithName("FirstName");
		this.lastName = xml.getAttributeWithName("LastName");
		this.number = xml.getAttributeWithName("Number");
		this.position = xml.getAttributeWithName("Position");
		this.positionLong = xml.getAttributeWithName("PositionLong");
		this.name_rank = xml.getAttributeWithName("NameRank");
		this.number_rank = xml.getAttributeWithName("NumberRank");
		this.college = xml.getAttributeWithName("College");
		this.height = xml.getAttributeWithName("Height");
		this.weight = xml.getAttributeWithName("Weight");
		this.year = xml.getAttributeWithName("Class");
		this.statLine = xml.getAttributeWithName("StatLine");
		this.shortName = xml.getAttributeWithName("ShortName");
		this.teamTricode = xml.getAttributeWithName("TeamTricode");
		this.teamLogoId = xml.getAttributeWithName("TeamLogoId");
		this.heading = heading;
		
		Node cardNode = xml.getChildWithName("CardData");
		this.data = new CardData(cardNode);
		
		// Read from child element text rather than attributes.
		imageUrl = xml.getTextForChild("ImageUrl");
		heroImageUrl = xml.getTextForChild("HeroImageUrl");

		isClient = xml.getBooleanAttributeWithName("isClient");
	}
	
	/**
	 * Parses the same fields as the constructor above but sets the heading to "".
	 */
	public StatisticsPlayer(Node xml) {
                super(xml);
                this.id = xml.getAttributeWithName("Id");
                this.age = xml.getAttributeWithName("Age");
                this.experience = xml.getAttributeWithName("Experience");
                this.name = xml.getAttributeWithName("Name");
				this.fullName = xml.getAttributeWithName("FullName");
				if (TextUtils.isEmpty(fullName))
					this.fullName = this.name;
				this.firstName = xml.getAttributeWithName("FirstName");
				this.lastName = xml.getAttributeWithName("LastName");
				this.number = xml.getAttributeWithName("Number");
                this.position = xml.getAttributeWithName("Position");
				this.positionLong = xml.getAttributeWithName("PositionLong");
                this.name_rank = xml.getAttributeWithName("NameRank");
                this.number_rank = xml.getAttributeWithName("NumberRank");
                this.college = xml.getAttributeWithName("College");
                this.height = xml.getAttributeWithName("Height");
                this.weight = xml.getAttributeWithName("Weight");
                this.year = xml.getAttributeWithName("Class");
				this.statLine = xml.getAttributeWithName("StatLine");
				this.teamTricode = xml.getAttributeWithName("TeamTricode");
				this.teamLogoId = xml.getAttributeWithName("TeamLogoId");

				imageUrl = xml.getTextForChild("ImageUrl");
				heroImageUrl = xml.getTextForChild("HeroImageUrl");
                this.heading = "";
                
                Node cardNode = xml.getChildWithName("CardData");
                this.data = new CardData(cardNode);
				this.shortName = xml.getAttributeWithName("ShortName");
				this.isClient = xml.getBooleanAttributeWithName("isClient");
    }
	
	/**
	 * Delegates to the full constructor with a new Node, so every field holds whatever a node with
	 * no attributes returns.
	 */
	public StatisticsPlayer(String heading, int sectionOrder) {
		this(new Node(), heading, sectionOrder);
	}
	
	/**
	 * True when id is null or empty.
	 */
	public boolean isHeading() {
		return TextUtils.isEmpty(id);
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
	
	@Override
	public CardData getCardData() {
		return data;
	}
}
