package com.belravel.common.android.bus.events

/** Asks the home screen to load its index again. */
class YCForceRefreshHomeIndex
