/*
 * Binds a home-feed card showing the categories a user has picked, plus an edit button that opens
 * a selection popup. bind applies styling, then either asks the loader to fetch the card's
 * category data or fills the title, sponsor logo and button from additionalCardData and starts a
 * main-thread coroutine. That coroutine reads a device profile (from cache or network), rebuilds
 * the row with the edit item first, then adds either the matching categories or a call-to-action
 * text. segment, profileKey and ctaText must be set before that coroutine reads them, and
 * currentSelectedCategories is the same list the edit popup receives.
 */
package com.belravel.nba.mobile.home.recycler.topcategoryviewholders

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopupType
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.utils.CardSSONetworkHelper
import com.belravel.nba.mobile.personalization.DeviceStoreProfileCache
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope, so the profile lookup started in bind runs in this holder's
 * scope.
 */
class TopCategorySelectionF65Viewholder(
    itemView: View,
    loader: RecyclerViewDataLoader?,
    editPopup: RedesignCardsListPopup?
) : BaseViewHolder(itemView), CoroutineScope {

    private val loader: RecyclerViewDataLoader?
    private val editPopup: RedesignCardsListPopup?

    private var parentJob = Job()

    /**
     * Coroutines run on the main dispatcher, so code after the profile fetch can touch views
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * The helper receives this holder as its coroutine scope.
     */
    private val networkHelper = CardSSONetworkHelper(this@TopCategorySelectionF65Viewholder)

    /**
     * lateinit: set in bindTopCategoriesCardData and read later by addCTATextView, so reading it
     * before a full bind throws.
     */
    private lateinit var ctaText: String
    /**
     * Used as the device-profile segment name for both the cache lookup and the network fetch.
     */
    private lateinit var segment: String
    /**
     * Key looked up inside the fetched profile map to find the user's selected category values.
     */
    private lateinit var profileKey: String
    /**
     * Cleared and refilled on every profile pass; the same instance is handed to the edit popup as
     * the current selection.
     */
    private val currentSelectedCategories: ArrayList<TopCategoriesCardItem> = ArrayList()

    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)
    private val categoryListContainer: LinearLayout =
        itemView.findViewById(R.id.category_list_container)
    private val sponsorImage: ImageView = itemView.findViewById(R.id.card_sponsor_image)
    private val cardButton: TextView = itemView.findViewById(R.id.card_button)

    init {
        this.loader = loader
        this.editPopup = editPopup
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        cardButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        cardButton.setTextColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        cardTitle.setTextColor(color)
    }

    override fun bind(card: ShadowCard) {
        val styling = card.style
        updateStyling(styling)
        // Without category items, only styling is applied and the loader is asked to fetch data
        // for this position.
        if(Card.getTopCategoriesCardItems(card) == null){
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTopCategoriesCardItems(card)?.let { categoryData -> bindTopCategoriesCardData(categoryData, card) }
        }
    }

    private fun bindTopCategoriesCardData(
        categoryData: TopCategoriesCardItems,
        card: ShadowCard
    ) {

        // Falls back to "YC_" plus the app id when profileSegment is missing or empty.
        segment = if (card.additionalCardData.containsKey("profileSegment") && !card.additionalCardData["profileSegment"].isNullOrEmpty())
            card.additionalCardData["profileSegment"].toString()
        else "YC_${Config.APP_ID}"

        // Falls back to the card's internalName, which must be non-null here or the !! throws.
        profileKey = if (card.additionalCardData.containsKey("profileKey") && !card.additionalCardData["profileKey"].isNullOrEmpty())
            card.additionalCardData["profileKey"].toString()
        else
            card.internalName!!

        // An empty string when no label is present, so the call-to-action view then shows no text.
        ctaText =
            if (card.additionalCardData.containsKey("label") && !card.additionalCardData["label"].isNullOrEmpty())
                card.additionalCardData["label"].toString()
            else ""

        if (card.additionalCardData.containsKey("title") && !card.additionalCardData["title"].isNullOrEmpty()) {
            cardTitle.show()
            cardTitle.text = card.additionalCardData["title"]

        } else cardTitle.hide()

       //Analytics type minor
       overrideAnalyticsTypeMinor(
           cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinorForTopCategoryCardImp(card.analyticsId))

        // Asynchronous: the row of categories is filled after the rest of this method has
        // finished.
        getDeviceProfile(card, categoryData.categories)

        if(!card.style.sponsorLogoUrl.isNullOrBlank()) {
            sponsorImage.show()
            Glide.with(context).load(card.style.sponsorLogoUrl).into(sponsorImage)
        } else {
            sponsorImage.hide()
        }

        // Yields "" without a buttonLabel key; a key with a null value gives null, which the next
        // check treats as empty.
        val buttonText = if ((card.additionalCardData != null) && card.additionalCardData.containsKey("buttonLabel")) {
            card.additionalCardData?.get("buttonLabel")
        } else ""

        // The button is shown only with a non-empty label and a buttonUrl key; the URL is read
        // when the button is clicked.
        if (!buttonText.isNullOrEmpty() && (card.additionalCardData != null) && card.additionalCardData.containsKey("buttonUrl")) {
            cardButton.text = buttonText
            cardButton.setOnClickListener {
                YCUrlResolver.get()
                    ?.resolveUrl(card.additionalCardData["buttonUrl"], context)
            }
            cardButton.show()
        } else {
            cardButton.hide()
        }

    }

    private fun getDeviceProfile(card: ShadowCard, categories: ArrayList<TopCategoriesCardItem>) {
        launch {
            // Uses the cached profile when the segment is available; otherwise it suspends on the
            // network helper.
            val deviceProfileItems = if(DeviceStoreProfileCache.getInstance(context).deviceProfileAvailable(segment)) {
                DeviceStoreProfileCache.getInstance(context).getDeviceProfile(segment)
            } else {
                networkHelper.getDeviceProfileSegmentData(segment, context)
            }

            // Holders are reused, so old items are removed before the edit item is added first
            // again.
            categoryListContainer.removeAllViews()
            addEditItem(categories, card)

            // Whether the profile holds profileKey decides between listing the selected categories
            // and showing the call-to-action text.
            if(deviceProfileItems!!.containsKey(profileKey)){
                //The array list that is used to decide the current selected categories
                currentSelectedCategories.clear()
                val deviceProfileValue = deviceProfileItems[profileKey]!!
                // Splits on commas that are followed by an even number of double quotes, so commas
                // inside quotes stay; e.g. a, "b,c", d gives a, "b,c" and d after trimming.
                val regexStr = ",(?=(?:[^\\\"]*\\\"[^\\\"]*\\\")*[^\\\"]*\$)"
                val deviceProfileArray = deviceProfileValue.split(Regex(regexStr)).map { it.trim() }

                val scrollView = itemView.findViewById<HorizontalScrollView>(R.id.scroll_view)
                val linearLayout = scrollView.getChildAt(0)
                val linearLayoutParams = linearLayout.layoutParams
                val params = linearLayoutParams as? FrameLayout.LayoutParams


                // One to three values center the row; e.g. "x,y" gives 2 and is centered. An empty
                // value still splits into one empty entry, so the START branch is reached only
                // with four or more.
                if (deviceProfileArray.size > 0 && deviceProfileArray.size < 4)
                    params?.gravity =
                        Gravity.CENTER_HORIZONTAL
                else params?.gravity = Gravity.START

                // Items follow the order of categories, not of the profile value, and match only
                // on exact trimmed strings.
                for (category in categories) {
                    if (deviceProfileArray.contains(category.categoryValue)) {
                        currentSelectedCategories.add(category)
                        addCategoryItem(category, card)
                    }
                }
            }else{
                currentSelectedCategories.clear()
                addCTATextView(card.style)
            }

        }
    }


    /**
     * Builds the edit button tinted with the card's tertiary colors; tapping it reports an "EDIT"
     * click event and then opens the popup.
     */
    private fun addEditItem(questions: ArrayList<TopCategoriesCardItem>, card: ShadowCard) {
        val editItemLayout = inflater.inflate(R.layout.card_f43_roster_edit_button, categoryListContainer, false) as ConstraintLayout
        val container = editItemLayout.findViewById<RelativeLayout>(R.id.card_top_5_edit_item_container)
        val editIcon = editItemLayout.findViewById<TextView>(R.id.card_top_5_edit_item_plus)

        container.background.setTint(card.style.getCardTertiaryTintColor(context))
        editIcon.setTextColor(card.style.getCardTertiaryTintTextColor(context))

        container.setOnClickListener {

            cardView.getRedesignAnalyticsReporter().reportCardClickEvent(
                cardView.major,
                cardView.minor,
                cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId,"EDIT"),
                Config.APP_ID)

            // Receives the full category list together with the live selection list, not a copy
            // made here.
            editPopup?.showEditCategoriesPopup(
                questions,
                currentSelectedCategories,
                card.style,
                adapterPosition,
                RedesignCardsListPopupType.F65,
                card.additionalCardData,
                card.internalName
            )
        }
        categoryListContainer.addView(editItemLayout)
    }

    /**
     * Adds one circular image item per selected category, tinted with the card's secondary colors.
     */
    private fun addCategoryItem(category: TopCategoriesCardItem, card: ShadowCard) {
        val questionItemLayout = inflater.inflate(R.layout.card_f43_roster_item, categoryListContainer, false) as ConstraintLayout

        val categoryImage =
            questionItemLayout.findViewById<CircleImageView>(R.id.card_roster_menu_item_icon)
        val categoryLayout = questionItemLayout.findViewById<ImageView>(R.id.card_roster_menu_item_favorite)

        // The image is loaded only for a non-blank URL, trimmed first; otherwise the view keeps
        // its existing content.
        if(!category.imageURL.isNullOrBlank()){
            Picasso.get().load(category.imageURL.trim()).into(categoryImage)
        }

        categoryImage.background.setTint(card.style.getCardSecondaryTintTextColor(context))
        categoryLayout.background.setTint(card.style.getCardSecondaryTintColor(context))

        categoryImage.setOnClickListener {
            // Taps do nothing when the category has no url; otherwise an analytics event with the
            // category title is reported before the URL is resolved.
            if(!TextUtils.isEmpty(category.url)) {
                cardView.getRedesignAnalyticsReporter().reportCardClickEvent(
                    cardView.major,
                    cardView.minor,
                    cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId, category.title),
                    Config.APP_ID)

                YCUrlResolver.get()?.resolveUrl(category.url, context)
            }
        }

        categoryListContainer.addView(questionItemLayout)
    }

    /**
     * Shown in place of category items when the profile lacks profileKey: a 12sp label in a fixed
     * 239 by 40 dp box, 12 dp after the edit item.
     */
    private fun addCTATextView(style: Style) {
        val ctaText = TextView(context)
        ctaText.text = this.ctaText
        ctaText.textSize = 12f
        ctaText.setTextColor(style.getCardPrimaryTextColor(context))
        ctaText.gravity = Gravity.CENTER_VERTICAL
        val linearLayoutParams =
            LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40))
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL
        linearLayoutParams.marginStart = UiUtils.dpToPixels(12)
        ctaText.layoutParams = linearLayoutParams
        categoryListContainer.addView(ctaText)
    }
}
