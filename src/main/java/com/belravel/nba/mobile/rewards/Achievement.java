package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * An achievement the loyalty server awarded for a reported action: its title and points.
 */
public class Achievement implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String title;
	public String description;
	public int pointValue;

	public Achievement(Node node)
	{
		id = node.getTextForChild("Id");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		pointValue = node.getIntChildWithName("PointValue", 0);
	}
}
