package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A concession stand, restroom or other service of the venue, with every location where it is found.
 * Its menu (food, beverages, image) is shown by the locator's menu for EAT amenities.
 */
public class Amenity extends ArrayList<Location> {

	public enum Type {
		EAT, SERVICE, RESTROOM, SHOP, OTHER;

		static Type from(String s) {
			try {
				return valueOf(s.toUpperCase(Locale.US));
			} catch (RuntimeException e) {
				return OTHER;
			}
		}
	}

	public String id;
	public String name;
	public Type type;
	public String food;
	public String beverage;
	public String image;
	public final ArrayList<String> keywords = new ArrayList<>();

	public Amenity(Node node) {
		this.id = node.getAttributeWithName("Id");
		this.name = node.getAttributeWithName("Name");
		this.type = Type.from(node.getAttributeWithName("Type"));
		this.food = node.getTextForChild("Food");
		this.beverage = node.getTextForChild("Beverage");
		this.image = node.getAttributeWithName("Image");
		for (Node keyword : node.getChildrenWithName("Keyword")) {
			this.keywords.add(keyword.text);
		}
		for (Node location : node.getChildrenWithName("Location")) {
			add(new Location(this, location));
		}
	}

	/** The sections of every location, e.g. "101, 224". */
	public String getAllSections() {
		StringBuilder sb = new StringBuilder();
		for (Location location : this) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(location.section);
		}
		return sb.toString();
	}

	/** The location closest to the seat; the first one when no seat is chosen. */
	public Location nearestTo(SeatingLocation seat) {
		Location nearest = isEmpty() ? null : get(0);
		if (seat != null && seat.int_name != 0) {
			for (Location location : this) {
				if (location.distanceTo(seat) < nearest.distanceTo(seat)) {
					nearest = location;
				}
			}
		}
		return nearest;
	}

	@Override
	public boolean equals(Object o) {
		return this == o;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(this);
	}
}
