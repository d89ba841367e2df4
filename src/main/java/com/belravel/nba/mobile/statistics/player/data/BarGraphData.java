package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A bar graph of a player's stat (per game this season, or per season over his career): one bar
 * per point, scaled to the largest.
 */
public class BarGraphData implements Serializable {

    private static final long serialVersionUID = -1929880412520880317L;

    public static class GraphPoint implements Serializable {

        private static final long serialVersionUID = 8097716826526301466L;

        public final String label;
        public final float value;

        GraphPoint(Node node) {
            label = node.getAttributeWithName("Label");
            value = node.getFloatAttributeWithName("Value", 0f);
        }
    }

    public final String heading;
    public final String cardTitle;
    public final String title;
    public final String description;
    public final String primary_label;
    public final String primary_average;
    public final String x_axis_label;
    public final ArrayList<GraphPoint> points = new ArrayList<>();
    public final float max_value;

    public BarGraphData(Node node) {
        heading = node.getAttributeWithName("Heading");
        cardTitle = node.getAttributeWithName("CardTitle");
        title = node.getAttributeWithName("Title");
        description = node.getAttributeWithName("Description");
        primary_label = node.getAttributeWithName("PrimaryLabel");
        primary_average = node.getAttributeWithName("PrimaryAverage");
        x_axis_label = node.getAttributeWithName("XAxisLabel");
        float max = 0f;
        for (Node pointNode : node.getChildrenWithName("Point")) {
            GraphPoint point = new GraphPoint(pointNode);
            points.add(point);
            max = Math.max(max, point.value);
        }
        // The feed may give a rounder top for the scale; it never cuts a bar off.
        max_value = Math.max(max, node.getFloatAttributeWithName("MaxValue", 0f));
    }
}
