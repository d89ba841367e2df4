/*
 * Holds a promoter's id, name and description, each nullable, as a Parcelable value.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoveryPromoter(val promoterId: String?, val name: String?, val description: String?): Parcelable
