package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The categories of the locator's list (config "categories": Category nodes with a Name and
 * Subcategory children). Each category keeps only the subcategories that name amenities of this venue.
 */
public class Categories implements Serializable {

	private final LinkedHashMap<String, ArrayList<String>> categories = new LinkedHashMap<>();

	public Categories(Node config, Keywords keywords) {
		for (Node category : config.getChildrenWithName("Category")) {
			ArrayList<String> subcategories = new ArrayList<>();
			for (Node subcategory : category.getChildrenWithName("Subcategory")) {
				if (!keywords.getList(subcategory.text.toLowerCase(Locale.US)).isEmpty()) {
					subcategories.add(subcategory.text);
				}
			}
			this.categories.put(category.getAttributeWithName("Name"), subcategories);
		}
	}

	/** The category names, as a copy so callers may remove categories while going through it. */
	public ArrayList<String> getCategories() {
		return new ArrayList<>(this.categories.keySet());
	}

	/** The subcategories of a category. */
	public ArrayList<String> get(String category) {
		return this.categories.get(category);
	}

	public void removeCategory(String category) {
		this.categories.remove(category);
	}
}
