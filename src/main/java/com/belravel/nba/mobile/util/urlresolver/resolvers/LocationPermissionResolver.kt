/*
 * Handles LOCATION_PERMISSION URLs by asking for location permission through whichever screen
 * hosts the request, and returns no Intent. A listener built on each call resolves the URL in the
 * ycURL parameter once permission handling succeeds, which lets a permission prompt lead into
 * another feature. Onboarding screens get the options through static setters before the action
 * runs, while menu screens pass them straight to a helper. Any other context is ignored.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.recycler.utils.LocationPermissionHelper
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

class LocationPermissionResolver : AbstractYcUrlResolver() {
    /**
     * This holds the follow-up URL most recently read by a success callback, and it is written
     * only inside onSuccess.
     */
    private var featureUrl: String? = null
    override fun getFeatures(): Array<String> {
        return arrayOf("LOCATION_PERMISSION")
    }

    override fun resolve(ycUrl: YCUrl?, context: Context?): Intent? {

        parseYCUrl(ycUrl)

        val ycResolverStateListener = object : YCUrlResolver.YCResolverStateListener {
            override fun onSuccess() {
                // The URL is read when the callback fires, from the same YCUrl that started the
                // request.
                featureUrl = ycUrl!!.getQueryParameter("ycURL")
                if (!TextUtils.isEmpty(featureUrl)) {
                    YCUrlResolver.get().resolveUrl(featureUrl, context)
                }
            }

            override fun onFailure() {}
        }


        // Empty values collapse to null. toBoolean on null, or on any text other than a
        // case-insensitive "true", yields false; for example, silent=yes gives false.
        var silentToShow = if (TextUtils.isEmpty(ycUrl?.getQueryParameter("silent"))) null else ycUrl!!.getQueryParameter("silent")
        val rational = if (TextUtils.isEmpty(ycUrl?.getQueryParameter("androidRationalEnabled"))) null else ycUrl!!.getQueryParameter("androidRationalEnabled")

        when (context) {
            is ModernOnboardingActivity -> {
                // A location popup still held in the shared Config is dismissed and cleared before
                // the new request starts.
                if (Config.locationPopup != null) {
                    Config.locationPopup.dismiss()
                    Config.locationPopup = null
                }
                // These values are stored on the activity class rather than the instance, and they
                // are set before handleActions starts the LOCATION action.
                ModernOnboardingActivity.setPermissionSilent(silentToShow.toBoolean())
                ModernOnboardingActivity.setAndroidRationalEnabled(rational.toBoolean())
                ModernOnboardingActivity.setYcResolverStateListener(ycResolverStateListener)
                context.handleActions(null, mutableListOf(hashMapOf("action" to "LOCATION")))
            }

            is YinzMenuActivity -> {
                val locationPermissionHelper = LocationPermissionHelper()
                // The popup is attached to the first fragment in the menu activity's fragment
                // manager; first() throws if no fragment is attached.
                val fragmentInstance = context.supportFragmentManager.fragments.first()
                locationPermissionHelper.showLocationPermissionPopUp(fragmentInstance,
                        silentToShow.toBoolean(),
                        rational.toBoolean(), ycResolverStateListener)
            }
        }
        return null
    }
}
