/*
 * Declares the sign-in, login-update, login-status and MFA calls that page JavaScript may make,
 * and only methods annotated @JavascriptInterface are exposed to the page.
 */
package com.dranotix.prepurchase.login

import android.webkit.JavascriptInterface

interface IUnifiedFanCookiesJsInterface {
    @JavascriptInterface
    fun appviewShowSignIn(next: String)

    @JavascriptInterface
    fun appviewShowSignIn()

    @JavascriptInterface
    fun appviewUpdateLogin()

    @JavascriptInterface
    fun appviewGetLoginStatus()

    @JavascriptInterface
    fun appviewInitMFA(currentVersion: String)
}
