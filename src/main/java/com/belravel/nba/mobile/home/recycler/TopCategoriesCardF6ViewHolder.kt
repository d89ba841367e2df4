/*
 * Renders a home card that shows a user's top categories as tappable rows, followed by one edit
 * row. bind applies the card style, then either asks the loader to fetch the category data or,
 * once the data is attached to the card, rebuilds the rows from the helper's cached user selection
 * or, failing that, its default set. A category tap reports analytics and resolves the category
 * URL. An edit tap opens the edit popup directly, or, for an SSO feature that is not yet
 * authenticated, registers a login-complete listener on RxBus and starts the login page. The popup
 * opens once that login event arrives, and the shared CompositeSubscription holds the listener
 * until then.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.fonts.FontTextView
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
 * loader and editPopup are nullable; when either is null, the data request or the popup is skipped
 * without any error.
 */
class TopCategoriesCardF6ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, private val editPopup: RedesignCardsListPopup?) : BaseViewHolder(itemView) {

    /**
     * Holds the categories currently shown. The edit popup and the SSO login handler receive it as
     * the existing selection.
     */
    private var currentSelectedCategories : ArrayList<TopCategoriesCardItem> = ArrayList()

    private val categoriesSelectionHelper = TopCategoriesCardOperationsHelper(context)
    /**
     * Holds the pending login-event listener. It is cleared before a new listener is added, after
     * the listener fires, and on detach.
     */
    private val subscription = CompositeSubscription()
    override fun bind(card: ShadowCard) {

        updateStyling(card.style)

        // Nothing is drawn in this branch. Rows are built only when getTopCategoriesCardItems
        // returns data.
        if (Card.getTopCategoriesCardItems(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {

            Card.getTopCategoriesCardItems(card)?.let {
                bindTopCategoriesCardData(it, card)
            }
        }
    }

    fun bindTopCategoriesCardData(categoryData: TopCategoriesCardItems, card: ShadowCard) {

        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(card.analyticsId))
        // View holders are reused and this method can run many times, so old rows are removed
        // first; otherwise rows would pile up on every bind.
        container?.removeAllViews()

        // A null or empty name keeps whatever internalName the helper already had.
        if (!card.internalName.isNullOrEmpty()) {
            categoriesSelectionHelper.internalName = card.internalName
        }

        // A non-empty cached selection takes priority over the defaults. The helper's default set
        // is requested with a count of 5, once for building the rows and once for the stored list.
        currentSelectedCategories = if (categoriesSelectionHelper.cachedUserSelectedCategories.count() > 0) {
            categoriesSelectionHelper.cachedUserSelectedCategories.forEach { addCategoryItem(it, card) }
            categoriesSelectionHelper.cachedUserSelectedCategories
        }
        else {

            categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5).forEach{ addCategoryItem(it, card) }
            categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5)

        }


        // The flag on the helper limits this report to once until the flag is reset.
        if(categoriesSelectionHelper.defaultCategoriesReported().not()){
            cardView.redesignAnalyticsReporter.reportCurrSelectedCategories(
                currentSelectedCategories,
                Config.APP_ID)
            categoriesSelectionHelper.setDefaultCategoriesReported(true)
        }

        val editLayout = inflater.inflate(R.layout.card_top_categories_edit_menu_item, container, false) as ConstraintLayout
        val titleText = editLayout.findViewById<FontTextView>(R.id.card_top_5_edit_item_text)
        val title = editLayout.findViewById<FontTextView>(R.id.card_top_5_edit_item_title)
        val layout = editLayout.findViewById<ViewGroup>(R.id.card_top_5_edit_item_container)

        layout.background = GradientDrawable().getStyledRectangleDrawable(card.style.getCardSecondaryTintColor(context), card.style.getCardBorderColor(context), 1, 50)

        titleText.setTextColor(card.style.getCardTertiaryTextColor(context))
        title.setTextColor(card.style.getCardPrimaryTextColor(context))

        layout.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(
                cardView.major,
                cardView.minor,
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId, "EDIT"),
                Config.APP_ID
            )

            // START SSO
            if (BelravelAccountManager.isSSOFeature(card.parameters.authFeatureID) && !BelravelAccountManager.isFeatureAuthenticated(card.parameters.authFeatureID)) {
                // Dropping any earlier listener first means repeated taps before login leave only
                // one listener, so the popup opens once.
                subscription.clear()
                // The listener is registered before the login page starts, so the completion event
                // cannot be missed.
                handleUserSSOLoginEvent(categoryData.categories, currentSelectedCategories, card)
                val yinzerAccountIntent = BelravelAccountManager.initLandingPage(
                    context,
                    card.parameters.authFeatureID,
                    null,
                    false
                )
                yinzerAccountIntent?.let {
                    context.startActivity(yinzerAccountIntent)
                }
                BelravelAccountManager.getYinzId()
            // END SSO
            } else {
                // The popup gets the full list, the current selection, the card's adapter position
                // and its internalName.
                editPopup?.showEditCategoriesPopup(
                        categoryData.categories,
                        currentSelectedCategories,
                        card.style,
                        adapterPosition,
                        RedesignCardsListPopupType.F6,
                        card.additionalCardData,
                        card.internalName
                )
            }
        }
        container?.addView(editLayout)
    }

    private fun addCategoryItem(category: TopCategoriesCardItem, card: ShadowCard ) {
        val layout = inflater.inflate(R.layout.card_f6_category_item, container, false) as ConstraintLayout
        val icon = layout.findViewById<ImageView>(R.id.card_top_5_menu_item_icon)
        val title = layout.findViewById<FontTextView>(R.id.card_top_5_menu_item_name)

        title.text = category.title
        title.setTextColor(card.style.getCardPrimaryTextColor(context))

        // A null or blank URL skips the image load, the tint and the icon background together.
        category.imageURL.let{ imageURL ->
            if (imageURL.isNullOrBlank()) {
                return@let
            }
            Picasso.get()
                .load(imageURL.trim())
                .into(icon)
            // The mask tints the loaded icon with the tertiary text colour rather than showing its
            // own colours.
            if (card.style.imageMaskEnabled) {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(card.style.getCardTertiaryTextColor(context)))
            }

            icon.background =
                GradientDrawable().getStyledRectangleDrawable(card.style.getCardSecondaryTintColor(context), card.style.getCardBorderColor(context), 1, 50)
        }

        layout.setOnClickListener {
            // Rows whose url is empty ignore taps, and no analytics event is sent for them.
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
        container?.addView(layout)
    }

    /**
     * The lists and card are captured when the edit row is tapped, so the popup shows the
     * selection as it was at that moment.
     */
    private fun handleUserSSOLoginEvent(allCategories: ArrayList<TopCategoriesCardItem>, selectedCategories: ArrayList<TopCategoriesCardItem>, card: ShadowCard) {
        subscription.add(
            RxBus.getInstance().register(YCLoginCompleteEvent::class.java) {
                try {
                    editPopup?.showEditCategoriesPopup(
                        allCategories,
                        selectedCategories,
                        card.style,
                        adapterPosition,
                        RedesignCardsListPopupType.F6,
                        card.additionalCardData,
                        card.internalName
                    )
                    // Clearing here makes the listener one-shot. If the popup call throws, the
                    // stack trace is printed and the listener stays registered.
                    subscription.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending login listener so a login that finishes after detach does not open a
        // popup for this holder.
        subscription.clear()
    }

}
