/*
 * A parcelable title-and-link pair. Only code in this package can build one from a Button node,
 * while CREATOR rebuilds one from a Parcel. A child the node lacks is stored as whatever
 * getTextForChild returns for it.
 */
package com.belravel.nba.mobile.partners.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

/** A button on a partner offer's page: its title and the link it opens (Buttons/Button node). */
public class PartnerOfferButton implements Parcelable
{
	private final String title;
	private final String ycUrl;

	PartnerOfferButton(Node node)
	{
		title = node.getTextForChild("Title");
		ycUrl = node.getTextForChild("YCURL");
	}

	/**
	 * Reads in the order writeToParcel writes, title then ycUrl; changing one order without the
	 * other would swap the two values.
	 */
	private PartnerOfferButton(Parcel in)
	{
		title = in.readString();
		ycUrl = in.readString();
	}

	public String getTitle() { return title; }
	public String getYcUrl() { return ycUrl; }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(title);
		dest.writeString(ycUrl);
	}

	public static final Creator<PartnerOfferButton> CREATOR = new Creator<PartnerOfferButton>()
	{
		@Override
		public PartnerOfferButton createFromParcel(Parcel source)
		{
			return new PartnerOfferButton(source);
		}

		@Override
		public PartnerOfferButton[] newArray(int size)
		{
			return new PartnerOfferButton[size];
		}
	};
}
