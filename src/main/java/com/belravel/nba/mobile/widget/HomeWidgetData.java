package com.belravel.nba.mobile.widget;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The two views of the home screen widget, from the home feed's Widget node:
 * {@code <Widget><View Type="MEDIA" Id="home"/><View Type="SCHEDULE" Id="chi"/></Widget>}.
 * A view that is missing or of an unknown type is null.
 */
public class HomeWidgetData {

    public final WidgetView first;
    public final WidgetView second;

    public HomeWidgetData(Node node) {
        ArrayList<Node> views = node.getChildrenWithName("View");
        first = views.size() > 0 ? view(views.get(0)) : null;
        second = views.size() > 1 ? view(views.get(1)) : null;
    }

    private static WidgetView view(Node node) {
        WidgetViewType type = WidgetViewType.fromString(node.getAttributeWithName("Type"));
        return type == null ? null : new WidgetView(type, node.getAttributeWithName("Id"));
    }
}
