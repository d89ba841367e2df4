/*
 * Parcelable federated login settings that group two FederatedData sets and a locale, all derived
 * from one ApigeeResponse.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 *  Federated login configuration data.
 */
@Parcelize
class Federated(
    val host: FederatedData? = null,
    val archtics: FederatedData? = null,
    val locale: String? = null
): Parcelable {
    companion object {
        /**
         * host is filled from the host* fields and archtics from the team* fields. Both are
         * non-null objects, though their own fields may be null.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Federated {
            return Federated(
                FederatedData.fromHostApigeeResponse(apigeeResponse),
                FederatedData.fromArchticsApigeeResponse(apigeeResponse),
                apigeeResponse.locale
            )
        }
    }
}
