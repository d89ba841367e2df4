package com.belravel.nfl.mobile.widget;

import com.belravel.nba.mobile.widget.AppWidgetV2;

/**
 * The football builds' home-screen widget: the same widget as AppWidgetV2, under its own provider
 * so that its placed instances are looked up and updated apart from the basketball widget's.
 */
public class NFLAppWidget extends AppWidgetV2 {
}
