package com.belravel.nba.mobile.home.recycler.authgatedviewholders.H13

import android.content.Intent
import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belravel.common.android.thirdparty.AuthenticationType
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardSSOProfileH15ViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.CardSsoProfileH13Binding

/**
 * Single Sign-On profile card using the H13 layout.
 * @param binding card layout binding.
 * @param loader recycler data loader.
 * @param provider misc data provider.
 * @param viewHolderCache misc cache provider.
 * @param popup recycler popup utility.
 */
class CardSSOProfileH13ViewHolder(
    val binding: CardSsoProfileH13Binding,
    private val loader: RecyclerViewDataLoader?,
    private val provider: MiscDataProvider?,
    viewHolderCache: ViewHolderCacheProvider?,
    private val popup: RedesignCardsListPopup?
) : CardSSOProfileH15ViewHolder(
    itemView = binding.cardSsoProfileH13Root,
    loader = loader,
    provider = provider,
    viewHolderCache = viewHolderCache,
    popup = popup
) {
    /**
     * Whether the user is currently logged in.
     */
    val isLoggedIn: Boolean
        get() = BelravelAccountManager.isUserAuthenticated()

    /**
     * Adapter for the linked accounts recycler view.
     */
    val linkedAccountsAdapter = LinkedAccountsAdapter()

    /**
     * Whether the linked accounts list has any entries.
     */
    val hasMultipleAccounts: Boolean
        get() = linkedAccountsAdapter.itemCount > 0

    /**
     * The layout manager must already be a LinearLayoutManager from the layout. Any other type
     * makes this cast throw when the holder is built.
     */
    init {
        // assign recycler view adapter.
        binding.linkedAccounts.adapter = linkedAccountsAdapter
        (binding.linkedAccounts.layoutManager as LinearLayoutManager).apply {
            // stack linked accounts from the end of the list.
            stackFromEnd = true
        }

        // set on-click listener for the link accounts button.
        binding.linkAccountsButton.setOnClickListener {
            // this button has varying behavior based on the login state of the user, so we
            // must preemptively confirm the user's login state first.
            val url = if (isLoggedIn) {
                // The same button opens "linkUrl" when signed in and "leftUrl" otherwise. The
                // state is read at click time, not bind time, because the login state can change
                // while the card is on screen.
                additionalData["linkUrl"]
            } else {
                // Signed-out users get the same destination as the register button.
                additionalData["leftUrl"]
            }

            // open the url.
            openLink(url)
        }

        // set on-click listener for the login button.
        binding.loginButton.setOnClickListener {
            // open the url.
            openLink(additionalData["rightUrl"])
        }

        // set on-click listener for the register button.
        binding.registerButton.setOnClickListener {
            // open the url.
            openLink(additionalData["leftUrl"])
        }

        // set on-click listener for the profile button.
        binding.cardSsoProfileButton11.setOnClickListener {
            // openLink ignores a null or empty url, so a missing key makes the click do nothing.
            openLink(additionalData["buttonUrl"])
        }

        // set on-click listener for the account camera button.
        binding.cardSsoProfilePhotoButton.setOnClickListener {
            // this button should simply invoke the internal photo upload button.
            userProfileImage.performClick()
        }
    }

    /**
     * Attempts to open a link using [YCUrlResolver].
     */
    private fun openLink(url: String?): Intent? = url?.let { it.ifEmpty { null }?.let { urlValue ->
        YCUrlResolver.get().resolveUrl(urlValue, context)
    } }

    /**
     * Binds [card] to the UI.
     */
    override fun bind(card: ShadowCard) {
        // fill additional card data with default values if any are missing.
        card.additionalCardData?.let { map ->
            map.setDefault("allowImageUpload", "true")
            // Defaulting to "" guarantees the label key exists, so the bind code below always
            // reaches its hide branch and a recycled holder never keeps a label from an earlier
            // card.
            map.setDefault("rightLabel", "")
            // An empty "leftLabel" also hides the register button.
            map.setDefault("leftLabel", "")
        }

        // get profile data item.
        val profileData = Card.getProfileDataItem(card)

        // fill the email before binding the base class.
        binding.cardSsoProfileEmail.text = profileData?.email

        // bind the base class.
        super.bind(card)

        // fill value of the card's logged in state.
        binding.setLoggedIn(isLoggedIn)

        // fill value of additional card data.
        binding.additionalData = additionalData

        // fill card's top logo url.
        additionalData["topLogoUrl"]?.let { topLogo ->
            topLogo.ifEmpty { null }?.let { logo ->
                Glide.with(binding.topLogoUrl).load(logo).into(binding.topLogoUrl)
            }
        }

        // fill value of the link accounts button text.
        binding.linkAccountsButton.text = context.getString(
            if (hasMultipleAccounts) {
                // The plural string is chosen when the adapter already holds any entry. That count
                // is read before this bind replaces the items below, so it reflects the previous
                // bind.
                R.string.h13_linked_accounts
            } else {
                // Used when the adapter is empty, for example on the first bind of this holder.
                R.string.h13_linked_account
            }
        )

        // fill value of the login button. if it the value provided is empty, then the button
        // shall be hidden instead.
        additionalData["rightLabel"]?.let { rightLabel ->
            rightLabel.ifEmpty { null }?.let { label ->
                binding.loginButton.apply {
                    // A non-empty label shows the button and sets its text. An empty label makes
                    // the button invisible rather than gone, so the layout keeps its space.
                    show()
                }.text = label
            } ?: binding.loginButton.makeInvisible()
        }

        // fill value of the register button. if it the value provided is empty, then the button
        // shall be hidden instead.
        additionalData["leftLabel"]?.let { leftLabel ->
            leftLabel.ifEmpty { null }?.let { label ->
                binding.registerButton.apply {
                    // Same rule as the login button: an empty "leftLabel" makes the register
                    // button invisible, and its space is kept.
                    show()
                }.text = label
            } ?: binding.registerButton.makeInvisible()
        }

        // fill live value with updated data.
        BelravelAccountManager.getLinkedAccounts().let { linkedAccountTypes ->

            // refine list of template linked accounts. this must exclude any types that have
            // no icon.
            linkedAccountsAdapter.items.value = ArrayList(
                linkedAccountTypes.filter { type ->
                    AuthenticationType.authenticationIcons.containsKey(type)
                }
            ).also { arrayList ->
                // fill linked accounts size
                binding.linkedAccountsSize = arrayList.size
            }

        }

        // fill in the prompt message
        additionalData["promptText"]?.let { value ->
            binding.cardH13LoginMessage.text = value
        }

    }

    /**
     * Fills in a default value for a given [key] if the map has no value or an empty one for it.
     * @param key key to check.
     * @param default default value to set if one does not exist.
     */
    private fun HashMap<String, String>.setDefault(key: String, default: String) {
        // Runs before the base bind, so the bound views and the label checks below see the filled
        // values. An empty value counts as missing, so "" is overwritten by the default; the !! is
        // reached only after containsKey has passed.
        if (!containsKey(key) || this[key]!!.isEmpty()) {
            this[key] = default
        }
    }

    /**
     * Delegates to the parent implementation.
     * @param color color to assign.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        // Calls only the parent, so no H13-specific view takes the primary tint text color.
        super.updateCardPrimaryTintTextColor(color)
    }

    /**
     * Updates the presentation attributes of the following views:
     * - [binding.cardSsoProfileEmail]
     * - [binding.registerButton]
     * - [binding.loginButton]
     *
     * Delegates remaining attributes to the parent implementation.
     * @param color color to assign.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        // The parent styling runs first, then the H13-only views are recolored with the same
        // color.
        super.updateCardSecondaryTextColor(color)
        binding.cardSsoProfileEmail.setTextColor(color)
        binding.registerButton.setTextColor(color)
        binding.loginButton.setTextColor(color)
    }

    /**
     * Updates the presentation attributes of the following views:
     * - [userName]
     * - [binding.cardH13LoginMessage]
     *
     * Delegates remaining attributes to the parent implementation.
     * @param color color to assign.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        // userName may be absent in this layout, so the call is skipped when it is null.
        userName?.setTextColor(color)
        binding.cardH13LoginMessage.setTextColor(color)
    }

    /**
     * Updates the presentation attributes of the following views:
     * - [binding.editBackground]
     * - [binding.cameraBackground]
     *
     * Delegates remaining attributes to the parent implementation.
     * @param cardBGColor color to assign.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The border color and radius go only to the parent. The edit and camera backgrounds take
        // just the card fill color, so they blend into the card.
        super.updateBackgroundAndBorderColor(
            cardBGColor, cardBorderColor, borderRadius
        )
        // Both badge backgrounds share the card color. Their borders use the secondary tint set in
        // updateCardSecondaryTintColor.
        binding.editBackground.setCardBackgroundColor(cardBGColor)
        binding.cameraBackground.setCardBackgroundColor(cardBGColor)
    }

    /**
     * Updates the presentation attributes of the following views:
     * - [binding.cardSsoProfilePhotoButton]
     * - [binding.editBorder]
     * - [binding.cardSsoProfileButton11]
     * - [binding.cameraBorder]
     *
     * Delegates remaining attributes to the parent implementation.
     * @param color color to assign.
     */
    override fun updateCardSecondaryTintColor(color: Int) {
        super.updateCardSecondaryTintColor(color)
        // The camera icon and the profile button take the same secondary tint as the edit and
        // camera borders.
        binding.cardSsoProfilePhotoButton.apply {
            imageTintList = ColorStateList.valueOf(color)
        }
        binding.editBorder.setCardBackgroundColor(color)
        binding.cardSsoProfileButton11.imageTintList = ColorStateList.valueOf(color)
        binding.cameraBorder.setCardBackgroundColor(color)
    }

    /**
     * Updates the presentation attributes of the following views:
     * - [binding.registerButton]
     * - [binding.loginButton]
     *
     * @param color color to assign.
     */
    override fun updateCardTertiaryTintTextColor(color: Int) {
        super.updateCardTertiaryTintTextColor(color)
        // The tertiary tint colors the button backgrounds, while their text follows the secondary
        // text color.
        binding.registerButton.backgroundTintList = ColorStateList.valueOf(color)
        binding.loginButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Updates the presentation attributes of the following views:
     * - [binding.linkAccountsButton]
     * - [binding.linkAccountsButtonIcon]
     *
     * @param color color to assign.
     */
    override fun updateCardTertiaryTextColor(color: Int) {
        // The link accounts text and its icon share the tertiary color so they read as one
        // control.
        super.updateCardTertiaryTextColor(color)
        binding.linkAccountsButton.setTextColor(color)
        binding.linkAccountsButtonIcon.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Clicks the save profile option if one exists.
     */
    override fun showSaveProfileOption() {
        // Does nothing when the base class has no button1.
        button1?.callOnClick()
    }

}
