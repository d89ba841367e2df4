package com.dranotix.authenticationsdk.internal.networking

/**
 * Seconds; NetworkCacheInterceptor sends it as max-age=300, five minutes.
 */
const val cacheTime = 300 //Cache time in seconds
