/*
 * Bundles an id with discovery parameters and an image string; only the image may be null.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams

data class GetDiscoveryDetailsParams(val id: String,
                                     val discoveryParams: TMDiscoveryParams,
                                     val prismicImage: String?)
