package com.alletec.livenotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service that shows a live activity as an ongoing notification (scoreboard, draft or
 * tickets view) and redraws it each time a new content state arrives. Extras: "activityId" (the
 * activity to update; the first of the config when absent) and "contentState" (the JSON of the
 * new content state, or of an activity carrying one under "ContentState"; empty to redraw).
 */
class LiveActivitiesService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createChannel(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val activityId = intent?.getStringExtra(EXTRA_ACTIVITY_ID)
        val contentState = intent?.getStringExtra(EXTRA_CONTENT_STATE)
        // a service started with startForegroundService must be in the foreground at once
        goForeground(notificationId(activityId), loadingNotification())

        scope.launch {
            val saved = loadSavedLiveActivities(this@LiveActivitiesService)
                ?: loadLiveActivities(this@LiveActivitiesService, false).await()
            val data = applyContentState(saved, activityId, contentState)
            if (data == null) {
                Log.w(TAG, "no live activity to show for id=$activityId")
                stopForegroundCompat(false)
                stopSelf(startId)
                return@launch
            }
            saveLiveActivities(this@LiveActivitiesService, data.first)
            sendNotification(LiveActivitiesDataModel(listOf(data.second)))
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Builds the collapsed and expanded views of the first activity and shows them. */
    private suspend fun sendNotification(data: LiveActivitiesDataModel) {
        val act = data.liveActivities!![0]
        val viewBuilder = act.getViewBinding(this)
        if (viewBuilder == null) {
            Log.w(TAG, "unsupported live activity type ${act.liveActivityType}")
            stopForegroundCompat(false)
            stopSelf()
            return
        }
        val notificationLayout = GlobalScope.async(Dispatchers.IO, block = LiveActivitiesServiceSendNotificationNotificationLayoutClosure(viewBuilder, data))
        val notificationLayoutExpanded = GlobalScope.async(Dispatchers.IO, block = LiveActivitiesServiceSendNotificationNotificationLayoutExpandedClosure(viewBuilder, data))

        val finished = act.contentState?.gameState == GameState.POST
        val notification = NotificationCompat.Builder(this, getString(R.string.live_activity_notification_channel_id))
            .setSmallIcon(R.drawable.app_push)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(notificationLayout.await())
            .setCustomBigContentView(notificationLayoutExpanded.await())
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setOnlyAlertOnce(true)
            .setOngoing(!finished)
            .build()

        goForeground(notificationId(act.id), notification)
        if (finished) {
            // the final score stays in the shade; nothing more will come for this game
            stopForegroundCompat(true)
            stopSelf()
        }
    }

    private fun loadingNotification(): Notification =
        NotificationCompat.Builder(this, getString(R.string.live_activity_notification_channel_id))
            .setSmallIcon(R.drawable.app_push)
            .setContentTitle(getString(R.string.live_activities_loading))
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()

    private fun goForeground(id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING)
        } else {
            startForeground(id, notification)
        }
    }

    private fun stopForegroundCompat(keepNotification: Boolean) {
        stopForeground(if (keepNotification) STOP_FOREGROUND_DETACH else STOP_FOREGROUND_REMOVE)
    }

    companion object {
        private const val TAG = "LiveActivitiesService"
        const val EXTRA_ACTIVITY_ID = "activityId"
        const val EXTRA_CONTENT_STATE = "contentState"
        private const val PREFS = "live_activities"
        private const val KEY_DATA = "data"

        private fun notificationId(activityId: String?): Int = (activityId ?: TAG).hashCode()

        private fun createChannel(context: Context) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            val channel = NotificationChannel(
                context.getString(R.string.live_activity_notification_channel_id),
                context.getString(R.string.live_activity_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = context.getString(R.string.live_activity_notification_channel_desc)
            manager.createNotificationChannel(channel)
        }

        @JvmStatic
        fun saveLiveActivities(context: Context, data: LiveActivitiesDataModel) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_DATA, Gson().toJson(data))
                .apply()
        }

        @JvmStatic
        fun loadSavedLiveActivities(context: Context): LiveActivitiesDataModel? {
            val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DATA, null)
                ?: return null
            return try {
                Gson().fromJson(json, LiveActivitiesDataModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Fetches the live activities config, saves it, and when asked registers this device for
         * each activity. The result is null when push is off or the config can't be shown.
         */
        @JvmStatic
        fun loadLiveActivities(context: Context, shouldRegister: Boolean): Deferred<LiveActivitiesDataModel?> =
            GlobalScope.async(Dispatchers.IO, block = LiveActivitiesServiceCompanionLoadLiveActivitiesClosure2(context, shouldRegister))

        /** Hands a push (its LIVE_ACTIVITY extra) to the service. */
        @JvmStatic
        fun updateLiveActivities(cts: Context, intent: Intent?, liveActivityId: String?): Job =
            GlobalScope.launch(Dispatchers.IO, block = LiveActivitiesServiceCompanionUpdateLiveActivitiesClosure(cts, intent, liveActivityId))

        /**
         * Puts a pushed content state into the activity it belongs to. The state JSON is either
         * the content state itself or an activity object holding it under "ContentState" (whose
         * "Id" then names the activity). Returns the updated config and the updated activity, or
         * null when there is no config or no such activity.
         */
        @JvmStatic
        fun applyContentState(
            data: LiveActivitiesDataModel?,
            activityId: String?,
            contentStateJson: String?
        ): Pair<LiveActivitiesDataModel, LiveActivity>? {
            val activities = data?.liveActivities
            if (activities.isNullOrEmpty()) return null

            var stateJson: JsonObject? = null
            var id = activityId
            if (!contentStateJson.isNullOrBlank()) {
                val pushed = JsonParser.parseString(contentStateJson).asJsonObject
                if (pushed.has("ContentState")) {
                    stateJson = pushed.getAsJsonObject("ContentState")
                    if (id.isNullOrEmpty() && pushed.has("Id")) id = pushed.get("Id").asString
                } else {
                    stateJson = pushed
                }
            }

            val index = if (id.isNullOrEmpty()) 0 else activities.indexOfFirst { it.id == id }
            if (index < 0) return null
            if (stateJson == null) return Pair(data, activities[index])

            val gson = Gson()
            val tree = gson.toJsonTree(activities[index]).asJsonObject
            tree.add("ContentState", stateJson)
            val updated = gson.fromJson(tree, LiveActivity::class.java)
            val list = activities.toMutableList()
            list[index] = updated
            return Pair(LiveActivitiesDataModel(list), updated)
        }
    }
}
