/*
 * Passes each JavaScript sign-in, login-update, login-status and MFA call straight on to a
 * UnifiedFanCookiesListener. WebView runs these methods on its own background thread, so the
 * listener callbacks run there too.
 */
package com.dranotix.prepurchase.login

import android.webkit.JavascriptInterface

internal class UnifiedFanCookiesJsInterface(listener: UnifiedFanCookiesListener) :
    IUnifiedFanCookiesJsInterface {
    /**
     * Nullable so setListener(null) can detach the listener, after which every bridge call does
     * nothing.
     */
    private var listener: UnifiedFanCookiesListener? = listener

    @JavascriptInterface
    override fun appviewShowSignIn(next: String) {
        listener?.onShowSignIn(next)
    }

    @JavascriptInterface
    override fun appviewShowSignIn() {
        listener?.onShowSignIn()
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        listener?.onUpdateLogin()
    }

    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        listener?.onLoginStatusRequested()
    }

    @JavascriptInterface
    override fun appviewInitMFA(params: String) {
        listener?.onInitMFA(params)
    }

    /**
     * UnifiedJsInterface calls this so the listener here stays the same as its own.
     */
    fun setListener(listener: UnifiedFanCookiesListener?) {
        this.listener = listener
    }
}
