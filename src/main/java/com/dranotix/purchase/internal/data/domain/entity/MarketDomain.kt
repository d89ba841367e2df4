/*
 * Lists the internal markets, each with the host name that DomainMapper.toHost returns for it.
 */
package com.dranotix.purchase.internal.data.domain.entity

internal enum class MarketDomain(val domain: String) {
    NA("www1.boxoffice-us.example"),
    CA("www1.boxoffice-ca.example"),
    MX("www.boxoffice-mx.example"),
    AU("www.boxoffice-au.example"),
    NZ("www.boxoffice-nz.example"),
    UK("www.boxoffice-uk.example"),
    IE("www.boxoffice-ie.example")
}
