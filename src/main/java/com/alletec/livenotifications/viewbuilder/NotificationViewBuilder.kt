package com.alletec.livenotifications.viewbuilder

import android.widget.RemoteViews
import com.alletec.livenotifications.LiveActivity

/** Builds the notification views of the live activities of the kinds it supports. */
interface NotificationViewBuilder {
    fun isSupported(act: LiveActivity): Boolean

    suspend fun buildExpandedView(act: LiveActivity): RemoteViews

    suspend fun buildCollapsedView(act: LiveActivity): RemoteViews
}
