package com.belravel.nba.mobile.accounts.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One country's states or provinces (subdivisions_CC.json) for the info gate's state picker: name
 * and abbreviation of each.
 */
public class StateData {

    @SerializedName("states")
    private ArrayList<States> states;

    public ArrayList<States> getStates() {
        if (states == null) {
            states = new ArrayList<>();
        }
        return states;
    }

    public static class States {

        @SerializedName("stateName")
        private String stateName;
        @SerializedName("stateAbbreviation")
        private String stateAbbreviation;

        public String getStateName() {
            return stateName;
        }

        public String getStateAbbreviation() {
            return stateAbbreviation;
        }
    }
}
