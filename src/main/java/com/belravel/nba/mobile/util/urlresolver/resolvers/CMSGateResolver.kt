/*
 * Turns a CMS_GATE URL into an Intent that opens the CMS auth activity in login-flow mode. It
 * copies the permission to check and the follow-up feature URL from the query string when they are
 * present.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers

import android.content.Context
import android.content.Intent

import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.accounts.cms.CMSAuthActivity

class CMSGateResolver : AbstractYcUrlResolver()
{
    override fun getFeatures(): Array<String> {
        return arrayOf("CMS_GATE")
    }

    override fun resolve(ycUrl: YCUrl?, context: Context?): Intent? {
        parseYCUrl(ycUrl)
        val intent = Intent(context, CMSAuthActivity::class.java)
        val permissionToCheck = ycUrl?.getQueryParameter("permissionToCheck")
        // Missing or empty parameters are left off the Intent rather than passed as empty extras,
        // so the activity sees them as absent.
        if (permissionToCheck != null && permissionToCheck.isNotEmpty()) {
            intent.putExtra(CMSAuthActivity.EXTRA_PERMISSION_TO_CHECK, permissionToCheck)
        }
        val featureUrl = ycUrl?.getQueryParameter("url")
        if (featureUrl != null && featureUrl.isNotEmpty()) {
            intent.putExtra(CMSAuthActivity.EXTRA_FEATURE_LAUNCH_URL, featureUrl)
        }
        // This flag is set in every case; with a null URL it is the only extra the Intent carries.
        intent.putExtra(CMSAuthActivity.EXTRA_AUTH_LOGIN_FLOW, true)
        return intent
    }
}
