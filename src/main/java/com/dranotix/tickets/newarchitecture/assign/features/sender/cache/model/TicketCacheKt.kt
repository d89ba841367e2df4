/*
 * Converts tickets both ways between the cache model and the data-layer TicketEntity, copying each
 * field as is and mapping each status enum constant to the same-named one.
 */
@file:JvmName("TicketCacheKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity

/**
 * Both when blocks are exhaustive over the two cache constants, so adding a constant to
 * TicketCache.Status stops compilation until a branch is added here.
 */
internal fun TicketCache.toData() =
    TicketEntity(
        id = id,
        title = title,
        transferStatus = when (transferStatus) {
            TicketCache.Status.AVAILABLE -> TicketEntity.Status.AVAILABLE
            TicketCache.Status.INELIGIBLE -> TicketEntity.Status.INELIGIBLE
        },
        status = when (status) {
            TicketCache.Status.AVAILABLE -> TicketEntity.Status.AVAILABLE
            TicketCache.Status.INELIGIBLE -> TicketEntity.Status.INELIGIBLE
        },
        isScanned = isScanned,
        isArchtics = isArchtics
    )

/**
 * Inverse of toData: converting a ticket there and back gives field-for-field the same values,
 * since nothing is dropped or transformed.
 */
internal fun TicketEntity.toCache() =
    TicketCache(
        id = id,
        title = title,
        transferStatus = when (transferStatus) {
            TicketEntity.Status.AVAILABLE -> TicketCache.Status.AVAILABLE
            TicketEntity.Status.INELIGIBLE -> TicketCache.Status.INELIGIBLE
        },
        status = when (status) {
            TicketEntity.Status.AVAILABLE -> TicketCache.Status.AVAILABLE
            TicketEntity.Status.INELIGIBLE -> TicketCache.Status.INELIGIBLE
        },
        isScanned = isScanned,
        isArchtics = isArchtics
    )
