/*
 * Fills an amenity's detail page from setData, hiding the food and beverage rows and the image
 * when their values are empty. Its map button calls back into the hosting WebLocatorActivity, so
 * the fragment only works inside that activity.
 */
package com.belravel.nba.mobile.locator.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belravel.nba.mobile.locator.WebLocatorActivity;
import com.belravel.nba.mobile.locator.data.Amenity;
import com.belravel.nba.mobileapp.databinding.FanzoneLocatorMenuActivityBinding;
import com.squareup.picasso.Picasso;

/**
 * The locator's page of one amenity: its name, sections, image and what it serves, with a button to
 * see it on the map (hidden when the page was opened from the map).
 */
public class MenuFragment extends Fragment {

	private FanzoneLocatorMenuActivityBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = FanzoneLocatorMenuActivityBinding.inflate(inflater, container, false);
		this.binding.menuActivityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((WebLocatorActivity) requireActivity()).viewMapFromMenu();
			}
		});
		return this.binding.getRoot();
	}

	/**
	 * Needs the binding from onCreateView, so it may only be called after the view has been
	 * created.
	 */
	public void setData(Amenity amenity, String sections, boolean viewOnMap) {
		this.binding.menuActivityName.setText(amenity.name);
		this.binding.menuActivitySection.setText(sections);
		show(this.binding.menuActivityFoodLabel, this.binding.menuActivityFoodValue, amenity.food);
		show(this.binding.menuActivityBeverageLabel, this.binding.menuActivityBeverageValue, amenity.beverage);
		if (TextUtils.isEmpty(amenity.image)) {
			this.binding.menuActivityImage.setVisibility(View.GONE);
		} else {
			this.binding.menuActivityImage.setVisibility(View.VISIBLE);
			Picasso.get().load(amenity.image).into(this.binding.menuActivityImage);
		}
		// viewOnMap true means the page was opened from the map, so the button back to the map is
		// hidden.
		this.binding.menuActivityButton.setVisibility(viewOnMap ? View.GONE : View.VISIBLE);
	}

	private void show(View label, android.widget.TextView value, String text) {
		// Label and value hide together, so a missing value leaves no lone label.
		// TextUtils.isEmpty treats null as empty.
		int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
		label.setVisibility(visibility);
		value.setVisibility(visibility);
		value.setText(text);
	}
}
