/*
 * Top-level content payload; every section and list is nullable, so readers must handle any
 * missing part.
 */
package com.dranotix.prismic.model

data class PrismicResponse(
    val header: Header?,
    val lineup: LineUp?,
    val about: About?,
    val news: List<News>?,
    val gallery: List<GalleryItem>?,
    val accessibility: Accessibility?,
    val faqs: List<FAQ>?,
    val countdownFooter: CountdownFooter?,
    val experience: Experience?,
    val location: Location?,
    val infoModule: InfoModule?
)
