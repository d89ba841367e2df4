package com.belravel.common.android.bus.events

/** Posted when the SSO config of the user has been loaded. */
class UserSSOConfigLoadedEvent
