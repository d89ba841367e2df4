/*
 * Holds one set of analytics query values: campaign and test flags, screen and app details,
 * transaction amounts and currency, a product list, numbered custom dimensions, event, artist,
 * venue and category details, plus a required string-to-string query map. Values are collected
 * through the nested Builder's chained setters, and autoBuild checks that the query map is set
 * before passing every builder field, in declaration order, to the private constructor. A built
 * instance returns its stored references through accessors and bases toString, equals and hashCode
 * on all twenty-three fields. A Builder can also be seeded from an existing query so a few values
 * can be changed before building again.
 */
package com.dranotix.voltron.datamodel.query;

import java.util.List;
import java.util.Map;

/**
 * Final and package-private, and its only constructor is private, so instances come from
 * Builder.autoBuild; all fields are final, and every one except queryMap may be null.
 */
final class AutoValue_GoogleAnalyticsQuery extends GoogleAnalyticsQuery {
    /**
     * Nullable fields from here to minorCategoryName: autoBuild does not check them, and equals
     * and hashCode treat null as a value of its own rather than failing on it.
     */
    private final Boolean isSettingCampaignValues;
    private final String screenName;
    private final String appVersion;
    private final String productAction;
    private final String transactionID;
    /**
     * Amounts are boxed Doubles, so null (not set) is kept apart from 0.0, and equality follows
     * Double.equals rather than ==.
     */
    private final Double transactionRevenue;
    private final Double baseProductTax;
    private final Double baseProductShippingFee;
    private final String currencyCode;
    private final String transactionAffiliation;
    /**
     * The list reference is stored exactly as the builder received it, so changes made to that
     * list through another reference also show up in this query.
     */
    private final List<GoogleAnalyticsQuery.Product> products;
    /**
     * Keys are Integer values; the map is compared and hashed through its own equals and hashCode,
     * so two maps with the same entries match whatever their implementation class.
     */
    private final Map<Integer, String> customDimensionsMap;
    private final Boolean isTestEvent;
    private final String eventID;
    private final String eventName;
    private final String artistIdentifier;
    private final String artistName;
    private final String venueIdentifier;
    private final String venueName;
    private final String startDate;
    private final String majorCategoryName;
    private final String minorCategoryName;
    /**
     * The one required field: autoBuild refuses to build while it is null, which is why equals and
     * hashCode use it without the null checks the other fields get.
     */
    private final Map<String, String> queryMap;

    /**
     * Stores each argument as given, with no checks and no copies; it relies on autoBuild having
     * rejected a null queryMap, and the argument order must match the call in autoBuild exactly,
     * since many neighbouring parameters share a type and a swap would still compile.
     */
    private AutoValue_GoogleAnalyticsQuery(
            Boolean isSettingCampaignValues,
            String screenName,
            String appVersion,
            String productAction,
            String transactionID,
            Double transactionRevenue,
            Double baseProductTax,
            Double baseProductShippingFee,
            String currencyCode,
            String transactionAffiliation,
            List<GoogleAnalyticsQuery.Product> products,
            Map<Integer, String> customDimensionsMap,
            Boolean isTestEvent,
            String eventID,
            String eventName,
            String artistIdentifier,
            String artistName,
            String venueIdentifier,
            String venueName,
            String startDate,
            String majorCategoryName,
            String minorCategoryName,
            Map<String, String> queryMap) {
        this.isSettingCampaignValues = isSettingCampaignValues;
        this.screenName = screenName;
        this.appVersion = appVersion;
        this.productAction = productAction;
        this.transactionID = transactionID;
        this.transactionRevenue = transactionRevenue;
        this.baseProductTax = baseProductTax;
        this.baseProductShippingFee = baseProductShippingFee;
        this.currencyCode = currencyCode;
        this.transactionAffiliation = transactionAffiliation;
        this.products = products;
        this.customDimensionsMap = customDimensionsMap;
        this.isTestEvent = isTestEvent;
        this.eventID = eventID;
        this.eventName = eventName;
        this.artistIdentifier = artistIdentifier;
        this.artistName = artistName;
        this.venueIdentifier = venueIdentifier;
        this.venueName = venueName;
        this.startDate = startDate;
        this.majorCategoryName = majorCategoryName;
        this.minorCategoryName = minorCategoryName;
        this.queryMap = queryMap;
    }

    /**
     * Each accessor returns the stored value unchanged, null included; all but queryMap are
     * package-private overrides of the parent's getters.
     */
    @Override
    Boolean isSettingCampaignValues() {
        return isSettingCampaignValues;
    }

