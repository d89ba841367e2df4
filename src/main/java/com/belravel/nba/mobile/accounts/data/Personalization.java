/*
 * Built from an XML node: the "Id" attribute and one Slide per "Slide" child, kept in document
 * order.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A personalization flow from the SSO config: its id and its slides in order.
 */
public class Personalization
{
	private final String id;
	private final ArrayList<Slide> slides = new ArrayList<>();

	public Personalization(Node node)
	{
		id = node.getAttributeWithName("Id");
		for (Node n : node.getChildrenWithName("Slide"))
			slides.add(new Slide(n));
	}

	public String getId()
	{
		return id;
	}

	public ArrayList<Slide> getSlides()
	{
		// Returns null instead of an empty list when there are no slides, so callers must check
		// for null.
		return slides.isEmpty() ? null : slides;
	}

	public Slide getFirstSlide()
	{
		return slides.isEmpty() ? null : slides.get(0);
	}

	public Slide getSlideByName(String name)
	{
		for (Slide s : slides)
		{
			// Returns the first slide whose name equals the argument. Slides without a name never
			// match, and a null argument finds nothing.
			if (s.getName() != null && s.getName().equals(name))
				return s;
		}
		return null;
	}
}
