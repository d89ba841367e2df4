/*
 * A parcelable redemption place read from a Location node: a name, an address and a
 * latitude/longitude pair. Only code in this package can build one from a node, and CREATOR
 * rebuilds one from a Parcel written by writeToParcel.
 */
package com.belravel.nba.mobile.partners.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

/** A place where a partner offer can be redeemed, from an offer's Locations/Location node. */
public class PartnerOfferLocation implements Parcelable
{
	private final String name;
	private final String address;
	private final float latitude;
	private final float longitude;

	PartnerOfferLocation(Node node)
	{
		name = node.getTextForChild("Name");
		address = node.getTextForChild("Address");
		// When the node gives no usable coordinate, the 0f default is used, so a location lacking
		// both coordinates sits at 0,0 rather than being dropped.
		latitude = node.getFloatChildWithName("Latitude", 0f);
		longitude = node.getFloatChildWithName("Longitude", 0f);
	}

	/**
	 * Must read in writeToParcel's order: name, address, latitude, longitude. The coordinates are
	 * written and read as floats, so their values survive the round trip unchanged.
	 */
	private PartnerOfferLocation(Parcel in)
	{
		name = in.readString();
		address = in.readString();
		latitude = in.readFloat();
		longitude = in.readFloat();
	}

	public String getName() { return name; }
	public String getAddress() { return address; }
	public float getLatitude() { return latitude; }
	public float getLongitude() { return longitude; }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(name);
		dest.writeString(address);
		dest.writeFloat(latitude);
		dest.writeFloat(longitude);
	}

	public static final Creator<PartnerOfferLocation> CREATOR = new Creator<PartnerOfferLocation>()
	{
		@Override
		public PartnerOfferLocation createFromParcel(Parcel source)
		{
			return new PartnerOfferLocation(source);
		}

		@Override
		public PartnerOfferLocation[] newArray(int size)
		{
			return new PartnerOfferLocation[size];
		}
	};
}
