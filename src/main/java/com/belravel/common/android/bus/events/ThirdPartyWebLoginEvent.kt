package com.belravel.common.android.bus.events

import com.belravel.common.android.model.WebSSOAuthObject

/** A login done with a third party (Google, Ticketmaster...) that the app's SSO should take up. */
class ThirdPartyWebLoginEvent(@JvmField val authObject: WebSSOAuthObject)
