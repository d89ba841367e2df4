/*
 * Base RecyclerView holder for home screen cards: it casts the item view to
 * AnalyticsReportingCardView, attaches the analytics reporter and clears background colour and
 * elevation during construction. updateStyling picks a background path from the style. A non-empty
 * image URL leads to updateCardBackgroundImage, and otherwise updateBackgroundAndBorderColor runs;
 * in both cases shadowVisible makes the border reuse the background colour. It then passes each
 * text and tint colour to open hooks that subclasses override. The image path waits for the
 * container to be measured before adding bgCardImage at the container's height, while the colour
 * path removes that image and paints the container with rounded rectangle drawables.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView
import com.belravel.nba.mobileapp.R

/**
 * Base Holder containing all common views used by home screen cards
 */
abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws ClassCastException unless the root of every layout given to a subclass is an
     * AnalyticsReportingCardView.
     */
    val cardView = itemView as AnalyticsReportingCardView
    /**
     * Nullable: layouts without card_parent_container silently skip every container background,
     * foreground and elevation update below.
     */
    val container: ViewGroup? = itemView.findViewById(R.id.card_parent_container)
    val context: Context = itemView.context
    /**
     * Looked up once from the system service so subclasses can inflate their own child views.
     */
    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Init blocks and property initializers run in declaration order, so the reporter is set
     * before bgCardImage exists and before the second init block runs.
     */
    init{
        cardView.setRedesignAnalyticsReporter(RedesignAnalyticsManager)
    }

    /**
     * This ImageView will be used to set the background image if url present
     */
    val bgCardImage: ImageView = ImageView(context)

    /**
     * Colour value 0 is fully transparent in ARGB, and the card's own elevation is cleared, so any
     * shadow comes only from later explicit elevation calls.
     */
    init {
        updateBackground(0)
        cardView.setElevation(0f)
    }

    /**
     * This method will binding the card data with screen
     */
    abstract fun bind(card: ShadowCard)

    /**
     * The listener, including null, is handed to the card view as is.
     */
    fun setCardOnClickAction(onClickAction: View.OnClickListener?) {

        if (itemView is AnalyticsReportingCardView) {
            (cardView).addOnClickAction(onClickAction)
        }

    }

    /**
     * Set major, minor and typeMinor for analytics reporting
     */
    fun setAnalyticsAttributes(major: String?, minor: String?, typeMinor: String?) {
        // Stored on the card view for its reporter; isRedesignCard is forced to true on every
        // call.
        cardView.major = major
        cardView.minor = minor
        cardView.typeMinor = typeMinor
        cardView.isRedesignCard = true
    }

    /**
     * Update background parent container
     */
    fun updateBackground(color: Int) {
        // Sets the colour on the card view itself, not on container.
        cardView.setCardBackgroundColor(color)
    }

    /**
     * Update background parent container elevation
     */
    fun updateElevation(elevation: Float) {
        // Does nothing when the layout has no card_parent_container.
        container?.setElevation(elevation)
    }

    /**
     * resetting background image
     */
    open fun resetBackgroundImage() {
        // Clears only the drawable; the ImageView stays attached until the colour path or the next
        // pre-draw pass removes it.
        bgCardImage.setImageDrawable(null)
    }

    /**
     * Empty hooks: subclasses override the ones that match their own text and tint views, and
     * updateStyling calls each of them once.
     */
    open fun updateCardPrimaryTextColor(color : Int){

    }

    open fun updateCardSecondaryTextColor(color : Int){

    }

    open fun updateCardTertiaryTextColor(color : Int){
    }

    open fun updateCardPrimaryTintColor(color: Int) {
    }

    open fun updateCardSecondaryTintColor(color: Int) {
    }

    open fun updateCardTertiaryTintColor(color: Int) {
    }

    open fun updateCardPrimaryTintTextColor(color: Int) {
    }

    open fun updateCardSecondaryTintTextColor(color: Int) {
    }

    open fun updateCardTertiaryTintTextColor(color: Int) {
    }

    /**
     * This method is used update viewHolder specific styling
     */
    open fun updateStyling(style: Style) {

        // Four cases, with or without an image URL and with or without shadowVisible. With a
        // shadow, the border takes the background colour so no separate outline shows, e.g. a
        // white background gives a white border. Without a shadow, the style's border colour is
        // used.
        if (style.cardBackgroundImageUrl.isNotEmpty()) {
            if (style.shadowVisible) {
                updateCardBackgroundImage(
                    style.cardBackgroundImageUrl,
                    style.getCardBGColor(context),
                    style.getCardBGColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            } else {
                updateCardBackgroundImage(
                    style.cardBackgroundImageUrl,
                    style.getCardBGColor(context),
                    style.getCardBorderColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            }
        } else {
            if (style.shadowVisible) {
                updateBackgroundAndBorderColor(
                    style.getCardBGColor(context),
                    style.getCardBGColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            } else {
                updateBackgroundAndBorderColor(
                    style.getCardBGColor(context),
                    style.getCardBorderColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            }
        }

        // Colour hooks run after the background is set; the base versions do nothing.
        updateCardPrimaryTextColor(style.getCardPrimaryTextColor(context))

        updateCardSecondaryTextColor(style.getCardSecondaryTextColor(context))

        updateCardPrimaryTintColor(style.getCardPrimaryTintColor(context))

        updateCardTertiaryTextColor(style.getCardTertiaryTextColor(context))

        updateCardPrimaryTintTextColor(style.getCardPrimaryTintTextColor(context))

        updateCardSecondaryTintColor(style.getCardSecondaryTintColor(context))

        updateCardSecondaryTintTextColor(style.getCardSecondaryTintTextColor(context))

        updateCardTertiaryTintColor(style.getCardTertiaryTintColor(context))

        updateCardTertiaryTintTextColor(style.getCardTertiaryTintTextColor(context))

    }

    /**
     * Base holders always report data; subclasses return false when they have nothing to show.
     */
    open fun isCardHasData(): Boolean {
        return true
    }

    /**
     * Replaces only typeMinor, leaving major and minor as setAnalyticsAttributes set them.
     */
    fun overrideAnalyticsTypeMinor(minor: String) {
        cardView.typeMinor = minor
        cardView.isRedesignCard = true
    }

    /**
     * Update CardView inner view Elevation and margins
     */
    fun updateInnerViewElevation(elevation: Float, style: Style) {

        // Margins apply only when the parent supplied MarginLayoutParams: 2dp at each side and 4dp
        // at the bottom around the elevated view.
        when (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            true -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    UiUtils.dpToPixels(2)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    UiUtils.dpToPixels(2)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    UiUtils.dpToPixels(4)
            }
            false -> Unit
        }

        // After the elevation is set, the background is redrawn with the border equal to the
        // background colour, the same choice updateStyling makes when shadowVisible is set.
        itemView.elevation = elevation

        if (style.cardBackgroundImageUrl.isNotEmpty()) {
            updateCardBackgroundImage(
                style.cardBackgroundImageUrl, style.getCardBGColor(context),
                style.getCardBGColor(context), style.cardCornerRadius.radiusInDp
            )
        } else {
            updateBackgroundAndBorderColor(
                style.getCardBGColor(context),
                style.getCardBGColor(context),
                style.cardCornerRadius.radiusInDp
            )
        }
    }

    /**
     * Update Card Background & border color
     */
    open fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        // Uses a fixed border width of 1.
        updateBackgroundAndBorderColorAndWidth(
            cardBGColor,
            cardBorderColor,
            1,
            borderRadius
        )
    }

    /**
     * Update Card Background & border color & border Width
     */
    open fun updateBackgroundAndBorderColorAndWidth(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderWidth: Int, borderRadius: Int
    ) {

        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()

        (itemView as ViewGroup).removeView(bgCardImage)

        // bgCardImage was removed just above so an earlier image cannot show. The background draws
        // the fill and the border, and the foreground draws the same border over a transparent
        // fill so child views cannot cover the outline.
        container?.background = GradientDrawable().getStyledRectangleDrawable(
            cardBGColor, cardBorderColor, borderWidth, borderRadius)
        container?.foreground = GradientDrawable().getStyledRectangleDrawable(
            Color.TRANSPARENT, cardBorderColor, borderWidth, borderRadius)

    }

    /**
     * Update Card Background Image or URL
     */
    open fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {

        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()

        // Clears the previous drawable so a recycled holder does not keep showing the last card's
        // image while the new one loads.
        resetBackgroundImage()

        // A transparent container lets the image underneath show through; cardBGColor and
        // cardBorderColor are not used on this path.
        container?.background = GradientDrawable().getStyledRectangleDrawable(
            Color.TRANSPARENT, Color.TRANSPARENT, 1, borderRadius)

        // Each call registers a new listener, and each listener stays registered until it sees a
        // measured container.
        container?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override
            fun onPreDraw(): Boolean {

                (itemView as CardView).removeView(bgCardImage)
                // wait until the container has been measured so the image can match its height
                if (container != null && container?.height!! > 0) {
                    // While the height is 0 the listener keeps removing the image on every frame
                    // and waits. Once the height is known it unregisters, so it adds the image
                    // only once.
                    container?.viewTreeObserver?.removeOnPreDrawListener(this)
                    // Full width with a fixed height taken from the container, e.g. a 240px
                    // container gives a 240px tall image.
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            container?.height!!
                        )
                    bgCardImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The -1dp elevation places the image below the container's content in
                    // z-order.
                    bgCardImage.elevation = UiUtils.dpToPixels(-1).toFloat()

                    bgCardImage.background = GradientDrawable().getStyledRectangleDrawable(
                        Color.TRANSPARENT, Color.TRANSPARENT,1, borderRadius)

                    // Picasso loads the image asynchronously; the view is added right away and
                    // shows the picture once loading finishes.
                    Picasso.get().load(cardBackgroundImageUrl).into(bgCardImage);

                    (itemView as CardView).addView(bgCardImage, layoutParams)
                }
                // Returning true lets the current frame draw in every case.
                return true
            }
        })
    }

    /**
     * call the lifecycle of the VH onDetachFromWindow
     */
    open fun onDetachedFromWindow() {

    }

    /**
     * Empty attach and detach hooks for subclasses; CardGridViewHolder overrides detach to forward
     * it to its cells.
     */
    open fun onAttachedToWindow() {

    }

    /**
     * This method is use to display content description on view level
     */
    fun setUpContentDescription(accessibilityText: String) {
        // Accessibility services read this text for the whole card view.
        itemView.contentDescription = accessibilityText
    }
}
