/*
 * Handles CARDS_POPUP URLs by showing a cards list dialog fragment directly instead of returning
 * an Intent, so resolve always returns null. The dialog is shown only when the context is an
 * AppCompatActivity; any other context does nothing.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.fragment.CardsPopupDialogFragment

class CardsListPopUpResolver : AbstractYcUrlResolver() {

    override fun resolve(ycUrl: YCUrl, context: Context?): Intent? {
        parseYCUrl(ycUrl)
        val listUrl = ycUrl.getQueryParameter("path")
        val analyticsMajor = ycUrl.getQueryParameter("majorResource")
        val analyticsMinor = ycUrl.getQueryParameter("minorResource")
        val title = ycUrl.getQueryParameter("title")
        val dismissOnNavigation = ycUrl.getQueryParameter("dismissOnNavigation")

        if (context is AppCompatActivity) {
            val fragmentManager = context.supportFragmentManager
            // Looking up the shared tag finds a popup shown by an earlier resolve call. That popup
            // is closed only if it was created with dismissOnNavigation; otherwise the new popup
            // opens over it.
            val previousFragment = fragmentManager.findFragmentByTag("CardsPopUpFragment")

            if (previousFragment is CardsPopupDialogFragment && previousFragment.dismissOnNavigation) {
                previousFragment.dismiss()
            }

            // A missing dismissOnNavigation gives null, and a null receiver compared with "true"
            // is false, so only a case-insensitive "true" (for example "TRUE") turns it on.
            val toShow = CardsPopupDialogFragment.newInstance(listUrl, ycUrl, analyticsMajor, analyticsMinor, title, dismissOnNavigation.equals("true", ignoreCase = true))
            toShow.show(fragmentManager, "CardsPopUpFragment")
        }
        return null
    }

    override fun getFeatures(): Array<String> {
        return arrayOf("CARDS_POPUP")
    }
}
