package com.belravel.nba.mobile.widget;

/**
 * One half of the home screen widget: what it shows and the id of the feed it shows (the media
 * list or schedule id appended to the widget endpoint).
 */
public class WidgetView {

    public final WidgetViewType type;
    public final String id;

    public WidgetView(WidgetViewType type, String id) {
        this.type = type;
        this.id = id;
    }
}
