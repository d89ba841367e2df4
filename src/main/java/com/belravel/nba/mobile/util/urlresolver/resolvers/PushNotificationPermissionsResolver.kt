/*
 * Handles PUSH_PERMISSION URLs the way location requests are handled. Onboarding screens get the
 * silent flag and a success listener through static setters and then run the PUSH action, while
 * menu screens ask through a notification helper. On success, the listener resolves the follow-up
 * URL from the ycURL parameter against the same context. No Intent is returned.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.recycler.utils.PushNotificationHelper
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

class PushNotificationPermissionsResolver : AbstractYcUrlResolver() {
    /**
     * Each success callback overwrites this with the follow-up URL it read.
     */
    private var featureUrl: String? = null
    override fun getFeatures(): Array<String> {
        return arrayOf("PUSH_PERMISSION")
    }

    override fun resolve(ycUrl: YCUrl?, context: Context?): Intent? {

        val ycResolverStateListener = object : YCUrlResolver.YCResolverStateListener {
            override fun onSuccess() {
                featureUrl = ycUrl!!.getQueryParameter("ycURL")
                if (!TextUtils.isEmpty(featureUrl)) {
                    YCUrlResolver.get().resolveUrl(featureUrl, context)

                }
            }

            override fun onFailure() {}
        }
        // A missing or empty silent value becomes null, which toBoolean turns into false; only
        // "true", in any case, makes the request silent.
        val isSilent = if (TextUtils.isEmpty(ycUrl?.getQueryParameter("silent"))) null else ycUrl!!.getQueryParameter("silent")

        when (context) {
            is ModernOnboardingActivity -> {
                ModernOnboardingActivity.setPermissionSilent(isSilent.toBoolean())
                ModernOnboardingActivity.setYcResolverStateListener(ycResolverStateListener)
                // Unlike the location resolver, which passes null, this call passes a page id as
                // the first argument.
                context.handleActions(onboardingPageId, mutableListOf(hashMapOf("action" to "PUSH")))
            }
            is YinzMenuActivity -> {
                val helper = PushNotificationHelper()
                helper.showNotificationPermission(context, isSilent.toBoolean(), ycResolverStateListener)
            }
        }
        return null
    }
}
