/*
 * Parses a Stat node of the StatDefinitions list into an abbreviation and its description, the
 * pairs GamePlayerData collects to explain the box score's column headings.
 */
package com.belravel.nba.mobile.gamestats.player.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * What a stat column abbreviation stands for ("REB" - "Rebounds").
 */
public class StatDefinition implements Serializable {

    private static final long serialVersionUID = 3321460262150478853L;

    public final String abbreviation;
    public final String description;

    public StatDefinition(Node node) {
        abbreviation = node.getAttributeWithName("Abbreviation");
        description = node.getAttributeWithName("Description");
    }
}
