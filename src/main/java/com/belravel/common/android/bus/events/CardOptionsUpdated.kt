package com.belravel.common.android.bus.events

/** Posted when the user changed which cards are shown. */
class CardOptionsUpdated
