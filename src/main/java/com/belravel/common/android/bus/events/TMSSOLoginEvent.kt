package com.belravel.common.android.bus.events

import com.belravel.common.android.util.YCUrl

/**
 * A Ticketmaster login that the app's SSO should follow: the token, the yc link to open after
 * it, whether the tickets screen is embedded, whether the token is a host (rather than archtics)
 * token, and the feature id the login belongs to.
 */
class TMSSOLoginEvent(
    @JvmField val token: String?,
    @JvmField val ycUrl: YCUrl?,
    @JvmField val isEmbeddedMode: Boolean,
    @JvmField val isHostToken: Boolean,
    @JvmField val featureId: String?
)
