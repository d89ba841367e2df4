package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The filters a stats or transactions feed offers (Filter nodes): each with its name, its options
 * and the option selected by default.
 */
public class FilterData implements Serializable {

	private static final long serialVersionUID = -5786364815426563211L;

	public final ArrayList<Filter> filters = new ArrayList<>();

	public FilterData(Node node) {
		for (Node filter : node.getChildrenWithName("Filter")) {
			filters.add(new Filter(filter));
		}
	}

	/** One filter: its name, its options (Option nodes: label and value) and the default value. */
	public static class Filter implements Serializable {

		private static final long serialVersionUID = 2256413302826611384L;

		public final String name;
		public final String defaultValue;
		public final ArrayList<Option> options = new ArrayList<>();

		public Filter(Node node) {
			name = node.getAttributeWithName("Name");
			defaultValue = node.getAttributeWithName("Default");
			for (Node option : node.getChildrenWithName("Option")) {
				options.add(new Option(option));
			}
		}
	}

	/** One choice of a filter. */
	public static class Option implements Serializable {

		private static final long serialVersionUID = -1052316770548447203L;

		public final String label;
		public final String value;

		public Option(Node node) {
			label = node.text;
			value = node.getAttributeWithName("Value");
		}
	}
}
