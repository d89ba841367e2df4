/*
 * Holds one module entry that Gson fills from the JSON keys parameters, type, id and buttons. The
 * nested Module enum turns a module name string into a known kind, and anything it does not
 * recognise becomes UNKNOWN.
 */
package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class
TMModule
implements Serializable
{
    @SerializedName("parameters")
    private TMModuleParameters parameters;
    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("buttons")
    private ArrayList<TMModuleButton> buttons;
    public TMModuleParameters getParameters() { return this.parameters; }
    public String getType() { return this.type; }
    public String getId() { return this.id; }
    /**
     * When the JSON has no buttons array, this returns a new empty list so callers can loop
     * without a null check. That list is new on every call, so adding to it never changes the
     * module.
     */
    public ArrayList<TMModuleButton> getButtons()
    {
        ArrayList<TMModuleButton> b = this.buttons;
        if (b != null)
        {
            return b;
        }
        return new ArrayList<>();
    }

    public enum
    Module
    {
        CONCESSIONS,
        SEAT_UPGRADES,
        DIRECTIONS,
        TICKET_ACTIONS,
        CUSTOM_THUMBNAIL,
        UNKNOWN;
        public static final String CONCESSIONS_STRING = "venueConcessions";
        public static final String CUSTOM_THUMBNAIL_STRING = "customThumbnailButtonLink";
        public static final String DIRECTIONS_STRING = "venueDirectionsViaAppleMaps";
        public static final String SEAT_UPGRADES_STRING = "amSeatUpgrades";
        public static final String TICKET_ACTIONS_STRING = "moreTicketActions";
        public static Module
        moduleFromString(String module)
        {
            // This guard is needed because a switch on a null String throws NullPointerException.
            if (module == null)
            {
                return UNKNOWN;
            }
            // Matching is exact and case-sensitive: "venueConcessions" gives CONCESSIONS, but
            // "VenueConcessions" or an empty string gives UNKNOWN.
            switch (module)
            {
                case CONCESSIONS_STRING:
                    return CONCESSIONS;
                case DIRECTIONS_STRING:
                    return DIRECTIONS;
                case SEAT_UPGRADES_STRING:
                    return SEAT_UPGRADES;
                case TICKET_ACTIONS_STRING:
                    return TICKET_ACTIONS;
                case CUSTOM_THUMBNAIL_STRING:
                    return CUSTOM_THUMBNAIL;
            }
            return UNKNOWN;
        }
    }
}
