/*
 * Maps each EventSource to its login backend name and its authentication source; both mappings
 * return null for the three third-party sources, so callers must handle a missing result.
 */
@file:JvmName("EventSourceKt")

package com.dranotix.tickets.eventlist

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.login.TMLoginApi

/**
 * The when has no else branch, so a new EventSource value will not compile until it is mapped here
 * and in toAuthSource.
 */
internal fun EventSource.toBackendName() = when (this) {
    EventSource.HOST -> TMLoginApi.BackendName.HOST
    EventSource.ARCHTICS -> TMLoginApi.BackendName.ARCHTICS
    EventSource.MICROFLEX -> TMLoginApi.BackendName.MICROFLEX
    EventSource.SPORTXR -> TMLoginApi.BackendName.SPORTXR
    EventSource.THIRD_PARTY,
    EventSource.THIRD_PARTY_AGENT,
    EventSource.THIRD_PARTY_PRIMARY -> null
}

internal fun EventSource.toAuthSource() = when (this) {
    EventSource.HOST -> AuthSource.HOST
    EventSource.ARCHTICS -> AuthSource.ARCHTICS
    EventSource.MICROFLEX -> AuthSource.MFX
    EventSource.SPORTXR -> AuthSource.SPORTXR
    EventSource.THIRD_PARTY,
    EventSource.THIRD_PARTY_AGENT,
    EventSource.THIRD_PARTY_PRIMARY -> null
}
