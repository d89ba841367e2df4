package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deployment the SDK talks to; UrlMapper and the login flows map each one to their hosts.
 */
sealed class TMXDeploymentEnvironment : Parcelable {
    @Parcelize
    object Production : TMXDeploymentEnvironment()

    @Parcelize
    object Preproduction : TMXDeploymentEnvironment()

    @Parcelize
    object Staging : TMXDeploymentEnvironment()

    @Parcelize
    object Development : TMXDeploymentEnvironment()

    @Parcelize
    object Test : TMXDeploymentEnvironment()
}
