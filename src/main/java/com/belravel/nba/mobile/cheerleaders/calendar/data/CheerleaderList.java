package com.belravel.nba.mobile.cheerleaders.calendar.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The dance team, one {@link Cheerleader} per Cheerleader node, in feed order.
 */
public class CheerleaderList extends ArrayList<Cheerleader> {

	private static final long serialVersionUID = 5548339437406004813L;

	public CheerleaderList(Node node) {
		for (Node cheerleader : node.getChildrenWithName("Cheerleader")) {
			add(new Cheerleader(cheerleader));
		}
	}
}
