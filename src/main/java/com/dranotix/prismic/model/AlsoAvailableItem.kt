/*
 * Holds nullable image, url and title strings, and any of them may be absent.
 */
package com.dranotix.prismic.model

data class AlsoAvailableItem(val image: String?, val url: String?, val title: String?)
