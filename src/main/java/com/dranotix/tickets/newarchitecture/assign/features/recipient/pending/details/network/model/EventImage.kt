/*
 * Holds an event image's height and width as integers, plus its URL.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

data class EventImage(val height: Int,
                      val width: Int,
                      val url: String)
