/*
 * Pairs a nullable question string with a nullable list of answer paragraphs.
 */
package com.dranotix.prismic.model

data class FAQ(val question: String?, val answer: List<Paragraph>?)
