package com.dranotix.prepurchase.login

/**
 * Receives the page's sign-in, login status and MFA requests.
 */
interface UnifiedFanCookiesListener {
    fun onShowSignIn(json: String)

    fun onShowSignIn()

    fun onUpdateLogin()

    fun onLoginStatusRequested()

    fun onInitMFA(json: String)
}
