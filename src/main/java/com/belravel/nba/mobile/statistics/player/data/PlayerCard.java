/*
 * Parses a player profile from XML child elements into mostly final string fields. Where two
 * element names are accepted, the first is preferred and missing values fall back to "" or null.
 * Nested elements become SocialInfo and BioValue lists, a NamedValueStat and CardData, plus sports
 * and medal data when present. isExpanded and image are mutable fields left for callers to set.
 */
package com.belravel.nba.mobile.statistics.player.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.team.NamedValueStat;
import com.belravel.nba.mobile.stats.data.StatsMedals;
import com.belravel.nba.mobile.stats.data.StatsSports;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerCard implements Serializable, CardData.CardDataProvider
{
	/**
	 * Names of child elements read by the constructor; others are written inline there.
	 */
	private static final String NODE_NAME = "Name",
				NODE_IMAGE_URL = "ImageUrl",
				NODE_TEAM = "Team",
				NODE_NUMBER = "Number",
				NODE_POS = "Position",
				NODE_BIRTH = "Birth",
				NODE_BIRTH_DATE = "BirthDate",
				NODE_COLLEGE = "College",
				NODE_HEIGHT = "Height",
				NODE_WEIGHT = "Weight",
				NODE_AGE = "Age",
				NODE_EXP = "Experience",
				NODE_ACQUIRED = "Acquired",
				NODE_NOTES = "Notes",
				NODE_BIO = "ShortBio",
				NODE_LONG_BIO = "LongBio",
				NODE_HTML_BIO = "HtmlBio",
				NODE_BASE_URL = "BaseUrl",
				NODE_TWITTER = "Twitter",
				NODE_PLAYER_RANK = "PlayerRanking";
			
	
	private static final long serialVersionUID = -5053735297468721686L;

	/**
	 * Final, so every branch in the constructor must assign each one, which is why fallbacks
	 * assign "" or null explicitly.
	 */
	public final String name,
				image_url,
				team,
				number,
				position,
				birth,
				birthDate,
				college,
				height,
				weight,
				age,
				exp,
				acquired,
				notes,
				bio,
				long_bio,
				shortName,
				hometown,
				htmlBio,
				htmlBaseUrl,
				draft,
				twitter,
				playerRank,
				birthPlace,
				fullFeatureImageUrl,
				deepLinkUrl,
				hires_img_url;

	/**
	 * Not final and can be reassigned after parsing.
	 */
	public String thumbnailUrl, gender, homeProvince, headshotUrl, firstName, lastName;
				
	public final NamedValueStat shootsOrCatches;
	public boolean isExpanded;
	
	public ArrayList<SocialInfo> socialLinks;
	
	public CardData data;
	
	/**
	 * Stays null unless a Sports child exists; medals likewise needs a Medals child.
	 */
	public StatsSports sports;
	
	public StatsMedals medals;
	
	/**
	 * Not assigned by the constructor, so it is null until a caller sets it.
	 */
	public Bitmap image;
	
	public ArrayList<BioValue> bioValues;
	
	public PlayerCard(Node xml) {
        name = xml.getTextForChild(NODE_NAME);
        image_url = xml.getTextForChild(NODE_IMAGE_URL);
        team = xml.getTextForChild(NODE_TEAM);
        number = xml.getTextForChild(NODE_NUMBER);
        position = xml.getTextForChild(NODE_POS);
        birth = xml.getTextForChild(NODE_BIRTH);
        birthDate = xml.getTextForChild(NODE_BIRTH_DATE);
		birthPlace = xml.getTextForChild("BirthPlace");
        college = xml.getTextForChild(NODE_COLLEGE);
		// Height wins over HeightInches; if only HeightInches exists its text is used, and if
		// neither exists height is "".
		if (xml.hasChildWithName(NODE_HEIGHT))
			height = xml.getTextForChild(NODE_HEIGHT);
		else if (xml.hasChildWithName("HeightInches"))
			height = xml.getTextForChild("HeightInches");
		else
			height = "";
		if (xml.hasChildWithName(NODE_WEIGHT))
        	weight = xml.getTextForChild(NODE_WEIGHT);
		else if (xml.hasChildWithName("WeightPounds"))
			weight = xml.getTextForChild("WeightPounds");
		else
			weight = "";
		age = xml.getTextForChild(NODE_AGE);
        exp = xml.getTextForChild(NODE_EXP);
        acquired = xml.getTextForChild(NODE_ACQUIRED);
        notes = xml.getTextForChild(NODE_NOTES);
        bio = xml.getTextForChild(NODE_BIO);
        long_bio = xml.getTextForChild(NODE_LONG_BIO);
		shortName = xml.getTextForChild("ShortName");
		// The "Hometown" spelling is checked before "HomeTown"; if neither exists, hometown is "".
		if (xml.hasChildWithName("Hometown"))
			hometown = xml.getTextForChild("Hometown");
		else if (xml.hasChildWithName("HomeTown"))
        	hometown = xml.getTextForChild("HomeTown");
		else
			hometown = "";
        htmlBio = xml.getTextForChild(NODE_HTML_BIO);
        htmlBaseUrl = xml.getTextForChild(NODE_BASE_URL);
        draft = xml.getTextForChild("Draft");
        twitter = xml.getTextForChild(NODE_TWITTER);
        
        // A missing or blank ranking becomes "0".
        if (!TextUtils.isEmpty(xml.getTextForChild(NODE_PLAYER_RANK)))
        	playerRank = xml.getTextForChild(NODE_PLAYER_RANK);
        else
        	playerRank = "0";
        
        // Takes the NamedValue element inside ShootsOrCatches.
        shootsOrCatches = new NamedValueStat(xml.getChildWithName("ShootsOrCatches").getChildWithName("NamedValue"));

		// Left null when absent; hasHiResImgUrl treats null and "" as absent.
		if (xml.hasChildWithName("HiResImageUrl"))
			hires_img_url = xml.getTextForChild("HiResImageUrl");
		else
			hires_img_url = null;
		
		// One SocialInfo per Social child, in document order.
		socialLinks = new ArrayList<SocialInfo>();
		
		Node socialLinks_xml = xml.getChildWithName("SocialLinks");
		for (Node social : socialLinks_xml.getChildrenWithName("Social")) {
			SocialInfo social_info = new SocialInfo(social);
			socialLinks.add(social_info);
        }
		fullFeatureImageUrl = xml.getTextForChild("FullFeatureImageUrl");
		deepLinkUrl = xml.getTextForChild("DeepLinkUrl");
		thumbnailUrl = xml.getTextForChild("ThumbnailUrl");

		gender = xml.getTextForChild("Gender");
		homeProvince = xml.getTextForChild("HomeProvince");
		headshotUrl = xml.getTextForChild("HeadshotUrl");

		Node cardNode = xml.getChildWithName("CardData");
		this.data = new CardData(cardNode);

		if (xml.hasChildWithName("Sports"))
			this.sports = new StatsSports(xml.getChildWithName("Sports"));
		if (xml.hasChildWithName("Medals"))
			this.medals = new StatsMedals(xml.getChildWithName("Medals"));
		this.firstName = xml.getTextForChild("FirstName");
		this.lastName = xml.getTextForChild("LastName");
		this.bioValues = new ArrayList<BioValue>();
		Node bioXml = xml.getChildWithName("BioValues");
		for (Node value : bioXml.getChildrenWithName("BioValue")) {
			// Bio values come from attributes, unlike most fields, which are read from child text.
			BioValue bv = new BioValue(value.getAttributeWithName("ImageURL"), value.getAttributeWithName("Name"), value.getAttributeWithName("Value"));
			this.bioValues.add(bv);
		}
	}
                
    /**
     * True only when hires_img_url is neither null nor empty.
     */
    public boolean hasHiResImgUrl()
    {
    	return !TextUtils.isEmpty(hires_img_url);
    }
	
	@Override
	public CardData getCardData() {
		return data;
	}
	
	public boolean isExpanded()
	{
		return isExpanded;
	}
	public void setExpanded(boolean value)
	{
		isExpanded = value;
	}
	
	/**
	 * A non-static inner class, so each instance keeps a reference to its enclosing PlayerCard.
	 * Note that it reads "DeeplinkUrl", which is spelled differently from the outer "DeepLinkUrl".
	 */
	public class SocialInfo implements Serializable {
		private String label;
		private String iconUrl;
		private String deepLinkUrl;
		
		public SocialInfo(Node xml) {
			label = xml.getTextForChild("Label");
			iconUrl = xml.getTextForChild("IconUrl");
			deepLinkUrl = xml.getTextForChild("DeeplinkUrl");
		}
		
		public String getLabel() {
			return label;
		}
		
		public String getIconUrl() {
			return iconUrl;
		}
		
		public String getDeepLinkUrl() {
			return deepLinkUrl;
		}
	}
}
