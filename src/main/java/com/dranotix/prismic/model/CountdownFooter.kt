/*
 * Holds two nullable image strings, a date string and a separate dateDisplay string.
 */
package com.dranotix.prismic.model

data class CountdownFooter(val largeImage: String?, val smallImage: String?, val date: String?, val dateDisplay: String?)
