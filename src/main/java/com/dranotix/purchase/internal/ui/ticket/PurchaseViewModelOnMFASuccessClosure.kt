/*
 * Handles a successful MFA result by reading the verified device token from a JSON string and
 * saving it as an MFA cookie for the configured host type. It then posts the token to the
 * device-token live data after a 100 ms pause.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.google.gson.JsonParser
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PurchaseViewModelOnMFASuccessClosure(
    private val deviceVerificationToken: String,
    private val model: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Parsing throws if the string is not a JSON object or has no verifiedDeviceToken field,
        // and then nothing is saved or posted.
        val token = JsonParser().parse(deviceVerificationToken).asJsonObject.get("verifiedDeviceToken").asString
        // With no website configuration or host type, the cookie save is skipped but the token is
        // still posted.
        model.tmPurchaseWebsiteConfiguration?.hostType?.let { hostType ->
            model.saveMFACookieUseCase.invoke(
                SaveMFACookieParams(hostType, token)
            )
        }
        delay(100)
        model.updateDeviceTokenMutableLiveData.postValue(token)
    }
}
