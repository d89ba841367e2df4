/*
 * Combines a poster string, two Boolean flags, incompleteText strings and LineupItem entries, all
 * nullable.
 */
package com.dranotix.prismic.model

data class LineUp(
        val posterImage: String?,
        val daySplit: Boolean?,
        val complete: Boolean?,
        val incompleteText: List<String>?,
        val list: List<LineupItem>?
)