    @Override
    String screenName() {
        return screenName;
    }

    @Override
    String appVersion() {
        return appVersion;
    }

    @Override
    String productAction() {
        return productAction;
    }

    @Override
    String transactionID() {
        return transactionID;
    }

    /**
     * Null means no revenue was set; a caller that unboxes this to a double without a check gets a
     * NullPointerException.
     */
    @Override
    Double transactionRevenue() {
        return transactionRevenue;
    }

    @Override
    Double baseProductTax() {
        return baseProductTax;
    }

    @Override
    Double baseProductShippingFee() {
        return baseProductShippingFee;
    }

    @Override
    String currencyCode() {
        return currencyCode;
    }

    @Override
    String transactionAffiliation() {
        return transactionAffiliation;
    }

    /**
     * Returns the same list object that was passed to setProducts, so a caller who changes it also
     * changes this query's contents, its equality and its hash.
     */
    @Override
    List<GoogleAnalyticsQuery.Product> products() {
        return products;
    }

    /**
     * Returns the stored map itself; changing it later changes this query's hashCode, which
     * matters if the query sits in a hash-based collection.
     */
    @Override
    Map<Integer, String> customDimensionsMap() {
        return customDimensionsMap;
    }

    @Override
    Boolean isTestEvent() {
        return isTestEvent;
    }

    @Override
    String eventID() {
        return eventID;
    }

    @Override
    String eventName() {
        return eventName;
    }

    @Override
    String artistIdentifier() {
        return artistIdentifier;
    }

    @Override
    String artistName() {
        return artistName;
    }

    @Override
    String venueIdentifier() {
        return venueIdentifier;
    }

    @Override
    String venueName() {
        return venueName;
    }

    @Override
    String startDate() {
        return startDate;
    }

    @Override
    String majorCategoryName() {
        return majorCategoryName;
    }

    @Override
    String minorCategoryName() {
        return minorCategoryName;
    }

