/*
 * The node constructor reads the map centre, builds a PartnerOffer for each Offer child, and sorts
 * the list by PartnerOffer's own compareTo. The Parcel constructor restores the list in the order
 * it was written, without sorting it again.
 */
package com.belravel.nba.mobile.partners.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The partner offers feed: the offers (Offer children), soonest ending first, and the point the
 * offers map centres on (Latitude and Longitude attributes of the root). Parcelable for the map
 * screen.
 */
public class PartnerOffersList implements Parcelable
{
	private final ArrayList<PartnerOffer> offers;
	private final double latitude;
	private final double longitude;

	public PartnerOffersList(Node node)
	{
		offers = new ArrayList<>();
		// The attributes are read as floats and widened to double, so the centre keeps only float
		// precision, about seven significant digits. When an attribute is missing, the 0f default
		// puts the centre at 0,0.
		latitude = node.getFloatAttributeWithName("Latitude", 0f);
		longitude = node.getFloatAttributeWithName("Longitude", 0f);
		for (Node offer : node.getChildrenWithName("Offer"))
			offers.add(new PartnerOffer(offer));
		// Collections.sort is stable, so offers that compare equal keep their feed order.
		Collections.sort(offers);
	}

	private PartnerOffersList(Parcel in)
	{
		// Mirrors writeToParcel: the typed list first, then latitude, then longitude.
		offers = in.createTypedArrayList(PartnerOffer.CREATOR);
		latitude = in.readDouble();
		longitude = in.readDouble();
	}

	public ArrayList<PartnerOffer> getOffers() { return offers; }
	public double getLatitude() { return latitude; }
	public double getLongitude() { return longitude; }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// getOffers hands out this list itself, so removals made through it, such as by
		// OfferRemovalUtilHelper, are included in what is written.
		dest.writeTypedList(offers);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}

	public static final Creator<PartnerOffersList> CREATOR = new Creator<PartnerOffersList>()
	{
		@Override
		public PartnerOffersList createFromParcel(Parcel source)
		{
			return new PartnerOffersList(source);
		}

		@Override
		public PartnerOffersList[] newArray(int size)
		{
			return new PartnerOffersList[size];
		}
	};
}
