package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/** One place where an amenity can be found: its section and level. id and name are the amenity's. */
public class Location implements Serializable {

	public String id;
	public String name;
	public String section;
	public String level;
	public boolean is_suite;

	public Location(Amenity amenity, Node node) {
		this.id = amenity.id;
		this.name = amenity.name;
		this.section = node.getAttributeWithName("Section");
		this.level = node.getAttributeWithName("Level");
		this.is_suite = node.getBooleanAttributeWithName("Suite");
	}

	/** How far this location is from the seat, by section number. */
	public int distanceTo(SeatingLocation seat) {
		return Math.abs(number(this.section) - seat.int_name);
	}

	static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
