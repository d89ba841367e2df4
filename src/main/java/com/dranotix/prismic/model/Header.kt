/*
 * Pairs a nullable title string with a nullable Image value.
 */
package com.dranotix.prismic.model

data class Header(val title: String?, val image: Image?)
