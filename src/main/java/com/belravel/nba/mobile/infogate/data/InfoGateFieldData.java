/*
 * Holds one form field's definition as mapped from JSON by Gson: label, key, type and subtype, row
 * and weight, validation rules, selectable options, composite sub-keys and read/write segments.
 * The nested Validation, Option, Element and Key classes mirror the nested JSON objects under the
 * serialized names shown. Most getters return raw values, but a few apply fallbacks. mandatory,
 * inverted and editable read as false when absent, and the two segments become "USER" on first
 * read. Every class here implements Serializable, so a whole instance tree can be Java-serialized.
 */
package com.belravel.nba.mobile.infogate.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class  InfoGateFieldData implements Serializable {

    @SerializedName("label")
    private String title;
    @SerializedName("key")
    private String key;
   /**
    * Composite fields, such as an address or a seat location, carry one storage key per part in
    * this object rather than a single key.
    */
   @SerializedName("keys")
   private Key keys;
    @SerializedName("mandatory")
    private Boolean mandatory;
    @SerializedName("type")
    private String type;
    @SerializedName("subtype")
    private String subtype;
    /**
     * These initializers survive when the JSON omits the key, because Gson creates the object
     * through the implicit no-arg constructor and leaves unmentioned fields untouched.
     */
    @SerializedName("row")
    private Integer row = 0;
    @SerializedName("weight")
    private Double weight = 0.0;
    @SerializedName("validation")
    private Validation validation;
    @SerializedName("options")
    private ArrayList<Option> options;
    @SerializedName("defaultCountry")
    private String defaultCountry;
    @SerializedName("checked")
    private Boolean checked;
    @SerializedName("clickthroughURL")
    private String clickthroughURL;
    @SerializedName("deeplink")
    private String deeplink;
    /**
     * This is a single comma-separated string, not a JSON array; getHiddenKeyList splits it.
     */
    @SerializedName("hiddenKeys")
    private String hiddenKeys;
    @SerializedName("inverted")
    private Boolean inverted;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("editable")
    private Boolean editable;
    @SerializedName("readSegment")
    private String readSegment;
    @SerializedName("writeSegment")
    private String writeSegment;

    /**
     * An empty or null value gives a new empty ArrayList; otherwise the result is a fixed-size
     * Arrays.asList view. The -1 limit keeps trailing empties, so "a,b," becomes ["a","b",""]. No
     * trimming is done, so "a, b" keeps " b".
     */
    public List<String> getHiddenKeyList() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(hiddenKeys)) {
            list = Arrays.asList(hiddenKeys.split(",", -1));
        }
        return list;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }


    public String getTitle() {
        return title;
    }


    public String getKey() {
        return key;
    }

    public Key getKeys() {
        return keys;
    }

    /**
     * The Boolean wrapper is collapsed to false when the JSON omitted the key, so callers can
     * unbox without a null check; getInverted and getEditable do the same. getChecked has no such
     * fallback.
     */
    public Boolean getMandatory() {
        return mandatory != null ? mandatory : false;
    }

    public String getType() {
        return type;
    }

    public Integer getRow() {
        return row;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public Double getWeight() {
        return weight;
    }

    public Validation getValidation() {
        return validation;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getClickthroughURL() {
        return clickthroughURL;
    }

    public Boolean getInverted() {
        return inverted != null ? inverted : false;
    }

    public Boolean getEditable() {
        return editable != null ? editable : false;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * The default is written back into the field, so after the first read a later serialization of
     * this object carries "USER". An empty string is replaced the same way.
     */
    public String getReadSegment() {
        if (TextUtils.isEmpty(readSegment))
            readSegment = "USER";
        return readSegment;
    }

    /**
     * Passing null or "" here is undone by the next getReadSegment call, which restores "USER";
     * the same holds for setWriteSegment.
     */
    public void setReadSegment(String readSegment) {
        this.readSegment = readSegment;
    }

    public String getWriteSegment() {
        if (TextUtils.isEmpty(writeSegment))
            writeSegment = "USER";
        return writeSegment;
    }

    public void setWriteSegment(String writeSegment) {
        this.writeSegment = writeSegment;
    }

    ///////////////////////////////////////////////////////
    /// VALIDATION
    ///////////////////////////////////////////////////////
    public static class Validation implements Serializable {
        @SerializedName("errorMessage")
        private String errorMessage;
        @SerializedName("errorTitle")
        private String errorTitle;
        /**
         * minAge defaults to 0 like row, while the size limits below stay null when absent.
         */
        @SerializedName("minAge")
        private Integer minAge = 0;
        /**
         * The JSON names use the long "maximum..." form while the Java fields are shortened; the
         * SerializedName values must stay as they are to keep parsing.
         */
        @SerializedName("maximumHeight")
        private Integer maxHeight;
        @SerializedName("maximumWidth")
        private Integer maxWidth;
        @SerializedName("maximumFileSize")
        private Integer maxFileSize;
        @SerializedName("regex")
        private String regex;
        /**
         * Each list arrives wrapped in an object, as in {"element":["A","B"]}, which is why
         * Element exists instead of a bare List.
         */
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
         * Any adapter that renders items through toString, such as Android's ArrayAdapter, shows
         * the option's name rather than its value.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public static class Element implements Serializable {
        @SerializedName("element")
        private List<String> elements;

        public List<String> getElements() {
            return elements;
        }
    }

    /**
     * Maps each part of a composite field (country, zip, city, state, two street lines, seat, row,
     * section) to its own storage key string.
     */
    public static class Key implements Serializable{
        @SerializedName("country")
        private String country;
        @SerializedName("zip")
        private String zip;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        @SerializedName("street1")
        private String street1;
        @SerializedName("street2")
        private String street2;
        @SerializedName("seat")
        private String seat;
        @SerializedName("row")
        private String row;
        @SerializedName("section")
        private String section;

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
}
