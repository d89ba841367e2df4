package com.belravel.common.android.bus.events

/** Posted on the mode bus to make the shown screens load their data again. */
class ForceRefreshDataEvent
