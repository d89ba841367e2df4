/*
 * Declares getters for Integer-keyed maps of view holder state: pager scroll positions and
 * adapters, expanded or collapsed flags, selections, a calendar month, a ticket, bitmaps, profile
 * and form values, and web views. Whether repeated calls return the same map, and so whether
 * writes through it last, depends on the implementing class.
 */
package com.belravel.nba.mobile.home.recycler;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.belravel.common.android.util.KeyValuePair;
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket;
import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter;

import java.util.GregorianCalendar;
import java.util.Map;

public interface ViewHolderCacheProvider {

    Map<Integer, Integer> getViewPagerScrollPositionMap();
    Map<Integer, CustomViewPagerAdapter> getViewPagerAdapterMap();
    Map<Integer, Boolean> getCardCollapseStateCache();
    Map<Integer, GregorianCalendar> getD33CurrentMonth();
    Map<Integer, Boolean> getD9GameScoreExpandedCache();
    Map<Integer, Integer> getG50teamSelectionCache();
    Map<Integer, Integer> getF13StatsSelectionCache();
    Map<Integer, Boolean> getF28SelectionCache();
    Map<Integer, Integer> getF22teamSelectionCache();
    Map<Integer, Boolean> getF33PlayerBioExpandedCache();
    Map<Integer, CommemorativeTicket> getH49CommemorativeTicketCache();
    Map<Integer, Bitmap> getH15ProfileImageCache();
    Map<Integer, KeyValuePair<String>> getProfileValueCache();
    Map<Integer, Map<String, String>> getH16SSOFormCache();
    Map<Integer, Boolean> getBioCardsSeeMoreVisibilityCache();
    Map<Integer, Boolean> getInjuryReportCardSeeMoreVisibilityCache();
    /**
     * The map's values are WebView objects themselves, so each entry keeps its view referenced for
     * as long as the map holds it.
     */
    Map<Integer, WebView> getWebViewMap();
}
