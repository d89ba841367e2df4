/*
 * Shows the installed app's version in a settings card. bind joins a localized label with the
 * package's versionName and then applies the card style, which colors the text through
 * updateCardPrimaryTextColor.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

class CardAppVersionG54ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val appVersionTextView = itemView.findViewById<FontTextView>(R.id.card_app_version_textview)

    override fun bind(card: ShadowCard) {
        // Flags 0 ask only for this app's basic package entry. The label and the version are
        // joined directly, so any separator has to be part of the string resource.
        appVersionTextView.text = context.resources.getString(R.string.settings_version_text)
                .plus(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        appVersionTextView.setTextColor(color)
    }

}
