/*
 * One entry with image, title, paragraph description, edpUrl and tab, all nullable.
 */
package com.dranotix.prismic.model

data class ExperienceItem(
    val image: String?,
    val title: String?,
    val description: List<Paragraph>?,
    val edpUrl: String?,
    val tab: String?
)
