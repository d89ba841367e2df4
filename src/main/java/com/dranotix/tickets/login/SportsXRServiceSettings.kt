/*
 * Holds SportsXR service settings, and every field is nullable, so any may be absent.
 */
package com.dranotix.tickets.login

import androidx.annotation.Keep

@Keep
data class SportsXRServiceSettings(
    val consumerKey: String?,
    val tenantId: String?,
    val redirectScheme: String?,
    val scope: String?,
    val host: String?,
    val cookieName: String?,
)
