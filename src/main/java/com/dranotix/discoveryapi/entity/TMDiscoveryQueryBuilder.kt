package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.models.DiscoveryLocationQuery
import com.dranotix.discoveryapi.utils.getISO8601GMTStringFromDate
import java.util.Date

/**
 * Class which helps you generate query parameters for the discovery api.
 * @property builder builder object for query creation
 *
 * @constructor init block to assign builder properties
 */
public class TMDiscoveryQueryBuilder(public val builder: TMDiscoveryQueryBuilder.Builder) {
    /**
     * These fields are read-only and hold values taken once from the builder in init. Later setter
     * calls on that builder do not change a query that has already been built.
     */
    private val entityIds: List<String>?
    private val attractionIds: List<String>?
    private val classificationIds: List<String>?
    private val countryCode: String?
    private val currentPage: Int?
    private val location: DiscoveryLocationQuery?
    private val dmaId: Int?
    private val endDate: Date?
    private val eventIds: List<String>?
    private val keyword: String?
    private val shouldIncludeTBA: Boolean?
    private val shouldIncludeTBD: Boolean?
    private val shouldIncludeTestEvents: Boolean?
    private val marketId: Int?
    private val onSaleStartDateTime: Date?
    private val onSaleEndDateTime: Date?
    private val onSaleAfterDateTime: Date?
    private val postalCode: String?
    private val promoterId: Int?
    private val pageSize: Int?
    private val sortBy: SortBy?
    private val source: Source?
    private val resource: String?
    private val startDate: Date?
    private val stateCode: String?
    private val locale: String?
    private val venueIds: List<String>?

    init {
        // These fields are copied one by one, so a new builder property must be added here and
        // also to the copy constructor and to toMap, or it will be dropped silently. Lists are
        // stored by reference, not copied.
        this.entityIds = builder.entityIds
        this.attractionIds = builder.attractionIds
        this.classificationIds = builder.classificationIds
        this.countryCode = builder.countryCode
        this.currentPage = builder.currentPage
        this.location = builder.location
        this.dmaId = builder.dmaId
        this.endDate = builder.endDate
        this.eventIds = builder.eventIds
        this.keyword = builder.keyword
        this.shouldIncludeTBA = builder.shouldIncludeTBA
        this.shouldIncludeTBD = builder.shouldIncludeTBD
        this.shouldIncludeTestEvents = builder.shouldIncludeTestEvents
        this.marketId = builder.marketId
        this.onSaleEndDateTime = builder.onSaleEndDateTime
        this.onSaleStartDateTime = builder.onSaleStartDateTime
        this.onSaleAfterDateTime = builder.onSaleAfterDateTime
        this.postalCode = builder.postalCode
        this.promoterId = builder.promoterId
        this.pageSize = builder.pageSize
        this.sortBy = builder.sortBy
        this.source = builder.source
        this.resource = builder.resource
        this.startDate = builder.startDate
        this.stateCode = builder.stateCode
        this.locale = builder.locale
        this.venueIds = builder.venueIds
    }

