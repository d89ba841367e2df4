package com.belravel.common.android.bus.events

/** Asks the profile cards to remove the user's profile image. */
class UserProfileRemoveImage
