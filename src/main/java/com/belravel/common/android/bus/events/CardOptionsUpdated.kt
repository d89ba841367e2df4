package com.belravel.common.android.bus.events

/** Posted when the user picked an option of a card; [uuid] names the ticket the option is for. */
class CardOptionsUpdated @JvmOverloads constructor(val uuid: String? = null)