    /**
     * Function which converts builder into a map for querying usage
     * @return Map which maps String key values to String values
     */
    public fun toMap(): Map<String, String> {
        // The map is a HashMap, so the order of keys in the result is not defined. Callers must
        // not depend on the order of the query parameters.
        val map = HashMap<String, String>()
        // A list that is null or empty adds no key at all. After the isNullOrEmpty check, the
        // compiler treats the list as non-null.
        if (!entityIds.isNullOrEmpty()) {
            // Ids are joined with a bare comma, for example ["a","b"] becomes "a,b". An id that
            // itself contains a comma is not escaped and will read as two ids.
            val composed = entityIds.joinToString(",")
            map[ENTITY_ID] = composed
        }
        if (!attractionIds.isNullOrEmpty()) {
            val composed = attractionIds.joinToString(",")
            map[ATTRACTION_ID] = composed
        }
        if (!classificationIds.isNullOrEmpty()) {
            val composed = classificationIds.joinToString(",")
            map[CLASSIFICATION_ID] = composed
        }
        // An empty string is treated like null here and in the other string fields, so the key is
        // left out instead of being sent blank.
        if (!countryCode.isNullOrEmpty()) {
            map[COUNTRY_CODE] = countryCode
        }
        // Numeric fields are added whenever they are not null, including 0 and negative values.
        // Only the page size is checked for range.
        if (currentPage != null) {
            map[CURRENT_PAGE] = currentPage.toString()
        }
        // One location sets three keys together: latlong, radius and unit. They are never sent one
        // at a time.
        if (location != null) {
            // Latitude and longitude are joined by a comma and a space. For example, 40.7 and
            // -74.0 give "40.7, -74.0".
            val composedCoordinateString = "${location.geoPoint.latitude}, ${location.geoPoint.longitude}"
            map[LAT_LONG] = composedCoordinateString
            // The radius is turned into text with its default toString, so a value of 25 is sent
            // as "25".
            map[RADIUS] = "${location.radius}"
            map[UNIT] = location.unit.value
        }
        if (dmaId != null) {
            map[DMA_ID] = dmaId.toString()
        }
        if (endDate != null) {
            map[END_DATE] = endDate.getISO8601GMTStringFromDate()
        }
        // EVENT_ID and ENTITY_ID are both "id", and this block runs after the entity block. When
        // eventIds is not empty, its joined value replaces any entityIds value under "id".
        if (!eventIds.isNullOrEmpty()) {
            val composed = eventIds.joinToString(",")
            map[EVENT_ID] = composed
        }
        if (!keyword.isNullOrEmpty()) {
            map[KEYWORD] = keyword
        }
        // Only true adds the flag, sent as "yes". Both false and null leave the key out, so these
        // flags can never be sent as "no".
        if (shouldIncludeTBA == true) {
            map[INCLUDE_TBA] = "yes"
        }
        if (shouldIncludeTBD == true) {
            map[INCLUDE_TBD] = "yes"
        }
        if (shouldIncludeTestEvents == true) {
            map[INCLUDE_TEST] = "yes"
        }
        if (marketId != null) {
            map[MARKET_ID] = marketId.toString()
        }
        // Every date field goes through getISO8601GMTStringFromDate, so all date keys share one
        // format.
        if (onSaleStartDateTime != null) {
            map[ONSALE_START] = onSaleStartDateTime.getISO8601GMTStringFromDate()
        }
        if (onSaleAfterDateTime != null) {
            map[ONSALE_AFTER] = onSaleAfterDateTime.getISO8601GMTStringFromDate()
        }
        if (onSaleEndDateTime != null) {
            map[ONSALE_END] = onSaleEndDateTime.getISO8601GMTStringFromDate()
        }
        if (!postalCode.isNullOrEmpty()) {
            map[POSTAL_CODE] = postalCode
        }
        if (promoterId != null) {
            map[PROMOTER_ID] = promoterId.toString()
        }

        // Page size is always set, falling back to the default when missing or not positive
        val validPageSize = pageSize?.takeIf { it > 0 }
        // A pageSize of 0 or -5 is sent as "20", and a pageSize of 50 is sent as "50". The "size"
        // key is present in every map this method returns.
        if (validPageSize != null) {
            map[PAGE_SIZE] = validPageSize.toString()
        } else {
            map[PAGE_SIZE] = DEFAULT_PAGE_SIZE.toString()
        }
        // The enum value is sent as it stands, and several values contain commas. For example,
        // NAME_DATE_ASC is sent as "name,date,asc".
        if (sortBy != null) {
            map[SORT_BY] = sortBy.value
        }
        if (source != null) {
            map[SOURCE] = source.value
        }
        if (!resource.isNullOrEmpty()) {
            map[RESOURCE] = resource
        }
        if (startDate != null) {
            map[START_DATE] = startDate.getISO8601GMTStringFromDate()
        }
        if (!stateCode.isNullOrEmpty()) {
            map[STATE_CODE] = stateCode
        }
        if (!locale.isNullOrEmpty()) {
            map[LOCALE] = locale
        }
        if (!venueIds.isNullOrEmpty()) {
            val composed = venueIds.joinToString(",")
            map[VENUE_ID] = composed
        }
        // These three keys are written last, with fixed values, on every call. No builder field
        // maps to them, so callers cannot change or remove them.
        map[VIEW] = "internal"
        map[EXTENSIONS] = "ticketmaster"
        map[CLIENT_VISIBILITY] = "tmol,harrypotter"
        return map
    }

