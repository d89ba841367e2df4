package com.dranotix.discoveryapi.enums

/**
 * An enum that denotes which environment the SDK is targeting
 */
enum class TMEnvironment {
    /**
     * Targets one of two production environments.
     */
    Production,

    LiveNationProduction
}
