package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The region whose gateway serves the SDK (UrlMapper).
 */
@Parcelize
enum class TMXDeploymentRegion : Parcelable {
    US,
    UK
}
