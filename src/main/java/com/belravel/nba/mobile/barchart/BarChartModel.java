package com.belravel.nba.mobile.barchart;

/**
 * One bar of a {@link BarChart}: its value, its colour and an optional tag.
 */
public class BarChartModel {

	public int barValue;
	public int barColor;
	public String barTag;
}
