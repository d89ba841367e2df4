package yinzLiveActivities

import android.content.Intent
import com.alletec.livenotifications.LiveActivitiesManager
import com.alletec.livenotifications.LiveActivitiesService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the pushes: one carrying a live activity (data key LIVE_ACTIVITY, optionally with
 * activityId) updates its notification; a new token re-registers for the live activities.
 */
class LiveActivitiesMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val liveActivity = data[KEY_LIVE_ACTIVITY] ?: return
        val intent = Intent().putExtra(KEY_LIVE_ACTIVITY, liveActivity)
        LiveActivitiesManager.onPushReceived(this, intent, data[LiveActivitiesService.EXTRA_ACTIVITY_ID])
    }

    override fun onNewToken(token: String) {
        if (LiveActivitiesManager.helper != null) {
            LiveActivitiesManager.start(this)
        }
    }

    companion object {
        const val KEY_LIVE_ACTIVITY = "LIVE_ACTIVITY"
    }
}
