/*
 * Holds a locale-tagged label value with a suppression flag. A fixed serialVersionUID keeps stored
 * copies readable.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import java.io.Serializable

data class LabelOverride(
    val suppressed: Boolean,
    val locale: String,
    val value: String,
) : Serializable {
    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = -8L
    }
}
