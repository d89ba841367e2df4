/*
 * Starts LiveActivitiesService in the foreground once push notifications are enabled, passing the
 * activity id and the incoming LIVE_ACTIVITY payload as extras. Without a payload, it first loads
 * the config and stops if nothing valid comes back.
 */
package com.alletec.livenotifications

import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LiveActivitiesServiceCompanionUpdateLiveActivitiesClosure(
    private val cts: Context,
    private val intent: Intent?,
    private val liveActivityId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Same bounded wait as the load closure: up to five one-second sleeps, skipped once push
        // is enabled.
        repeat(5) { // wait up to 5 times if push notifications aren't already setup
            if (LiveActivitiesManager.helper!!.pushNotificationsEnabled != true) {
                delay(1000)
            }
        }

        if (LiveActivitiesManager.helper!!.pushNotificationsEnabled != true) {
            return
        }

        val serviceIntent = Intent(
            cts,
            LiveActivitiesService::class.java
        )

        if (!liveActivityId.isNullOrEmpty()) {
            serviceIntent.putExtra("activityId", liveActivityId)
        }
        // A missing payload is sent as an empty contentState string, so the service always
        // receives this extra.
        val liveActivity = intent?.getStringExtra("LIVE_ACTIVITY") ?: ""
        serviceIntent.putExtra("contentState", liveActivity)

        val hasLiveActivity = intent?.hasExtra("LIVE_ACTIVITY") == true

        if (!hasLiveActivity) {
            // Passing false loads and saves the config without registering for it again.
            val liveActivitiesDataModel = LiveActivitiesService.loadLiveActivities(cts, false).await()
            if (liveActivitiesDataModel == null || !liveActivitiesDataModel.isValid()) {
                Log.e("test", "test")
                return
            }
        }

        try {
            cts.startForegroundService(serviceIntent)
        } catch (e: Exception) {
            // catch any errors
            e.printStackTrace()
        }
    }
}
