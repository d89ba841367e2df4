/*
 * Registers the receiver with the process-wide lifecycle. It posts to the main looper because
 * observers must be added on the main thread, so registration happens later even when called from
 * main.
 */
package com.dranotix.tickets.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

fun LifecycleObserver.addObserverOnMainThread() {
    Handler(Looper.getMainLooper()).post {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
