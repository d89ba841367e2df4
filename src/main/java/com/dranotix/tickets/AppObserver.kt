package com.dranotix.tickets

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranotix.tickets.di.TicketsSdkKoinComponent
import com.dranotix.tickets.util.CommonUtils
import org.koin.core.component.get

/**
 * Watches the host app's process lifecycle. Each time the app comes back to the foreground the
 * secure entry clock is synced again, so rotating barcodes follow the server time after the
 * device clock may have drifted or been changed while the app was in the background.
 */
class AppObserver : TicketsSdkKoinComponent(), DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        CommonUtils.getSecureEntryClock(get<Context>()).syncTime()
    }
}
