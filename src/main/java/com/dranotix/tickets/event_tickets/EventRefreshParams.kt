/*
 * Carries connectivity and refresh flags, a last-updated timestamp and functions that produce
 * text.
 */
package com.dranotix.tickets.event_tickets

data class EventRefreshParams(
    val isDeviceConnected: Boolean,
    val regetMemberInfoIfDirty: Boolean,
    val lastUpdated: Long,
    val makeIntervalTimeText: (Long) -> String,
    val bannerLine1: (String) -> String,
    val bannerLine2: String
)
