package com.belravel.common.android.bus.events

/** Posted when the app's SSO session should end because of a Ticketmaster logout. */
class TMSSOLogoutEvent
