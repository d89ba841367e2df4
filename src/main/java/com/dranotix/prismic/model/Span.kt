/*
 * Styled text range, given by start and end offsets and a type.
 */
package com.dranotix.prismic.model

data class Span(
    val start: Int?,
    val end: Int?,
    val type: String?
)
