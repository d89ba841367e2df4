/*
 * Holds image, intro and info as About does, plus a nullable list of BookingInfo entries.
 */
package com.dranotix.prismic.model

data class Accessibility(val image: String?, val intro: List<Paragraph>?, val info: List<Paragraph>?, val bookingInfo: List<BookingInfo>?)
