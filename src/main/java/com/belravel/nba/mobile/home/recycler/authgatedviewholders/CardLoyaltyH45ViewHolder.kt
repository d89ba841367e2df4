/*
 * Binds a loyalty achievement card: bind either asks the optional loader to fetch the card's
 * LoyaltyAchievement or, when one is present, fills in badge image, name, description, points, an
 * optional share button and a list of link buttons, then applies the card style. Every section is
 * set on both its filled and its empty path, so a recycled holder does not keep the previous
 * card's content. Link buttons are inflated fresh on each bind and take their colors straight from
 * the card style. Badge name, description, points and share icon take theirs through the override
 * methods at the end.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyAchievement
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardLoyaltyH45ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {

    private val badgeName: FontTextView = itemView.findViewById(R.id.achievement_badge_name)
    private val badgeDescription: FontTextView = itemView.findViewById(R.id.achievement_badge_description)
    private val badgePoints: FontTextView = itemView.findViewById(R.id.achievement_badge_points)
    private val badgeImage: ImageView = itemView.findViewById(R.id.achievement_badge_image)
    private val buttonsContainer: ViewGroup = itemView.findViewById(R.id.button_container)
    /**
     * This field is nullable because the layout may lack this view. Every use goes through a safe
     * call, so share handling is skipped when the view is absent.
     */
    private val shareButton: YCShareButtonView? = itemView.findViewById(R.id.card_share_button)

    override fun bind(card: ShadowCard) {
        if (Card.getLoyaltyAchievement(card) == null) {
            // load achievement data if the data is not loaded yet.
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getLoyaltyAchievement(card)?.let {
                bindLoyaltyAchievement(it, card)
            }
        }

        // Styling runs whether or not data was present, so a card still waiting on the loader
        // already carries its style colors.
        updateStyling(card.style)
    }

    private fun bindLoyaltyAchievement(data: LoyaltyAchievement, card: ShadowCard) {

        // A missing badge URL calls makeInvisible, while the text views below call hide.
        if (!TextUtils.isEmpty(data.badgeImageUrl)) {
            badgeImage.show()
            Picasso.get()
                .load(data.badgeImageUrl)
                .into(badgeImage)
        } else {
            badgeImage.makeInvisible()
        }

        if (!TextUtils.isEmpty(data.name)) {
            badgeName.text = data.name
            badgeName.show()
        } else {
            badgeName.hide()
        }

        if (!TextUtils.isEmpty(data.description)) {
            badgeDescription.text = data.description
            badgeDescription.show()
        } else {
            badgeDescription.hide()
        }

        // show earned points if present, else static value if present, else hide
        when {
            (data.pointsEarned > 0) -> {
                badgePoints.text = context.getString(R.string.loyalty_points_earned, data.pointsEarned)
                badgePoints.show()
            }
            (data.pointValue > 0) -> {
                // This branch is reached only when pointsEarned is zero or less. For example,
                // pointsEarned 0 with pointValue 50 formats 50 into loyalty_card_points, while
                // zero or less in both fields falls through to hide.
                badgePoints.text = context.getString(R.string.loyalty_card_points, data.pointValue)
                badgePoints.show()
            }
            else -> {
                badgePoints.hide()
            }
        }

        // Only show the share button if the style allows it and the achievement is shareable
        if ((card.style.showShareButton) && data.social.isShareable) {
            shareButton?.setShareData(data, null, null)
            shareButton?.show()
        } else {
            // Hiding on this path clears a share button left visible by a card bound earlier.
            shareButton?.hide()
        }

        if (!data.buttons.isNullOrEmpty()) {
            // Old buttons are removed first because each bind appends a new set, and without this
            // a rebind would stack duplicates.
            buttonsContainer.removeAllViews()
            buttonsContainer.show()
            val inflater = LayoutInflater.from(context)

            data.buttons.forEach { button ->
                val buttonView =
                    inflater.inflate(R.layout.card_new_button, buttonsContainer, false) as LinearLayout
                // Inflating against buttonsContainer without attaching gives the view that
                // container's layout params. The cast to LinearLayout.LayoutParams relies on the
                // container producing that type.
                val lp = buttonView.layoutParams as LinearLayout.LayoutParams
                // A 10 dp bottom margin, converted to pixels, spaces the stacked buttons.
                lp.bottomMargin = UiUtils.dpToPixels(10)
                buttonView.layoutParams = lp

                val cardNewButtonTitle = buttonView.findViewById<FontTextView>(R.id.card_new_button_title)
                val cardNewButtonImage = buttonView.findViewById<ImageView>(R.id.card_new_button_image)
                val cardNewButtonHolder = buttonView.findViewById<ViewGroup>(R.id.card_new_button_holder)

                // Every button here is text-only: its image is hidden and its title is reset to
                // the default typeface.
                cardNewButtonImage.hide()
                cardNewButtonTitle.show()
                cardNewButtonTitle.text = button.label
                cardNewButtonTitle.setTypeface(Typeface.DEFAULT)
                cardNewButtonHolder.setOnClickListener {
                    // An empty link makes the click do nothing, and so does a null resolver from
                    // YCUrlResolver.get().
                    if (button.link.isNotEmpty()) {
                        val url = YCUrl(button.link)
                        YCUrlResolver.get()
                            ?.resolveUrl(url, context, URLResolver.LaunchType.PUSH_TOP)
                    }
                }

                // Highlight the button based on its state, utilizing card colors
                if (button.filled) {
                    // Filled buttons pass the primary tint as both drawable colors and use the
                    // primary tint text color. Other buttons pass transparent together with the
                    // tertiary tint and use the tertiary tint text color.
                    cardNewButtonTitle.setTextColor(card.style.getCardPrimaryTintTextColor(context))
                    cardNewButtonHolder.background =
                        GradientDrawable().getStyledRectangleDrawable(
                            card.style.getCardPrimaryTintColor(context),
                            card.style.getCardPrimaryTintColor(context),
                            1, 20
                        )
                } else {
                    cardNewButtonTitle.setTextColor(card.style.getCardTertiaryTintTextColor(context))
                    cardNewButtonHolder.background =
                        GradientDrawable().getStyledRectangleDrawable(
                            Color.TRANSPARENT,
                            card.style.getCardTertiaryTintColor(context),
                            1, 20
                        )
                }

                // Add the button to the container
                buttonsContainer.addView(buttonView)
            }
        } else {
            // With no buttons, views left over from an earlier bind are cleared and the container
            // is hidden.
            buttonsContainer.removeAllViews()
            buttonsContainer.hide()
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        badgeName.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        badgeDescription.setTextColor(color)
        // The share icon follows the secondary text color through a color filter and is skipped
        // when the layout has no share button.
        shareButton?.setColorFilter(color)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        // A new drawable is built on every call rather than tinting the existing one, with
        // transparent and the given color as its two colors.
        badgePoints.background =
            GradientDrawable().getStyledRectangleDrawable(Color.TRANSPARENT, color, 1, 20)
    }

    override fun updateCardSecondaryTintTextColor(color: Int) {
        badgePoints.setTextColor(color)
    }
}
