package com.belravel.common.android.bus.events

/** Posted when the advertising id has been read. */
class AdvertisingIdAvailableEvent(@JvmField val advertisingId: String?)
