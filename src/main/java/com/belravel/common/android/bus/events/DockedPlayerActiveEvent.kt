package com.belravel.common.android.bus.events

/** Posted when the docked media player shows (true) or goes away (false). */
class DockedPlayerActiveEvent(@JvmField val active: Boolean)
