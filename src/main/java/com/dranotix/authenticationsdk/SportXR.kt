/*
 * Holds the SportXR login settings, built from an Apigee response and passed between Android
 * components as a Parcelable.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService
import kotlinx.parcelize.Parcelize

@Parcelize
class SportXR(
        val consumerKey: String?= null,
        val redirectScheme: String?= null,
        val tenantId: String?= null,
        val scope: String?= null,
        val cookieName: String?= null,
        val clientName: String ?=null) : Parcelable {

    companion object {

        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): SportXR {
            return SportXR(
                        consumerKey = apigeeResponse.sportXRConsumerKey,
                        redirectScheme = apigeeResponse.sportXRRedirectScheme + "://login",
                        tenantId = apigeeResponse.sportXRTenantId,
                        scope = apigeeResponse.sportXRScope,
                        cookieName = apigeeResponse.sportXRCookieName,
                        clientName = (apigeeResponse.sportXRTenantId)?.replace("tenant:","") ?: ""
                    )
        }

    }
}
