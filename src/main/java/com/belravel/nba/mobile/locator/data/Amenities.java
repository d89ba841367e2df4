/*
 * Indexes the venue's Amenity nodes by id in a LinkedHashMap, so getAllAmenities returns a new
 * list in feed order. A repeated id replaces the earlier amenity but keeps its first position, and
 * get gives null for an unknown id.
 */
package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The venue's amenities by id, in feed order. */
public class Amenities implements Serializable {

	private final LinkedHashMap<String, Amenity> byId = new LinkedHashMap<>();

	public Amenities(Node node) {
		for (Node child : node.getChildrenWithName("Amenity")) {
			Amenity amenity = new Amenity(child);
			this.byId.put(amenity.id, amenity);
		}
	}

	public Amenity get(String id) {
		return this.byId.get(id);
	}

	public ArrayList<Amenity> getAllAmenities() {
		return new ArrayList<>(this.byId.values());
	}
}
