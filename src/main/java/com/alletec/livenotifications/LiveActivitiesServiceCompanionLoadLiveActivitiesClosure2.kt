/*
 * Fetches the live-activities config from the server, waits for push notifications to be enabled,
 * then parses, stores and optionally registers it. A null result means push stayed disabled, the
 * response failed, the list was empty, or the first entry has no view binding.
 */
package com.alletec.livenotifications

import android.content.Context
import com.google.gson.Gson
import com.belravel.common.android.network.ConnectionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LiveActivitiesServiceCompanionLoadLiveActivitiesClosure2(
    private val context: Context,
    private val shouldRegister: Boolean
) : suspend (CoroutineScope) -> LiveActivitiesDataModel? {

    override suspend fun invoke(scope: CoroutineScope): LiveActivitiesDataModel? {
        val connection = ConnectionFactory.getConnection(
            "${context.serverUrl(R.string.config_base_url)}/Config/LiveActivities",
            ConnectionFactory.RequestMethod.GET,
            null,
            null,
            null,
            false,
            true
        )

        // Each pass sleeps one second only while push is still disabled, so the wait lasts at most
        // five seconds, and passes after push is enabled cost nothing.
        repeat(5) { // wait up to 5 times if push notifications aren't already setup
            if (LiveActivitiesManager.helper?.pushNotificationsEnabled != true) {
                delay(1000)
            }
        }

        if (LiveActivitiesManager.helper?.pushNotificationsEnabled != true) {
            return null
        }

        if (connection.successfulResponse()) {
            connection.data.let {
                val dataModel = Gson().fromJson(String(it), LiveActivitiesDataModel::class.java)
                LiveActivitiesService.saveLiveActivities(context, dataModel)

                if (shouldRegister) {
                    RegisterForLiveActivitiesTask.registerForAll(context, dataModel)
                }

                // The notification tags become the set of activity ids, so duplicate ids collapse
                // into one tag. A null list leaves the old tags in place.
                dataModel.liveActivities?.map {
                    it.id
                }?.toHashSet()?.let { tags ->
                    LiveActivitiesManager.notificationTags = tags
                }

                return if (dataModel.liveActivities.isNullOrEmpty() ||
                    dataModel.liveActivities!![0].getViewBinding(context) == null) null else dataModel
            }
        }

        return null
    }
}
