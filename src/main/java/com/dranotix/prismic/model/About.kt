/*
 * Holds an optional image plus intro and info paragraph lists; every field is nullable.
 */
package com.dranotix.prismic.model

data class About(val image: String?, val intro: List<Paragraph>?, val info: List<Paragraph>?)
