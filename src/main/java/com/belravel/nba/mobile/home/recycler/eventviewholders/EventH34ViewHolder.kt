package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.view.View
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import java.text.SimpleDateFormat

// home card style H34: the H5 event card with its button, dated by day of week and time only
class EventH34ViewHolder(itemView: View, provider: MiscDataProvider?) : EventH5ViewHolder(itemView, provider) {

    override val dateformat: SimpleDateFormat
        get() = DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR
}
