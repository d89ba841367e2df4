/*
 * Opens a Custom Tab at the CMS login or logout URL that CMSAuthManager.buildCMSUrl builds from
 * this activity's launching extras, then waits for the browser to redirect back. A redirect
 * arriving through onNewIntent attaches its callback URI to the optional feature intent and hands
 * off through launchFeature. Coming back to this activity without a redirect cancels the flow
 * instead. The shouldCloseCustomTab flag separates the first resume, which follows opening the
 * tab, from later ones.
 */
package com.belravel.nba.mobile.accounts.cms

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CMSAuthActivity : YinzMenuActivity() {

    /**
     * These extra keys are shared with CMSAuthManager, which writes them into the intents that
     * start this activity.
     */
    companion object{
        const val EXTRA_CMS_AUTH_RESPONSE = "CMS AUTH RESPONSE"
        const val EXTRA_FEATURE_INTENT = "CMS AUTH Feature Intent"
        const val EXTRA_PERMISSION_TO_CHECK = "CMS AUTH Permission To Check"
        const val EXTRA_AUTH_LOGIN_FLOW = "CMS AUTH PATH"
        const val EXTRA_FEATURE_LAUNCH_URL = "CMS AUTH SSO Feature url"
    }

    private var ycUrl: YCUrl? = null

    private var featureIntent: Intent? = null

    private  val TAG: String = "CMSAuthActivity"
    private var shouldCloseCustomTab: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(intent.hasExtra(EXTRA_FEATURE_LAUNCH_URL)){
            ycUrl = YCUrl(intent.getStringExtra(EXTRA_FEATURE_LAUNCH_URL))
        }

        if(intent.hasExtra(EXTRA_FEATURE_INTENT)){
            featureIntent = intent.getParcelableExtra(EXTRA_FEATURE_INTENT)
        }
        val cmsAuthUrl = CMSAuthManager.buildCMSUrl(this, intent)
        launchUrl(cmsAuthUrl)
        showSpinner()
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after onCreate opens the tab, so it only arms the flag. A
        // later resume means the user returned from the tab, and the flow ends cancelled.
        if(shouldCloseCustomTab){
           setResult(RESULT_CANCELED)
           finish()
        }
        shouldCloseCustomTab = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents that carry a data URI count as the redirect; all others are ignored.
        if(intent != null && intent.data != null){
            val callbackUri: Uri? = intent.data
            Log.d(TAG, "onNewIntent() called $callbackUri")
            if(featureIntent != null){
                featureIntent?.putExtra(EXTRA_CMS_AUTH_RESPONSE, callbackUri)
            }
            setResult(RESULT_OK)
            launchFeature()
        }
    }

    override fun getAnalyticsMajorString(): String {
        return "CMS_LOGIN"
    }

    private fun launchFeature(){
        // A feature intent takes precedence over the launch URL; with neither, the activity just
        // finishes.
        if(featureIntent != null){
            startActivity(featureIntent)
        }else if(ycUrl != null && ycUrl!!.isYCLink){
            YCUrlResolver.get().resolveUrl(ycUrl, this)
        }
        finish()
    }

    private fun launchUrl(url: String?){
        postHideSpinner()
        // An empty or null URL opens no tab, so the activity stays open.
        if(!TextUtils.isEmpty(url)){
            Log.d(TAG, "launchUrl() called with: url = $url")
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.team_primary))
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.team_primary))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse(url))
        }

    }
}
