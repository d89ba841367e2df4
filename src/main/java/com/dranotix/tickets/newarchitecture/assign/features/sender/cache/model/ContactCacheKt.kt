/*
 * Converts contacts between the cache model and the data-layer entity. Names and info are copied
 * unchanged, and the type enum is mapped constant by constant.
 */
@file:JvmName("ContactCacheKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity

fun ContactCache.toData(): ContactEntity =
    ContactEntity(
        firstName,
        lastName,
        info,
        when (type) {
            // This when is exhaustive, so a new Type constant must be mapped here before the code
            // compiles.
            ContactCache.Type.MAIL -> ContactEntity.Type.MAIL
            ContactCache.Type.PHONE -> ContactEntity.Type.PHONE
        }
    )

fun ContactEntity.toCache(): ContactCache =
    ContactCache(
        firstName,
        lastName,
        info,
        when (type) {
            // This is the mirror mapping, so a new ContactEntity.Type constant also needs a branch
            // here.
            ContactEntity.Type.MAIL -> ContactCache.Type.MAIL
            ContactEntity.Type.PHONE -> ContactCache.Type.PHONE
        }
    )
