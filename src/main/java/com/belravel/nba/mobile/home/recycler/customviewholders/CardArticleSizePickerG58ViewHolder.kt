/*
 * Lets the user pick one of five article text sizes (12, 14, 16, 18 or 20) in a settings card.
 * bind reads the saved size from shared preferences and loads one checkmark image from a URL
 * resource into all five selection markers. It wires each size button to store its size in three
 * places: the textSize field, the shared ArticleFragment.ARTICLE_TEXT_SIZE and the preferences. It
 * then styles the card and marks the saved size. buttonViewMap ties each button to its marker, so
 * updateSelectedItem can show exactly one marker and hide the rest.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.media.news.ArticleFragment
import com.belravel.nba.mobileapp.R

class CardArticleSizePickerG58ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The value is overwritten from preferences at the start of every bind, so this initial 14 is
     * never what the card shows.
     */
    private var textSize = 14

    private val cardTextExtraSmall = itemView.findViewById<FontTextView>(R.id.card_text_extra_small)
    private val cardTextSmall = itemView.findViewById<FontTextView>(R.id.card_text_small)
    private val cardTextMedium = itemView.findViewById<FontTextView>(R.id.card_text_medium)
    private val cardTextLarge = itemView.findViewById<FontTextView>(R.id.card_text_large)
    private val cardTextExtraLarge = itemView.findViewById<FontTextView>(R.id.card_text_extra_large)
    private val cardButtonExtraSmall = itemView.findViewById<CardView>(R.id.card_button_extra_small)
    private val cardButtonSmall = itemView.findViewById<CardView>(R.id.card_button_small)
    private val cardButtonMedium = itemView.findViewById<CardView>(R.id.card_button_medium)
    private val cardButtonLarge = itemView.findViewById<CardView>(R.id.card_button_large)
    private val cardButtonExtraLarge = itemView.findViewById<CardView>(R.id.card_button_extra_large)
    private val cardButtonExtraSmallSelected = itemView.findViewById<ImageView>(R.id.card_button_extra_small_selected)
    private val cardButtonSmallSelected = itemView.findViewById<ImageView>(R.id.card_button_small_selected)
    private val cardButtonMediumSelected = itemView.findViewById<ImageView>(R.id.card_button_medium_selected)
    private val cardButtonLargeSelected = itemView.findViewById<ImageView>(R.id.card_button_large_selected)
    private val cardButtonExtraLargeSelected = itemView.findViewById<ImageView>(R.id.card_button_extra_large_selected)

    /**
     * Maps each size button to its own checkmark image. updateSelectedItem walks this map to
     * toggle visibility.
     */
    private val buttonViewMap = hashMapOf(
            cardButtonExtraSmall to cardButtonExtraSmallSelected,
            cardButtonSmall to cardButtonSmallSelected,
            cardButtonMedium to cardButtonMediumSelected,
            cardButtonLarge to cardButtonLargeSelected,
            cardButtonExtraLarge to cardButtonExtraLargeSelected
    )

    override fun bind(card: ShadowCard) {
        // Mode 0 is private mode. The same file and key are written by every click handler below,
        // so they must stay in sync.
        val sharedPreferences = context.getSharedPreferences("Application Settings Preferences Filename", 0)
        // Falls back to 16 when nothing is saved, so a first launch marks the medium button.
        textSize = sharedPreferences.getInt("Application Settings Preference Article Text Size", 16)

        // The single downloaded bitmap is set on all five markers, because they share one image. A
        // null bitmap leaves the markers unchanged.
        val picassoTarget: Target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    cardButtonExtraSmallSelected.setImageBitmap(it)
                    cardButtonSmallSelected.setImageBitmap(it)
                    cardButtonMediumSelected.setImageBitmap(it)
                    cardButtonLargeSelected.setImageBitmap(it)
                    cardButtonExtraLargeSelected.setImageBitmap(it)
                }
            }

            // A failed load is only logged, so the markers keep whatever image they already had.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                e?.printStackTrace()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
        }

        // The load is asynchronous, so the marker images may appear after bind has returned and
        // the selection has already been set.
        Picasso.get().load(context.getString(R.string.text_size_picker_selected_asset_url)).into(picassoTarget)

        // Each handler repeats the same steps with its own size: set the field, set the shared
        // article size, save with apply (an asynchronous write), then move the checkmark. For
        // example, tapping this button stores 12 and shows only the extra-small marker.
        cardButtonExtraSmall.setOnClickListener {
            textSize = 12
            ArticleFragment.ARTICLE_TEXT_SIZE = 12
            sharedPreferences.edit().putInt("Application Settings Preference Article Text Size", textSize).apply()
            updateSelectedItem(it as CardView)
        }

        cardButtonSmall.setOnClickListener {
            textSize = 14
            ArticleFragment.ARTICLE_TEXT_SIZE = 14
            sharedPreferences.edit().putInt("Application Settings Preference Article Text Size", textSize).apply()
            updateSelectedItem(it as CardView)
        }

        cardButtonMedium.setOnClickListener {
            textSize = 16
            ArticleFragment.ARTICLE_TEXT_SIZE = 16
            sharedPreferences.edit().putInt("Application Settings Preference Article Text Size", textSize).apply()
            updateSelectedItem(it as CardView)
        }

        cardButtonLarge.setOnClickListener {
            textSize = 18
            ArticleFragment.ARTICLE_TEXT_SIZE = 18
            sharedPreferences.edit().putInt("Application Settings Preference Article Text Size", textSize).apply()
            updateSelectedItem(it as CardView)
        }

        cardButtonExtraLarge.setOnClickListener {
            textSize = 20
            ArticleFragment.ARTICLE_TEXT_SIZE = 20
            sharedPreferences.edit().putInt("Application Settings Preference Article Text Size", textSize).apply()
            updateSelectedItem(it as CardView)
        }

        // Styling runs before the selection is marked. The marker visibility does not depend on
        // the style.
        updateStyling(card.style)

        // A saved value outside the five sizes, such as 15, matches no branch. In that case no
        // marker visibility is changed during this bind.
        when (textSize) {
            12 -> updateSelectedItem(cardButtonExtraSmall)
            14 -> updateSelectedItem(cardButtonSmall)
            16 -> updateSelectedItem(cardButtonMedium)
            18 -> updateSelectedItem(cardButtonLarge)
            20 -> updateSelectedItem(cardButtonExtraLarge)
            else -> Unit
        }
    }

    /**
     * Shows the marker whose key is the given button and hides the other four. A view that is not
     * a key would hide all five.
     */
    private fun updateSelectedItem(view: CardView) {
        buttonViewMap.forEach { (button, imageView) ->
            if (view == button) imageView.show() else imageView.hide()
        }
    }

    /**
     * All five size labels take the card's secondary text color.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        cardTextExtraSmall.setTextColor(color)
        cardTextSmall.setTextColor(color)
        cardTextMedium.setTextColor(color)
        cardTextLarge.setTextColor(color)
        cardTextExtraLarge.setTextColor(color)
    }
}
