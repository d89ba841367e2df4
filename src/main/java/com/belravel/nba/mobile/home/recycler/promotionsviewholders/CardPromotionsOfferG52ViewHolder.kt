/*
 * Binds a promotion offer card into a recycler row. Bind asks the loader for offer data when the
 * card has none, then fills the label, description, expiry and thumbnail from the offer, decides
 * what the corner button does, and makes a tap on the card open the offer detail screen. Depending
 * on style flags, shareability and expiry, the corner button shares the offer, opens a media
 * action sheet through the provider, or toggles the offer in the saved-promotions cache. The views
 * are looked up once in init, before any bind, and the color and background overrides restyle
 * those same views.
 */
package com.belravel.nba.mobile.home.recycler.promotionsviewholders

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.utils.CouponCutoutDrawable
import com.belravel.nba.mobile.promotions.PromotionsOfferDetailActivity
import com.belravel.nba.mobile.promotions.cache.SavedPromotionsCache
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.resolvers.SnackbarResolver
import com.belravel.nba.mobileapp.R

class CardPromotionsOfferG52ViewHolder (itemView: View, private val loader: RecyclerViewDataLoader?, protected val provider: MiscDataProvider?) :
        BaseViewHolder(itemView) {
    private var offerLabel: FontTextView
    private var offerDescription: FontTextView
    private var offerExpiry: FontTextView
    private var offerImage: ImageView
    private var innerCardBG: ImageView
    private val shareButton: YCShareButtonView?
    override fun bind(card: ShadowCard) {
        // The offer is read again right after the load request. A loader that fills the card
        // synchronously therefore lets this same bind populate the row; otherwise only the inner
        // card image below is set.
        if (Card.getOfferPromotions(card) == null) {
            if (loader != null) {
                loader.loadDataFor(card, adapterPosition)
            }
        }
        val offerPromotions = Card.getOfferPromotions(card)
        if (offerPromotions != null) {
            val holder = this
            updateStyling(card.style)
            offerLabel.text = offerPromotions.sponsor

            var isOfferExpired = false
            val codes = offerPromotions.codes
            // Only the first code is used. Its title replaces the offer title, and its expiry sets
            // isOfferExpired, so an offer with no codes is never treated as expired.
            if (codes != null && codes.isNotEmpty()) {
                val code = offerPromotions.codes[0]
                offerDescription.text = code.title
                offerExpiry.text = code.getOfferExpireText(context)
                isOfferExpired = code.isOfferExpired()
            } else {
                offerDescription.text = offerPromotions.title
            }
            if (offerPromotions.thumbUrl != null && !offerPromotions.thumbUrl.isBlank()) {
                Glide.with(context).load(offerPromotions.thumbUrl).into(offerImage)
            } else if (offerPromotions.thumbUrl != null && !offerPromotions.thumbUrl.isBlank()) {
                Glide.with(context).load(offerPromotions.thumbUrl).into(offerImage)
            }

            // The button is hidden unless both the card style and the global config allow it. When
            // allowed, there are three cases. A shareable, expired offer gets the share icon with
            // share data. A shareable, active offer gets the more icon, which opens the action
            // sheet. A non-shareable offer gets the save toggle, hidden when expired.
            if (card.style.showShareButton
                && Config.USE_CARDS_MEDIA_OPTIONS) {
                if (offerPromotions.social.isShareable) {
                    if (isOfferExpired) {
                        shareButton?.setImageResource(R.drawable.icon_share_media)
                        shareButton?.setShareData(offerPromotions, null, null)
                    } else {
                        shareButton?.setImageResource(R.drawable.icon_more_vertical)
                        shareButton?.setOnClickListener(View.OnClickListener { v: View? ->
                            if (holder.provider != null) {
                                holder.provider.showCardMediaActionSheet(offerPromotions, card.style)
                            }
                        })
                    }
                    shareButton?.show()
                } else {
                    // The icon starts filled when the cache already holds this offer id.
                    val isSaved = SavedPromotionsCache.getInstance(context).isOfferSaved(offerPromotions.id)
                    shareButton?.setImageResource(if (isSaved) R.drawable.icon_coupon_discount_fill else R.drawable.icon_coupon_discount)
                    shareButton?.setOnClickListener(View.OnClickListener { v: View? ->
                        val isSavedClick = SavedPromotionsCache.getInstance(holder.context).isOfferSaved(offerPromotions.id)
                        if (isSavedClick) {
                            holder.shareButton?.setImageResource(R.drawable.icon_coupon_discount)
                            SavedPromotionsCache.getInstance(holder.context).removeStoredOffer(offerPromotions.id, holder.context)
                            SnackbarResolver.showSnackbar(holder.context.getString(R.string.remove_from_coupon), holder.context)
                        } else {
                            holder.shareButton?.setImageResource(R.drawable.icon_coupon_discount_fill)
                            SavedPromotionsCache.getInstance(holder.context).storeSelectedOffer(offerPromotions, holder.context)
                            SnackbarResolver.showSnackbar(holder.context.getString(R.string.save_for_coupon), holder.context)
                        }
                    })
                    if (isOfferExpired) {
                        shareButton?.hide()
                    } else {
                        shareButton?.show()
                    }
                }
            } else {
                shareButton?.hide()
            }
            // The whole offer travels as an intent extra under this literal key, so the detail
            // activity must read it with the same string.
            setCardOnClickAction {
                val promoIntent = Intent(holder.context, PromotionsOfferDetailActivity::class.java)
                // The offer object must be a type Intent.putExtra accepts, such as Parcelable or
                // Serializable, for this call to compile.
                promoIntent.putExtra("promotions offer detail activity param offer", offerPromotions)
                holder.context.startActivity(promoIntent)
            }
        }
        // load inner card image
        if (card.style.cardImage != null && !card.style.cardImage.isBlank()) {
            // The inner image is handled whether or not an offer was found. The URL is trimmed
            // because the blank check lets whitespace-padded strings through.
            Glide.with(context).load(card.style.cardImage.trim()).into(innerCardBG)
            innerCardBG.show()
        } else {
            innerCardBG.hide()
        }
        updateStyling(card.style)
    }

    /**
     * Primary color tints the label, the description and the corner button icon; the expiry line
     * takes the secondary color instead.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        // Set text colors
        offerLabel.setTextColor(color)
        offerDescription.setTextColor(color)
        shareButton?.setColorFilter(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        offerExpiry.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The coupon cutout background is used only above API level R, so R itself and below get
        // the base class background. Clipping to the outline keeps child views inside the
        // drawable's shape.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            val cutoutDrawable = CouponCutoutDrawable(cardBGColor, cardBorderColor, borderRadius)
            container?.setClipToOutline(true)
            container?.background = cutoutDrawable
        }else{
            super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        }
    }

    /**
     * All view lookups happen here, so the layout must contain these ids. The corner button is the
     * only one declared nullable.
     */
    init {
        offerLabel = itemView.findViewById(R.id.card_offer_label)
        offerDescription = itemView.findViewById(R.id.card_offer_description)
        offerExpiry = itemView.findViewById(R.id.card_offer_expiry)
        offerImage = itemView.findViewById(R.id.offer_image)
        innerCardBG = itemView.findViewById(R.id.inner_card_image_bg)
        shareButton = itemView.findViewById(R.id.card_share_button)
    }
}
