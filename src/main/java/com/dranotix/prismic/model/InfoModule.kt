/*
 * Bundles a title, a Paragraph list, a verified-fan flag, an expiry and a link, all nullable.
 */
package com.dranotix.prismic.model

data class InfoModule(
        val title: String?,
        val description: List<Paragraph>?,
        val verifiedFan: Boolean?,
        val expiry: String?,
        val verifiedFanLink: String?
)