    /**
     * These constants are the query parameter names used as keys in toMap. They are public so
     * callers can read specific entries from the returned map.
     */
    public companion object {
        // Query Keys
        /** Key associated with PAGE SIZE property */
        public const val PAGE_SIZE: String = "size"

        /**
         * This is the page size sent when the builder has no page size, or has one that is zero or
         * negative.
         */
        private const val DEFAULT_PAGE_SIZE: Int = 20

        /** Key associated with DMA ID property */
        public const val DMA_ID: String = "dmaId"

        /** Key associated with SOURCE property */
        public const val SOURCE: String = "source"

        /** Key associated with ONSALE_END property */
        public const val ONSALE_END: String = "onsaleEndDateTime"

        /** Key associated with ONSALE_START property */
        public const val ONSALE_START: String = "onsaleStartDateTime"

        /** Key associated with ONSALE_AFTER property */
        public const val ONSALE_AFTER: String = "onsaleOnAfterStartDate"

        /** Key associated with KEYWORD property */
        public const val KEYWORD: String = "keyword"

        /** Key associated with ENTITY_ID property */
        public const val ENTITY_ID: String = "id"

        /** Key associated with EVENT_ID property */
        public const val EVENT_ID: String = "id"

        /** Key associated with raw LAT_LONG property */
        public const val LAT_LONG: String = "latlong"

        /** Key associated with RADIUS property */
        public const val RADIUS: String = "radius"

        /** Key associated with UNIT property */
        public const val UNIT: String = "unit"

        /** Key associated with POSTAL_CODE property */
        public const val POSTAL_CODE: String = "postalCode"

        /** Key associated with COUNTRY_CODE property */
        public const val COUNTRY_CODE: String = "countryCode"

        /** Key associated with STATE_CODE property */
        public const val STATE_CODE: String = "stateCode"

        /** Key associated with MARKET_ID property */
        public const val MARKET_ID: String = "marketId"

        /** Key associated with INCLUDE_TBA property */
        public const val INCLUDE_TBA: String = "includeTBA"

        /** Key associated with INCLUDE_TBD property */
        public const val INCLUDE_TBD: String = "includeTBD"

        /** Key associated with INCLUDE_TEST property */
        public const val INCLUDE_TEST: String = "includeTest"

        /** Key associated with SORT_BY property */
        public const val SORT_BY: String = "sort"

        /** Key associated with START_DATE property */
        public const val START_DATE: String = "startDateTime"

        /** Key associated with END_DATE property */
        public const val END_DATE: String = "endDateTime"

        /** Key associated with VIEW property */
        public const val VIEW: String = "view"

        /** Key associated with ATTRACTION_ID property property */
        public const val ATTRACTION_ID: String = "attractionId"

        /** Key associated with CLASSIFICATION_ID property property */
        public const val CLASSIFICATION_ID: String = "classificationId"

        /** Key associated with VENUE_ID property property */
        public const val VENUE_ID: String = "venueId"

        /** Key associated with PROMOTER_ID property property */
        public const val PROMOTER_ID: String = "promoterId"

        /** Key associated with RESOURCE */
        public const val RESOURCE: String = "resource"

        /** Key associated with LOCALE property */
        public const val LOCALE: String = "locale"

        /** Key associated with CURRENT_PAGE property */
        public const val CURRENT_PAGE: String = "page"

        /** Key associated with EXTENSIONS property */
        public const val EXTENSIONS: String = "extensions"

        /** Key associated with CLIENT_VISIBILITY property */
        public const val CLIENT_VISIBILITY: String = "clientVisibility"
    }

    /**
     * Enum representing all possible sorting options
     */
    public enum class SortBy constructor(public val value: String) {

        /** NAME_ASC */
        NAME_ASC("name,asc"),

        /**
         * NAME_DESC
         */
        NAME_DESC("name,desc"),

        /**
         * DATE_ASC
         */
        DATE_ASC("date,asc"),

        /**
         * DATE_DESC
         */
        DATE_DESC("date,desc"),

        /**
         * RELEVANCE_ASC
         */
        RELEVANCE_ASC("relevance,asc"),

        /**
         * RELEVANCE_DESC
         */
        RELEVANCE_DESC("relevance,desc"),

        /**
         * DISTANCE_ASC
         */
        DISTANCE_ASC("distance,asc"),

