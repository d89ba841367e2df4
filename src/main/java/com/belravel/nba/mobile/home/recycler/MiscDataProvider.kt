package com.belravel.nba.mobile.home.recycler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belravel.common.android.model.ShareData
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.home.cards.Style

/**
 * What card holders need from the screen that shows them: the hosting activity and fragment,
 * query parameters injected into web cards, and the share and options sheets.
 */
interface MiscDataProvider {
    val activityRef: FragmentActivity?
    val parentFragmentRef: Fragment?
    val injectedParameters: Map<String, String>?

    /** Shows the share sheet for a shareable item (media, event, offer). */
    fun showCardMediaActionSheet(shareData: ShareData, style: Style)

    /** Shows the options (share, save to gallery) of a commemorative ticket. */
    fun showCardOptions(ticket: CommemorativeTicket, style: Style)
}
