/*
 * Describes one analytics hit and turns it into a flat map of string parameters. Callers fill a
 * Builder with optional screen, transaction, product and custom-dimension values. Builder.build
 * reads these back through the builder's getters and adds fixed protocol values, a persisted
 * client id, and the host app's label and package name. It then stores the finished map as
 * queryMap and creates the immutable instance. Product values listed in products are expanded into
 * numbered per-product keys. build needs Voltron.getAppContext to return a usable Context, since
 * it reads the package manager and SharedPreferences.
 */
package com.dranotix.voltron.datamodel.query;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.dranotix.voltron.Voltron;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@AutoValue
public abstract class GoogleAnalyticsQuery {

    /**
     * Every property except queryMap may be null. build skips a parameter when its property is
     * null, so null here means the key is absent from queryMap.
     */
    @Nullable
    abstract String appVersion();

    @Nullable
    abstract String screenName();

    @Nullable
    abstract String transactionID();

    @Nullable
    abstract String transactionAffiliation();

    @Nullable
    abstract Double transactionRevenue();

    @Nullable
    abstract Double baseProductTax();

    @Nullable
    abstract Double baseProductShippingFee();

    @Nullable
    abstract String currencyCode();

    @Nullable
    abstract Boolean isSettingCampaignValues();

    @Nullable
    abstract Boolean isTestEvent();

    @Nullable
    abstract String productAction();

    /**
     * Products are numbered from 1 in queryMap in list order. A null or empty list adds no product
     * keys.
     */
    @Nullable
    abstract List<Product> products();

    /**
     * Each entry with key n becomes parameter "cd" + n, and entries with null values are dropped.
     * The named dimension properties below are written afterwards, so they replace a map entry
     * with the same index.
     */
    @Nullable
    abstract Map<Integer, String> customDimensionsMap();

    @Nullable
    abstract String eventID();

    @Nullable
    abstract String eventName();

    @Nullable
    abstract String artistIdentifier();

    @Nullable
    abstract String artistName();

    @Nullable
    abstract String venueIdentifier();

    @Nullable
    abstract String venueName();

    @Nullable
    abstract String startDate();

    @Nullable
    abstract String majorCategoryName();

    @Nullable
    abstract String minorCategoryName();

    /**
     * Never null, since build always creates it and sets it through the package-private
     * setQueryMap before creating the instance.
     */
    public abstract Map<String, String> queryMap();

    /**
     * Values for one purchased item. Its builder rejects any null property, so all seven are
     * present in every instance built through it.
     */
    @AutoValue
    public abstract static class Product {
        abstract String productName();
        abstract String productID();
        abstract Double unitPrice();
        abstract Integer quantity();
        abstract String majorCategory();
        abstract String ticketType();
        abstract Double fees();

