package com.belravel.nba.mobile.home.recycler

import android.graphics.Bitmap
import android.webkit.WebView

import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter

import java.util.GregorianCalendar

/**
 * Per-card state that has to outlive recycled view holders, so rebinding restores scroll,
 * selection, expansion and loaded content. Every map is keyed by an Int card key that holders use
 * to find their own entry.
 */
interface ViewHolderCacheProvider {

    val viewPagerScrollPositionMap: Map<Int, Int>
    val viewPagerAdapterMap: Map<Int, CustomViewPagerAdapter>
    val cardCollapseStateCache: Map<Int, Boolean>
    val d33CurrentMonth: Map<Int, GregorianCalendar>
    val d9GameScoreExpandedCache: Map<Int, Boolean>
    val g50teamSelectionCache: Map<Int, Int>
    val f13StatsSelectionCache: Map<Int, Int>
    val f28SelectionCache: Map<Int, Boolean>
    val f22teamSelectionCache: Map<Int, Int>
    val f33PlayerBioExpandedCache: Map<Int, Boolean>
    val h49CommemorativeTicketCache: Map<Int, CommemorativeTicket>
    /**
     * Values may be null, so an entry can exist with no bitmap.
     */
    val h15ProfileImageCache: Map<Int, Bitmap?>
    val profileValueCache: Map<Int, KeyValuePair<String>>
    val h16SSOFormCache: Map<Int, Map<String, String>>
    val bioCardsSeeMoreVisibilityCache: Map<Int, Boolean>
    val injuryReportCardSeeMoreVisibilityCache: Map<Int, Boolean>
    val webViewMap : Map<Int, WebView>
}
