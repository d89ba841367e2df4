/*
 * Binds a player card showing a photo over a gradient with a row or column of social buttons. bind
 * stores the card first, because the buttonOrientation getter reads the card's additional data to
 * decide how to lay out the buttons. It loads the photo and sizes the button container to a 40dp
 * strip along the chosen axis. inflateButtons then fills that container with tinted icons
 * separated by 8dp spacers. The gradient behind the photo is rebuilt whenever the primary tint
 * colour is updated.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Unlike the stats holders, this one inflates its own layout from the parent's context.
 */
class CardPlayerF78ViewHolder(parent: ViewGroup, val actionProvider: CardsActionProvider?, val provider: MiscDataProvider?) :
    BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_player_f78, parent, false)) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)
    private val gradientBG: View = itemView.findViewById(R.id.f78_gradient)
    private val buttonsContainer: FlexboxLayout = itemView.findViewById(R.id.f78_social_buttons)

    /**
     * Held so buttonOrientation can read the most recently bound card; it stays null until the
     * first bind.
     */
    private var card : ShadowCard? = null

    /**
     * Falls back to "HORIZONTAL" when no card is bound or the key is absent, so only an explicit
     * vertical value changes the layout.
     */
    private val buttonOrientation : String
        get() {
            return card.let {
                card?.additionalCardData?.get("buttonOrientation") ?: "HORIZONTAL"
            }
        }


    /**
     * With no player stats item, only updateStyling runs and the photo and buttons keep their
     * previous content.
     */
    override fun bind(card: ShadowCard) {
        this.card = card
        val playerStatsItem = Card.getPlayerStatsItem(card)
        playerStatsItem?.let {
            overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                    card.contentType,
                    card.analyticsId,
                    card.carouselPosition,
                    it.id
                )
            )

            val imageUrl = it.player_card.image_url
            // An empty URL sets the default photo directly; a non-empty one shows that same
            // drawable as a placeholder while loading.
            if (imageUrl.isNotEmpty()) {
                Picasso.get()
                    .load(it.player_card.image_url)
                    .placeholder(R.drawable.playerphoto_default)
                    .into(playerImage)
            } else {
                playerImage.setImageResource(R.drawable.playerphoto_default)
            }

            val buttonLayoutParams : ViewGroup.LayoutParams = buttonsContainer.layoutParams

            // Compared case-insensitively, so "vertical" also matches; any other value, even a
            // misspelled one, is treated as horizontal.
            if (buttonOrientation.equals("VERTICAL", true)) {
                buttonLayoutParams.width = UiUtils.dpToPixels(40)
                buttonLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                inflateButtons(it.socialButtons, true, card.style)
            } else {
                buttonLayoutParams.height = UiUtils.dpToPixels(40)
                buttonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                inflateButtons(it.socialButtons, false, card.style)
            }

            // Reassigning the params after mutating them makes the view apply the new 40dp width
            // or height.
            buttonsContainer.layoutParams = buttonLayoutParams
        }

        updateStyling(card.style)
    }

    /**
     * Empties the container first so repeated binds don't accumulate buttons.
     */
    private fun inflateButtons(buttons: ArrayList<BoxScoreData.HeadlineButton>, isVertical : Boolean, style : Style) {
        buttonsContainer.removeAllViews()

        for (button in buttons) {
            // Buttons without an icon URL are skipped entirely, so they get no view and no click
            // handler.
            if(button.ImageURL.isEmpty()) {
                continue
            }
            val socialButton = LayoutInflater.from(context).inflate(R.layout.f78_social_button, buttonsContainer, false) as ViewGroup
            val socialIcon = socialButton.findViewById<ImageView>(R.id.f78_social_icon)
            Picasso.get()
                .load(button.ImageURL)
                .into(socialIcon)
            // The cast assumes the f78_social_button layout's background is a GradientDrawable;
            // any other drawable type would throw here.
            val backgroundDrawable = socialButton.background as GradientDrawable
            // An empty hex string uses the style's secondary tint; a non-empty one is parsed with
            // that same tint passed as the fallback.
            val bgColor = if (button.buttonBGColor.isEmpty()) style.getCardSecondaryTintColor(context) else UiUtils.colorFromHex(context, button.buttonBGColor, style.getCardSecondaryTintColor(context))

            backgroundDrawable.setColor(bgColor)
            // A 2px stroke in the fill colour, so the outline blends into the button body.
            backgroundDrawable.setStroke(2, bgColor)
            socialButton.background = backgroundDrawable
            val textColor = if (button.buttonTextColor.isEmpty()) style.getCardSecondaryTintTextColor(context) else UiUtils.colorFromHex(context, button.buttonTextColor, style.getCardSecondaryTintTextColor(context))
            socialIcon.setColorFilter(textColor)
            socialButton.setOnClickListener {
                YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
            }
            buttonsContainer.addView(socialButton)
            // Adds an 8dp gap after each button except the one at the end of the list, oriented to
            // the axis: vertical gives full width by 8dp, horizontal gives 8dp by full height.
            if (buttons.lastIndexOf(button) != buttons.lastIndex) {
                val spacer = View(context)
                spacer.layoutParams = if (isVertical) {
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPixels(8))
                } else ViewGroup.LayoutParams(UiUtils.dpToPixels(8), ViewGroup.LayoutParams.MATCH_PARENT)
                buttonsContainer.addView(spacer)
            }
        }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        // A fresh drawable on each call; GradientDrawable's default top-to-bottom orientation
        // fades from transparent at the top to the tint colour at the bottom.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.colors = intArrayOf(Color.TRANSPARENT, color)
        gradientBG.background = gradientDrawable
    }

}