        /**
         * Returns an empty builder; every setter must be called before build, or build throws
         * IllegalStateException.
         */
        public static Builder builder() {
            return new AutoValue_GoogleAnalyticsQuery_Product.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setProductName(String productName);

            public abstract Builder setProductID(String productID);

            public abstract Builder setUnitPrice(Double unitPrice);

            public abstract Builder setQuantity(Integer quantity);

            public abstract Builder setMajorCategory(String majorCategory);

            public abstract Builder setTicketType(String ticketType);

            public abstract Builder setFees(Double fees);

            public abstract Product build();
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Package-private getters that let build read the values set so far before the instance
         * exists; build treats a null result as an unset property.
         */
        abstract String appVersion();
        abstract String screenName();
        abstract String transactionID();
        abstract String transactionAffiliation();
        abstract Double transactionRevenue();
        abstract Double baseProductTax();
        abstract Double baseProductShippingFee();
        abstract String currencyCode();
        abstract Boolean isSettingCampaignValues();
        abstract Boolean isTestEvent();
        abstract String productAction();
        abstract List<Product> products();
        abstract Map<Integer, String> customDimensionsMap();
        abstract String eventID();
        abstract String eventName();
        abstract String artistIdentifier();
        abstract String artistName();
        abstract String venueIdentifier();
        abstract String venueName();
        abstract String startDate();
        abstract String majorCategoryName();
        abstract String minorCategoryName();
        /**
         * Package-private; build calls it last, after setQueryMap, because queryMap is not marked
         * nullable and has to be present.
         */
        abstract GoogleAnalyticsQuery autoBuild();

        public abstract Builder setScreenName(String screenName);
        public abstract Builder setAppVersion(String appVersion);
        public abstract Builder setTransactionID(String transactionId);
        public abstract Builder setTransactionAffiliation(String transactionAffiliation);
        public abstract Builder setTransactionRevenue(Double revenue);
        public abstract Builder setBaseProductTax(Double tax);
        public abstract Builder setBaseProductShippingFee(Double shippingFee);
        public abstract Builder setCurrencyCode(String currencyCode);
        public abstract Builder setIsSettingCampaignValues(Boolean setCampaign);
        public abstract Builder setIsTestEvent(Boolean isTestEvent);
        public abstract Builder setProductAction(String action);
        public abstract Builder setProducts(List<Product> list);
        public abstract Builder setCustomDimensionsMap(Map<Integer, String> map);
        /**
         * Each of these values is written under a fixed custom-dimension key, from EVENT_ID_KEY
         * through MINOR_NAME_KEY.
         */
        public abstract Builder setEventID(String customDimension);
        public abstract Builder setEventName(String customDimension);
        public abstract Builder setArtistIdentifier(String customDimension);
        public abstract Builder setArtistName(String customDimension);
        public abstract Builder setVenueIdentifier(String customDimension);
        public abstract Builder setVenueName(String customDimension);
        public abstract Builder setStartDate(String customDimension);
        public abstract Builder setMajorCategoryName(String customDimension);
        public abstract Builder setMinorCategoryName(String customDimension);
        /**
         * Package-private, so the map is always assembled by build rather than supplied by
         * callers.
         */
        abstract Builder setQueryMap(Map<String, String> queryMap);

        /**
         * Creates a new HashMap on each call, so repeated builds from one builder get independent
         * maps. A later put for the same key overwrites an earlier one, and the order of the steps
         * below sets which value wins.
         */
        public GoogleAnalyticsQuery build() {
            Map<String, String> queryMap = new HashMap<>();

            queryMap.put(PROTOCAL_VERSION_KEY, PROTOCOL_VERSION_VALUE);
            if (productAction() != null) {
                queryMap.put(PRODUCT_ACTION_KEY, productAction());
            }
            queryMap.put(HIT_TYPE_KEY, HIT_TYPE_VALUE);
            queryMap.put(DATA_SOURCE_KEY, DATA_SOURCE_VALUE);
            if (screenName() != null) {
                queryMap.put(SCREEN_NAME_KEY, screenName());
            }
            if (appVersion() != null) {
                queryMap.put(APP_VERSION_KEY, appVersion());
            }
            queryMap.put(APPLICATION_NAME_KEY, APPLICATION_NAME_VALUE);
            // Reads the persisted client id, or creates it on first use, on every build. Hits from
            // one installation share the id for as long as the stored preference remains.
            queryMap.put(CLIENT_ID_KEY, getClientID());

            Context context = Voltron.getAppContext();
            PackageManager manager = context.getPackageManager();
            // Falls back to "Unknown" when the package manager returns no label. The label is
            // fetched twice: once to test it and once to convert it to text.
            String applicationName = "Unknown";
            if (manager.getApplicationLabel(context.getApplicationInfo()) != null) {
                applicationName = manager.getApplicationLabel(context.getApplicationInfo()).toString();
            }

            // A null flag counts as false. A null isTestEvent below likewise selects the
            // production property value.
            if (isSettingCampaignValues() != null && isSettingCampaignValues()) {
                queryMap.put(CAMPAIGN_NAME_KEY, applicationName + "_" + context.getPackageName());
                queryMap.put(CAMPAIGN_SOURCE_KEY, CAMPAIGN_SOURCE_VALUE);
                queryMap.put(CAMPAIGN_MEDIUM_KEY, CAMPAIGN_MEDIUM_VALUE);
            }

            // The default affiliation is the label, an underscore and the package name, for
            // example "Tickets_com.example.app". An explicit transactionAffiliation written later
            // in this method replaces it.
            queryMap.put(TRANSACTION_AFFILIATION_KEY, applicationName + "_" + context.getPackageName());
            if (isTestEvent() != null && isTestEvent()) {
                queryMap.put(PROPERTY_KEY, DEV_PROPERTY_VALUE);
            } else {
                queryMap.put(PROPERTY_KEY, PRODUCTION_PROPERTY_VALUE);
            }
            if (transactionID() != null) {
                queryMap.put(TRANSACTION_ID_KEY, transactionID());
            }
            // Doubles become text by string concatenation, so 25.0 gives "25.0" and 12345678.0
            // gives "1.2345678E7".
            if (transactionRevenue() != null) {
                queryMap.put(GTV_KEY, transactionRevenue() + "");
            }
            if (baseProductTax() != null) {
                queryMap.put(BASE_PRODUCT_TAX_KEY, baseProductTax() + "");
            }
            if (baseProductShippingFee() != null) {
                queryMap.put(BASE_PRODUCT_SHIPPING_FEE_KEY, baseProductShippingFee() + "");
            }
            if (products() != null && products().size() > 0) {
                // Keys are built from the prefix, the 1-based position and the field suffix. The
                // first product gets "pr1nm", "pr1id" and "pr1br", and its price goes under
                // "pr1pr". Name, id and brand are always written, and the other values only when
                // non-null.
                for (int i = 1; i <= products().size(); i++) {
                    Product product = products().get(i - 1);
                    queryMap.put(PRODUCT_PREFIX + i + PRODUCT_NAME_KEY, product.productName());
                    queryMap.put(PRODUCT_PREFIX + i + PRODUCT_SKU_KEY, product.productID());
                    queryMap.put(PRODUCT_PREFIX + i + PRODUCT_BRAND_KEY, PRODUCT_BRAND_VALUE);
                    if (product.unitPrice() != null) {
                        queryMap.put(PRODUCT_PREFIX + i + PRODUCT_UNIT_PRICE_KEY, product.unitPrice() + "");
                    }
                    if (product.quantity() != null) {
                        queryMap.put(PRODUCT_PREFIX + i + PRODUCT_QUANTITY_KEY, product.quantity() + "");
                    }
                    if (product.fees() != null) {
                        queryMap.put(PRODUCT_PREFIX + i + PRODUCT_FEES_KEY, product.fees() + "");
                    }
                    if (product.majorCategory() != null) {
                        queryMap.put(PRODUCT_PREFIX + i + PRODUCT_CATEGORY_KEY, product.majorCategory());
                    }
                    if (product.ticketType() != null) {
                        queryMap.put(PRODUCT_PREFIX + i + PRODUCT_VARIANT_KEY, product.ticketType());
                    }
                }
            }
            // Runs before the named dimensions. A map entry 1 -> "x" combined with eventID "y"
            // therefore ends with cd1 = "y".
            if (customDimensionsMap() != null) {
                for (Map.Entry<Integer, String> pair : customDimensionsMap().entrySet()) {
                    if (pair.getValue() != null) {
                        queryMap.put(CUSTOM_DIMENSION_PREFIX + pair.getKey(), pair.getValue());
                    }
                }
            }
            if (currencyCode() != null) {
                queryMap.put(CURRENCY_KEY, currencyCode());
            }
            // Overrides the label-and-package affiliation written earlier.
            if (transactionAffiliation() != null) {
                queryMap.put(TRANSACTION_AFFILIATION_KEY, transactionAffiliation());
            }
            if (eventID() != null) {
                queryMap.put(EVENT_ID_KEY, eventID());
            }
            if (eventName() != null) {
                queryMap.put(EVENT_NAME_KEY, eventName());
            }
            if (artistIdentifier() != null) {
                queryMap.put(ARTIST_ID_KEY, artistIdentifier());
            }
            if (artistName() != null) {
                queryMap.put(ARTIST_NAME_KEY, artistName());
            }
            if (venueIdentifier() != null) {
                queryMap.put(VENUE_ID_KEY, venueIdentifier());
            }
            if (venueName() != null) {
                queryMap.put(VENUE_NAME_KEY, venueName());
            }
            if (startDate() != null) {
                queryMap.put(START_DATE_KEY, startDate());
            }
            if (majorCategoryName() != null) {
                queryMap.put(MAJOR_NAME_KEY, majorCategoryName());
            }
            if (minorCategoryName() != null) {
                queryMap.put(MINOR_NAME_KEY, minorCategoryName());
            }
            // Must come before autoBuild, which needs every non-nullable property set.
            setQueryMap(queryMap);
            return autoBuild();
        }
    }

