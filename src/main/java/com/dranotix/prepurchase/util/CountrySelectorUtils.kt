/*
 * Maps market domains to flag drawables and builds the country drop-down list from a configuration
 * held as process-wide state in this singleton. The configuration must be passed to the setter
 * before the list is built. Until then, or after it is set to null, the list comes back empty.
 * Flag lookup does not read the configuration at all.
 */
package com.dranotix.prepurchase.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.prepurchase.R
import com.dranotix.prepurchase.TMPrePurchaseCountryConfiguration
import com.dranotix.prepurchase.data.TMPrePurchaseDropDownItem

object CountrySelectorUtils {
    /**
     * Read only by getGlobalCountryList; each setter call replaces it wholesale, so the last value
     * set wins for all callers.
     */
    private var countrySelectorConfiguration: TMPrePurchaseCountryConfiguration? = null

    fun setCountrySelectorConfiguration(countrySelectorConfiguration: TMPrePurchaseCountryConfiguration?) {
        this.countrySelectorConfiguration = countrySelectorConfiguration
    }

    /**
     * Any domain other than CA, AU or NZ falls through to the United States flag, so US and any
     * other domain both yield flag_united_states.
     */
    fun getCountryFlag(marketDomain: TMMarketDomain, context: Context): Drawable? {
        var flag: Drawable?
        flag = when (marketDomain) {
            TMMarketDomain.CA -> {
                ResourcesCompat.getDrawable(context.resources, R.drawable.flag_canada, null)
            }
            TMMarketDomain.AU -> {
                ResourcesCompat.getDrawable(context.resources, R.drawable.flag_australia, null)
            }
            TMMarketDomain.NZ -> {
                ResourcesCompat.getDrawable(context.resources, R.drawable.flag_new_zealand, null)
            }
            else -> {
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.flag_united_states,
                    null
                )
            }
        }
        return flag
    }

    /**
     * Entries come out in the fixed order US, CA, NZ, AU, regardless of map order, and a new list
     * is built on each call. Example: the map {AU=true, US=true, CA=false} gives [US, AU].
     */
    fun getGlobalCountryList(context: Context): List<TMPrePurchaseDropDownItem> {
        val dropDownItemList: MutableList<TMPrePurchaseDropDownItem> =
            ArrayList<TMPrePurchaseDropDownItem>()

        // only countries enabled in the configuration are listed
        val countrySelectorMap=countrySelectorConfiguration?.countrySelectorMap

        // Comparing with true treats a null configuration, a null map, a missing key and false all
        // as disabled.
        if (countrySelectorMap?.get(TMMarketDomain.US) == true) {
            dropDownItemList.add(
                TMPrePurchaseDropDownItem(
                    context.resources.getString(R.string.united_states),
                    R.drawable.flag_united_states,
                    TMMarketDomain.US
                )
            )
        }
        if (countrySelectorMap?.get(TMMarketDomain.CA) == true) {
            dropDownItemList.add(
                TMPrePurchaseDropDownItem(
                    context.resources.getString(R.string.canada),
                    R.drawable.flag_canada,
                    TMMarketDomain.CA
                )
            )
        }
        if (countrySelectorMap?.get(TMMarketDomain.NZ) == true) {
            dropDownItemList.add(
                TMPrePurchaseDropDownItem(
                    context.resources.getString(R.string.new_zealand),
                    R.drawable.flag_new_zealand,
                    TMMarketDomain.NZ
                )
            )
        }
        if (countrySelectorMap?.get(TMMarketDomain.AU) == true) {
            dropDownItemList.add(
                TMPrePurchaseDropDownItem(
                    context.resources.getString(R.string.australia),
                    R.drawable.flag_australia,
                    TMMarketDomain.AU
                )
            )
        }

        return dropDownItemList
    }
}
