package com.belravel.common.android.bus.events

/** Posted when one of the user's profile actions changed. */
class UserActionUpdateEvent(val action: String? = null)
