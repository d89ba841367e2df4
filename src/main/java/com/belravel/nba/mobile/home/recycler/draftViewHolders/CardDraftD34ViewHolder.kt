/*
 * Binds a draft pick card: bind takes a Pick out of the card data (or the first element of a
 * list), colorize applies the card Style and the team tint, and setData then fills the texts,
 * images, trade logos, round ticks and click action. Trade logo URLs go to the nested TradeAdapter
 * through its LiveData, which refreshes the trade list. The tick row is grown or shrunk so its
 * child count equals the total rounds, with the first rounds up to the current one tinted as
 * reached. setInCarousel switches the item and its container between full height and content
 * height.
 */
package com.belravel.nba.mobile.home.recycler.draftViewHolders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.draft.results.data.Pick
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.NewCarouselViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardDraftD34ViewHolder(itemView: View) : BaseViewHolder(itemView), NewCarouselViewHolder.CardInCarouselDetector {
     /**
      * Tinted in colorize with the same color as the left panels.
      */
     private val profileIconBackground = itemView.findViewById<ImageView>(R.id.profile_icon_background)

    /**
     * Holds the inflated tick ImageViews; it also sits in leftBackground, so it gets the left
     * panel color behind the ticks.
     */
    private val tickParent = itemView.findViewById<ViewGroup>(R.id.tic_parent)
    private val leftBackground = arrayOf<View>(
        itemView.findViewById(R.id.left_text_parent),tickParent)

    private val rightBackground =
        arrayOf<View>(itemView.findViewById(R.id.right_text_parent))

    private val profileName = itemView.findViewById<FontTextView>(R.id.profile_name)
    private val profileDescription = itemView.findViewById<FontTextView>(R.id.profile_description)
    private val note = itemView.findViewById<FontTextView>(R.id.note)
    private val topLeftText = itemView.findViewById<FontTextView>(R.id.top_left_text)
    private val bottomLeftText = itemView.findViewById<FontTextView>(R.id.bottom_left_text)
    private val profileIcon = itemView.findViewById<ImageView>(R.id.profile_icon)
    private val team_icon = itemView.findViewById<ImageView>(R.id.team_icon)

    private val tradesRV =  itemView.findViewById<RecyclerView>(R.id.trade_rv)
    /**
     * One adapter per holder, attached once in init; each bind only replaces its URL list.
     */
    private val tradeAdapter = TradeAdapter()
    init {
        tradesRV.adapter = tradeAdapter
    }
    override fun bind(card: ShadowCard) {
        // Card data is either a single pick or a list whose first element is the pick
        val item = if (card.data is List<*>) {
            (card.data as List<*>).first()
        } else card.data
        // Data that is not a Pick returns here, so the views keep whatever the previous bind put
        // in them.
        val pick = (item as? Pick)?:return
        colorize(card,pick)
        setData(pick,card.style)
    }

    /**
     * A tint color set on the card style wins; otherwise the team primary color is looked up from
     * the pick's tricode. This one value drives the left panels, the icon backdrop and the logo
     * background type.
     */
    fun Style.primaryTintColor(c: Context,pick: Pick): Int =
        if (hasCardPrimaryTintColor) getCardPrimaryTintColor(c) else LogoFactory.primaryColorIntForTriCode(pick.tricode)
    private fun setData(pick: Pick,style: Style){
        setTextOrGone(profileName,pick.title)

        // Each trade entry becomes a logo URL whose background type comes from the tint color.
        // Assigning the value fires the adapter's observer, which calls notifyDataSetChanged; the
        // LiveData setter must run on the main thread.
        tradeAdapter.tradeImageUrls.value = pick.trades.map {
            LogoFactory.logoUrl(
                it,
                LogoFactory.backgroundTypeForColor(style.primaryTintColor(context, pick))
            )
        }

        // Set after the list but still used, because notifyDataSetChanged only asks for a layout
        // and rows are bound in that later pass.
        tradeAdapter.tertiaryTextColor = style.getCardTertiaryTextColor(context)

        setTextOrGone(profileDescription,pick.description)
        // The raw round string is shown here and parsed below for the tick count.
        topLeftText.text = pick.round
        setTextOrGone(note,pick.SubNote)
        // For example, overall "12" shows as "(12)"; null or blank gives null text, but the view
        // stays visible.
        bottomLeftText.text = pick.overall?.takeIf { it.isNotBlank() }?.let{b -> "($b)"}
        val logoUrl =     LogoFactory.logoUrl(
            pick.tricode,
            LogoFactory.backgroundTypeForColor(style.primaryTintColor(context, pick))
        )
        // An unmade pick or a missing player image puts the team logo in the main icon, clears
        // team_icon and makes the backdrop transparent. Otherwise the player photo goes on a
        // tertiary tint text colored backdrop, with the team logo in team_icon.
        if (!pick.made || pick.imageURL.isNullOrBlank()) {
            Glide.with(profileIcon)
                .load(logoUrl)
                .into(profileIcon)
            team_icon.setImageDrawable(null)
            profileIcon.background = ColorDrawable(Color.TRANSPARENT)
        } else {
            Glide.with(profileIcon)
                .load(pick.imageURL)
                .into(profileIcon)
            Glide.with(team_icon)
                .load(logoUrl)
                .into(team_icon)
            profileIcon.background = ColorDrawable(style.getCardTertiaryTintTextColor(context) )
        }



        // A round that is not a number counts as 0 rounds reached.
        val progress = try {
            Integer.parseInt(pick.round)
        } catch (e: Exception) {
            0
        }

        // If totalRounds does not parse, the row is as long as the round. For example, round "2"
        // with no total gives two ticks, both reached.
        val count = try {
            Integer.parseInt(pick.totalRounds)
        } catch (e: Exception) {
            progress
        }

        setTickColor(
            progress,
            count,
            style.getCardSecondaryTintColor(context),
            style.getCardTertiaryTintColor(context)
        )



        // The click opens the pick's clickthroughURL through YCUrlResolver; a null or blank URL
        // makes the click do nothing.
        setCardOnClickAction { view ->
            pick.data?.clickthroughURL?.takeIf { it.isNotBlank() }?.let{
                YCUrlResolver.get().resolveUrl(it,view.context)
            }
        }

    }

    /**
     * Blank text hides the view, but the text is still assigned.
     */
    private fun setTextOrGone(textView: FontTextView, text: String?) {
        textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        textView.text = text
    }



    override fun updateCardPrimaryTextColor(newColor: Int) {
        profileName.setTextColor(newColor)
    }

    /**
     * updateStyling runs first; the pick tint is then applied to the left panels and the icon
     * backdrop.
     */
    private fun colorize(card: ShadowCard, pick: Pick) {
        val style = card.style
        updateStyling(style)
        setLeftBackgroundColor(card.style.primaryTintColor(context, pick))
        profileIconBackground.imageTintList = ColorStateList.valueOf( card.style.primaryTintColor(context, pick))
    }

    /**
     * The background source is cardBackgroundImageUrl if it is not empty, else cardImage, else
     * plain colors. When the shadow is visible, the background color is also passed as the border
     * color; otherwise the style's border color is used.
     */
    override fun updateStyling(cardStyle: Style) {
        if (cardStyle.cardBackgroundImageUrl.length > 0) {
            if (cardStyle.shadowVisible)
                updateCardBackgroundImage(
                    cardStyle.cardBackgroundImageUrl,
                    cardStyle.getCardBGColor(context),
                    cardStyle.getCardBGColor(context),
                    cardStyle.cardCornerRadius.radiusInDp
                )
            else
                updateCardBackgroundImage(
                    cardStyle.cardBackgroundImageUrl,
                    cardStyle.getCardBGColor(context),
                    cardStyle.getCardBorderColor(context),
                    cardStyle.cardCornerRadius.radiusInDp
                )
        } else if (!cardStyle.cardImage.isNullOrBlank()) {
            if (cardStyle.shadowVisible)
                updateCardBackgroundImage(
                    cardStyle.cardImage,
                    cardStyle.getCardBGColor(context),
                    cardStyle.getCardBGColor(context),
                    cardStyle.cardCornerRadius.radiusInDp
                )
            else
                updateCardBackgroundImage(
                    cardStyle.cardImage,
                    cardStyle.getCardBGColor(context),
                    cardStyle.getCardBorderColor(context),
                    cardStyle.cardCornerRadius.radiusInDp
                )
        } else {
            if (cardStyle.shadowVisible)
                updateBackgroundAndBorderColor(
                    cardStyle.getCardBGColor(context),
                    cardStyle.getCardBGColor(context),
                    cardStyle.cardCornerRadius.radiusInDp
                )
            else
                updateBackgroundAndBorderColor(
                    cardStyle.getCardBGColor(context),
                    cardStyle.getCardBorderColor(context),
                    cardStyle.cardCornerRadius.radiusInDp
                )
        }

        // Pushes every style color through the update hooks; the overrides below extend some of
        // them to this card's own views.
        updateCardPrimaryTextColor(cardStyle.getCardPrimaryTextColor(context))
        updateCardSecondaryTextColor(cardStyle.getCardSecondaryTextColor(context))
        updateCardPrimaryTintColor(cardStyle.getCardPrimaryTintColor(context))
        updateCardTertiaryTextColor(cardStyle.getCardTertiaryTextColor(context))
        updateCardPrimaryTintTextColor(cardStyle.getCardPrimaryTintTextColor(context))
        updateCardSecondaryTintColor(cardStyle.getCardSecondaryTintColor(context))
        updateCardSecondaryTintTextColor(cardStyle.getCardSecondaryTintTextColor(context))
        updateCardTertiaryTintColor(cardStyle.getCardTertiaryTintColor(context))
        updateCardTertiaryTintTextColor(cardStyle.getCardTertiaryTintTextColor(context))
    }

    /**
     * The secondary text color also reaches the description and the note.
     */
    override fun updateCardSecondaryTextColor(newColor: Int) {
        super.updateCardSecondaryTextColor(newColor)
        arrayOf(profileDescription,note).forEach {
            it.setTextColor(newColor)
        }
    }


    /**
     * The primary tint text color also reaches the round and overall texts.
     */
    override fun updateCardPrimaryTintTextColor(newColor: Int) {
        super.updateCardPrimaryTintTextColor(newColor)
        arrayOf(topLeftText,bottomLeftText).forEach {
            it.setTextColor(newColor)
        }
    }
    private fun setLeftBackgroundColor(@ColorInt color: Int) {
        leftBackground.forEach {
            it.setBackgroundColor(color)
        }
    }

    // Keeps exactly `total` tick views, tinting the first `progress` as activated and the rest as deactivated
    private fun setTickColor(progress: Int, total: Int, activateColor: Int, deactivateColor: Int) {
        // Removes from the front until the count fits. For example, 5 ticks with total 3 removes
        // two.
        while (tickParent.childCount > total) {
            tickParent.removeViewAt(0)

        }
        while (tickParent.childCount < total) {
            // Inflating with attachToRoot true appends one tick per pass.
            LayoutInflater.from(tickParent.context).inflate(R.layout.card_d34_tick, tickParent, true)
        }

        val tics =
            (0 until tickParent.childCount).map { i -> tickParent.getChildAt(i) as ImageView }

        // For example, progress 2 and total 4 tint ticks 0 and 1 as reached and ticks 2 and 3 as
        // deactivated.
        for (i in 0 until progress) {
            tics[i].imageTintList = ColorStateList.valueOf(activateColor)
        }

        for (i in progress until tics.size) {
            tics[i].imageTintList = ColorStateList.valueOf(deactivateColor)
        }
    }

    /**
     * true gives MATCH_PARENT and false gives WRAP_CONTENT; the params are reassigned so the view
     * lays out again.
     */
    private fun setLPHeight(view: View, height: Boolean) {
        val lp = view.layoutParams
        lp.height = if (height) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = lp
    }

    override fun setInCarousel(value: Boolean) {
        setLPHeight(itemView, value)
        // container comes from the base holder and is skipped when null.
        container?.apply { setLPHeight(this, value) }
    }
}
