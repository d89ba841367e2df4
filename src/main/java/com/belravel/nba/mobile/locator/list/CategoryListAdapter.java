/*
 * Drives one list through three levels: the categories, the subcategories of one category, then
 * amenity rows. Callers switch levels with the set...Mode methods, and each of them notifies the
 * list. getCount, getItem and getView all read the current mode, along with the category last
 * opened or the amenity list last given. In amenity mode the seat location sets both the row order
 * and the section each row shows, through SearchListAdapter's static helpers.
 */
package com.belravel.nba.mobile.locator.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belravel.nba.mobile.locator.data.Amenity;
import com.belravel.nba.mobile.locator.data.Categories;
import com.belravel.nba.mobile.locator.data.SeatingLocation;
import com.belravel.nba.mobileapp.databinding.FanzoneLocatorListPickListItemBinding;

import java.util.ArrayList;

/**
 * The locator's category list, which drills down from the categories to the subcategories of one
 * category and then to the amenities of one subcategory.
 */
public class CategoryListAdapter extends BaseAdapter {

	public enum Mode {
		CATEGORY, SUBCATEGORY, AMENITIES
	}

	private final Context context;
	private final Categories categories;
	private final ArrayList<Amenity> allAmenities;
	/**
	 * Starts at the top level, and the list shows categories until a set...Mode method moves it.
	 */
	private Mode mode = Mode.CATEGORY;
	/**
	 * Null until setSubcategoryMode(String) runs, so the first move to subcategories must go
	 * through that overload rather than the no-argument one.
	 */
	private String category;
	/**
	 * Held by reference, not copied: setAmenitiesMode and setUserLocation sort the caller's list
	 * in place.
	 */
	private ArrayList<Amenity> amenities = new ArrayList<>();
	private SeatingLocation userLocation = new SeatingLocation();

	public CategoryListAdapter(Context context, Categories categories, ArrayList<Amenity> allAmenities) {
		this.context = context;
		this.categories = categories;
		this.allAmenities = allAmenities;
	}

	public Mode getMode() {
		return this.mode;
	}

	public void setCategoryMode() {
		this.mode = Mode.CATEGORY;
		notifyDataSetChanged();
	}

	/** Shows the subcategories of category. */
	public void setSubcategoryMode(String category) {
		this.category = category;
		setSubcategoryMode();
	}

	/** Back to the subcategories of the category last opened. */
	public void setSubcategoryMode() {
		this.mode = Mode.SUBCATEGORY;
		notifyDataSetChanged();
	}

	public void setAmenitiesMode(ArrayList<Amenity> amenities) {
		this.amenities = amenities;
		// Sorting before the switch means the first draw in amenity mode already lists the nearest
		// first. With no seat picked, the order stays as given.
		SearchListAdapter.sortByDistance(this.amenities, this.userLocation);
		this.mode = Mode.AMENITIES;
		notifyDataSetChanged();
	}

	/** The amenities the list leads to: those shown, or every amenity above the amenity level. */
	public ArrayList<Amenity> visibleAmenities() {
		// Returns a copy, so the receiver can change it without touching this list's rows.
		return new ArrayList<>(this.mode == Mode.AMENITIES ? this.amenities : this.allAmenities);
	}

	public SeatingLocation getUserLocation() {
		return this.userLocation;
	}

	public void setUserLocation(SeatingLocation userLocation) {
		this.userLocation = userLocation;
		// Re-sorts the last amenity list even outside amenity mode, so going back to it shows the
		// new order.
		SearchListAdapter.sortByDistance(this.amenities, userLocation);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		switch (this.mode) {
			case CATEGORY:
				return this.categories.getCategories().size();
			case SUBCATEGORY:
				// Example: after setSubcategoryMode("Food"), the count is the size of the list
				// that categories holds under "Food".
				return this.categories.get(this.category).size();
			default:
				return this.amenities.size();
		}
	}

	@Override
	public Object getItem(int position) {
		switch (this.mode) {
			case CATEGORY:
				return this.categories.getCategories().get(position);
			case SUBCATEGORY:
				return this.categories.get(this.category).get(position);
			default:
				return this.amenities.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Amenity rows come from the shared search row, so both lists show the same name and
		// section text.
		if (this.mode == Mode.AMENITIES) {
			return SearchListAdapter.amenityRow(this.context, this.amenities.get(position), this.userLocation, parent);
		}
		// Category and subcategory items are cast to String for the label. A new row is inflated
		// each time, and convertView is not reused.
		FanzoneLocatorListPickListItemBinding row =
				FanzoneLocatorListPickListItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
		row.listPickListItemLabel.setText((String) getItem(position));
		return row.getRoot();
	}
}
