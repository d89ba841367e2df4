package com.dranotix.tickets.resale;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for creating a payment instrument. It holds either card fields or bank account
 * fields; unset fields are left as null.
 */
public class TmxCreatePaymentRequestBody {
    /**
     * Represents a billing address.
     */
    public static class Address {
        public static class Country {
            @SerializedName("abbrev")
            public String mCountryAbbrev;
            /**
             * The JSON key is "mCC", unlike the snake_case keys used elsewhere, so renaming the
             * field must not change this key.
             */
            @SerializedName("mCC")
            public int mCC;
            @SerializedName("id")
            public int mId;

            /**
             * The abbreviation defaults to an empty string, so it serializes as "" rather than
             * being left out.
             */
            public Country() {
                mCountryAbbrev = "";
            }

            /**
             * Represents a country as part of a billing address
             *
             * @param id     The identifier of the country.
             * @param abbrev The abbreviation of the name of the country.
             */
            public Country(int id, String abbrev) {
                this.mId = id;
                this.mCountryAbbrev = abbrev;
            }
        }

        public static class Region {
            @SerializedName("abbrev")
            String mRegionAbbrev;

            /**
             * Represents a region as part of a billing address.
             *
             * @param abbrev The abbreviation of the name of the region (state or province).
             */
            Region(String abbrev) {
                this.mRegionAbbrev = abbrev;
            }
        }

        /**
         * The serialized key names, not the field names, define the wire format: line1 holds the
         * street number and line2 the apartment or suite.
         */
        @SerializedName("line1")
        String mStreetNumber;
        @SerializedName("line2")
        String mAptSuiteNumber;
        @SerializedName("city")
        String mCity;
        @SerializedName("postal_code")
        String mPostalCode;
        @SerializedName("region")
        Region mRegion;
        @SerializedName("country")
        Country mCountry;

        Address() {
        }

        /**
         * Creates an Address with the region and country specified.
         *
         * @param region  The optional Region of the address.
         * @param country The Country of the address.
         */
        Address(Region region, Country country) {
            this.mRegion = region;
            this.mCountry = country;
        }
    }

    static class Phone {
        @SerializedName("number")
        String mNumber;

        Phone(String number) {
            this.mNumber = number;
        }
    }

    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("middle_name")
    String mMiddleName;
    @SerializedName("last_name")
    String mLastName;
    /**
     * Card payments use billing_address; the ACH fields use the separate "address" key below.
     */
    @SerializedName("billing_address")
    Address mAddress;
    @SerializedName("phone")
    Phone mPhoneNumber;
    @SerializedName("last_digits")
    String mLastDigits;
    @SerializedName("type")
    String mCardType;
    @SerializedName("expire_month")
    String mExpirationMonth;
    @SerializedName("expire_year")
    String mExpirationYear;
    @SerializedName("encrypted_card_number")
    String mEncryptedCardNumber;
    @SerializedName("encryption_certificate_id")
    String mEncryptionCertId;
    @SerializedName("account_number")
    String mAccountNumber;
    @SerializedName("account_type")
    String mAccountType;
    @SerializedName("encrypted_account_number")
    String mEncryptedAccountNumber;
    @SerializedName("routing_number")
    String mRoutingNumber;
    @SerializedName("address")
    Address mAchAddress;
    @SerializedName("is_clawback")
    boolean mIsClawback;

    TmxCreatePaymentRequestBody() {
        // billing_address is always sent, with its region and country null unless they are set
        // later.
        mAddress = new Address(null, null);
    }

    /**
     * Serializes this object to JSON using Gson.
     *
     * @return The request body serialized as JSON.
     */
    final String toJson() {
        // The default Gson setup leaves null fields out, so only the fields that were set are
        // sent.
        return new GsonBuilder().create().toJson(this);
    }
}
