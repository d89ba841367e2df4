/*
 * Registers the web view's timer dependency with Koin.
 */
@file:JvmName("WebViewModuleKt")

package com.dranotix.purchase.internal.ui.webview.di

import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimerImpl
import org.koin.dsl.module

internal val webViewModule = module {
    // A factory builds a new ProgressBarTimerImpl for each request, so separately injected timers
    // never share one running job.
    factory<ProgressBarTimer> { ProgressBarTimerImpl() }
}
