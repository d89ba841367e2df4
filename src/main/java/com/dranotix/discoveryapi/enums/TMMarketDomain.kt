package com.dranotix.discoveryapi.enums

/**
 * The markets supported by Ticketmaster
 */
enum class TMMarketDomain {
    /**
     * Market for the United States
     */
    US,

    /**
     * Market for the United Kingdom
     */
    UK,

    /**
     * Market for Canada
     */
    CA,

    /**
     * Market for Ireland
     */
    IE,

    /**
     * Market for Australia
     */
    AU,

    /**
     * Market for New Zealand
     */
    NZ,

    /**
     * Market for Mexico
     */
    MX
}
