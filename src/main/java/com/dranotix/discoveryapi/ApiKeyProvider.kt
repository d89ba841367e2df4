/*
 * Mutable holder for the API key; apiKey can be replaced after construction.
 */
package com.dranotix.discoveryapi

data class ApiKeyProvider(var apiKey: String)
