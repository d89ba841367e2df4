package com.belravel.common.android.model

/** A token from a third-party login (Google, Ticketmaster...) and the SSO workflow it belongs to. */
data class WebSSOAuthObject(
    val authenticationType: WorkflowType?,
    val tokenId: String?
)
