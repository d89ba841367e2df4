/*
 * Builds a configured entry point to the discovery services. A Builder collects an API key and a
 * market, and build() passes itself to the constructor. The init block then writes those values
 * into an ApiKeyProvider and an ApiEndPointProvider obtained through Koin's inject(). The
 * attraction, venue and event getters return injected service instances. forMarket and
 * withConfiguration later overwrite the same providers and return this for chaining.
 */
package com.dranotix.discoveryapi

import android.content.Context
import com.dranotix.discoveryapi.entity.TMDiscoveryConfiguration
import com.dranotix.discoveryapi.enums.TMMarketDomain
import org.koin.core.Koin
import org.koin.core.component.createScope
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class TMDiscoveryAPI(val builder : Builder): DiscoveryApiSdkComponent {

    /**
     * Created on first use, which is the init block's first access to an injected provider.
     */
    override val scope: Scope by lazy { createScope(this)}

    class Builder() {

        /**
         * A builder left unset falls back to an empty key and the US market.
         */
        internal var apiKey: String = ""
            private set
        internal var market: TMMarketDomain = TMMarketDomain.US
            private set

        /**
         * Copies only the construction-time fields, so a key or market set later through forMarket
         * or withConfiguration is not carried over.
         */
        constructor(tmDiscoveryAPI: TMDiscoveryAPI) : this() {
            this.apiKey = tmDiscoveryAPI.apiKey
            this.market = tmDiscoveryAPI.market
        }

        fun apiKey(apiKey: String): Builder {
            this.apiKey = apiKey
            return this
        }

        fun market(market: TMMarketDomain): Builder {
            this.market = market
            return this
        }

        fun build(): TMDiscoveryAPI {
            return TMDiscoveryAPI(this)
        }
    }

    private val apiKey = builder.apiKey
    private val market = builder.market

    private val apiKeyProvider: ApiKeyProvider by inject()
    private val discoveryEndPointHelper: ApiEndPointProvider by inject()
    private val discoveryAttractionService: DiscoveryAttractionService by inject()
    private val discoveryVenueService: DiscoveryVenueService by inject()
    private val discoveryEventService: DiscoveryEventService by inject()

    /**
     * Must follow the property declarations above, because initializers run in textual order and
     * apiKey, market and the inject delegates would otherwise still be unset here.
     */
    init {
        this.apiKeyProvider.apiKey = apiKey
        this.discoveryEndPointHelper.setDiscoveryCurrentMarket(market)
    }


    private fun updateApiKey(apiKey: String) {
        this.apiKeyProvider.apiKey = apiKey
    }

    private fun updateDiscoveryMarket(market: TMMarketDomain){
        this.discoveryEndPointHelper.setDiscoveryCurrentMarket(market)
    }

    fun getAttractionService(): DiscoveryAttractionService {
        return discoveryAttractionService
    }

    fun getVenueService(): DiscoveryVenueService {
        return discoveryVenueService
    }
    fun getEventService(): DiscoveryEventService {
        return discoveryEventService
    }

    fun forMarket(market: TMMarketDomain): TMDiscoveryAPI {
        updateDiscoveryMarket(market)
        return this;
    }

    fun withConfiguration(config: TMDiscoveryConfiguration): TMDiscoveryAPI {
        updateApiKey(config.apiKey)
        updateDiscoveryMarket(config.market)
        return this;
    }
}
