/*
 * Holds an assign operation's id and url in the cache layer.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class AssignOperationCache(
    val id: String,
    val url: String
)
