/*
 * One lineup entry made of name, date and url strings, any of which may be null.
 */
package com.dranotix.prismic.model

data class LineupItem(
        val name: String?,
        val date: String?,
        val url: String?
)
