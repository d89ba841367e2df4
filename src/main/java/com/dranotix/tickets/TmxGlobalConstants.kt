package com.dranotix.tickets

import android.content.Context
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

/**
 * Hosts and paths of the ticketing gateway and the account-manager web pages.
 *
 * The gateway address is a setting: the system property [GATEWAY_URL_PROPERTY] (or the
 * environment variable TM_GATEWAY_URL) names the server; without it the production host of
 * the selected environment is used.
 */
object TmxGlobalConstants {

    const val GATEWAY_URL_PROPERTY = "tm.gateway.url"

    private const val PRODUCTION_HOST = "https://app.dranotix.com"
    private const val STAGING_HOST = "https://app.stage.dranotix.com"
    private const val PREPROD_HOST = "https://app.preprod.dranotix.com"
    private const val QA_HOST = "https://app-int.dranotix.net"
    private const val UK_PRODUCTION_HOST = "https://app.dranotix.co.uk"

    /** Path prefix of the ticketing API on the gateway. */
    @JvmField
    var TMX_URL_CONFIG: String = "/tmx/v1"

    @JvmField
    var TMX_BASE_URL: String = baseUrlFor(TicketsSDKSingleton.SDKEnvironment.Production, TicketsSDKSingleton.HostEnvironment.US)

    /** Account Manager pages; the team name and the page path are appended. */
    @JvmField
    var HOST_AM_TICKETMASTER: String = "$TMX_BASE_URL/am/"

    @JvmField
    var hostAmTicketmasterProdEndpoint: String = "$TMX_BASE_URL/am/"

    /** Domain that the account-manager cookies are set for. */
    @JvmField
    var HOST_AM_DOMAIN_COOKIE: String = cookieDomainOf(TMX_BASE_URL)

    @JvmField
    var UPSELL_WIDGET_URL: String = "$TMX_BASE_URL/upsell/widget"

    @JvmField
    var SPORTSXR_IDENTITY_URL: String = "$TMX_BASE_URL/identity"

    const val MODERN_ACCOUNTS_REDIRECT_SCHEME = "psdkscheme"

    @JvmField
    var environment: TicketsSDKSingleton.SDKEnvironment = TicketsSDKSingleton.SDKEnvironment.Production

    @JvmField
    var hostEnvironment: TicketsSDKSingleton.HostEnvironment = TicketsSDKSingleton.HostEnvironment.US

    @JvmField
    var webEnvironment: TicketsSDKSingleton.WebEnvironment = TicketsSDKSingleton.WebEnvironment.Production

    @JvmStatic
    fun getEnvironment(): TicketsSDKSingleton.SDKEnvironment = environment

    /**
     * Selects the environment and re-derives every host from it (or from the configured gateway).
     */
    @JvmStatic
    fun setEnvironment(
        env: TicketsSDKSingleton.SDKEnvironment,
        hostEnv: TicketsSDKSingleton.HostEnvironment,
        context: Context?
    ) {
        environment = env
        hostEnvironment = hostEnv
        TMX_BASE_URL = baseUrlFor(env, hostEnv)
        HOST_AM_TICKETMASTER = "$TMX_BASE_URL/am/"
        hostAmTicketmasterProdEndpoint = "${baseUrlFor(TicketsSDKSingleton.SDKEnvironment.Production, hostEnv)}/am/"
        HOST_AM_DOMAIN_COOKIE = cookieDomainOf(TMX_BASE_URL)
        UPSELL_WIDGET_URL = "$TMX_BASE_URL/upsell/widget"
        SPORTSXR_IDENTITY_URL = "$TMX_BASE_URL/identity"
    }

    @JvmStatic
    fun setWebEnvironment(webEnv: TicketsSDKSingleton.WebEnvironment) {
        webEnvironment = webEnv
    }

    /** The gateway the setting names (it serves the account manager's web pages too), or null. */
    @JvmStatic
    fun configuredGateway(): String? {
        val value = System.getProperty(GATEWAY_URL_PROPERTY) ?: System.getenv("TM_GATEWAY_URL")
        return value?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    }

    private fun baseUrlFor(
        env: TicketsSDKSingleton.SDKEnvironment,
        hostEnv: TicketsSDKSingleton.HostEnvironment
    ): String = configuredGateway() ?: when (env) {
        TicketsSDKSingleton.SDKEnvironment.Staging -> STAGING_HOST
        TicketsSDKSingleton.SDKEnvironment.Preprod -> PREPROD_HOST
        TicketsSDKSingleton.SDKEnvironment.QA, TicketsSDKSingleton.SDKEnvironment.TEST -> QA_HOST
        TicketsSDKSingleton.SDKEnvironment.Production ->
            if (hostEnv == TicketsSDKSingleton.HostEnvironment.UK) UK_PRODUCTION_HOST else PRODUCTION_HOST
    }

    private fun cookieDomainOf(url: String): String {
        val host = android.net.Uri.parse(url).host ?: return url
        return host
    }
}
