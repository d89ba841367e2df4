/*
 * Builds an injured player from a report Node, reading each XML attribute into a final field and
 * parsing the Wed, Thu and Fri codes into PracticeStatus values. InjuryRowComparator sorts on
 * those parsed values.
 */
package com.belravel.nba.mobile.injury;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A player on an injury report: who he is, his injury, his game status and how he took part in
 * each practice day of the week.
 */
public class InjuryPlayer implements Serializable, CardData.CardDataProvider {

    private static final long serialVersionUID = -1966410962839012478L;

    /**
     * Practice participation: did not practise, limited, full, or not reported yet.
     */
    public enum PracticeStatus {
        /**
         * compareStatus sorts by ordinal, so this declaration order is the sort order, with
         * UNKNOWN after FULL.
         */
        NONE, LIMITED, FULL, UNKNOWN;

        public static PracticeStatus fromString(String value) {
            // Null becomes empty and falls to UNKNOWN; case and surrounding spaces are ignored, so
            // " lp " maps to LIMITED.
            switch (value == null ? "" : value.trim().toUpperCase()) {
                case "DNP": case "NONE": case "OUT": return NONE;
                case "LP": case "LIMITED": return LIMITED;
                case "FP": case "FULL": return FULL;
                default: return UNKNOWN;
            }
        }
    }

    public final String id;
    public final String name;
    public final String firstName;
    public final String lastName;
    public final String number;
    public final String position;
    public final String injury;
    public final String injuryStatus;
    public final String week_status;
    public final String imgUrl;
    public final String wedStatus;
    public final String thuStatus;
    public final String friStatus;
    public final PracticeStatus wed;
    public final PracticeStatus thu;
    public final PracticeStatus fri;
    public final CardData cardData;

    public InjuryPlayer(Node node) {
        id = node.getAttributeWithName("Id");
        firstName = node.getAttributeWithName("FirstName");
        lastName = node.getAttributeWithName("LastName");
        String fullName = node.getAttributeWithName("Name");
        // An empty Name falls back to first and last name, trimmed so a missing first name gives
        // "Smith" rather than " Smith".
        name = fullName.isEmpty() ? (firstName + " " + lastName).trim() : fullName;
        number = node.getAttributeWithName("Number");
        position = node.getAttributeWithName("Position");
        injury = node.getAttributeWithName("Injury");
        injuryStatus = node.getAttributeWithName("Status");
        // An empty WeekStatus falls back to the Status attribute.
        week_status = node.getAttributeWithName("WeekStatus").isEmpty() ? injuryStatus : node.getAttributeWithName("WeekStatus");
        imgUrl = node.getAttributeWithName("ImageUrl");
        // The raw day codes stay available next to their parsed forms below.
        wedStatus = node.getAttributeWithName("Wed");
        thuStatus = node.getAttributeWithName("Thu");
        friStatus = node.getAttributeWithName("Fri");
        wed = PracticeStatus.fromString(wedStatus);
        thu = PracticeStatus.fromString(thuStatus);
        fri = PracticeStatus.fromString(friStatus);
        // Read from the CardData child node; getCardData hands it to card code.
        cardData = new CardData(node.getChildWithName("CardData"));
    }

    @Override
    public CardData getCardData() {
        return cardData;
    }
}
