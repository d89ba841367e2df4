/*
 * Pairs a SocialHubItem with the row type SocialAdapter uses to choose and recycle views. The home
 * flag selects HOME_TWITTER over TWITTER, and the one-argument constructor always passes false.
 */
package com.belravel.nba.mobile.social.hub;

public class SocialRow {

	public Type type;
	public SocialHubItem item;
	
	
	public static enum Type{
		HOME_TWITTER,
		TWITTER;
		
		public static Type fromSocialHubItemType(SocialHubItem.ItemType type, boolean homeActivity){
			switch (type) {
			case TWITTER:
				if(homeActivity){
					return Type.HOME_TWITTER;
				}
				else {
					return Type.TWITTER;
				}
			default:
				return Type.TWITTER;
			}
		}
	}
	
	public SocialRow(SocialHubItem i){
		this.type = Type.fromSocialHubItemType(i.type, false);
		this.item = i;
	}
	
	public SocialRow(SocialHubItem i, boolean home){
		this.type = Type.fromSocialHubItemType(i.type, home);
		this.item = i;
	}
	
	
}
