/*
 * Gson model of countries.json for the info gate's country picker. Each list entry wraps one
 * Country object holding its ISO code and display name.
 */
package com.belravel.nba.mobile.accounts.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The countries list the info gate's country picker loads (countries.json): each entry wraps one
 * country with its ID (ISO code) and display name.
 */
public class CountryData {

    @SerializedName("countries")
    private ArrayList<Countries> countries;

    /**
     * A file without "countries" yields an empty list, created once and kept, so later calls
     * return that same instance and callers can iterate without a null check.
     */
    public ArrayList<Countries> getCountries() {
        if (countries == null) {
            countries = new ArrayList<>();
        }
        return countries;
    }

    public static class Countries {

        @SerializedName("country")
        private Country country;

        /**
         * Returns null when an entry has no "country" object.
         */
        public Country getCountry() {
            return country;
        }

        public static class Country {

            @SerializedName("countryID")
            private String countryID;
            @SerializedName("countryName")
            private String countryName;

            public String getCountryID() {
                return countryID;
            }

            /**
             * The setters let a Country be built or changed in code as well as filled by Gson.
             */
            public void setCountryID(String countryID) {
                this.countryID = countryID;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }
        }
    }
}
