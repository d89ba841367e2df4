/*
 * Shared string keys and defaults: intent extra names, Discovery query parameter names and values,
 * preference keys, web URL parameters, per-market site domains and app package names. Callers
 * match on these exact strings, so changing a value breaks any data stored or sent under the old
 * one.
 */
package com.dranotix.discoveryapi

const val EXTRA_ARTIST_ID = "EXTRA_ARTIST_ID"
const val EXTRA_VENUE_ID = "EXTRA_VENUE_ID"
const val EXTRA_CATEGORY_PATH = "EXTRA_CATEGORY_PATH"
/**
 * The key string lacks the EXTRA_ prefix that the constant's name has, so readers must use this
 * constant rather than the name.
 */
const val EXTRA_CAME_FROM = "CAME_FROM"
/**
 * Paging starts at page zero; with 20 items per page, page 2 covers items 40 to 59.
 */
const val DEFAULT_STARTING_PAGE = 0
const val DEFAULT_PAGE_SIZE = 20
const val DISCOVERY_EXTENSION = "ticketmaster"

const val RESOURCE = "resource"
const val KEYWORD = "keyword"
const val SOURCE = "source"
/**
 * ENTITY_ID and EVENT_ID both send the same id parameter name.
 */
const val ENTITY_ID = "id"
const val EVENT_ID = "id"
const val CURRENT_PAGE = "page"
const val PAGE_SIZE = "size"
const val SORT_BY = "sort"
const val LATLONG = "latlong"
const val RADIUS = "radius"
const val UNIT = "unit"
const val PRE_PURCHASE_PREFERENCES = "pre_purchase_preferences"
const val EVENT_PREFERENCE = "TM_FAVORITE_EVENT_IDS"
const val DOMAIN = "domain"
const val POSTAL_CODE = "postalCode"
const val CLASSIFICATION_ID = "classificationId"
const val MARKET_ID = "marketId"
const val ATTRACTION_ID = "attractionId"
const val ONSALE_AFTER = "onsaleOnAfterStartDate"
const val DMA_ID = "dmaId"
const val PROMOTER_ID = "promoterId"
const val VENUE_ID = "venueId"
const val EXTENSIONS = "extensions"
const val VIEW = "view"
const val START_DATE = "startDateTime"
const val END_DATE = "endDateTime"
const val ONSALE_START = "onsaleStartDateTime"
const val ONSALE_END = "onsaleEndDateTime"
const val CLIENT_VISIBILITY = "clientVisibility"
const val EVENT_PATH = "/event/"
const val ARTIST_PATH = "/artist/"
const val VENUE_PATH = "/venue/"
/**
 * Two comma-separated values passed as a single parameter value.
 */
const val DISCOVER_VISIBILITY = "tmol,harrypotter"
const val DISCOVER_VIEW = "internal"
const val COUNTRY_CODE = "countryCode"
const val STATE_CODE = "stateCode"
const val INCLUDE_TBA = "includeTBA"
const val INCLUDE_TBD = "includeTBD"
const val INCLUDE_TEST = "includeTest"
const val LOCALE = "locale"

/**
 * Key strings for the country dialog, the country pointer and the browsing market selection;
 * anything saved under an old string is not found after a change.
 */
const val COUNTRY_DIALOG_DISMISSED_KEY = "COUNTRY_DIALOG_DISMISSED_KEY"
const val COUNTRY_POINTER_DISMISSED_KEY = "COUNTRY_POINTER_DISMISSED_KEY"
const val BROWSING_MARKET_SELECTION_KEY = "BROWSING_MARKET_SELECTION"

const val LANGUAGE_PARAMETER = "lang"
const val IGNITE_CLIENT_PARAM = "ignite"
const val IGNITE_GLOBAL_WEB_PARAM = "f_appviewglobal"
const val HIDE_WEB_COUNTRY_ICON_PARAM = "x-flag-webview-country-picker"
const val HIDE_WEB_HEART_ICON_PARAM = "x-flag-app-favorites"
/**
 * One site domain for each market, matching the seven TMMarketDomain values handled in
 * ApiEndPointProvider.
 */
const val DISCOVER_US_DOMAIN = "dranotix.com"
const val DISCOVER_CA_DOMAIN = "ticketmaster.ca"
const val DISCOVER_MX_DOMAIN = "dranotix.com.mx"
const val DISCOVER_UK_DOMAIN = "ticketmaster.co.uk"
const val DISCOVER_IE_DOMAIN = "ticketmaster.ie"
const val DISCOVER_AU_DOMAIN = "dranotix.com.au"
const val DISCOVER_NZ_DOMAIN = "ticketmaster.co.nz"
const val DISCOVER_US = "ticketmaster-us"
const val DISCOVER_UK = "ticketmaster-uk"

const val EXTRA_FORCE_ENABLE_FAVORITES = "Force_Enable_Favorites"
const val TM_DEMO_PACKAGE_NAME = "com.dranotix.purchase"
const val TM_APP_PACKAGE_NAME = "com.dranotix.mobile.android.na"
