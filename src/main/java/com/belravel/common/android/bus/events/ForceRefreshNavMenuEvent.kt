package com.belravel.common.android.bus.events

/** Asks the side menu to load its entries again. */
class ForceRefreshNavMenuEvent
