/*
 * Reads one event through the repository's data chain, from the Discovery factory through the
 * remote data source, against the gateway the rule provides. A known id returns the event's name.
 * An unknown id throws NetworkFailure carrying the HTTP status. An empty id must also fail rather
 * than wait.
 */
package com.dranotix.purchase.internal.data.event

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.discovery.DiscoveryFactory
import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.purchase.internal.data.discovery.mapper.MarketDomainMapper
import com.dranotix.purchase.internal.data.event.datasource.EventRemoteDataSourceImpl
import com.dranotix.voltron.NetworkFailure
import gateway.GatewayRule
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The purchase SDK reads the event it sells from the Discovery gateway through Voltron. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDetailsGatewayTest {

    @get:Rule
    val gateway = GatewayRule()

    /**
     * The repository wraps a remote data source, which wraps a DiscoveryFactory built from the
     * application context and a market mapper.
     */
    private val repository = EventRepositoryImpl(
        EventRemoteDataSourceImpl(
            DiscoveryFactory(ApplicationProvider.getApplicationContext<Context>(), MarketDomainMapper())
        )
    )
    /**
     * One parameter set serves every call here, for the US market.
     */
    private val params = DiscoveryParams("key1", TMMarketDomain.US, false)

    @Test
    fun knownEventIsReadAndUnknownEventFails() = runBlocking {
        val event = repository.getEventDetails("vvG1fZ9pVbq4Mx", params)
        assertEquals("vvG1fZ9pVbq4Mx", event.id())
        assertEquals("Chicago Bulls vs. Boston Celtics", event.name())

        // The unknown id must throw, not return; its NetworkFailure message is expected to carry
        // the 404 status.
        try {
            repository.getEventDetails("nope", params)
            fail("an unknown event must fail")
        } catch (e: NetworkFailure) {
            assertEquals("HTTP 404", e.message)
        }
    }

    @Test
    fun emptyEventIdFailsInsteadOfWaiting() {
        // Voltron makes no call for an empty id; run aside so that a read that never answers fails here
        val outcome = CompletableFuture.supplyAsync { runCatching { runBlocking { repository.getEventDetails("", params) } } }
            .get(10, TimeUnit.SECONDS)
        // The read runs on another thread, so a call that never answers makes get throw after 10 s
        // instead of blocking the test. runCatching keeps the failure, so its type can be checked.
        assertTrue(outcome.exceptionOrNull() is NetworkFailure)
    }
}
