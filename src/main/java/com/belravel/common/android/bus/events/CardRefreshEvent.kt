package com.belravel.common.android.bus.events

/** Asks the card list to reload the card at position. */
class CardRefreshEvent(@JvmField val position: Int)