    /**
     * Public, unlike the other accessors, and for any instance built through autoBuild it is never
     * null.
     */
    @Override
    public Map<String, String> queryMap() {
        return queryMap;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as name=value, separated by comma and space;
        // null fields print as null, and the list and maps use their own toString, so products
        // shows each Product's text form.
        return "GoogleAnalyticsQuery{"
                + "isSettingCampaignValues=" + isSettingCampaignValues() + ", "
                + "screenName=" + screenName() + ", "
                + "appVersion=" + appVersion() + ", "
                + "productAction=" + productAction() + ", "
                + "transactionID=" + transactionID() + ", "
                + "transactionRevenue=" + transactionRevenue() + ", "
                + "baseProductTax=" + baseProductTax() + ", "
                + "baseProductShippingFee=" + baseProductShippingFee() + ", "
                + "currencyCode=" + currencyCode() + ", "
                + "transactionAffiliation=" + transactionAffiliation() + ", "
                + "products=" + products() + ", "
                + "customDimensionsMap=" + customDimensionsMap() + ", "
                + "isTestEvent=" + isTestEvent() + ", "
                + "eventID=" + eventID() + ", "
                + "eventName=" + eventName() + ", "
                + "artistIdentifier=" + artistIdentifier() + ", "
                + "artistName=" + artistName() + ", "
                + "venueIdentifier=" + venueIdentifier() + ", "
                + "venueName=" + venueName() + ", "
                + "startDate=" + startDate() + ", "
                + "majorCategoryName=" + majorCategoryName() + ", "
                + "minorCategoryName=" + minorCategoryName() + ", "
                + "queryMap=" + queryMap()
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: a query always equals itself without comparing any fields.
        if (o == this) {
            return true;
        }
        // Accepts any GoogleAnalyticsQuery, not just this class, and reads the other side only
        // through its accessors.
        if (o instanceof GoogleAnalyticsQuery) {
            GoogleAnalyticsQuery that = (GoogleAnalyticsQuery) o;
            // For each nullable field, two nulls match and null never matches a value; otherwise
            // the field's equals decides, so Doubles 0.0 and -0.0 differ while two NaN values
            // match, and lists match only with equal elements in the same order.
            return ((this.isSettingCampaignValues == null) ? (that.isSettingCampaignValues() == null) : this.isSettingCampaignValues.equals(that.isSettingCampaignValues()))
                    && ((this.screenName == null) ? (that.screenName() == null) : this.screenName.equals(that.screenName()))
                    && ((this.appVersion == null) ? (that.appVersion() == null) : this.appVersion.equals(that.appVersion()))
                    && ((this.productAction == null) ? (that.productAction() == null) : this.productAction.equals(that.productAction()))
                    && ((this.transactionID == null) ? (that.transactionID() == null) : this.transactionID.equals(that.transactionID()))
                    && ((this.transactionRevenue == null) ? (that.transactionRevenue() == null) : this.transactionRevenue.equals(that.transactionRevenue()))
                    && ((this.baseProductTax == null) ? (that.baseProductTax() == null) : this.baseProductTax.equals(that.baseProductTax()))
                    && ((this.baseProductShippingFee == null) ? (that.baseProductShippingFee() == null) : this.baseProductShippingFee.equals(that.baseProductShippingFee()))
                    && ((this.currencyCode == null) ? (that.currencyCode() == null) : this.currencyCode.equals(that.currencyCode()))
                    && ((this.transactionAffiliation == null) ? (that.transactionAffiliation() == null) : this.transactionAffiliation.equals(that.transactionAffiliation()))
                    && ((this.products == null) ? (that.products() == null) : this.products.equals(that.products()))
                    && ((this.customDimensionsMap == null) ? (that.customDimensionsMap() == null) : this.customDimensionsMap.equals(that.customDimensionsMap()))
                    && ((this.isTestEvent == null) ? (that.isTestEvent() == null) : this.isTestEvent.equals(that.isTestEvent()))
                    && ((this.eventID == null) ? (that.eventID() == null) : this.eventID.equals(that.eventID()))
                    && ((this.eventName == null) ? (that.eventName() == null) : this.eventName.equals(that.eventName()))
                    && ((this.artistIdentifier == null) ? (that.artistIdentifier() == null) : this.artistIdentifier.equals(that.artistIdentifier()))
                    && ((this.artistName == null) ? (that.artistName() == null) : this.artistName.equals(that.artistName()))
                    && ((this.venueIdentifier == null) ? (that.venueIdentifier() == null) : this.venueIdentifier.equals(that.venueIdentifier()))
                    && ((this.venueName == null) ? (that.venueName() == null) : this.venueName.equals(that.venueName()))
                    && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
                    && ((this.majorCategoryName == null) ? (that.majorCategoryName() == null) : this.majorCategoryName.equals(that.majorCategoryName()))
                    && ((this.minorCategoryName == null) ? (that.minorCategoryName() == null) : this.minorCategoryName.equals(that.minorCategoryName()))
                    && (this.queryMap.equals(that.queryMap()));
        }
        // Any other type, and null, never equals a query.
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals: multiply by 1000003, then XOR in the
        // next field's hash, with null counting as 0, so queries that are equal get the same hash.
        int h = 1;
        // Worked start: 1 times 1000003 is 1000003; if the first field is Boolean.TRUE, whose hash
        // is 1231, the XOR below gives 1001100, which the next multiply spreads further.
        h *= 1000003;
        h ^= (isSettingCampaignValues == null) ? 0 : this.isSettingCampaignValues.hashCode();
        // Int multiplication wraps silently on overflow, which is expected here; only the final
        // bit pattern matters.
        h *= 1000003;
        h ^= (screenName == null) ? 0 : this.screenName.hashCode();
        h *= 1000003;
        h ^= (appVersion == null) ? 0 : this.appVersion.hashCode();
        h *= 1000003;
        h ^= (productAction == null) ? 0 : this.productAction.hashCode();
        h *= 1000003;
        h ^= (transactionID == null) ? 0 : this.transactionID.hashCode();
        h *= 1000003;
        h ^= (transactionRevenue == null) ? 0 : this.transactionRevenue.hashCode();
        h *= 1000003;
        h ^= (baseProductTax == null) ? 0 : this.baseProductTax.hashCode();
        h *= 1000003;
        h ^= (baseProductShippingFee == null) ? 0 : this.baseProductShippingFee.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : this.currencyCode.hashCode();
        h *= 1000003;
        h ^= (transactionAffiliation == null) ? 0 : this.transactionAffiliation.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, matching the order-sensitive comparison of
        // products in equals.
        h ^= (products == null) ? 0 : this.products.hashCode();
        h *= 1000003;
        h ^= (customDimensionsMap == null) ? 0 : this.customDimensionsMap.hashCode();
        h *= 1000003;
        h ^= (isTestEvent == null) ? 0 : this.isTestEvent.hashCode();
        h *= 1000003;
        h ^= (eventID == null) ? 0 : this.eventID.hashCode();
        h *= 1000003;
        h ^= (eventName == null) ? 0 : this.eventName.hashCode();
        h *= 1000003;
        h ^= (artistIdentifier == null) ? 0 : this.artistIdentifier.hashCode();
        h *= 1000003;
        h ^= (artistName == null) ? 0 : this.artistName.hashCode();
        h *= 1000003;
        h ^= (venueIdentifier == null) ? 0 : this.venueIdentifier.hashCode();
        h *= 1000003;
        h ^= (venueName == null) ? 0 : this.venueName.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : this.startDate.hashCode();
        h *= 1000003;
        h ^= (majorCategoryName == null) ? 0 : this.majorCategoryName.hashCode();
        h *= 1000003;
        h ^= (minorCategoryName == null) ? 0 : this.minorCategoryName.hashCode();
        // queryMap is hashed last and without a null guard, relying on the same autoBuild check
        // that equals relies on.
        h *= 1000003;
        h ^= this.queryMap.hashCode();
        return h;
    }

