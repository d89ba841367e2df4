/*
 * Parses every child node into a SeatingLocation and files it by name into the suites map or the
 * sections map according to its is_suite flag. A repeated name replaces the earlier seat in that
 * map.
 */
package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.HashMap;

/** The venue's sections and suites by name, for the section picker. */
public class Seating implements Serializable {

	public final HashMap<String, SeatingLocation> sections_map = new HashMap<>();
	public final HashMap<String, SeatingLocation> suites_map = new HashMap<>();

	public Seating(Node node) {
		for (Node child : node.getAllChildren()) {
			SeatingLocation seat = new SeatingLocation(child);
			(seat.is_suite ? this.suites_map : this.sections_map).put(seat.name, seat);
		}
	}
}
