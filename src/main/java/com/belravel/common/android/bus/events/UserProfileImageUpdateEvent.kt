package com.belravel.common.android.bus.events

/** Posted when the stored profile head shot changed. */
class UserProfileImageUpdateEvent
