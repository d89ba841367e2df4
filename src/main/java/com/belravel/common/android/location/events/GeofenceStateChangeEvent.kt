package com.belravel.common.android.location.events

/** Posted when the user entered (true) or left (false) the venue's geofence. */
class GeofenceStateChangeEvent(@JvmField val inside: Boolean = false)
