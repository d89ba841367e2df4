package com.dranotix.discoveryapi.models

/**
 * Kotlin Extension for the Image response
 */
internal fun DiscoveryImageResponse.area(): Int = (this.height * this.width)
