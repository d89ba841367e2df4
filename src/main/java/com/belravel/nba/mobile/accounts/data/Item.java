package com.belravel.nba.mobile.accounts.data;

/** One choice of a personalization slide: the id stored in the profile, its title and image. */
public class Item
{
	public final String id;
	public final String title;
	public final String imageUrl;

	public Item(String id, String title, String imageUrl)
	{
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
	}

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getImageUrl() { return imageUrl; }
}
