/*
 * Camera entry of the custom player's feed, parsed from a Camera node and passed between screens
 * as a Parcelable. The Parcel constructor reads the three strings in the same order that
 * writeToParcel writes them, and CREATOR rebuilds entries through that constructor.
 */
package com.belravel.nba.mobile.live.cameras.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

/**
 * A camera as handed to the custom player, which swipes between the feed's cameras: id, title and
 * stream url.
 */
public class CustomCameraAngle implements Parcelable
{
	public String id;
	public String title;
	public String url;

	public CustomCameraAngle(Node node)
	{
		id = node.getAttributeWithName("Id");
		// An empty Id attribute falls back to the text of the Id child.
		if (id.length() == 0)
			id = node.getTextForChild("Id");
		title = node.getTextForChild("Title");
		url = node.getTextForChild("Url");
	}

	protected CustomCameraAngle(Parcel in)
	{
		// The read order must stay id, title, url to match writeToParcel.
		id = in.readString();
		title = in.readString();
		url = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(url);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<CustomCameraAngle> CREATOR = new Creator<CustomCameraAngle>()
	{
		@Override
		public CustomCameraAngle createFromParcel(Parcel in)
		{
			return new CustomCameraAngle(in);
		}

		@Override
		public CustomCameraAngle[] newArray(int size)
		{
			return new CustomCameraAngle[size];
		}
	};
}
