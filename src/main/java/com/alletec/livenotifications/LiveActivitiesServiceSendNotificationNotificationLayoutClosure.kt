/*
 * Builds the collapsed notification RemoteViews from the first live activity only; the data must
 * hold a non-null, non-empty list, or the indexing throws.
 */
package com.alletec.livenotifications

import android.widget.RemoteViews
import com.alletec.livenotifications.viewbuilder.NotificationViewBuilder
import kotlinx.coroutines.CoroutineScope

internal class LiveActivitiesServiceSendNotificationNotificationLayoutClosure(
    private val viewBuilder: NotificationViewBuilder,
    private val data: LiveActivitiesDataModel
) : suspend (CoroutineScope) -> RemoteViews {

    override suspend fun invoke(scope: CoroutineScope): RemoteViews {
        return viewBuilder.buildCollapsedView(
            data.liveActivities!![0]
        )
    }
}
