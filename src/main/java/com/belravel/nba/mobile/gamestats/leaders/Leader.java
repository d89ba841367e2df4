package com.belravel.nba.mobile.gamestats.leaders;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team's leader in one stat category (a Leader node of the team leaders feed): the category,
 * the player and the value.
 */
public class Leader implements Serializable {

	private static final long serialVersionUID = 2387003926651373906L;

	public final String title;
	public final String id;
	public final String name;
	public final String number;
	public final String position;
	public final String imageUrl;
	public final String stat;

	public Leader(Node node) {
		title = node.getAttributeWithName("Title");
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		number = node.getAttributeWithName("Number");
		position = node.getAttributeWithName("Position");
		imageUrl = node.getAttributeWithName("ImageUrl");
		stat = node.getAttributeWithName("Stat");
	}
}
