package com.belravel.common.android.util.tablet;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.Locale;

/**
 * One cell of a stats table: {@code <Stat Value=".." Type="STAT" Width="L" Index="0" Rank="3"
 * Color=".." Url=".." SingularDesc=".." PluralDesc=".." ContentDesc=".."/>}. The type says how it
 * is drawn: a number (STAT), a scoreboard value (SB), a team logo (LOGO) or the player card.
 */
public class SortStat implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        STAT, SB, LOGO, PLAYER_CARD, TEXT;

        public static Type fromString(String s) {
            if (s == null || s.trim().isEmpty()) {
                return STAT;
            }
            try {
                return valueOf(s.trim().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                return TEXT;
            }
        }
    }

    public String value;
    public String singluarDesc;
    public String pluralDesc;
    public String contentDesc;
    public String color;
    public String url;
    public Type type;
    public String width;
    public int index;
    public Integer rank;

    public SortStat(Node node) {
        value = node.hasAttributeWithName("Value") ? node.getAttributeWithName("Value") : node.text;
        singluarDesc = node.getAttributeWithName("SingularDesc");
        pluralDesc = node.getAttributeWithName("PluralDesc");
        contentDesc = node.getAttributeWithName("ContentDesc");
        color = node.getAttributeWithName("Color");
        url = node.getAttributeWithName("Url");
        type = Type.fromString(node.getAttributeWithName("Type"));
        width = node.getAttributeWithName("Width");
        index = node.getIntAttributeWithName("Index", 0);
        rank = node.getIntAttributeWithName("Rank", 0);
    }

    /** What accessibility reads for the cell: its description, else the value with its unit. */
    public String getContentDesc() {
        if (contentDesc != null && !contentDesc.isEmpty()) {
            return contentDesc;
        }
        String unit = "1".equals(value) ? singluarDesc : pluralDesc;
        return unit == null || unit.isEmpty() ? value : value + " " + unit;
    }
}
