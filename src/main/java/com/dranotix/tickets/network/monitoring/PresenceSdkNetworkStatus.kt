/*
 * Mutable connected flag, shared by reference between connectivity objects.
 */
package com.dranotix.tickets.network.monitoring

data class PresenceSdkNetworkStatus(var isConnected: Boolean)
