/*
 * Registers the device with a backend for push updates about live activities, one request per
 * activity id. register first fetches the Firebase messaging token. When that finishes, a
 * GlobalScope coroutine on the IO dispatcher waits up to five seconds each for the advertising id
 * and the registration device id, then builds a JSON body and POSTs it to the registration URL.
 * register returns the token task at once, so callers never see the POST's outcome; a failed POST
 * is only logged.
 */
package com.alletec.livenotifications

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.network.ConnectionFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

object RegisterForLiveActivitiesTask {
    /**
     * Returns null when act or its list is null and Unit otherwise; each activity starts its own
     * token fetch and POST.
     */
    fun registerForAll(c: Context, act: LiveActivitiesDataModel?): Unit? {
        return act?.liveActivities?.forEach {
            register(c, it.id)
        }
    }

    fun register(c: Context, activityId: String): Task<String> {
        return FirebaseMessaging.getInstance().token.addOnCompleteListener {
            GlobalScope.async(Dispatchers.IO) {
                var advIdInitializationRetries = 0

                // wait up to five seconds for the advertising id
                repeat(5) {
                    // Gives at most five one-second waits and stops waiting once the advertising
                    // id is non-blank; return@repeat only ends the current pass, so later passes
                    // just recheck without delay.
                    if(advIdInitializationRetries < 5 &&
                        AnalyticsManager.getAdvertisingId().isNullOrBlank()) {
                        advIdInitializationRetries++
                        delay(1000)
                    } else {
                        return@repeat
                    }
                }

                // Reset so the device-id wait gets its own five-try budget.
                advIdInitializationRetries = 0

                // wait up to five seconds for the registration device id
                repeat(5) {
                    // If the id is still blank after five tries, the request is sent anyway with
                    // whatever value the helper returns.
                    if(advIdInitializationRetries < 5 &&
                        (LiveActivitiesManager.helper!!.getREGISTRATION_DEVICE_ID().isNullOrBlank())) {
                        advIdInitializationRetries++
                        delay(1000)
                    } else {
                        return@repeat
                    }
                }

                // Each request carries exactly one activity id in "tags", so registerForAll sends
                // one POST per activity.
                val requestBody = """{
            "app_id":"${c.stringNotNull(R.string.app_id)}",
            "id":"${LiveActivitiesManager.helper!!.getREGISTRATION_DEVICE_ID()}",
            "vendor_id":"${AnalyticsManager.getAnalyticsId()}",
            "install_id":"${AnalyticsManager.getUserId(c)}",
            "platform":"ANDROID",
	        "version": "1.1",
            "token":"${it.result}",
            "tags":"$activityId"
            }""".trimIndent()

                val response = ConnectionFactory.getConnection(
                    c.registrationUrl(), ConnectionFactory.RequestMethod.POST,
                    requestBody.toByteArray(), mapOf("content-type" to "application/json"), null, false, true).successfulResponse()

                // No retry happens here; only an error log with the URL is written.
                if(!response) {
                    Log.e("LIVEACTIVITIES", "failed to register for live activities ${c.registrationUrl()}")
                }
            }
        }
    }
}
