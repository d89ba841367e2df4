/*
 * Shows a settings switch that turns automatic refresh on or off. bind reads the stored refresh
 * period, where any value above zero counts as on. It then installs a listener that writes either
 * 30000 or 0 both to AutoupdateManager.AUTOUPDATE_PERIOD and to preferences. The style callbacks
 * store the secondary and tertiary tint colors in fields, and bind and the listener use them to
 * color the switch track for the on and off states.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belravel.common.android.loading.autoupdate.AutoupdateManager
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

class CardAutoRefreshToggleG59ViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val cardTitle = itemView.findViewById<FontTextView>(R.id.card_push_tag_name)
    private val autoRefreshToggle = itemView.findViewById<SwitchCompat>(R.id.card_push_tag_toggle)

    private var refreshEnabled = true
    /**
     * Holds the period last read or written. The units are whatever AutoupdateManager expects.
     */
    private var updatePeriod: Long = 30000

    /**
     * These are the defaults until the card style supplies replacements through the tint callbacks
     * below.
     */
    private var secondaryTintColor = context.resources.getColor(R.color.cards_tint_secondary_color)
    private var tertiaryTintColor = context.resources.getColor(R.color.cards_tint_tertiary_color)

    override fun bind(card: ShadowCard) {
        cardTitle.text = context.resources.getString(R.string.settings_auto_refresh_text)
        val sharedPreferences = context.getSharedPreferences("Application Settings Preferences Filename", 0)
        updatePeriod = sharedPreferences.getLong("Application Settings Preference Auto Refresh", AutoupdateManager.DEFAULT_PERIOD)
        // For example, a stored 30000 shows the switch as on, while 0 (or any negative value)
        // shows it as off.
        autoRefreshToggle.isChecked = updatePeriod > 0
        // Turning the switch on always stores 30000, whatever period was saved before, and turning
        // it off stores 0. The global period and the preference are updated together, so they stay
        // equal.
        autoRefreshToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            autoRefreshToggle.isChecked = isChecked
            if (autoRefreshToggle.isChecked) {
                autoRefreshToggle.trackDrawable.setTint(secondaryTintColor)
                updatePeriod = 30000
            } else {
                autoRefreshToggle.trackDrawable.setTint(tertiaryTintColor)
                updatePeriod = 0
            }
            AutoupdateManager.AUTOUPDATE_PERIOD = updatePeriod
            val editor = sharedPreferences.edit()
            editor.putLong("Application Settings Preference Auto Refresh", updatePeriod)
            editor.apply()
        }

        // updateStyling can replace the tint fields, so the track is tinted afterwards to use the
        // card's colors.
        updateStyling(card.style)
        if (autoRefreshToggle.isChecked) {
            autoRefreshToggle.trackDrawable.setTint(secondaryTintColor)
        } else {
            autoRefreshToggle.trackDrawable.setTint(tertiaryTintColor)
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        cardTitle.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        autoRefreshToggle.thumbDrawable.setTint(color)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        secondaryTintColor = color
    }

    override fun updateCardTertiaryTintColor(color: Int) {
        tertiaryTintColor = color
    }
}
