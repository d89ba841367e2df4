package com.belravel.common.android.analytics.events

import com.belravel.common.android.util.config.BaseConfig

/** Posted when the user's home-market status changed. */
class AnalyticsInMarketStatus(@JvmField val marketMode: BaseConfig.MarketMode?)
