package com.belravel.nba.mobile.accounts.cms

import android.content.Context
import android.content.Intent
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.nba.mobileapp.R

object CMSAuthManager {

    enum class AdvancedSettingsType{
        STANDARD, SUPERUSER, APPLE_REVIEW
    }

    private const val CMS_LOGIN_HOST = "://action/CMS_TOKEN_CALLBACK"
    private const val CMS_LOGIN_PATH = "/admin/login/token"

    private const val CMS_LOGOUT_PATH = "/admin/logout"

    /**
     * Intent to launch CMSAuthActivity to login the user if they're not already logged in.
     * @param context - context used in building the intent
     * @param intent - The intent to launch which represents the location of you provate content
     */

    fun cmsAdvancedSettingsIntent(context: Context?, intent: Intent?):Intent?{
             return context?.let{
                      val advancedSettingsIntent = Intent(it, CMSAuthActivity::class.java)
                      advancedSettingsIntent.putExtra(CMSAuthActivity.EXTRA_AUTH_LOGIN_FLOW, true)
                      advancedSettingsIntent.putExtra(CMSAuthActivity.EXTRA_PERMISSION_TO_CHECK, "can_view_advanced_settings")
                      intent?.let{
                          advancedSettingsIntent.putExtra(CMSAuthActivity.EXTRA_FEATURE_INTENT, it)
                      }
                      advancedSettingsIntent
             }
    }



    /**
     *Minimal intent to launch CMSAuthActivity which will call the cmsLogout api.
     * @param context - context used in building the intent
     */
    fun cmsLogout(context: Context): Intent{
        val logoutIntent = Intent(context, CMSAuthActivity::class.java)
        logoutIntent.putExtra(CMSAuthActivity.EXTRA_AUTH_LOGIN_FLOW, false)
        return logoutIntent
    }

    fun buildCMSUrl(context: Context, intent: Intent): String{
        // This yields "<scheme>://action/CMS_TOKEN_CALLBACK", the redirect that sends the browser
        // back to the app.
        val redirectUrl = "${context.getString(R.string.cms_redirect_url_scheme)}$CMS_LOGIN_HOST"
        val params: MutableMap<String,String> = HashMap()
        params["redirectUrl"] = redirectUrl
        params["tenantToCheck"] = context.getString(R.string.cms_tenant_id)

        if(intent.hasExtra(CMSAuthActivity.EXTRA_PERMISSION_TO_CHECK)){
           // The extra being present is taken to mean a non-null string; a null value would throw
           // at this point.
           val permission = intent.getStringExtra(CMSAuthActivity.EXTRA_PERMISSION_TO_CHECK)!!
            params["permissionToCheck"] = permission
        }
        // Without EXTRA_AUTH_LOGIN_FLOW the default is false, so an intent that lacks it builds
        // the logout URL.
        val path = if(intent.getBooleanExtra(CMSAuthActivity.EXTRA_AUTH_LOGIN_FLOW, false)) CMS_LOGIN_PATH else CMS_LOGOUT_PATH
        return ConnectionFactory.addQueryParameters( "${context.getString(R.string.cms_auth_url)}$path", params)

    }

}
