/*
 * Shows one push tag as a Compose bell inside an inflated card layout, with its on/off state kept
 * in a Compose state that the bell redraws from. bind reads the tag, seeds the state from
 * tag.enabled, and sets content whose tap flips the state at once. If the device is registered,
 * the tap updates the tag directly; if not, it goes through the permission check first, passing
 * this holder as the listener. An update error flips the state back and shows an error popup when
 * an activity is available. Registration results are ignored.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders.g42

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.common.android.util.Popup
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.utils.PushNotificationHelper
import com.belravel.nba.mobileapp.R

/**
 * Notification card G42: one push tag as a bell (G42Card) that turns the tag on and off.
 */
class CardPushG42ViewHolder(parent: ViewGroup, private val provider: MiscDataProvider?) :
    BaseViewHolder(android.view.LayoutInflater.from(parent.context).inflate(R.layout.card_web, parent, false)),
    BetterC2DMManager.RegistrationListener {

    private val composeView = ComposeView(context).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, rather than
        // when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
    private val enabled = mutableStateOf(false)
    private val helper = PushNotificationHelper()

    init {
        (itemView as ViewGroup).addView(composeView)
    }

    override fun bind(card: ShadowCard) {
        val tag = Card.getPushToggleItem(card) ?: return
        enabled.value = tag.enabled
        // A card counts as in a carousel or grid either by its type or by having a carousel
        // position of 0 or more. For example, position 2 on a list-type card still counts.
        val inCarouselOrGrid = card.cardType == Card.CardType.Carousel || card.cardType == Card.CardType.Grid || card.carouselPosition >= 0
        composeView.setContent {
            G42Card(enabled.value, tag, card.style, inCarouselOrGrid) {
                val turnOn = !enabled.value
                enabled.value = turnOn
                if (BetterC2DMManager.isRegistered()) helper.updatePushTag(tag.tag_id, turnOn, this)
                else helper.checkNotificationPermission(tag.tag_id, turnOn, context, provider, this)
            }
        }
        updateStyling(card.style)
    }

    override fun onSettingsUpdateSuccess() = Unit

    override fun onSettingsUpdateError() {
        enabled.value = !enabled.value
        provider?.activityRef?.let { activity ->
            Popup.popup(activity, activity.getString(R.string.push_error_title), activity.getString(R.string.push_error_message))
        }
    }

    override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) = Unit
    override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) = Unit
}
