/*
 * Gson model of one event in the ticket seats feed. It is Serializable so it can be passed between
 * screens with the seats it holds.
 */
package com.belravel.nba.mobile.accounts.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** An event the user holds tickets for: name, date/time as the feed formats them, barcode, seats and buttons. */
public class Event implements Serializable {

    @SerializedName("eventName")
    private String eventName;
    @SerializedName("formattedDate")
    private String formattedDate;
    @SerializedName("formattedTime")
    private String formattedTime;
    @SerializedName("barCode")
    private String barCode;
    @SerializedName("tickets")
    private List<Ticket> tickets;
    @SerializedName("buttons")
    private List<Button> buttons;

    public String getEventName() {
        return eventName;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getBarCode() {
        return barCode;
    }

    /**
     * Unlike the list getters of the info gate models, this and getButtons return null when the
     * feed omits the list rather than creating an empty one.
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<Button> getButtons() {
        return buttons;
    }
}
