/*
 * Converts contacts between this data model and the domain Contact, copying names and info
 * unchanged and mapping the type enum constant by constant in each direction.
 */
@file:JvmName("ContactEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

fun ContactEntity.toDomain(): Contact =
    Contact(
        firstName = firstName,
        lastName = lastName,
        info = info,
        when (type) {
            // The when has no else branch, so adding an enum constant fails to compile until it is
            // mapped here.
            ContactEntity.Type.MAIL -> Contact.Type.MAIL
            ContactEntity.Type.PHONE -> Contact.Type.PHONE
        }
    )

fun Contact.toData(): ContactEntity =
    ContactEntity(
        firstName = firstName,
        lastName = lastName,
        info = info,
        when (type) {
            Contact.Type.MAIL -> ContactEntity.Type.MAIL
            Contact.Type.PHONE -> ContactEntity.Type.PHONE
        }
    )
