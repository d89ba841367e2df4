/*
 * Holds a contact's names and one mail or phone detail, tagged by Type.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

data class ContactEntity(
    val firstName: String,
    val lastName: String,
    val info: String,
    val type: Type
) {
    enum class Type {
        MAIL,
        PHONE
    }
}
