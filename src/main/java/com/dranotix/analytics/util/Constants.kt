/*
 * Screen label strings read by ScreenName, followed by three short string constants named for app
 * fields.
 */
package com.dranotix.analytics.util

const val DISCOVERY_HOME = "Discovery Home"
const val DISCOVER_ARTIST = "Discover Artist"
const val DISCOVER_VENUE = "Discover Venue"
const val EDP_VIEW = "EDP View"
const val CHECKOUT = "Checkout"
const val PURCHASE = "Purchase"

const val APP_NAME = "an"
const val APP_ID = "aid"
const val APP_INSTALLER_ID = "aiid"
