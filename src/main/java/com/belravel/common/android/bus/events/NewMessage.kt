package com.belravel.common.android.bus.events

/** Posted by source when an unseen message arrived. */
class NewMessage(@JvmField val source: String)
