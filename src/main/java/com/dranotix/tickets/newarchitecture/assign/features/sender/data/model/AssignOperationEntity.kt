/*
 * Data-layer identity of an assign operation: an id plus its url.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

data class AssignOperationEntity(
    val id: String,
    val url: String
)
