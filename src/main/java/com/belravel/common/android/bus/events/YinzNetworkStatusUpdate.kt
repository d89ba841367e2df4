package com.belravel.common.android.bus.events

/** Posted when the device goes online (true) or offline (false). */
class YinzNetworkStatusUpdate(@JvmField val online: Boolean)
