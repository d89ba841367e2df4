/*
 * Shows a card with one row per top category plus a trailing edit item, built from the card's
 * TopCategoriesCardItems. bind either asks the loader to fetch data for the card's position when
 * none is attached, or renders the data through bindTopCategoriesCardData. Rows come from the
 * helper's cached user selection, or from five defaults when that cache is empty, and tapping a
 * row opens its URL. Tapping the edit item opens the edit popup; an unauthenticated SSO user is
 * first sent to a login page while an RxBus listener, held in a CompositeSubscription that is
 * cleared on detach, waits to open the popup.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopupType
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import rx.subscriptions.CompositeSubscription

/**
 * View holder that represents top categories card.
 */
class TopCategoriesCardF6BViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val editPopup: RedesignCardsListPopup?
) : BaseViewHolder(itemView) {

    /**
     * The helper supplies the cached selection, the defaults and the once-only reporting flag;
     * setInternalName is given the card's name before the selection is read.
     */
    private val categoriesSelectionHelper = TopCategoriesCardOperationsHelper(context)
    /**
     * Holds the selection last rendered, which the edit click and the login listener pass to the
     * popup.
     */
    private var currentSelectedCategories: ArrayList<TopCategoriesCardItem> = arrayListOf()
    /**
     * Holds at most the login-event registration, cleared before each new registration, after the
     * event fires and on detach.
     */
    private val subscription = CompositeSubscription()

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // With no items yet, the loader is asked to fetch them for this position and nothing is
        // drawn in this pass.
        if (Card.getTopCategoriesCardItems(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTopCategoriesCardItems(card)?.let {
                bindTopCategoriesCardData(it, card)
            }
        }
    }

    fun bindTopCategoriesCardData(categoryData: TopCategoriesCardItems, card: ShadowCard) {
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(card.analyticsId)
        )
        // Removes rows from an earlier bind so a recycled holder does not stack old rows under new
        // ones.
        container?.removeAllViews()
        if (!card.internalName.isNullOrEmpty())
            categoriesSelectionHelper.setInternalName(card.internalName)
        // A non-empty cache wins. For example, three cached items give three rows, and with the
        // edit item the container ends with four children. The helper is queried again for the
        // stored list, so the drawn rows and the stored list come from separate calls.
        currentSelectedCategories = if(categoriesSelectionHelper.getCachedUserSelectedCategories().size>0) {
            for (category in categoriesSelectionHelper.getCachedUserSelectedCategories()) {
                addCategoryItem(category, card)
            }
            categoriesSelectionHelper.getCachedUserSelectedCategories()
        } else {
            for (category in categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5)) {
                addCategoryItem(category, card)
            }
            categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5)
        }
        // The flag lives in the helper, so the selection is reported only while the flag is unset,
        // not on every bind.
        if(!categoriesSelectionHelper.defaultCategoriesReported()) {
            cardView.redesignAnalyticsReporter.reportCurrSelectedCategories(currentSelectedCategories, Config.APP_ID)
            categoriesSelectionHelper.setDefaultCategoriesReported(true)
        }
        // The edit item is added after all category rows, so it is always the last child.
        val view = inflater.inflate(R.layout.card_top_categories_edit_menu_item, container, false) as ConstraintLayout
        val titleTextView = view.findViewById<FontTextView>(R.id.card_top_5_edit_item_text)
        val title = view.findViewById<FontTextView>(R.id.card_top_5_edit_item_title)
        val backgroundView = view.findViewById<ViewGroup>(R.id.card_top_5_edit_item_container)
        backgroundView.background =
            GradientDrawable().getStyledRectangleDrawable(
                card.style.getCardSecondaryTintColor(context),
                card.style.getCardBorderColor(context),
                1,
                50
            )
        titleTextView.setTextColor(card.style.getCardTertiaryTextColor(context))
        title.setTextColor(card.style.getCardPrimaryTextColor(context))
        backgroundView.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(
                cardView.major,
                cardView.minor,
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId, "EDIT"),
                Config.APP_ID
            )
            // Only a card whose auth feature is an SSO feature and is not yet authenticated goes
            // through login; any other card opens the popup at once.
            if (BelravelAccountManager.isSSOFeature(card.parameters.authFeatureID) && !BelravelAccountManager.isFeatureAuthenticated(
                    card.parameters.authFeatureID
                )
            ) {
                // Clearing first drops a listener left from an earlier tap, so one login event
                // opens the popup only once.
                subscription.clear()
                handleUserSSOLoginEvent(categoryData.categories, currentSelectedCategories, card)
                val intent = BelravelAccountManager.initLandingPage(context, card.parameters.authFeatureID, null, false)
                // When initLandingPage returns null, no activity starts, but the login listener
                // stays registered until detach or another edit tap.
                if (intent != null) {
                    context.startActivity(intent)
                }
                BelravelAccountManager.getYinzId()
            } else {
                editPopup?.showEditCategoriesPopup(
                    categoryData.categories, currentSelectedCategories, card.style,
                    adapterPosition, RedesignCardsListPopupType.F6B, card.getAdditionalCardData(),
                    card.internalName
                )
            }
        }
        container?.addView(view)
    }

    private fun addCategoryItem(category: TopCategoriesCardItem, card: ShadowCard) {
        val view = inflater.inflate(R.layout.card_f6_category_item, container, false) as ConstraintLayout
        val iconView = view.findViewById<ImageView>(R.id.card_top_5_menu_item_icon)
        val categoryTextView = view.findViewById<FontTextView>(R.id.card_top_5_menu_item_name)
        categoryTextView.text = category.title
        categoryTextView.setTextColor(card.style.getCardSecondaryTintColor(context))
        // isNullOrBlank skips loading, tinting and the round background for null, empty or
        // whitespace URLs; a usable URL is trimmed before Picasso loads it.
        if (!category.imageURL.isNullOrBlank()) {
            Picasso.get().load(category.imageURL?.trim()).into(iconView)
            if (card.style.imageMaskEnabled)
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(card.style.getCardPrimaryTextColor(context)))
            iconView.background =
                GradientDrawable().getStyledRectangleDrawable(
                    card.style.getCardSecondaryTintColor(context),
                    card.style.getCardBorderColor(context),
                    1,
                    50
                )
        }
        view.setOnClickListener {
            // A row with an empty URL still takes taps but reports and opens nothing.
            if (!TextUtils.isEmpty(category.url)) {
                cardView.redesignAnalyticsReporter.reportCardClickEvent(
                    cardView.major,
                    cardView.minor,
                    cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId, category.title),
                    Config.APP_ID
                )
                YCUrlResolver.get()?.resolveUrl(category.url, context)
            }
        }
        container?.addView(view)
    }

    private fun handleUserSSOLoginEvent(
        allCategories: ArrayList<TopCategoriesCardItem>,
        selectedCategories: ArrayList<TopCategoriesCardItem>,
        card: ShadowCard
    ) {
        // adapterPosition is read when the event arrives, not at registration; the lists are the
        // ones captured at the tap.
        subscription.add(RxBus.getInstance().register(YCLoginCompleteEvent::class.java) {
            try {
                editPopup?.showEditCategoriesPopup(
                    allCategories, selectedCategories, card.style, adapterPosition,
                    RedesignCardsListPopupType.F6B, card.getAdditionalCardData(),
                    card.internalName
                )
                // Clearing inside the callback makes the listener fire only once.
                subscription.clear()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending login listener so a login that finishes after the row leaves the window
        // does not open the popup.
        subscription.clear()
    }

    /**
     * The cast requires the item view to be a CardView. borderRadius is taken as dp and converted
     * to pixels for the card radius, while the container drawable gets the raw value and
     * cardBGColor for both color arguments, so cardBorderColor is not read here.
     */
    override fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()
        container?.background = GradientDrawable().getStyledRectangleDrawable(
            cardBGColor, cardBGColor, 1, borderRadius
        )
    }
}
