package com.belravel.nba.mobile.accounts.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One seat the user holds for an event: section, row and seat. */
public class Ticket implements Serializable {

    @SerializedName("section")
    private String section;
    @SerializedName("row")
    private String row;
    @SerializedName("seat")
    private String seat;

    public String getSection() {
        return section;
    }

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }
}
