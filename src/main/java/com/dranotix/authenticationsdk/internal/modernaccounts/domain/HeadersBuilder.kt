/*
 * Builds request headers by merging three injected identity values with per-call arguments into a
 * new mutable map.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.internal.di.Qualifiers
import javax.inject.Inject

class HeadersBuilder @Inject constructor(
    @Qualifiers.UniqueId private val uniqueId: String,
    @Qualifiers.ApiKey private val apiKey: String,
    @Qualifiers.AppName private val appName: String
) {

    /**
     * Each call returns a fresh map that callers may extend; backendType fills two headers, and
     * callSource joins appName and from with a dot, so app with login gives app.login.
     */
    fun build(
        backendType: String,
        language: String,
        clientId: String = "",
        placementId: String = "",
        integratorId: String = "",
        from: String = ""
    ): MutableMap<String, String> = mutableMapOf<String, String>(
        "Accept" to "application/json",
        "Accept-Language" to language,
        "X-API-Key" to apiKey,
        "X-Tmx-Client-SDK" to "Android v3.9.0",
        "X-Tmx-Device-Id" to uniqueId,
        "x-tmx-Service" to backendType,
        "clientType" to backendType,
        "x-tmx-client-id" to clientId,
        "x-tmx-placement-id" to placementId,
        "x-tmx-integrator-id" to integratorId,
        "callSource" to appName + "." + from
    )
}
