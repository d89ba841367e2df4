/*
 * Shows a switch that subscribes to or unsubscribes from one push notification tag, taken from the
 * card's push toggle item. When the switch changes, bind's listener sends the change through
 * PushNotificationHelper. It asks for notification permission first if the device is not yet
 * registered, and otherwise updates the tag directly. This holder is passed as the result
 * listener. Success reports an integration event and recolors the track. Failure shows a popup
 * (when an activity is available) and flips the switch back. The track color comes from the
 * secondary tint (on) or tertiary tint (off), which the style callbacks keep current.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.Popup
import com.belravel.common.integration.IntegrationEventManager
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.utils.PushNotificationHelper
import com.belravel.nba.mobileapp.R

/**
 * provider may be null. It is only used for the permission check and for finding an activity to
 * show the error popup in.
 */
class CardPushToggleG55ViewHolder(itemView: View, private val provider: MiscDataProvider?) : BaseViewHolder(itemView), BetterC2DMManager.RegistrationListener {

    private val pushTagTitle = itemView.findViewById<FontTextView>(R.id.card_push_tag_name)
    private val pushTagToggle = itemView.findViewById<SwitchCompat>(R.id.card_push_tag_toggle)
    private val pushPermissionHelper = PushNotificationHelper()

    private var secondaryTintColor = context.resources.getColor(R.color.cards_tint_secondary_color)
    private var tertiaryTintColor = context.resources.getColor(R.color.cards_tint_tertiary_color)

    override fun bind(card: ShadowCard) {
        // If the card has no push toggle item, the title and listener are left as they were, but
        // styling and track color are still applied.
        val pushToggleItem = Card.getPushToggleItem(card)
        pushToggleItem?.let { item ->
            pushTagTitle.text = item.description
            // Removing the listener first means that setting the checked state for a recycled
            // holder cannot fire a listener still bound to a previous card's tag.
            pushTagToggle.setOnCheckedChangeListener(null)
            pushTagToggle.isChecked = item.enabled

            pushTagToggle.setOnCheckedChangeListener { _, isChecked ->
                pushTagToggle.isChecked = isChecked

                // If the device is not registered yet, the permission and registration flow runs
                // first. Otherwise the tag is updated directly. Both paths report back through
                // this holder's callbacks.
                if (!BetterC2DMManager.isRegistered()) {

                    pushPermissionHelper.checkNotificationPermission(
                            item.tag_id,
                            isChecked,
                            context,
                            provider,
                            this
                    )
                } else {
                    pushPermissionHelper.updatePushTag(
                            item.tag_id,
                            isChecked,
                            this
                    )
                }
            }
        }
        updateStyling(card.style)
        // Runs after styling so the track uses the card's tint colors for the current checked
        // state.
        updatePushToggleColorOnCheck()
    }

    /**
     * The track is secondary-tinted when checked and tertiary-tinted when unchecked. This is
     * called after bind, after success and after a revert.
     */
    private fun updatePushToggleColorOnCheck() {
        if (pushTagToggle.isChecked) {
            pushTagToggle.trackDrawable.setTint(secondaryTintColor)
        } else {
            pushTagToggle.trackDrawable.setTint(tertiaryTintColor)
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        pushTagTitle.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        pushTagToggle.thumbDrawable.setTint(color)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        secondaryTintColor = color
    }

    override fun updateCardTertiaryTintColor(color: Int) {
        tertiaryTintColor = color
    }

    /**
     * Sends the current tag data as an integration event and then refreshes the track color for
     * the new state.
     */
    override fun onSettingsUpdateSuccess() {
        IntegrationEventManager.performActionEvent("gcm tag register action type", BetterC2DMManager.getTagData())
        updatePushToggleColorOnCheck()
    }

    /**
     * The popup is shown only when the provider and its activity reference are present. The revert
     * and recolor happen either way.
     */
    override fun onSettingsUpdateError() {
        provider?.activityRef?.let { activity ->
            Popup.popup(
                    activity,
                    activity.getString(R.string.push_error_title),
                    activity.getString(R.string.push_error_message)
            )
        }
        // Revert the toggle since the server update failed
        pushTagToggle.isChecked = !pushTagToggle.isChecked
        // Recolors the track to match the reverted state.
        updatePushToggleColorOnCheck()
    }

    /**
     * Registration results need no handling here. Only the settings update callbacks change the
     * card.
     */
    override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) = Unit
    override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) = Unit
}
