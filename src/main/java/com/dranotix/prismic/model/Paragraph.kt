/*
 * A paragraph with type and text strings plus a Span list, all nullable.
 */
package com.dranotix.prismic.model

data class Paragraph(
        val type: String?,
        val text: String?,
        val spans: List<Span>?
)
