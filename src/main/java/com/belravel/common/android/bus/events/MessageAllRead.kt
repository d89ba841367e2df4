package com.belravel.common.android.bus.events

/** Posted by source when no unseen message is left. */
class MessageAllRead(@JvmField val source: String)
