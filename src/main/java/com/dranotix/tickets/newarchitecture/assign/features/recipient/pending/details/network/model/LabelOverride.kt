/*
 * Holds a locale-tagged replacement label value plus a flag marking it suppressed.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

data class LabelOverride(val suppressed: Boolean,
                         val locale: String,
                         val value: String)
