package com.dranotix.authenticationsdk.internal.networking

/**
 * Holds a network callback shared across multiple places.
 */
internal object NetworkCallbackSingleton {

    /**
     * Mutable so the shared callback can be swapped; every holder should read it here rather than
     * keep its own copy.
     */
    internal var networkCallback: InternetMonitor.SdkNetworkCallback = InternetMonitor.SdkNetworkCallback()
}
