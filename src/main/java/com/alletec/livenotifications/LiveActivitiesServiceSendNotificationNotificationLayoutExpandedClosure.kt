/*
 * Builds the expanded notification RemoteViews from the first live activity, as the counterpart of
 * the collapsed layout; the list must be non-null and non-empty.
 */
package com.alletec.livenotifications

import android.widget.RemoteViews
import com.alletec.livenotifications.viewbuilder.NotificationViewBuilder
import kotlinx.coroutines.CoroutineScope

internal class LiveActivitiesServiceSendNotificationNotificationLayoutExpandedClosure(
    private val viewBuilder: NotificationViewBuilder,
    private val data: LiveActivitiesDataModel
) : suspend (CoroutineScope) -> RemoteViews {

    override suspend fun invoke(scope: CoroutineScope): RemoteViews {
        return viewBuilder.buildExpandedView(
            data.liveActivities!![0]
        )
    }
}
