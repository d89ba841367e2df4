/*
 * Declares a timer with a timeout value, started within a caller-supplied coroutine scope.
 */
package com.dranotix.purchase.internal.ui.webview

import kotlinx.coroutines.CoroutineScope

interface ProgressBarTimer {

    val timeout: Long
    suspend fun startProgressBarTimer(callback: () -> Unit, coroutineScope: CoroutineScope)
}
