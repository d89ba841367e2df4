package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/** One floor of the venue map: its id on the map page and its name for the level selecter. */
public class Level implements Serializable {

	public String id;
	public String name;

	public Level(Node node) {
		this.id = node.getAttributeWithName("Id");
		this.name = node.getAttributeWithName("Name");
	}
}
