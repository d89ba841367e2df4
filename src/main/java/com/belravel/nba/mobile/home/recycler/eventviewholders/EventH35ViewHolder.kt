/*
 * Reuses the H5 event holder for card style H35 with a two-line date format, a share icon tinted
 * by primary text color, and an event button tinted by primary tint color.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.view.View

import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.recycler.MiscDataProvider

import java.text.SimpleDateFormat

// home card style H35
class EventH35ViewHolder(root: View, provider: MiscDataProvider?) : EventH5ViewHolder(root, provider) {

    override val dateformat: SimpleDateFormat
        get() = DateFormatter.DATE_FORMATTER_DOW_MONTH_DAY_TIME_TWO_LINES

    // COLOR METHODS ------------------------------------------------------

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        shareButton?.setColorFilter(color)
    }

    /**
     * Super is not called, so only the event button's text takes this color.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        eventButton?.setTextColor(color)
    }
}