    /**
     * Returns an empty builder. Every property is optional, so build succeeds even when no setter
     * was called, provided the app context is available.
     */
    public static Builder builder() {
        return new AutoValue_GoogleAnalyticsQuery.Builder();
    }

    /**
     * Parameter names used as keys in queryMap; every value stored under them is a plain string.
     */
    static final String PROPERTY_KEY = "tid";

    static final String SCREEN_NAME_KEY = "cd";

    static final String HIT_TYPE_KEY = "t";

    static final String CAMPAIGN_SOURCE_KEY = "cs";

    static final String CAMPAIGN_MEDIUM_KEY = "cm";

    static final String CAMPAIGN_NAME_KEY = "cn";

    static final String DATA_SOURCE_KEY = "ds";

    static final String CLIENT_ID_KEY = "cid";

    static final String PROTOCAL_VERSION_KEY = "v";

    static final String APPLICATION_NAME_KEY = "an";

    static final String APP_VERSION_KEY = "av";

    static final String GTV_KEY = "tr";

    static final String BASE_PRODUCT_TAX_KEY = "tt";

    static final String BASE_PRODUCT_SHIPPING_FEE_KEY = "ts";

    static final String CURRENCY_KEY = "cu";

    /**
     * Fixed custom-dimension keys for the named properties. They share the "cd" keys with
     * customDimensionsMap entries and take precedence over them.
     */
    static final String EVENT_ID_KEY = "cd1";

