package com.belravel.nba.mobile.gamestats.gameflow.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The game flow feed of a game: its scoring points in game order, the period bands of the chart,
 * and which team is the client's.
 */
public class GameFlowData extends ArrayList<Point> {

    private static final long serialVersionUID = -8120622066834389424L;

    public String id;
    public String homeTriCode;
    public String awayTriCode;
    public boolean client_is_home;
    public String unavailable;
    public BoxScoreData.BoxState box_state;
    public List<Section> sections = new ArrayList<>();
    /**
     * Points by play id, so a play of the play-by-play list finds its point.
     */
    public HashMap<Integer, Point> point_map = new HashMap<>();

    public GameFlowData(Node node) {
        id = node.getTextForChild("Id");
        homeTriCode = node.getTextForChild("HomeTeam");
        awayTriCode = node.getTextForChild("AwayTeam");
        client_is_home = node.getBooleanChildWithName("ClientIsHome");
        unavailable = node.getTextForChild("Unavailable");
        box_state = BoxScoreData.BoxState.fromString(node.getTextForChild("State"));
        for (Node sectionNode : node.getChildWithName("Sections").getChildrenWithName("Section")) {
            sections.add(new Section(sectionNode));
        }
        for (Node pointNode : node.getChildWithName("Points").getChildrenWithName("Point")) {
            Point point = new Point(pointNode, homeTriCode, awayTriCode);
            add(point);
            point_map.put(point.id, point);
        }
    }

    /**
     * The last point of the game so far, or null before any.
     */
    public Point getLatestPoint() {
        return isEmpty() ? null : get(size() - 1);
    }

    public boolean isLatestPoint(Point point) {
        return point != null && point == getLatestPoint();
    }

    /**
     * The point nearest the given fraction of the chart width, or null without points.
     */
    public Point getClosestPoint(float xPercentage) {
        Point closest = null;
        double best = Double.MAX_VALUE;
        for (Point point : this) {
            double distance = Math.abs(point.x - xPercentage);
            if (distance < best) {
                best = distance;
                closest = point;
            }
        }
        return closest;
    }
}
