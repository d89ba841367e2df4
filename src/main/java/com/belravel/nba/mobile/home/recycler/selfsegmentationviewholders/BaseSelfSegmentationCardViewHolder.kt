/*
 * Binds a self-segmentation card that has one button backed by a stored profile key, and keeps the
 * button's selected look in step with SelfSegmentationManager. bind stores the card and decides
 * whether it is visible. When the card has a button, bind also requests the profile, installs a
 * click handler that updates it, and posts an initial state check. A RefreshSelfSegmentationCard
 * listener on RxBus repeats that check whenever an event carries this button's configId.
 * Subclasses supply only the selected and unselected looks.
 */
package com.belravel.nba.mobile.home.recycler.selfsegmentationviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.events.RefreshSelfSegmentationCard
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.personalization.SelfSegmentationManager
import com.belravel.nba.mobile.personalization.data.Button
import com.belravel.nba.mobileapp.R
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseSelfSegmentationCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Set by bind and read later by the posted and event callbacks, so those callbacks use
     * whichever card was bound last.
     */
    protected var card: ShadowCard? = null

    /**
     * Assigned only when the bound card yields a button; otherwise it keeps whatever was set
     * before.
     */
    protected var button: Button? = null

    val label: TextView = itemView.findViewById(R.id.segment_label)

    private val subscription = CompositeSubscription()

    private lateinit var refreshUISub: Subscription

    /**
     * Falls back to "DEVICE" when the card has no data map or no "profile" entry.
     */
    private fun getProfile(): String {
        return card?.additionalCardData?.get("profile") ?: "DEVICE"
    }

    /**
     * An explicit "profileSegment" entry wins; without one, a profile of "user" in any case gives
     * "USER", and "DEVICE" gives "DEFAULT".
     */
    private fun getProfileSegment(): String {
        val default = "DEFAULT"
        return card?.additionalCardData?.get("profileSegment") ?: if(getProfile().equals("USER", true)) "USER" else default
    }

    private fun getProfileKey(): String? {
        return card?.additionalCardData?.get("profileKey")
    }

    override fun bind(card: ShadowCard) {
        this.card = card
        val key = getProfileKey()
        // Hidden without a profile key, or when the card needs a signed-in user and nobody is signed in
        if(key.isNullOrBlank() || ((!BelravelAccountManager.isUserAuthenticated()) && getProfile() == "USER")) {
            container?.hide()
        } else {
            container?.show()
        }
        val button = Card.getSegmentButton(card)
        label.text = button?.label
        if (button != null) {
            this.button = button
            // Every call registers a new RxBus listener and adds it to the composite subscription,
            // so onDetachedFromWindow removes them all together.
            setUpRxEvent()
            SelfSegmentationManager.getProfile(context, getProfile(), getProfileSegment(), button.configId)
            setCardOnClickAction {
                // The key is read again at click time; with no key the click does nothing.
                getProfileKey()?.let { profileKey ->
                    SelfSegmentationManager.updateProfile(context, getProfile(), getProfileSegment(), profileKey, button.value, button.configId)
                }
            }
            setUpUI()
        }
        val style = card.style
        updateStyling(style)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUpRxEvent()
    }

    private fun setUpRxEvent() {
        // The handler returns early when the card has no profile key, and it ignores events whose
        // id differs from the button's configId.
        refreshUISub = RxBus.getInstance().register(RefreshSelfSegmentationCard::class.java) {
            val key = getProfileKey() ?: return@register
            // Posted to the view's message queue so the selected or unselected change runs on the
            // UI thread.
            itemView.post {
                button?.run {
                    if (it.id == configId) {
                        if (SelfSegmentationManager.isProfileKeySelected(
                                context,
                                getProfile(),
                                getProfileSegment(),
                                key,
                                value
                            )
                        ) {
                            onSelected()
                        } else {
                            onUnSelected()
                        }
                    }
                }
            }
        }.also { subscription.add(it) }
    }

    private fun setUpUI() {
        val key = getProfileKey() ?: return
        // Posted, so the check runs after bind returns; state that a subclass sets after
        // super.bind, such as an image link, is already in place. If container is null, nothing
        // runs.
        container?.post {
            button?.run {
                if (SelfSegmentationManager.isProfileKeySelected(
                        context,
                        getProfile(),
                        getProfileSegment(),
                        key,
                        value
                    )
                ) {
                    onSelected()
                } else {
                    onUnSelected()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear unsubscribes every listener added so far and leaves the composite usable for the
        // next attach.
        subscription.clear()
    }

    abstract fun onSelected()

    abstract fun onUnSelected()
}
