/*
 * Cache-layer contact: first and last name, an info string and its MAIL or PHONE type.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class ContactCache(
    val firstName: String,
    val lastName: String,
    val info: String,
    val type: Type
) {
    enum class Type {
        MAIL, PHONE
    }
}
