/*
 * Lists amenities ordered by how near each one is to the user's seat. setAmenities and
 * setUserLocation both re-sort before notifying, so the order always follows the latest list and
 * seat. The static amenityRow and sortByDistance are shared with CategoryListAdapter, so its
 * amenity level looks and sorts the same.
 */
package com.belravel.nba.mobile.locator.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belravel.nba.mobile.locator.data.Amenity;
import com.belravel.nba.mobile.locator.data.SeatingLocation;
import com.belravel.nba.mobileapp.databinding.FanzoneLocatorActivityListItemLocationBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The locator's search results: one row per amenity with its name and sections. Once the user has
 * picked their seat, the closest amenities come first and each row shows its nearest section.
 */
public class SearchListAdapter extends BaseAdapter {

	protected final Context context;
	protected ArrayList<Amenity> amenities;
	protected SeatingLocation userLocation = new SeatingLocation();

	public SearchListAdapter(Context context, ArrayList<Amenity> amenities) {
		this.context = context;
		setAmenities(amenities);
	}

	public void setAmenities(ArrayList<Amenity> amenities) {
		// Copied, so sorting here leaves the caller's list in its own order.
		this.amenities = new ArrayList<>(amenities);
		sortByDistance(this.amenities, this.userLocation);
		notifyDataSetChanged();
	}

	/** The amenities the list shows, for the map. */
	public ArrayList<Amenity> visibleAmenities() {
		return new ArrayList<>(this.amenities);
	}

	public SeatingLocation getUserLocation() {
		return this.userLocation;
	}

	public void setUserLocation(SeatingLocation userLocation) {
		this.userLocation = userLocation;
		sortByDistance(this.amenities, userLocation);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.amenities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.amenities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return amenityRow(this.context, (Amenity) getItem(position), this.userLocation, parent);
	}

	static View amenityRow(Context context, Amenity amenity, SeatingLocation userLocation, ViewGroup parent) {
		FanzoneLocatorActivityListItemLocationBinding row =
				FanzoneLocatorActivityListItemLocationBinding.inflate(LayoutInflater.from(context), parent, false);
		row.locatorActivityListItemLocationName.setText(amenity.name);
		// A seat whose int_name is 0 counts as not picked, and an amenity with no locations has no
		// nearest one, so both cases show every section instead.
		if (userLocation.int_name == 0 || amenity.isEmpty()) {
			row.locatorActivityListItemLocationSections.setText(amenity.getAllSections());
		} else {
			row.locatorActivityListItemLocationSections.setText(amenity.nearestTo(userLocation).section);
		}
		return row.getRoot();
	}

	static void sortByDistance(ArrayList<Amenity> amenities, final SeatingLocation userLocation) {
		// With no seat picked, the list keeps the order it was given.
		if (userLocation.int_name == 0) {
			return;
		}
		Collections.sort(amenities, new Comparator<Amenity>() {
			@Override
			public int compare(Amenity a, Amenity b) {
				// Integer.compare avoids the overflow a subtraction would hit with MAX_VALUE
				// distances. Collections.sort is stable, so equal distances keep their earlier
				// order.
				return Integer.compare(distance(a, userLocation), distance(b, userLocation));
			}
		});
	}

	private static int distance(Amenity amenity, SeatingLocation userLocation) {
		// An amenity with no locations gets Integer.MAX_VALUE, so it sorts after every placed one.
		// Otherwise its distance is that of its location nearest the seat.
		return amenity.isEmpty() ? Integer.MAX_VALUE : amenity.nearestTo(userLocation).distanceTo(userLocation);
	}
}
