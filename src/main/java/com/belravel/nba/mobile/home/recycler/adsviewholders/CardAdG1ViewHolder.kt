/*
 * Binds an inline ad card in one of two ways, chosen by the ad item's type. For DOUBLECLICK with
 * an ad unit id, it builds a new banner AdManagerAdView, adds custom targeting and a
 * personalisation flag from consent, and loads the ad. For any other type with an image URL, it
 * shows the image and opens the clickthrough on tap. When an ad item exists, an impression action
 * is set first. Styling and an optional background image are applied in every case. Background and
 * border colours are never applied to this card.
 */
package com.belravel.nba.mobile.home.recycler.adsviewholders

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ads.AdData
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.consents.YCConsentManager
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * View holder that displays a banner ad.
 *
 */
class CardAdG1ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Shows the live banner for DOUBLECLICK ads, while adImage shows image ads; each branch hides
     * the other view.
     */
    private val adViewContainer: ViewGroup = itemView.findViewById(R.id.ad_view_container)
    private val adImage: ImageView = itemView.findViewById(R.id.ad_image)
    private val adBackgroundImage: ImageView = itemView.findViewById(R.id.card_ad_background_image)

    override fun bind(card: ShadowCard) {
        // With no ad item, only the styling and background image steps below run.
        val adItem = Card.getInlineAdItem(card)

        adItem?.let{ item ->
            cardView.setCardImpCustomAction {
                // The last argument is true whenever the item has a doubleclick_id, whatever its
                // type string says.
                cardView.redesignAnalyticsReporter.reportInlineAdCardImpressionEvent(
                        cardView.major,
                        cardView.minor,
                        item.id,
                        null,
                        adapterPosition.toString(),
                        item.doubleclick_id != null
                )
            }


            // Any type that does not parse to DOUBLECLICK falls through to the image branch.
            when (AdData.Type.fromString(item.type)) {
                AdData.Type.DOUBLECLICK -> {
                    // Without an ad unit id this branch changes nothing, so views from an earlier
                    // bind stay as they were.
                    item.doubleclick_id?.let{ adUnitID ->
                        adImage.hide()
                        // Clears the previous banner so a rebound holder shows one ad rather than
                        // stacking them.
                        adViewContainer.removeAllViews()
                        val adView = AdManagerAdView(context)
                        adView.setAdSizes(AdSize.BANNER)
                        adView.adUnitId = adUnitID
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        adViewContainer.addView(adView, params)

                        val adRequest = AdManagerAdRequest.Builder().apply {
                            // Each value list is edited in place, e.g. ["%YCADSLOT%", "x"] becomes
                            // ["inline", "x"] before being sent as targeting, so the item keeps
                            // the replaced values for later binds.
                            item.dfpCustomParametersMapping?.custom_parameters?.let { cp ->
                                for ((k, v) in cp) {
                                    for (i in v.indices) {
                                        if (v[i] == "%YCADSLOT%") {
                                            v[i] = "inline"
                                        }
                                    }
                                    addCustomTargeting(k, v)
                                }
                            }

                            // Consent status true sends "0" and false sends "1", which is passed
                            // to the AdMob adapter as network extras.
                            val extras = Bundle().apply {
                                putString("npa", if (YCConsentManager.getInstance(context).adMobConsentStatus) "0" else "1") // This indicates nonpersonalized ads
                            }
                            addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        }.build()
                        adView.loadAd(adRequest)
                        adViewContainer.show()
                    }


                }
                else -> {
                    // An empty image URL leaves the views and click action unchanged.
                    if (item.image_url.isNotEmpty()) {
                        adImage.show()
                        adViewContainer.hide()
                        Glide.with(context).load(item.image_url).into(adImage)
                        // On tap, the click is recorded under the home major and the ad id, then
                        // the clickthrough is opened if present and non-empty.
                        setCardOnClickAction {
                            AnalyticsManager.registerInlineClickEvent(context.resources.getString(R.string.analytics_res_major_home), null, item.id, context.resources.getString(R.string.app_id))
                            item.clickthrough_url?.let { clickthrough ->
                                if (clickthrough.isNotEmpty()) {
                                    var intent: Intent
                                    // Any URL starting with "http", which includes https, opens in
                                    // WebActivity with the ad title and id; other URLs get an
                                    // intent from the resolver without launching it, and it is
                                    // started here.
                                    if (clickthrough.startsWith("http")) {
                                        intent = Intent(context, WebActivity::class.java).apply {
                                            putExtra("YinzMenuActivity url param", item.clickthrough_url)
                                            putExtra("YinzMenuActivity title param", item.title)
                                            putExtra("YinzMenuActivity major res param", "AD_WEB")
                                            putExtra("YinzMenuActivity minor res param", item.id)
                                        }
                                    } else {
                                        intent = YCUrlResolver.get().intentForUrl(item.clickthrough_url, context, URLResolver.LaunchType.DO_NOT_LAUNCH)
                                    }
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs whether or not an ad item was found.
        updateStyling(card.style)
        // TextUtils.isEmpty treats null as empty, so a missing background URL hides the image.
        if (!TextUtils.isEmpty(card.style.cardBackgroundImageUrl)) {
            Picasso.get().load(card.style.cardBackgroundImageUrl).into(adBackgroundImage)
            adBackgroundImage.show()
        } else {
            adBackgroundImage.hide()
        }
    }

    //Background and border colors are not applied to ad cards
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
    }
}