        /**
         * NAME_DATE_ASC
         */
        NAME_DATE_ASC("name,date,asc"),

        /**
         * NAME_DATE_DESC
         */
        NAME_DATE_DESC("name,date,desc"),

        /**
         * DATE_NAME_ASC
         */
        DATE_NAME_ASC("date,name,asc"),

        /**
         * DATE_NAME_DESC
         */
        DATE_NAME_DESC("date,name,desc"),

        /**
         * ONSALE_START_DATE_ASC
         */
        ONSALE_START_DATE_ASC("onsaleStartDate,asc")

    }

    /**
     * Enum representing all possible sources for the query
     */
    public enum class Source constructor(public val value: String) {

        /** UNIVERSE */
        UNIVERSE("universe"),

        /**
         * TICKET_WEB
         */
        TICKET_WEB("ticketweb"),

        /**
         * TICKETMASTER
         */
        TICKETMASTER("ticketmaster"),

        /**
         * FRONT_GATE
         */
        FRONT_GATE("frontgate"),

        /**
         * TMR
         */
        TMR("tmr")

    }

    /**
     * Builder class to help build object
     *
     * @constructor Create empty Builder
     */
    public class Builder {

        /**
         * Every field starts as null, meaning "not set", and toMap leaves out any key whose field
         * is still null. The fields are internal so the outer class can read them without public
         * getters.
         */
        internal var entityIds: List<String>? = null
        internal var attractionIds: List<String>? = null
        internal var classificationIds: List<String>? = null
        internal var countryCode: String? = null
        internal var currentPage: Int? = null
        internal var location: DiscoveryLocationQuery? = null
        internal var dmaId: Int? = null
        internal var endDate: Date? = null
        internal var eventIds: List<String>? = null
        internal var keyword: String? = null
        internal var shouldIncludeTBA: Boolean? = null
        internal var shouldIncludeTBD: Boolean? = null
        internal var shouldIncludeTestEvents: Boolean? = null
        internal var marketId: Int? = null
        internal var onSaleStartDateTime: Date? = null
        internal var onSaleEndDateTime: Date? = null
        internal var onSaleAfterDateTime: Date? = null
        internal var postalCode: String? = null
        internal var promoterId: Int? = null
        internal var pageSize: Int? = null
        internal var sortBy: SortBy? = null
        internal var source: Source? = null
        internal var resource: String? = null
        internal var startDate: Date? = null
        internal var stateCode: String? = null
        internal var locale: String? = null
        internal var venueIds: List<String>? = null


        /**
         * This creates a builder with nothing set. Building it right away gives a query that still
         * sends the page size and the three fixed keys.
         */
        public constructor()

        /**
         * This starts a new builder from an existing query, so a variant can be made without
         * changing the original. A nested class can read the outer class's private fields. The
         * references are shared and the lists are not copied.
         */
        public constructor(tmDiscoveryQueryBuilder: TMDiscoveryQueryBuilder) : this() {
            this.entityIds = tmDiscoveryQueryBuilder.entityIds
            this.attractionIds = tmDiscoveryQueryBuilder.attractionIds
            this.classificationIds = tmDiscoveryQueryBuilder.classificationIds
            this.countryCode = tmDiscoveryQueryBuilder.countryCode
            this.currentPage = tmDiscoveryQueryBuilder.currentPage
            this.location = tmDiscoveryQueryBuilder.location
            this.dmaId = tmDiscoveryQueryBuilder.dmaId
            this.endDate = tmDiscoveryQueryBuilder.endDate
            this.eventIds = tmDiscoveryQueryBuilder.eventIds
            this.keyword = tmDiscoveryQueryBuilder.keyword
            this.shouldIncludeTBA = tmDiscoveryQueryBuilder.shouldIncludeTBA
            this.shouldIncludeTBD = tmDiscoveryQueryBuilder.shouldIncludeTBD
            this.shouldIncludeTestEvents = tmDiscoveryQueryBuilder.shouldIncludeTestEvents
            this.marketId = tmDiscoveryQueryBuilder.marketId
            this.onSaleAfterDateTime = tmDiscoveryQueryBuilder.onSaleAfterDateTime
            this.onSaleStartDateTime = tmDiscoveryQueryBuilder.onSaleStartDateTime
            this.onSaleEndDateTime = tmDiscoveryQueryBuilder.onSaleEndDateTime
            this.postalCode = tmDiscoveryQueryBuilder.postalCode
            this.promoterId = tmDiscoveryQueryBuilder.promoterId
            this.pageSize = tmDiscoveryQueryBuilder.pageSize
            this.sortBy = tmDiscoveryQueryBuilder.sortBy
            this.source = tmDiscoveryQueryBuilder.source
            this.resource = tmDiscoveryQueryBuilder.resource
            this.startDate = tmDiscoveryQueryBuilder.startDate
            this.stateCode = tmDiscoveryQueryBuilder.stateCode
            this.locale = tmDiscoveryQueryBuilder.locale
            this.venueIds = tmDiscoveryQueryBuilder.venueIds
        }

