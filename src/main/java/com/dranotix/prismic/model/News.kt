/*
 * One news entry as five nullable strings, with the date and image kept as plain text.
 */
package com.dranotix.prismic.model

data class News(
        val title: String?,
        val bodyText: String?,
        val date: String?,
        val image: String?,
        val url: String?
)
