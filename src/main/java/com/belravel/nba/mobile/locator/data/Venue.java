package com.belravel.nba.mobile.locator.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The locator feed of one venue (LOADING_PATH_VENUE + venue id): its levels, seating and amenities,
 * and the search keywords the amenities carry.
 */
public class Venue implements Serializable {

	public String id;
	public String name;
	public final ArrayList<Level> levels = new ArrayList<>();
	public Seating seating;
	public Amenities amenities;
	public Keywords keywords;

	public Venue(Node node) {
		this.id = node.getAttributeWithName("Id");
		this.name = node.getAttributeWithName("Name");
		for (Node level : node.getChildWithName("Levels").getChildrenWithName("Level")) {
			this.levels.add(new Level(level));
		}
		this.seating = new Seating(node.getChildWithName("Seating"));
		this.amenities = new Amenities(node.getChildWithName("Amenities"));
		this.keywords = new Keywords(this.amenities.getAllAmenities());
	}
}
