/*
 * Describes one configurable input field, read by Gson from JSON: its key or composite keys, its
 * label, type, validation rules, options and display flags. The nested Key, Validation, Element
 * and Option classes map the nested JSON objects, and every class is Serializable, so a whole
 * field can be stored or passed as one object. Getters fill in defaults for absent values:
 * mandatory, inverted and editable read as false, the value format as "BOOLEAN", and both segments
 * as "USER". getReadSegment and getWriteSegment also store that default into the field, so the
 * object changes on its first read.
 */
package com.belravel.nba.mobile.accounts.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * InfoGateFieldData
 * Class/model to store data that is associated with InfoGate fields to customize the UI/UX for inputting data
 */
public class InfoGateFieldData implements Serializable {

    @SerializedName("key")
    private String key;

    /**
     * A single key names a plain field, while this object carries one JSON key per part of a
     * composite field, such as the address parts or section, row and seat.
     */
    @SerializedName("keys")
    private Key keys;

    @SerializedName("label")
    private String title;
    @SerializedName("labelHtml")
    private String titleHtml;

    @SerializedName("type")
    private String type;

    @SerializedName("validation")
    private Validation validation;

    @SerializedName("defaultCountry")
    private String defaultCountry;

    @SerializedName("valueFormat")
    private String valueFormat;

    @SerializedName("mandatory")
    private Boolean mandatory;

    @SerializedName("hiddenKeys")
    private String hiddenKeys;

    @SerializedName("writeSegment")
    private String writeSegment;

    @SerializedName("readSegment")
    private String readSegment;

    // For option type fields
    @SerializedName("options")
    private ArrayList<Option> options;

    // For checkbox type fields
    @SerializedName("checked")
    private Boolean checked;

    @SerializedName("clickthroughURL")
    private String clickthroughURL;

    // For banner fields
    @SerializedName("inverted")
    private Boolean inverted;
    @SerializedName("editable")
    private Boolean editable;
    @SerializedName("iconUrl")
    private String iconUrl;

    /**
     * The split uses limit -1, so empty parts are kept: "a,,b," gives ["a", "", "b", ""].
     * Arrays.asList returns a fixed-size list, so callers can't add to or remove from the
     * non-empty result, though they can change the empty ArrayList returned for null or empty
     * input.
     */
    public List<String> getHiddenKeyList() {
        if(!TextUtils.isEmpty(hiddenKeys)) {
            return Arrays.asList(hiddenKeys.split(",", -1));
        }
        return new ArrayList<>();
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleHtml() {
        return titleHtml;
    }

    public String getKey() {
        return key;
    }

    public Key getKeys() {
        return keys;
    }

    /**
     * Declared as Boolean but never returns null; an absent flag counts as not mandatory.
     */
    public Boolean getMandatory() {
        return (mandatory != null)? mandatory: false;
    }

    public String getType() {
        return type;
    }

    public Validation getValidation() {
        return validation;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }

    /**
     * Unlike the other flags, this passes null through when "checked" is absent, so callers must
     * handle a third, unset state.
     */
    public Boolean getChecked() {
        return checked;
    }

    public String getClickthroughURL() {
        return clickthroughURL;
    }

    public Boolean getInverted() {
        return (inverted != null)? inverted: false;
    }

    public Boolean getEditable() {
        return (editable != null)? editable: false;
    }

    public String getIconUrl() { return iconUrl; }

    /**
     * When the segment is null or empty, "USER" is written into the field, so later reads and any
     * serialization of this object see "USER" rather than the absent value.
     */
    public String getReadSegment() {
        if(TextUtils.isEmpty(readSegment)){
            readSegment = "USER";
        }
        return readSegment;
    }

    public void setReadSegment(String readSegment){
        this.readSegment = readSegment;
    }

    public String getWriteSegment() {
        if(TextUtils.isEmpty(writeSegment)){
            writeSegment = "USER";
        }
        return writeSegment;
    }

    public void setWriteSegment(String writeSegment) {
        this.writeSegment = writeSegment;
    }

    /**
     * The "BOOLEAN" fallback is only returned, never stored, so valueFormat keeps its null or
     * empty value.
     */
    public String getValueFormat() {
        return !TextUtils.isEmpty(valueFormat) ? valueFormat : "BOOLEAN";
    }

    public static class Key implements Serializable {

        @SerializedName("country")
        private String country;

        @SerializedName("street1")
        private String street1;
        @SerializedName("street2")
        private String street2;

        @SerializedName("state")
        private String state;

        @SerializedName("city")
        private String city;

        @SerializedName("zip")
        private String zip;

        @SerializedName("section")
        private String section;

        @SerializedName("row")
        private String row;

        @SerializedName("seat")
        private String seat;

        public String getCountry() {
            return country;
        }

        public String getStreet1() {
            return street1;
        }

        public String getStreet2() {
            return street2;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public String getZip() {
            return zip;
        }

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

    /**
     * Validation rules for one field. When JSON omits minAge and Gson builds the object through
     * the no-arg constructor, the initializer leaves minAge at 0, while the other limits stay
     * null.
     */
    public static class Validation implements Serializable {

        @SerializedName("booleanValue")
        private Boolean booleanValue;

        @SerializedName("regex")
        private String regex;

        @SerializedName("minAge")
        private Integer minAge = 0;

        @SerializedName("maximumHeight")
        private Integer maxHeight;

        @SerializedName("maximumWidth")
        private Integer maxWidth;

        @SerializedName("maximumFileSize")
        private Integer maxFileSize;

        @SerializedName("errorMessage")
        private String errorMessage;

        @SerializedName("errorTitle")
        private String errorTitle;

        @SerializedName("allowedCountries")
        private Element allowedCountries;

        @SerializedName("allowedStates")
        private Element allowedStates;

        public Integer getMinAge() {
            return minAge;
        }

        public String getRegex() {
            return regex;
        }

        public Integer getMaxWidth() {
            return maxWidth;
        }

        public Integer getMaxHeight() {
            return maxHeight;
        }

        public Integer getMaxFileSize() {
            return maxFileSize;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getErrorTitle() {
            return errorTitle;
        }

        public Element getAllowedCountries() {
            return allowedCountries;
        }

        public Element getAllowedStates() {
            return allowedStates;
        }

        /**
         * Returns the stored value as is, null included, unlike the false defaults of the outer
         * class.
         */
        public Boolean getBooleanValue(){
            return (booleanValue != null)? booleanValue: null;
        }

    }

    /**
     * Wraps a JSON object whose "element" array lists the allowed values. getElements returns null
     * when that array is absent.
     */
    public static class Element implements Serializable {

        @SerializedName("element")
        private List<String> elements;

        public List<String> getElements() {
            return elements;
        }
    }

    public static class Option implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returning the name lets views that show items through toString, such as an ArrayAdapter,
         * display the option's name while callers submit getValue.
         */
        @Override
        public String toString() {
            return name;
        }
    }

}
