/*
 * One question paired with its answer as a list of paragraphs.
 */
package com.dranotix.prismic.model

data class TransportItem(
    val question: String?,
    val answer: List<Paragraph>?
)
