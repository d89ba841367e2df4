/*
 * Ties the level selecter to the map page and keeps the state the page must show: the amenities,
 * the seat and the current level. Each setter stores its value and also sends it to the page.
 * MapWebView drops calls made before the page finishes loading, so onMapWebViewLoaded resends
 * everything stored. Level choices flow from the selecter through onLevelSelected to the page.
 */
package com.belravel.nba.mobile.locator.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belravel.nba.mobile.locator.WebLocatorActivity;
import com.belravel.nba.mobile.locator.data.Amenity;
import com.belravel.nba.mobile.locator.data.Level;
import com.belravel.nba.mobile.locator.data.Location;
import com.belravel.nba.mobile.locator.data.SeatingLocation;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.FanzoneLocatorMapWebViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The locator's map: the level selecter over the venue map page. What the activity asks for before
 * the page has loaded (amenities, seat, level) is sent once it has.
 */
public class LocatorMapWebView extends LinearLayout implements WebLocatorActivity.MapWebViewLoadedListener,
		VenueLevelSelecterView.LevelListener {

	private final FanzoneLocatorMapWebViewBinding binding;
	/**
	 * A copy of what the page should mark, kept so it can be resent after load and so snapTo can
	 * add to it.
	 */
	private final ArrayList<Amenity> amenities = new ArrayList<>();
	private SeatingLocation seat;
	private Level level;

	public LocatorMapWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.binding = FanzoneLocatorMapWebViewBinding.inflate(LayoutInflater.from(context), this, true);
		this.binding.locatorMapWebView.setMapWebViewLoadedListener(this);
		this.binding.locatorMapViewLevelSelecter.setLevelListener(this);
	}

	/** Loads the map page of the venue. */
	public void initMap(String venueId) {
		this.binding.locatorMapWebView.loadUrl(getResources().getString(R.string.venue_base_url)
				+ getResources().getString(R.string.LOADING_PATH_VENUE_MAP) + venueId);
	}

	public void setParentActivity(WebLocatorActivity activity) {
		this.binding.locatorMapWebView.setAmenityDetailRequestListener(activity);
	}

	public void setLevelData(List<Level> levels) {
		this.binding.locatorMapViewLevelSelecter.setLevels(levels);
		if (!levels.isEmpty()) {
			// Picks the first level at once, so there is a level to resend on load even if the
			// selecter never reports one.
			onLevelSelected(levels.get(0));
		}
	}

	public void setAmenities(List<Amenity> amenities) {
		this.amenities.clear();
		this.amenities.addAll(amenities);
		this.binding.locatorMapWebView.showAmenities(amenities);
	}

	public void setSeatingLocation(SeatingLocation seat) {
		this.seat = seat;
		this.binding.locatorMapWebView.setSeat(seat.name);
		// Moves the selecter to the seat's level, so the picker shows where the seat is.
		this.binding.locatorMapViewLevelSelecter.showLevel(seat.level);
	}

	/** Centres the map on the amenity's location, on its level. */
	public void snapTo(Amenity amenity, Location location) {
		// An amenity not already marked, compared by equals, is added so the page can mark it
		// before centring on it. The whole set is then sent again.
		if (!this.amenities.contains(amenity)) {
			this.amenities.add(amenity);
			this.binding.locatorMapWebView.showAmenities(this.amenities);
		}
		this.binding.locatorMapViewLevelSelecter.showLevel(location.level);
		this.binding.locatorMapWebView.snapTo(location);
	}

	@Override
	public void onLevelSelected(Level level) {
		this.level = level;
		this.binding.locatorMapWebView.showLevel(level.id);
	}

	@Override
	public void onMapWebViewLoaded() {
		MapWebView map = this.binding.locatorMapWebView;
		// Passes a copy, so MapWebView's own list stays apart from this one.
		map.showAmenities(new ArrayList<>(this.amenities));
		if (this.level != null) {
			map.showLevel(this.level.id);
		}
		if (this.seat != null) {
			map.setSeat(this.seat.name);
		}
	}
}
