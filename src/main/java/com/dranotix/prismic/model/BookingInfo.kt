/*
 * Pairs a nullable type string with a nullable detail string.
 */
package com.dranotix.prismic.model

data class BookingInfo(val type: String?, val detail: String?)
