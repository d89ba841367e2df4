/*
 * Pairs an assignment operation's id with its url, both required.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class AssignOperation(
    val id: String,
    val url: String
)