    /**
     * Mutable collector for the same twenty-three values; every field starts as null, setters
     * return this for chaining, and nothing is checked until autoBuild.
     */
    static final class Builder extends GoogleAnalyticsQuery.Builder {
        /**
         * Same names and types as the built query's fields, held in non-final fields so setters
         * can overwrite them any number of times before building.
         */
        private Boolean isSettingCampaignValues;
        private String screenName;
        private String appVersion;
        private String productAction;
        private String transactionID;
        private Double transactionRevenue;
        private Double baseProductTax;
        private Double baseProductShippingFee;
        private String currencyCode;
        private String transactionAffiliation;
        private List<GoogleAnalyticsQuery.Product> products;
        private Map<Integer, String> customDimensionsMap;
        private Boolean isTestEvent;
        private String eventID;
        private String eventName;
        private String artistIdentifier;
        private String artistName;
        private String venueIdentifier;
        private String venueName;
        private String startDate;
        private String majorCategoryName;
        private String minorCategoryName;
        private Map<String, String> queryMap;

        /**
         * Starts empty: building right away fails because queryMap is still null.
         */
        Builder() {
        }

        /**
         * Copies each value the source's accessors return, list and map references included, so
         * the new builder and the source share those objects until a setter replaces them.
         */
        Builder(GoogleAnalyticsQuery source) {
            this.isSettingCampaignValues = source.isSettingCampaignValues();
            this.screenName = source.screenName();
            this.appVersion = source.appVersion();
            this.productAction = source.productAction();
            this.transactionID = source.transactionID();
            this.transactionRevenue = source.transactionRevenue();
            this.baseProductTax = source.baseProductTax();
            this.baseProductShippingFee = source.baseProductShippingFee();
            this.currencyCode = source.currencyCode();
            this.transactionAffiliation = source.transactionAffiliation();
            this.products = source.products();
            this.customDimensionsMap = source.customDimensionsMap();
            this.isTestEvent = source.isTestEvent();
            this.eventID = source.eventID();
            this.eventName = source.eventName();
            this.artistIdentifier = source.artistIdentifier();
            this.artistName = source.artistName();
            this.venueIdentifier = source.venueIdentifier();
            this.venueName = source.venueName();
            this.startDate = source.startDate();
            this.majorCategoryName = source.majorCategoryName();
            this.minorCategoryName = source.minorCategoryName();
            // Taking queryMap from a built source means a builder seeded this way already
            // satisfies autoBuild's single check.
            this.queryMap = source.queryMap();
        }

        /**
         * Each setter below accepts null and simply overwrites the earlier value, so the last call
         * for a field wins.
         */
        @Override
        public GoogleAnalyticsQuery.Builder setIsSettingCampaignValues(Boolean isSettingCampaignValues) {
            this.isSettingCampaignValues = isSettingCampaignValues;
            return this;
        }

