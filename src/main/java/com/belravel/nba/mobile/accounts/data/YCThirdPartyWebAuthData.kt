package com.belravel.nba.mobile.accounts.data

import java.io.Serializable

/**
 * A third-party sign-in that a web page asks for: [method] names the WorkflowType, the rest are
 * that workflow's parameters (TM config id and title, Gigya screen set, or the OAuth request).
 */
data class YCThirdPartyWebAuthData(
    val method: String? = null,
    val id: String? = null,
    val title: String? = null,
    val screenset: String? = null,
    val flow: String? = null,
    val feature: String? = null,
    val authUrl: String? = null,
    val clientId: String? = null,
    val scope: String? = null,
    val responseType: String? = null,
    val redirectUri: String? = null,
    val audience: String? = null,
    val state: String? = null,
    val tenantId: String? = null,
    val headers: HashMap<String, String>? = null
) : Serializable
