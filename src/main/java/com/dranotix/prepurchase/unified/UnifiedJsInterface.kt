/*
 * Gives a WebView one JavaScript bridge that joins analytics and fan-cookie calls. Add-to-cart,
 * log-action, page-view and transaction calls go to a UnifiedAnalyticsJsInterface, and sign-in,
 * login-status, login-update and MFA calls go to a UnifiedFanCookiesJsInterface. Both delegates
 * are built from the same UnifiedWebListener, so that one object has to serve both listener roles.
 */
package com.dranotix.prepurchase.unified

import android.webkit.JavascriptInterface

import com.dranotix.prepurchase.analytics.IUnifiedAnalyticsJsInterface
import com.dranotix.prepurchase.analytics.UnifiedAnalyticsJsInterface
import com.dranotix.prepurchase.internal.mapper.UALPageViewMapper
import com.dranotix.prepurchase.login.IUnifiedFanCookiesJsInterface
import com.dranotix.prepurchase.login.UnifiedFanCookiesJsInterface

import org.json.JSONException

open class UnifiedJsInterface(
    listener: UnifiedWebListener,
    mapper: UALPageViewMapper
) : IUnifiedAnalyticsJsInterface, IUnifiedFanCookiesJsInterface {
    private var listener: UnifiedWebListener? = listener

    /**
     * Built once from the constructor's listener, so a later change reaches this delegate only
     * through setListener.
     */
    private val ualJsInterface: UnifiedAnalyticsJsInterface =
        UnifiedAnalyticsJsInterface(listener, mapper)
    private val ufcJsInterface: UnifiedFanCookiesJsInterface =
        UnifiedFanCookiesJsInterface(listener)

    /**
     * Page views are mapped with a mapper of its own.
     */
    constructor(listener: UnifiedWebListener) : this(listener, UALPageViewMapper())

    /**
     * Updates both delegates before this field. Passing null detaches the listener everywhere, so
     * the fan-cookie delegate then ignores page calls.
     */
    fun setListener(listener: UnifiedWebListener?) {
        ualJsInterface.setListener(listener)
        ufcJsInterface.setListener(listener)

        this.listener = listener
    }

    @JavascriptInterface
    override fun appviewAddToCartEvent(payload: String) {
        ualJsInterface.appviewAddToCartEvent(payload)
    }

    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        ufcJsInterface.appviewGetLoginStatus()
    }

    @JavascriptInterface
    override fun appviewInitMFA(currentVersion: String) {
        ufcJsInterface.appviewInitMFA(currentVersion)
    }

    @JavascriptInterface
    override fun appviewLogAction(payload: String) {
        ualJsInterface.appviewLogAction(payload)
    }

    /**
     * Any JSONException thrown by the analytics delegate is declared here for Java callers and not
     * caught.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    override fun appviewLogPageView(payload: String) {
        ualJsInterface.appviewLogPageView(payload)
    }

    @JavascriptInterface
    override fun appviewShowSignIn() {
        ufcJsInterface.appviewShowSignIn()
    }

    @JavascriptInterface
    override fun appviewShowSignIn(next: String) {
        ufcJsInterface.appviewShowSignIn(next)
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(payload: String) {
        ualJsInterface.appviewTransactionEvent(payload)
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        ufcJsInterface.appviewUpdateLogin()
    }
}