        /**
         * Initializer for entity id list
         *
         * @param entityIds single or list of entity ids
         * @return a builder with entity ids set
         */
        public fun entityIds(entityIds: List<String>): Builder {
            // The list is stored as passed in. If a mutable list is changed after build, the
            // change still shows up in later toMap calls.
            this.entityIds = entityIds
            return this
        }

        /**
         * Initializer for attraction ids
         *
         * @param attractionIds single or list of attraction ids
         * @return a builder with attraction ids set
         */
        public fun attractionIds(attractionIds: List<String>): Builder {
            this.attractionIds = attractionIds
            return this
        }

        /**
         * Initializer for classification ids
         *
         * @param classificationIds single or list of classification ids
         * @return a builder with classification ids set
         */
        public fun classificationIds(classificationIds: List<String>): Builder {
            this.classificationIds = classificationIds
            return this
        }

        /**
         * Initializer for country code
         *
         * @param countryCode used to define to which country events belongs
         * @return a builder with country code set
         */
        public fun countryCode(countryCode: String): Builder {
            this.countryCode = countryCode
            return this
        }

        /**
         * Initializer for current page function
         *
         * @param currentPage current page number of entries
         * @return a builder which has currentPage value set
         */
        public fun currentPage(currentPage: Int): Builder {
            this.currentPage = currentPage
            return this
        }

        /**
         * Initializer for discovery location query
         *
         * @param location based search query
         * @return a builder which has location set
         */
        public fun location(location: DiscoveryLocationQuery): Builder {
            this.location = location
            return this
        }

        /**
         * Initializer for dmaId
         *
         * @param dmaId search query by DMA id.
         * @return a builder which has dmaId set
         */
        public fun dmaId(dmaId: Int): Builder {
            this.dmaId = dmaId
            return this
        }

        /**
         * Initializer for end date
         *
         * @param endDate search query for the end date
         * @return a builder which has end date set
         */
        public fun endDate(endDate: Date): Builder {
            this.endDate = endDate
            return this
        }

        /**
         * Initializer for event id
         *
         * @param eventIds search query for the event id
         * @return a builder which has event id set
         */
        public fun eventIds(eventIds: List<String>): Builder {
            this.eventIds = eventIds
            return this
        }

        /**
         * Initializer for keyword
         *
         * @param keyword search query with keyword
         * @return a builder which has keyword set
         */
        public fun keyword(keyword: String): Builder {
            this.keyword = keyword
            return this
        }

        /**
         * Initializer for whether to search for events which are to be announced
         *
         * @param shouldIncludeTBA boolean type for TBA
         * @return a builder which has TBA flag set
         */
        public fun shouldIncludeTBA(shouldIncludeTBA: Boolean): Builder {
            this.shouldIncludeTBA = shouldIncludeTBA
            return this
        }

        /**
         * Initializer for Whether to search for events which are to be determined
         *
         * @param shouldIncludeTBD boolean type for TBD
         * @return a builder which has TBD flag set
         */
        public fun shouldIncludeTBD(shouldIncludeTBD: Boolean): Builder {
            this.shouldIncludeTBD = shouldIncludeTBD
            return this
        }

        /**
         * Initializer for test events
         *
         * @param shouldIncludeTestEvents
         * @return a builder which has test events flag set
         */
        public fun shouldIncludeTestEvents(shouldIncludeTestEvents: Boolean): Builder {
            this.shouldIncludeTestEvents = shouldIncludeTestEvents
            return this
        }

