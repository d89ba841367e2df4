/*
 * Holds one comparison stat between the home and away teams, read from the attributes of a single
 * XML node. Value and max attributes are kept as raw strings and are converted to floats only on
 * request, with empty or unparseable text treated as zero.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class BoxScoreStat implements Serializable {

    private static final long serialVersionUID = 3482264756002192364L;
    public static final String TAG = BoxScoreStat.class.getSimpleName();

    /**
     * String constants for the known values of the Type attribute, which is stored as raw text in
     * type.
     */
    public @interface Type {
        String STAT_HEADER = "StatHeader";
        String TEXT = "Text";
        String TEXT_PAIR = "TextPair";
        String TEXT_HEADER = "TextHeader";
        String BAR = "Bar";
        String FULL_BAR = "FullBar";
        String FULL_VS_CIRCLE = "FullVSCircle";
        String PERCENT_CIRCLE = "PercentCircle";
        String VS_CIRCLE = "VSCircle";
    }

    public boolean isHome;
    public String name;
    public String home;
    public String away;
    public String type;
    public String homeValue;
    public String homeMax;
    public String awayValue;
    public String awayMax;
    public float max;
    public String homeDescription;
    public String awayDescription;
    public boolean reverse;
    public String homeRank;
    public String awayRank;

    public BoxScoreStat(Node boxStatNode) {
        type = boxStatNode.getAttributeWithName("Type");
        name = boxStatNode.getAttributeWithName("Name");
        home = boxStatNode.getAttributeWithName("Home");
        homeValue = boxStatNode.getAttributeWithName("HomeValue");
        homeMax = boxStatNode.getAttributeWithName("HomeMax");
        away = boxStatNode.getAttributeWithName("Away");
        awayValue = boxStatNode.getAttributeWithName("AwayValue");
        awayMax = boxStatNode.getAttributeWithName("AwayMax");
        homeDescription = boxStatNode.getAttributeWithName("HomeDescription");
        awayDescription = boxStatNode.getAttributeWithName("AwayDescription");
        reverse = boxStatNode.getBooleanAttributeWithName("Reverse");
        // Only max is parsed to a float when the node is read; the per-team values and maxima stay
        // as strings until the getters below convert them.
        max = boxStatNode.getFloatAttributeWithName("Max");
        homeRank = boxStatNode.getAttributeWithName("HomeRank");
        awayRank = boxStatNode.getAttributeWithName("AwayRank");
    }

    public float getHomeValueAsFloat() {
        return getValueAsFloat(homeValue);
    }

    public float getAwayValueAsFloat() {
        return getValueAsFloat(awayValue);
    }

    public float getHomeMaxAsFloat() {
        return getValueAsFloat(homeMax);
    }

    public float getAwayMaxAsFloat() {
        return getValueAsFloat(awayMax);
    }

    /**
     * Null or empty input returns 0 without logging; text that fails to parse logs a warning and
     * also returns 0, e.g. "12.5" gives 12.5f while "n/a" gives 0.0f.
     */
    private float getValueAsFloat(String floatString) {
        float floatValue = 0.0f;

        if (TextUtils.isEmpty(floatString)) {
            return floatValue;
        }

        try {
            floatValue = Float.parseFloat(floatString);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Error formatting BoxScoreStat", e);
        }

        return floatValue;
    }
}
