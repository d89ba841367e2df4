package com.dranotix.tickets.newarchitecture.assign.common.psdkbridge

import retrofit2.Retrofit

/**
 * Several of these may return null, so callers must handle that, as mailOrPhone does for
 * getCurrentUser.
 */
interface PSDKBridge {
    fun getStringResource(resId: Int, vararg formatArgs: Any): String
    fun openTicketsScreenByEvent(eventId: String)
    fun getEventDetailsDescription(date: Any?): String?
    fun getAssignFlowEnabled(): Boolean
    fun getAssignFlowLearnMoreURL() : String?
    fun getRetrofit(): Retrofit?
    fun getBrandingColor(): Int
    fun getCurrentUser(): CurrentUser?
}
