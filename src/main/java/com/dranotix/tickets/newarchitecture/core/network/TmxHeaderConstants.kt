/*
 * Header names and fixed values that the core network interceptor sets on every outgoing request.
 */
package com.dranotix.tickets.newarchitecture.core.network

internal const val TMX_HEADER_ACCEPT_KEY = "Accept"
internal const val TMX_HEADER_ACCEPT_VALUE = "application/vnd.amgr.v1.2+json"
internal const val TMX_HEADER_ACCEPT_LANGUAGE_KEY = "Accept-Language"
internal const val TMX_HEADER_CONTENT_TYPE_KEY = "Content-Type"
internal const val TMX_HEADER_CONTENT_TYPE_VALUE = "application/json"
internal const val TMX_HEADER_API_KEY = "X-API-Key"
internal const val TMX_HEADER_USER_AGENT_KEY = "User-Agent"
internal const val TMX_CLIENT_HEADER_KEY = "X-Tmx-Client-SDK"
/**
 * Prepended to the SDK version, so version "3.4.1" is sent as "Android v3.4.1".
 */
internal const val TMX_CLIENT_HEADER_VALUE_PREFIX = "Android v"
