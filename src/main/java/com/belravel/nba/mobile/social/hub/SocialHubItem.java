/*
 * Parses one social hub entry from JSON into the fields that list rows and the tweet screen read.
 * Every entry needs a numeric created time and a type. TWITTER entries also read text, id_str and
 * the user's name, screen name and profile image URL from the nested twitter object. Any missing
 * key makes the constructor throw JSONException.
 */
package com.belravel.nba.mobile.social.hub;

import com.belravel.common.android.util.SocialStreamDateFormatter;

import java.io.Serializable;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialHubItem implements Serializable {

	public static enum ItemType{
		TWITTER;
		
		/**
		 * Compares case-insensitively, yet every string, recognized or not, maps to TWITTER.
		 */
		public static ItemType fromString(String type){
			if(type.toLowerCase().equals("twitter")){
				return ItemType.TWITTER;
			}
			else return ItemType.TWITTER;
		}
		
	}
	
	
	private static final long serialVersionUID = -2656788985157270929L;
	
	public String date_formatted;
	public String text;
	public String name;
	public String screenName;
	public String id;
	public long created;
	public String imageUrl;
	public JSONObject jsonObject;
	public ItemType type;
	
	
	
	public SocialHubItem(JSONObject obj) throws JSONException {
		this.created = obj.getLong("created");
		this.type = ItemType.fromString(obj.getString("type"));

		switch (type) {
		case TWITTER:
			JSONObject twitterObject = obj.getJSONObject("twitter");
			this.text = twitterObject.getString("text");
			this.id = twitterObject.getString("id_str");
			JSONObject userObject = twitterObject.getJSONObject("user");
			this.name = userObject.getString("name");
			this.screenName = userObject.getString("screen_name");
			this.imageUrl = userObject.getString("profile_image_url");
			// A created time that cannot be formatted leaves an empty date string instead of
			// failing the whole item.
			try {
				this.date_formatted = SocialStreamDateFormatter.formatTimeOrDate(this.created);
			} catch (ParseException e) {
				this.date_formatted = "";
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

}
