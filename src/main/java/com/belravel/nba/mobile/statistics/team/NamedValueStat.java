package com.belravel.nba.mobile.statistics.team;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A named team stat ("Points per game" 112.4), with its short, singular and plural names and an
 * optional detail (such as the league rank).
 */
public class NamedValueStat implements Serializable {

    private static final long serialVersionUID = 2933105532407727069L;

    public final String name;
    public final String shortName;
    public final String nameSingular;
    public final String namePlural;
    public final String value;
    public final String detail;
    /** Short form of the league rank detail, e.g. "3rd". */
    public final String shortDetail;
    /** How far up the league the team ranks on this stat, 0 to 1, e.g. "0.85". */
    public final String rankPercentage;

    public NamedValueStat(Node node) {
        name = node.getAttributeWithName("Name");
        shortName = node.getAttributeWithName("ShortName");
        nameSingular = node.getAttributeWithName("NameSingular");
        namePlural = node.getAttributeWithName("NamePlural");
        value = node.getAttributeWithName("Value");
        detail = node.getAttributeWithName("Detail");
        shortDetail = node.getAttributeWithName("ShortDetail");
        rankPercentage = node.hasAttributeWithName("RankPercentage") ? node.getAttributeWithName("RankPercentage") : "0";
    }
}
