/*
 * Reads the Opponent node's attributes into final fields once, at construction.
 */
package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The other team of a scheduled game (the game's Opponent node).
 */
public class Opponent implements Serializable {

	private static final long serialVersionUID = 4431525062591836473L;

	public final String id;
	public final String name;
	public final String full_name;
	public final String tricode;
	public final String record;
	public final String logo_url;

	public Opponent(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		String full = node.getAttributeWithName("FullName");
		// An empty FullName attribute falls back to Name, e.g. Name Hawks with no FullName gives
		// full_name Hawks.
		full_name = full.isEmpty() ? name : full;
		tricode = node.getAttributeWithName("TriCode");
		record = node.getAttributeWithName("Record");
		logo_url = node.getAttributeWithName("LogoUrl");
	}
}