    static final String ARTIST_ID_KEY = "cd7";

    static final String VENUE_ID_KEY = "cd19";

    static final String EVENT_NAME_KEY = "cd23";

    static final String ARTIST_NAME_KEY = "cd6";

    static final String VENUE_NAME_KEY = "cd2";

    static final String START_DATE_KEY = "cd4";

    static final String MAJOR_NAME_KEY = "cd13";

    static final String MINOR_NAME_KEY = "cd14";

    static final String TRANSACTION_ID_KEY = "ti";

    static final String TRANSACTION_AFFILIATION_KEY = "ta";

    static final String CUSTOM_DIMENSION_PREFIX = "cd";

    static final String PRODUCT_PREFIX = "pr";

    static final String PRODUCT_ACTION_KEY = "pa";

    static final String PRODUCT_QUANTITY_KEY = "qt";

    static final String PRODUCT_BRAND_KEY = "br";

    static final String PRODUCT_CATEGORY_KEY = "ca";

    static final String PRODUCT_VARIANT_KEY = "va";

    static final String PRODUCT_SKU_KEY = "id";

    static final String PRODUCT_NAME_KEY = "nm";

    /**
     * Same text as PRODUCT_PREFIX, so a product's unit price key reads "pr", then the index, then
     * "pr", for example "pr2pr".
     */
    static final String PRODUCT_UNIT_PRICE_KEY = "pr";

    /**
     * Suffix for a product's fees, giving keys such as "pr1cm1".
     */
    static final String PRODUCT_FEES_KEY = "cm1";

    static final String PROTOCOL_VERSION_VALUE = "1";

    static final String HIT_TYPE_VALUE = "screenview";

    static final String DATA_SOURCE_VALUE = "Purchase_SDK";

    static final String CAMPAIGN_SOURCE_VALUE = "Purchase_SDK";

    static final String CAMPAIGN_MEDIUM_VALUE = "client";

    static final String PRODUCT_BRAND_VALUE = "Purchase_SDK";

    static final String PRODUCT_ACTION_VALUE = "purchase";

    static final String APPLICATION_NAME_VALUE = "Purchase SDK";

    static final String SCREEN_NAME_VALUE = "Purchase";

    /**
     * Chosen by isTestEvent: true selects DEV_PROPERTY_VALUE, while false or null selects
     * PRODUCTION_PROPERTY_VALUE.
     */
    static final String DEV_PROPERTY_VALUE = "UA-00000000-1";

    static final String PRODUCTION_PROPERTY_VALUE = "UA-00000000-2";

    /**
     * Preference file name and key under which getClientID keeps the client id.
     */
    private static final String PREF_NAME = "GoogleAnalytics";

    private static final String GOOGLE_ANALYTICS_CLIENT_ID = "GoogleAnalytics-UUID";

    // Returns a persisted client id, generating and storing a random one on first use.
    private static String getClientID() {
        Context context = Voltron.getAppContext();
        // MODE_PRIVATE limits the preference file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String clientId = sharedPreferences.getString(GOOGLE_ANALYTICS_CLIENT_ID, null);
        // A missing entry means no id has been stored yet. A new random UUID is created once and
        // saved, and later calls return the stored value.
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(GOOGLE_ANALYTICS_CLIENT_ID, clientId);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this call does not block on storage.
            editor.apply();
        }
        return clientId;
    }
}
