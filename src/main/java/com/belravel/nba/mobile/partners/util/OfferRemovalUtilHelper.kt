package com.belravel.nba.mobile.partners.util

import android.content.Context
import android.content.SharedPreferences
import com.belravel.nba.mobile.partners.data.PartnerOffersList

/**
 * The partner offers the user removed, by offer id, kept in shared preferences; removed offers
 * are left out of the offers list.
 */
object OfferRemovalUtilHelper {

    private const val PREFS = "Partner offers removed"
    private const val KEY_IDS = "removed offer ids"

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun removeOfferID(context: Context, id: String) {
        init(context)
        val ids = removedIds().toMutableSet()
        ids.add(id)
        prefs?.edit()?.putStringSet(KEY_IDS, ids)?.apply()
    }

    fun removeDeletedOffers(list: PartnerOffersList) {
        val ids = removedIds()
        list.offers.removeAll { it.id in ids }
    }

    private fun removedIds(): Set<String> = prefs?.getStringSet(KEY_IDS, emptySet()) ?: emptySet()
}
