/*
 * Maps each tracked screen to its display label from the util constants, so callers read the label
 * text through value instead of the raw constant.
 */
package com.dranotix.analytics.google

import com.dranotix.analytics.util.CHECKOUT
import com.dranotix.analytics.util.DISCOVERY_HOME
import com.dranotix.analytics.util.DISCOVER_ARTIST
import com.dranotix.analytics.util.DISCOVER_VENUE
import com.dranotix.analytics.util.EDP_VIEW
import com.dranotix.analytics.util.PURCHASE

enum class ScreenName(val value: String) {
    HOME_PAGE(DISCOVERY_HOME),
    ARTIST_PAGE(DISCOVER_ARTIST),
    VENUE_PAGE(DISCOVER_VENUE),
    EDP_PAGE(EDP_VIEW),
    CHECKOUT_PAGE(CHECKOUT),
    PURCHASE_PAGE(PURCHASE);

}
