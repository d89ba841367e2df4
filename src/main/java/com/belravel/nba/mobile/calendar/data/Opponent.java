/*
 * Reads an opponent's attributes from its node into fixed fields. An empty FullName falls back to
 * Name, and an empty LogoId falls back to the tricode.
 */
package com.belravel.nba.mobile.calendar.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The visiting or opposing team of a venue event (the event's Opponent node).
 */
public class Opponent implements Serializable {

	private static final long serialVersionUID = -8526003322915700712L;

	public final String id;
	public final String name;
	public final String fullName;
	public final String tricode;
	public final String record;
	public final String logoId;
	public final String logoUrl;

	public Opponent(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		String full = node.getAttributeWithName("FullName");
		fullName = full.isEmpty() ? name : full;
		tricode = node.getAttributeWithName("TriCode");
		record = node.getAttributeWithName("Record");
		String logo = node.getAttributeWithName("LogoId");
		// Callers building a logo URL from logoId still get a value when the node's LogoId is
		// empty.
		logoId = logo.isEmpty() ? tricode : logo;
		logoUrl = node.getAttributeWithName("LogoUrl");
	}
}
