package com.belravel.nba.mobile.locator.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/** The search words of the venue: each lowercased keyword with the amenities it names. */
public class Keywords implements Serializable {

	private final LinkedHashMap<String, ArrayList<Amenity>> lists = new LinkedHashMap<>();
	private final ArrayList<String> allKeywords = new ArrayList<>();

	public Keywords(List<Amenity> amenities) {
		for (Amenity amenity : amenities) {
			for (String keyword : amenity.keywords) {
				String key = keyword.toLowerCase(Locale.US);
				ArrayList<Amenity> list = this.lists.get(key);
				if (list == null) {
					list = new ArrayList<>();
					this.lists.put(key, list);
					this.allKeywords.add(keyword);
				}
				if (!list.contains(amenity)) {
					list.add(amenity);
				}
			}
		}
	}

	/** The amenities of a lowercased keyword; empty when no amenity has it. */
	public List<Amenity> getList(String keyword) {
		ArrayList<Amenity> list = this.lists.get(keyword);
		return list == null ? new ArrayList<Amenity>() : list;
	}

	/** Every keyword as the feed spells it, for the search suggestions. */
	public List<String> getAllKeywords() {
		return this.allKeywords;
	}
}
