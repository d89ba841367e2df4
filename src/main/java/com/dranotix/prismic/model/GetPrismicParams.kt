/*
 * Carries one nullable legacyID string and no other values.
 */
package com.dranotix.prismic.model

data class GetPrismicParams(val legacyID: String?)
