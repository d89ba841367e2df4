package com.dranotix.discoveryapi.enums

/**
 * The markets' web hosts (domain, a bare host) and the base URL of their Discovery API. The gateway
 * address is a setting: the system property "tm.gateway.url", when set, serves every market.
 */
enum class MarketDomain(val domain: String, private val discoveryHost: String) {
    NA("www1.boxoffice-us.example", "app.discovery-us.example"),
    CA("www1.boxoffice-ca.example", "app.discovery-us.example"),
    MX("www.boxoffice-mx.example", "app.discovery-us.example"),
    AU("www.boxoffice-au.example", "app.discovery-au.example"),
    NZ("www.boxoffice-nz.example", "app.discovery-au.example"),
    UK("www.boxoffice-uk.example", "app.discovery-uk.example"),
    IE("www.boxoffice-ie.example", "app.discovery-uk.example");

    val discoveryBaseApiDomain: String
        get() = System.getProperty(GATEWAY_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
            ?: "https://$discoveryHost/"

    companion object {
        const val GATEWAY_URL_PROPERTY = "tm.gateway.url"
    }
}
