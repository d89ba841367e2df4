/*
 * Checks the ticket selection URL that the use case builds from its two URL builders for a market.
 * North American markets get the app-view flags. Other markets get f_app=true. A given host id
 * replaces the event id in the path. The trimmed discrete id and the extra parameters appear in
 * the query, with the extra parameters last.
 */
package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ticket selection page the purchase web view opens: which builder, host, event and flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketSelectionUrlTest {

    private val useCase = GetTicketSelectionUrlUseCase(CCPUrl(DomainMapper()), ICCPUrl(DomainMapper()))

    /**
     * The discrete id has spaces around it, so the expected did=D9 shows that it is trimmed.
     */
    private fun config(market: TMMarketDomain) = TMPurchaseWebsiteConfiguration(
        eventId = "EV1",
        hostType = market,
        additionalURLParameters = mapOf("src" to "app"),
        internalTestingKeys = emptyMap(),
        discreteId = " D9 "
    )

    /**
     * The raw query is split on "&", so each entry stays URL-encoded as sent.
     */
    private fun query(url: URI) = url.rawQuery.split("&")

    @Test
    fun northAmericaUsesTheAppViewPageAndTheHostIdWhenGiven() {
        // The CA market with host id HOST7 gives www1.boxoffice-ca.example/event/HOST7.
        val url = URI(useCase.getUrl(config(TMMarketDomain.CA), "HOST7"))
        assertEquals("www1.boxoffice-ca.example", url.host)
        assertEquals("/event/HOST7", url.path)
        val q = query(url)
        assertTrue(q.contains("f_appview=true"))
        assertTrue(q.contains("f_appview_version=4"))
        assertFalse(q.contains("f_app=true"))
        assertTrue(q.contains("did=D9"))
        // The extra parameter src=app must be the last entry in the query.
        assertEquals("src=app", q.last())
    }

    @Test
    fun otherMarketsUseTheInternationalPageAndFallBackToTheEventId() {
        // With no host id, the UK URL falls back to the configured EV1.
        val url = URI(useCase.getUrl(config(TMMarketDomain.UK), null))
        assertEquals("www.boxoffice-uk.example", url.host)
        assertEquals("/event/EV1", url.path)
        val q = query(url)
        assertTrue(q.contains("f_app=true"))
        assertFalse(q.any { it.startsWith("f_appview") })
        assertEquals("src=app", q.last())
    }
}
