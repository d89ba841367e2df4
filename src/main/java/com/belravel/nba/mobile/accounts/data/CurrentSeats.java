package com.belravel.nba.mobile.accounts.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The ticket seats card's feed: whether the user holds seats, and the events they are for. */
public class CurrentSeats {

    @SerializedName("hasSeats")
    private boolean hasSeats;
    @SerializedName("events")
    private List<Event> events;

    public boolean getHasSeats() {
        return hasSeats;
    }

    public List<Event> getEvents() {
        return events;
    }
}