        /**
         * Builder getters return whatever has been set so far, null if nothing was, which lets
         * code inspect a partly filled builder before building.
         */
        @Override
        public Boolean isSettingCampaignValues() {
            return isSettingCampaignValues;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        @Override
        public String screenName() {
            return screenName;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public String appVersion() {
            return appVersion;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setProductAction(String productAction) {
            this.productAction = productAction;
            return this;
        }

        @Override
        public String productAction() {
            return productAction;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setTransactionID(String transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        @Override
        public String transactionID() {
            return transactionID;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setTransactionRevenue(Double transactionRevenue) {
            this.transactionRevenue = transactionRevenue;
            return this;
        }

        @Override
        public Double transactionRevenue() {
            return transactionRevenue;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setBaseProductTax(Double baseProductTax) {
            this.baseProductTax = baseProductTax;
            return this;
        }

        @Override
        public Double baseProductTax() {
            return baseProductTax;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setBaseProductShippingFee(Double baseProductShippingFee) {
            this.baseProductShippingFee = baseProductShippingFee;
            return this;
        }

        @Override
        public Double baseProductShippingFee() {
            return baseProductShippingFee;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        @Override
        public String currencyCode() {
            return currencyCode;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setTransactionAffiliation(String transactionAffiliation) {
            this.transactionAffiliation = transactionAffiliation;
            return this;
        }

        @Override
        public String transactionAffiliation() {
            return transactionAffiliation;
        }

        /**
         * Stores the given list reference as is; later changes to that list are visible in every
         * query built from this builder.
         */
        @Override
        public GoogleAnalyticsQuery.Builder setProducts(List<GoogleAnalyticsQuery.Product> products) {
            this.products = products;
            return this;
        }

        @Override
        public List<GoogleAnalyticsQuery.Product> products() {
            return products;
        }

        /**
         * As with products, the map reference is kept rather than copied, so entries added later
         * still appear in built queries.
         */
        @Override
        public GoogleAnalyticsQuery.Builder setCustomDimensionsMap(Map<Integer, String> customDimensionsMap) {
            this.customDimensionsMap = customDimensionsMap;
            return this;
        }

        @Override
        public Map<Integer, String> customDimensionsMap() {
            return customDimensionsMap;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setIsTestEvent(Boolean isTestEvent) {
            this.isTestEvent = isTestEvent;
            return this;
        }

        @Override
        public Boolean isTestEvent() {
            return isTestEvent;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setEventID(String eventID) {
            this.eventID = eventID;
            return this;
        }

        @Override
        public String eventID() {
            return eventID;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        @Override
        public String eventName() {
            return eventName;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setArtistIdentifier(String artistIdentifier) {
            this.artistIdentifier = artistIdentifier;
            return this;
        }

        @Override
        public String artistIdentifier() {
            return artistIdentifier;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setArtistName(String artistName) {
            this.artistName = artistName;
            return this;
        }

        @Override
        public String artistName() {
            return artistName;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setVenueIdentifier(String venueIdentifier) {
            this.venueIdentifier = venueIdentifier;
            return this;
        }

        @Override
        public String venueIdentifier() {
            return venueIdentifier;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setVenueName(String venueName) {
            this.venueName = venueName;
            return this;
        }

        @Override
        public String venueName() {
            return venueName;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        @Override
        public String startDate() {
            return startDate;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setMajorCategoryName(String majorCategoryName) {
            this.majorCategoryName = majorCategoryName;
            return this;
        }

        @Override
        public String majorCategoryName() {
            return majorCategoryName;
        }

        @Override
        public GoogleAnalyticsQuery.Builder setMinorCategoryName(String minorCategoryName) {
            this.minorCategoryName = minorCategoryName;
            return this;
        }

        @Override
        public String minorCategoryName() {
            return minorCategoryName;
        }

        /**
         * Setting null here is allowed, but autoBuild will then throw, since queryMap is the
         * required field.
         */
        @Override
        public GoogleAnalyticsQuery.Builder setQueryMap(Map<String, String> queryMap) {
            this.queryMap = queryMap;
            return this;
        }

        /**
         * Checks the required fields, then passes every current builder value to the private
         * constructor; the builder stays usable, so calling again gives another query sharing the
         * same list and map references.
         */
        @Override
        public GoogleAnalyticsQuery autoBuild() {
            // Names of unset required fields accumulate here, each with a leading space, so one
            // exception can list them all.
            String missing = "";
            // queryMap is the only field treated as required; every other field may be null in the
            // built query.
            if (this.queryMap == null) {
                missing += " queryMap";
            }
            // With queryMap unset the message reads "Missing required properties: queryMap" and no
            // instance is created.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order exactly, one per field, with no
            // defaults filled in for nulls.
            return new AutoValue_GoogleAnalyticsQuery(
                    this.isSettingCampaignValues,
                    this.screenName,
                    this.appVersion,
                    this.productAction,
                    this.transactionID,
                    this.transactionRevenue,
                    this.baseProductTax,
                    this.baseProductShippingFee,
                    this.currencyCode,
                    this.transactionAffiliation,
                    this.products,
                    this.customDimensionsMap,
                    this.isTestEvent,
                    this.eventID,
                    this.eventName,
                    this.artistIdentifier,
                    this.artistName,
                    this.venueIdentifier,
                    this.venueName,
                    this.startDate,
                    this.majorCategoryName,
                    this.minorCategoryName,
                    this.queryMap);
        }
    }
}
