package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One column of the score grid: its label and the two teams' values.
 */
public class BoxScoreBoxPeriod implements Serializable {

    private static final long serialVersionUID = 2717113426957331093L;

    /**
     * The columns a score grid can hold; the feed's Column attribute names one of them.
     */
    public enum Column {
        ONE, TWO, THREE, FOUR, OT, TOTAL, R, H, E;

        public static Column fromString(String value) {
            if (value == null) {
                return null;
            }
            switch (value.trim().toUpperCase()) {
                case "1": case "ONE": return ONE;
                case "2": case "TWO": return TWO;
                case "3": case "THREE": return THREE;
                case "4": case "FOUR": return FOUR;
                case "OT": return OT;
                case "T": case "TOTAL": return TOTAL;
                case "R": return R;
                case "H": return H;
                case "E": return E;
                default: return null;
            }
        }
    }

    public Column column;
    public String name;
    public String home;
    public String away;

    public BoxScoreBoxPeriod(Node node) {
        column = Column.fromString(node.getAttributeWithName("Column"));
        name = node.getAttributeWithName("Name");
        home = node.getAttributeWithName("Home");
        away = node.getAttributeWithName("Away");
    }
}
