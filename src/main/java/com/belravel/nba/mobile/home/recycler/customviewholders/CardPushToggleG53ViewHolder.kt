/*
 * Binds the master push switch card. bind titles it from the card's "title" data or a fallback
 * string, sets the switch to the stored opt-in flag, and attaches a listener. When the switch is
 * turned on, that listener asks for notification permission. It then passes the new value to
 * BetterC2DMManager.optIn, with this holder as the registration listener. Failures come back
 * through onSettingsUpdateError or onRegistrationError. They show an error popup when an activity
 * is available and put the switch back to the stored flag.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.Popup
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.utils.PushNotificationHelper
import com.belravel.nba.mobileapp.R

/**
 * Push card G53: the master switch of push notifications (opt in or out of all of them), titled
 * by the card's "title" data.
 */
class CardPushToggleG53ViewHolder(itemView: View, private val provider: MiscDataProvider?) : BaseViewHolder(itemView), BetterC2DMManager.RegistrationListener {

    private val title = itemView.findViewById<FontTextView>(R.id.card_push_tag_name)
    private val toggle = itemView.findViewById<SwitchCompat>(R.id.card_push_tag_toggle)
    private val helper = PushNotificationHelper()

    override fun bind(card: ShadowCard) {
        title.text = card.additionalCardData["title"] ?: context.getString(R.string.push_notification_dialog_title)
        // Detaching first keeps the isChecked assignment below from firing the listener of an
        // earlier bind, which would call optIn for a recycled row.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = BetterC2DMManager.HAS_OPTED_IN
        toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                helper.showNotificationPermission(provider?.activityRef ?: context, true, null)
            }
            BetterC2DMManager.optIn(isChecked, this)
        }
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        title.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        toggle.thumbDrawable.setTint(color)
    }

    override fun onSettingsUpdateSuccess() = Unit

    override fun onSettingsUpdateError() {
        provider?.activityRef?.let { activity ->
            Popup.popup(activity, activity.getString(R.string.push_error_title), activity.getString(R.string.push_error_message))
        }
        // The listener is removed so that restoring the switch does not start another opt-in. It
        // stays detached until the next bind.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = BetterC2DMManager.HAS_OPTED_IN
    }

    override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) = Unit

    override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) {
        onSettingsUpdateError()
    }
}
