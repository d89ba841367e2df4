package com.belravel.nba.mobile.analytics.events

import com.belravel.common.android.thirdparty.AuthenticationType

/** Posted when the user has signed in with the given account type. */
class AnalyticsEventSSOLogin(@JvmField val type: AuthenticationType)