        /**
         * Initializer for market id
         *
         * @param marketId id which strings markets belongs
         * @return a builder which has market id set
         */
        public fun marketId(marketId: Int): Builder {
            this.marketId = marketId
            return this
        }

        /**
         * Initializer for onsale start date time
         *
         * @param onSaleStartDateTime the date and time that the sale of individual tickets for on-sale events start
         * @return a builder which has onsale starting date set
         */
        public fun onSaleStartDateTime(onSaleStartDateTime: Date): Builder {
            this.onSaleStartDateTime = onSaleStartDateTime
            return this
        }

        /**
         * Initializer on sale end date time
         *
         * @param onSaleEndDateTime the date and time that the sale of individual tickets for on-sale events end
         * @return a builder which has onsale end date set
         */
        public fun onSaleEndDateTime(onSaleEndDateTime: Date): Builder {
            this.onSaleEndDateTime = onSaleEndDateTime
            return this
        }

        /**
         * Initializer for onSaleAfterDateTime
         *
         * @param onSaleAfterDateTime the date and time that the sale of individual tickets for on-sale events after
         * starting dates
         * This parameter is exclusive of the start date, and should be a time later than the start date
         * @return a builder which has onsale after date set
         */
        public fun onSaleAfterDateTime(onSaleAfterDateTime: Date): Builder {
            this.onSaleAfterDateTime = onSaleAfterDateTime
            return this
        }

        /**
         * Initializer for postal code
         *
         * @param postalCode search query with postal code
         * @return a builder which has postal code set
         */
        public fun postalCode(postalCode: String): Builder {
            this.postalCode = postalCode
            return this
        }

        /**
         * Initializer for promoter id
         *
         * @param promoterId Id represents promotion provider
         * @return a builder which has promoter id set
         */
        public fun promoterId(promoterId: Int): Builder {
            this.promoterId = promoterId
            return this
        }

        /**
         * Initializer for page size
         *
         * @param pageSize search query with page size
         * page size used for pagination purposes
         * @return a builder which has page size set
         */
        public fun pageSize(pageSize: Int): Builder {
            this.pageSize = pageSize
            return this
        }

        /**
         * Initializer for sort by attribute
         *
         * @param sortBy search query with sort by attribute
         * @return a builder which has sort by attribute set
         */
        public fun sortBy(sortBy: SortBy): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Initializer for source filter
         *
         * @param source defines which sources the data is coming from
         * @return a builder which has source filter set
         */
        public fun source(source: Source): Builder {
            this.source = source
            return this
        }

        /**
         * Initializer for resource
         *
         * @param resource Defines the where the particular request came from.
         * eg. Request coming from mobile device, or website
         * @return a builder which has resource filter set
         */
        public fun resource(resource: String): Builder {
            this.resource = resource;
            return this
        }

        /**
         * Initializer for the starting date that the get events starts from
         *
         * @param startDate search query with start date
         * @return a builder which has start date filter set
         */
        public fun startDate(startDate: Date): Builder {
            this.startDate = startDate
            return this
        }

        /**
         * Initializer for state code
         *
         * @param  stateCode search query by state code
         * @return a builder which has state code set
         */
        public fun stateCode(stateCode: String): Builder {
            this.stateCode = stateCode
            return this
        }

        /**
         * Initializer for locale filter
         *
         * @param locale This defines the locale of the call.
         * A two-letter lowercase ISO-639 language code followed
         * underscore by a two-letter uppercase ISO 3166-1 alpha-2 country code
         * @return a builder which has locale filter set
         */
        public fun locale(locale: String): Builder {
            this.locale = locale
            return this
        }

        /**
         * Initializer for venue id
         *
         * @param  venueIds search query with venue id
         * @return a builder which has venue id filter set
         */
        public fun venueIds(venueIds: List<String>): Builder {
            this.venueIds = venueIds
            return this
        }

        /**
         * Build the DiscoveryQueryBuilder class
         *
         * @return [TMDiscoveryQueryBuilder]
         */
        public fun build(): TMDiscoveryQueryBuilder {
            // The new query keeps this builder in its public builder property. It takes a snapshot
            // of the fields at this moment, so setters called afterwards change the builder but
            // not this query.
            return TMDiscoveryQueryBuilder(builder = this)
        }
    }

}
