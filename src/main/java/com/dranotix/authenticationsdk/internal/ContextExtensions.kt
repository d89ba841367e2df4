package com.dranotix.authenticationsdk.internal

import android.content.Context

/**
 * The app's label, sent to the gateway with each request (HeadersBuilder) and to the
 * SafeTix binding.
 */
fun Context.appName(): String =
    applicationInfo.loadLabel(packageManager).toString()

@JvmName("appNameOf")
fun appName(context: Context): String = context.appName()
