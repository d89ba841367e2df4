package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A seat of the venue the user can say they sit in: a section ("101") or a suite. int_name is the
 * section number (0 when none is chosen or the name is not a number); section is the section the
 * seat is next to (for a section, itself).
 */
public class SeatingLocation implements Serializable {

	public String name = "";
	public boolean is_suite;
	public int int_name;
	public String section = "";
	public String level = "";

	public SeatingLocation() {
	}

	/** A Section or Suite node: Name, Level and, for a suite, the Section beside it. */
	public SeatingLocation(Node node) {
		this.is_suite = "Suite".equals(node.name);
		this.name = node.getAttributeWithName("Name");
		this.level = node.getAttributeWithName("Level");
		this.section = node.hasAttributeWithName("Section") ? node.getAttributeWithName("Section") : this.name;
		this.int_name = Location.number(this.is_suite ? this.section : this.name);
	}
}
