package com.belravel.nba.mobile.media.photos.submit;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The photo destinations the server offers, in feed order.
 */
public class Destinations extends ArrayList<Destination>
{
	private static final long serialVersionUID = 1L;

	public Destinations(Node node)
	{
		for (Node destination : node.getChildrenWithName("Destination"))
			add(new Destination(destination));
	}
}
