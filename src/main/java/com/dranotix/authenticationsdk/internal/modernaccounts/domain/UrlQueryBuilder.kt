/*
 * Builds ModernAccounts authorization URLs. buildParameters turns ModernAccountsData, a scheme
 * suffix, a language and the injected device id into a map of query values.
 * appendConfigurationParameters joins the environment's base host, a path and such a map into one
 * URL string. The environment injected at construction fixes the host for every URL this instance
 * builds.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import java.util.UUID
import javax.inject.Inject

class UrlQueryBuilder @Inject constructor(
    @Qualifiers.UniqueId private val uniqueId: String,
    @Qualifiers.Environment private val environment: TMXDeploymentEnvironment,
) {
    // Builds the query parameters for the ModernAccounts authorization URL.
    internal fun buildParameters(
        specificSchemeSuffix: String,
        modernAccountsData: ModernAccountsData,
        language: String
    ): MutableMap<String, String> {

        // The state value is a new random UUID on every call. mutableMapOf keeps insertion order,
        // so the URL lists the parameters in the order written here.
        val queryMap = mutableMapOf(
            "redirect_uri" to "${modernAccountsData.redirectScheme}://${specificSchemeSuffix}",
            "response_type" to "code",
            "state" to UUID.randomUUID().toString(),
            "scope" to modernAccountsData.scope,
            "lang" to language,
            "client_id" to modernAccountsData.clientId,
            "integratorId" to modernAccountsData.integratorId,
            "placementId" to modernAccountsData.placementId,
            "visualPresets" to modernAccountsData.visualPresets,
            "intSiteToken" to modernAccountsData.siteToken,
            "hideLeftPanel" to "true",
            "deviceId" to uniqueId
        )

        // openId is added only when present, after the fixed keys.
        modernAccountsData.openId?.let { queryMap["openId"] = it }

        // Null values become empty strings, so every key is kept; for example, a null scope still
        // yields scope= in the URL.
        return queryMap.mapValues { it.value.orEmpty() }.toMutableMap()
    }

    internal fun appendConfigurationParameters(
        path: String, params: Map<String, String>
    ): String {
        val urlQuery = StringBuilder()
        urlQuery.append(baseUrl(environment) + path)

        // The first entry gets '?' and later ones get '&', with values written as given. For
        // example, {a=1, b=2} gives host+path?a=1&b=2, and an empty map adds nothing after the
        // path.
        params.entries.forEachIndexed { index, entry ->
            if (index == 0) urlQuery.append('?') else urlQuery.append('&')
            urlQuery.append(entry.key)
            urlQuery.append('=')
            urlQuery.append(entry.value)
        }
        return urlQuery.toString()
    }

    /**
     * Staging shares the production host, and Test shares the preproduction host.
     */
    private fun baseUrl(deployment: TMXDeploymentEnvironment) =
        when (deployment) {
            is TMXDeploymentEnvironment.Production -> PROD_BASE_URL
            is TMXDeploymentEnvironment.Staging -> PROD_BASE_URL
            is TMXDeploymentEnvironment.Test -> PPROD_BASE_URL
            is TMXDeploymentEnvironment.Development -> QA_BASE_URL
            is TMXDeploymentEnvironment.Preproduction -> PPROD_BASE_URL
        }

}

private const val PROD_BASE_URL = "https://auth.prod-service.example"
private const val PPROD_BASE_URL = "https://auth.preprod-service.example"
private const val QA_BASE_URL = "https://auth-qa.nonprod-service.example"
