/*
 * Describes one personalization page read from an XML node: its name, texts, the profile key and
 * segment its choices belong to, the name of the next page and a list of items. It is Parcelable,
 * so writeToParcel and the private Parcel constructor must write and read the same fields in the
 * same order. The item count goes just before the items.
 */
package com.belravel.nba.mobile.accounts.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One page of a personalization flow: a list of choices stored as a comma-separated value under
 * a profile key of a segment.
 */
public class Slide implements Parcelable
{
	private final String name;
	private final String title;
	private final String description;
	private final String userProfileKey;
	private final String segment;
	private final String nextSlide;
	private final ArrayList<Item> items = new ArrayList<>();

	public Slide(Node node)
	{
		name = node.getAttributeWithName("Name");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		userProfileKey = node.getTextForChild("UserProfileKey");
		segment = node.getTextForChild("Segment");
		String next = node.getTextForChild("NextSlide");
		// An absent or empty NextSlide is stored as null rather than as an empty string, so a null
		// check alone marks the last page.
		nextSlide = next == null || next.isEmpty() ? null : next;
		// Without an Items child the list stays empty. Each Item child supplies its Id, Title and
		// ImageUrl attributes, in that argument order.
		if (node.hasChildWithName("Items"))
		{
			for (Node n : node.getChildWithName("Items").getChildrenWithName("Item"))
				items.add(new Item(n.getAttributeWithName("Id"), n.getAttributeWithName("Title"), n.getAttributeWithName("ImageUrl")));
		}
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. The count read first tells how
	 * many id, title and image URL triples follow.
	 */
	private Slide(Parcel in)
	{
		name = in.readString();
		title = in.readString();
		description = in.readString();
		userProfileKey = in.readString();
		segment = in.readString();
		nextSlide = in.readString();
		int count = in.readInt();
		for (int i = 0; i < count; i++)
			items.add(new Item(in.readString(), in.readString(), in.readString()));
	}

	public String getName() { return name; }
	/**
	 * The id is the slide's name, so getName and getId always return the same value.
	 */
	public String getId() { return name; }
	public String getTitle() { return title; }
	public String getDescription() { return description; }
	public String getUserProfileKey() { return userProfileKey; }
	public String getSegment() { return segment; }
	public String getNextSlide() { return nextSlide; }
	/**
	 * Returns the slide's own list rather than a copy, so a caller that changes it changes the
	 * slide.
	 */
	public ArrayList<Item> getItems() { return items; }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(name);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(userProfileKey);
		dest.writeString(segment);
		dest.writeString(nextSlide);
		// The count is written first so the Parcel constructor knows how many string triples to
		// read back.
		dest.writeInt(items.size());
		for (Item item : items)
		{
			dest.writeString(item.id);
			dest.writeString(item.title);
			dest.writeString(item.imageUrl);
		}
	}

	public static final Creator<Slide> CREATOR = new Creator<Slide>()
	{
		@Override
		public Slide createFromParcel(Parcel in)
		{
			return new Slide(in);
		}

		@Override
		public Slide[] newArray(int size)
		{
			return new Slide[size];
		}
	};
}
