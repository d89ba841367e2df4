/*
 * Holds a nullable imageUrl string and a nullable videoMarkup string.
 */
package com.dranotix.prismic.model

data class GalleryItem(val imageUrl: String?, val videoMarkup: String?)
