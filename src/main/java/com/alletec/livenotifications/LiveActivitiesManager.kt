package com.alletec.livenotifications

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Job

/**
 * Entry points of live activities, and what the app tells them: the helper (push state, device
 * id, team colours) and the tags of the activities the config lists.
 */
object LiveActivitiesManager {
    /** Set by the app when it starts (yinzLiveActivities.LiveActivitiesHelper_impl). */
    @JvmStatic
    var helper: LiveActivitiesHelper? = null

    /** Ids of the activities in the current config: the notification tags they are shown under. */
    @JvmStatic
    var notificationTags: HashSet<String> = hashSetOf()

    interface LiveActivitiesHelper {
        /** null while unknown */
        val pushNotificationsEnabled: Boolean?

        fun getREGISTRATION_DEVICE_ID(): String?

        fun getPrimaryColorForTricode(tricode: String): Int
    }

    /**
     * Loads the live activities config and registers this device for each activity in it.
     */
    @JvmStatic
    fun start(context: Context) = LiveActivitiesService.loadLiveActivities(context.applicationContext, true)

    /**
     * Handles a push: one carrying a live activity (extra LIVE_ACTIVITY) updates its notification
     * through the foreground service.
     */
    @JvmStatic
    fun onPushReceived(context: Context, intent: Intent?, liveActivityId: String? = null): Job =
        LiveActivitiesService.updateLiveActivities(context.applicationContext, intent, liveActivityId)
}
