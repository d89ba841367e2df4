package com.dranotix.prepurchase.exception

/**
 * Thrown when the pre-purchase arguments lack the SDK or website configuration.
 */
class TmInvalidConfigurationException : Exception()
