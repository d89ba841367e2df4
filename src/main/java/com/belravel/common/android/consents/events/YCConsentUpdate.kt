package com.belravel.common.android.consents.events

import android.content.Context

/** Posted after the user's consents changed and were stored. */
class YCConsentUpdate(@JvmField val context: Context?)
