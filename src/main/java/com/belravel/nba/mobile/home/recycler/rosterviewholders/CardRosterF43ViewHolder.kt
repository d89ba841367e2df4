/*
 * Shows a card with a horizontal row of the user's favorite players, built from a ShadowCard and
 * its RosterData. bind styles the card first, then either asks the loader for roster data or fills
 * the row: an edit circle, then one item per stored favorite id that matches a roster player, or a
 * call-to-action text when nothing matches. The players matched during a bind are kept in
 * currentSelectedCategories and handed to the edit popup, so the popup sees the selection from the
 * latest bind. Detaching from the window clears the Rx subscription container.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopupType
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.RosterData
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.personalization.FavoritePlayersSingleton
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import de.hdodenhof.circleimageview.CircleImageView

import rx.subscriptions.CompositeSubscription

/**
 * Roster card showing the user's favorite players
 */
class CardRosterF43ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, private val editPopup: RedesignCardsListPopup?) : BaseViewHolder(itemView) {

    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_title)
    private val rosterListContainer: LinearLayout = itemView.findViewById(R.id.roster_list_container)
    private val sponsorImage: ImageView = itemView.findViewById(R.id.card_sponsor_image)
    private val cardButton: FontTextView = itemView.findViewById(R.id.card_button)
    /**
     * Players matched to stored favorite ids on the latest bind. It is cleared and refilled only
     * when canAddFavoritePlayer returns true, and the edit popup receives this same list.
     */
    private var currentSelectedCategories = ArrayList<StatisticsPlayer>()
    /**
     * Holds Rx bus registrations so they can all be dropped together when the view detaches.
     */
    private val subscription = CompositeSubscription()

    /**
     * Styling runs before the data check, so a card whose roster has not loaded yet still gets its
     * colors.
     */
    override fun bind(card: ShadowCard) {

        val style = card.style
        updateStyling(style)

        // With no roster items, the loader is given the card and this holder's absolute adapter
        // position. No views are built on this pass.
        if (Card.getRosterItemsCardItems(card) == null) {
            loader?.loadDataFor(card, absoluteAdapterPosition)
        } else {
            Card.getRosterItemsCardItems(card)?.let { it ->
                bindFavoriteRosterCardData(it, card)
            }
        }
    }

    private fun addQueryParamsToUrl(url: String?, style: Style, c: Context): String {
        val queryParamsMap = mapOf(
            "card-borderColor" to style.getCardBorderColor(c),
            "card-backgroundColor" to style.getCardBGColor(c),
            "card-tintColor" to style.getCardPrimaryTintColor(c),
            "card-primaryTextColor" to style.getCardPrimaryTextColor(c),
            "card-secondaryTextColor" to style.getCardSecondaryTextColor(c),
            "card-secondaryTintColor" to style.getCardSecondaryTintColor(c),
            "card-tertiaryTintColor" to style.getCardTertiaryTintColor(c),
            "card-tertiaryTextColor" to style.getCardTertiaryTextColor(c)
        )
        val baseUrl = Uri.parse(url)
        val appendQueriesToUrl = baseUrl.buildUpon()
        queryParamsMap.forEach { (key, value) ->
            appendQueriesToUrl.appendQueryParameter(key, value.toString())
        }
        return appendQueriesToUrl.build().toString()
    }

    private fun bindFavoriteRosterCardData(rosterListData: RosterData, cardData: ShadowCard) {
        // Sets this card's analytics minor type from the card's analyticsId, using the top
        // category impression format.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(cardData.analyticsId))

        // The sponsor logo is loaded with Glide only when a non-blank URL exists. Otherwise the
        // image view is hidden, so a recycled holder does not keep a previous card's logo.
        if (cardData.style.sponsorLogoUrl.isNotBlank()) {
            sponsorImage.show()
            Glide.with(context)
                .load(cardData.style.sponsorLogoUrl)
                .into(sponsorImage)
        } else
            sponsorImage.hide()

        if (cardData.additionalCardData.containsKey("title"))
            cardTitle.text = cardData.additionalCardData["title"]
        else
            cardTitle.visibility = View.GONE

        // The holder is recycled across cards, so old items are removed first; without this, each
        // bind would append another full row. The edit circle is added first, so it always sits at
        // the start of the row.
        rosterListContainer.removeAllViews()
        addEditItem(rosterListData.players, cardData)

        // The button label falls back to a string resource when additionalCardData has no
        // "buttonLabel" key.
        val buttonText = if (cardData.additionalCardData != null && cardData.additionalCardData.containsKey("buttonLabel")) {
            cardData.additionalCardData["buttonLabel"]
        } else
            context.resources.getString(R.string.card_f43_button_text_non_zero)

        // The branch depends on what canAddFavoritePlayer returns, not on whether any favorites
        // are actually stored.
        val hasFavoritePlayers = FavoritePlayersSingleton.canAddFavoritePlayer(context)
        if (hasFavoritePlayers) {
            val favoriteCategoriesIds = FavoritePlayersSingleton.getPrefsFavoritePlayerIds(context) ?: emptyList()
            currentSelectedCategories.clear()
            val scrollViewLayoutParams = itemView.findViewById<HorizontalScrollView>(R.id.scroll_view).getChildAt(0).layoutParams
            val layoutParams: FrameLayout.LayoutParams? = scrollViewLayoutParams as? FrameLayout.LayoutParams

            // Gravity is based on the stored id count, not on how many players matched. For
            // example, 2 ids center the row, while 0 ids or 5 ids align it to the start, so a long
            // row scrolls from the left edge.
            if (favoriteCategoriesIds.isNotEmpty() && favoriteCategoriesIds.size < 4) layoutParams?.gravity = Gravity.CENTER_HORIZONTAL
            else layoutParams?.gravity = Gravity.START

            // Items follow the order of the stored ids, not the roster order. For ids [b, a] and
            // players [a, b, c], b is added before a. A repeated id or a repeated player id adds
            // the item once per match. Ids that match no player are skipped.
            favoriteCategoriesIds.forEach { id ->
                rosterListData.players.forEach { category ->
                    if (category.id == id) {
                        addCategoryItem(category, cardData)
                        currentSelectedCategories.add(category)
                    }
                }
            }

            // When no stored id matched a roster player, the row shows only the edit circle and
            // the call-to-action text.
            if (currentSelectedCategories.isEmpty()) addCTATextView(cardData.additionalCardData, cardData.style)

            // The button is shown only with a non-empty label and a "buttonUrl" entry. A click
            // only resolves that URL.
            if (buttonText.isNullOrEmpty() || cardData.additionalCardData == null || !cardData.additionalCardData.containsKey("buttonUrl")) {
                cardButton.hide()
            } else {
                cardButton.text = buttonText
                cardButton.setOnClickListener {
                    YCUrlResolver.get()?.resolveUrl(cardData.additionalCardData["buttonUrl"], context)
                }
                cardButton.show()
            }

        } else {
            // In this branch the call-to-action text is always added after the edit circle.
            addCTATextView(cardData.additionalCardData, cardData.style)

            if (buttonText.isNullOrEmpty() || cardData.additionalCardData == null || !cardData.additionalCardData.containsKey("buttonUrl")) {
                cardButton.hide()
            } else {
                cardButton.text = buttonText
                // Unlike the other branch, a click here also reports an "EDIT" analytics event and
                // opens the edit popup after resolving the button URL.
                cardButton.setOnClickListener {
                    YCUrlResolver.get()?.resolveUrl(cardData.additionalCardData["buttonUrl"], context)
                    cardView.redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(cardData.analyticsId, "EDIT"), Config.APP_ID)
                    editPopup?.showEditCategoriesPopup(rosterListData.players, currentSelectedCategories, cardData.style, adapterPosition, RedesignCardsListPopupType.F43, cardData.additionalCardData, cardData.internalName)
                }
                cardButton.show()
            }
        }
    }

    private fun addEditItem(players: ArrayList<StatisticsPlayer>, cardBinding: ShadowCard) {
        // The layout is inflated against the container for its layout params, but not attached. It
        // is added explicitly at the end, after tinting and the click handler are set.
        val newItemLayout = inflater.inflate(R.layout.card_f43_roster_edit_button, rosterListContainer, false) as ConstraintLayout
        val newCircle = newItemLayout.findViewById<RelativeLayout>(R.id.card_top_5_edit_item_container)
        val newPlus = newItemLayout.findViewById<FontTextView>(R.id.card_top_5_edit_item_plus)
        newCircle.background.setTint(cardBinding.style.getCardTertiaryTintColor(context))
        newPlus.setTextColor(cardBinding.style.getCardTertiaryTintTextColor(context))
        // A click reports an "EDIT" click event, then opens the F43 edit popup with the full
        // roster and the current selection.
        newCircle.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(cardBinding.analyticsId, "EDIT"), Config.APP_ID)
            editPopup?.showEditCategoriesPopup(players, currentSelectedCategories, cardBinding.style, absoluteAdapterPosition, RedesignCardsListPopupType.F43, cardBinding.additionalCardData, cardBinding.internalName)
        }
        rosterListContainer.addView(newItemLayout)
    }

    /**
     * Builds one player circle with a favorite star and appends it to the row.
     */
    private fun addCategoryItem(category: StatisticsPlayer, cardData: ShadowCard) {
        val categoryLayout = inflater.inflate(R.layout.card_f43_roster_item, rosterListContainer, false) as ConstraintLayout
        val categoryCircle = categoryLayout.findViewById<CircleImageView>(R.id.card_roster_menu_item_icon)
        val categoryFavoriteStar = categoryLayout.findViewById<ImageView>(R.id.card_roster_menu_item_favorite)
        // A blank or null image URL skips the Picasso load, so the circle shows only its tinted
        // background. A non-blank URL is trimmed before loading.
        if (!category.imageUrl.isNullOrBlank()) {
            Picasso.get().load(category.imageUrl.trim()).into(categoryCircle)
        }

        categoryCircle.background.setTint(cardData.style.getCardSecondaryTintTextColor(context))
        categoryFavoriteStar.background.setTint(cardData.style.getCardSecondaryTintColor(context))
        // The click event is reported with the player's id. It then opens the player's
        // clickthrough URL when that URL is non-blank, or else starts PlayerActivity for that
        // player id.
        categoryCircle.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(cardData.analyticsId, category.id), Config.APP_ID)

            if (!category.getCardData()!!.clickthroughURL.isBlank())
                YCUrlResolver.get()?.resolveUrl(category.getCardData()!!.clickthroughURL, context)
            else context.startActivity(PlayerActivity.getIntent(context, category.id))

        }
        rosterListContainer.addView(categoryLayout)
    }

    /**
     * The text comes from the "label" entry when present, or else from a string resource.
     */
    private fun addCTATextView(additionalData: HashMap<String, String>, style: Style) {
        val ctaText = if (additionalData.containsKey("label"))
            additionalData["label"]
        else context.resources.getString(R.string.card_f43_cta)

        val newTextView = FontTextView(context)
        newTextView.text = ctaText
        newTextView.textSize = 12f
        newTextView.setTextColor(style.getCardPrimaryTextColor(context))
        newTextView.gravity = Gravity.CENTER_VERTICAL
        newTextView.maxLines = 3
        newTextView.ellipsize = TextUtils.TruncateAt.END

        // The view has a fixed size of 239 by 40 dp and a 12 dp start margin. Longer text wraps to
        // at most 3 lines and then ends with an ellipsis.
        val layoutParams = LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40))
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.marginStart = UiUtils.dpToPixels(12)
        newTextView.layoutParams = layoutParams
        rosterListContainer.addView(newTextView)
    }

    private fun handleUserSSOLoginEvent(allCategories: ArrayList<StatisticsPlayer>, selectedCategories: ArrayList<StatisticsPlayer>, cardBinding: ShadowCard) {
        subscription.add(RxBus.getInstance().register(YCLoginCompleteEvent::class.java,
                { event ->
                    try {
                        editPopup?.showEditCategoriesPopup(allCategories, selectedCategories, cardBinding.style, absoluteAdapterPosition, RedesignCardsListPopupType.F43, cardBinding.additionalCardData, cardBinding.internalName)
                        subscription.clear()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing unsubscribes every registration in the container, and it can still take new
        // ones later.
        subscription.clear()
    }

    /**
     * The primary text color applies to the title only.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardTitle.setTextColor(color)
    }

    /**
     * The primary tint is applied as a single-color tint list, so the button background has the
     * same tint in every state.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        cardButton.backgroundTintList = ColorStateList.valueOf(color)
    }
    /**
     * The button label uses the primary tint text color so it stands out against the tinted
     * background.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        cardButton.setTextColor(color)
    }

}
