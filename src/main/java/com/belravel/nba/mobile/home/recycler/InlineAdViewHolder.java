/*
 * Shows one inline ad card in a staggered media grid, either as an Ad Manager banner or as a plain
 * image loaded with Glide, depending on the ad type of the bound MediaItem. The constructor
 * creates one AdManagerAdView per holder, and bind() reuses it across rebinds. A flag set from the
 * ad listener stops bind() from requesting a new banner once one has loaded. Clicks on either kind
 * of ad go to OnAdClick, which logs an analytics event and opens the clickthrough URL either in
 * WebActivity or through the app's URL resolver.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingInlineAdView;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

class InlineAdViewHolder extends Bindable<MediaItem> {
    public static final String TAG = "InlineAdViewHolder";

    ImageView adImage;

    private View cardView;
    private AdManagerAdView adView;

    /**
     * Set to true by the AdListener in bind() once a banner has loaded, and never reset. After
     * that, later binds of this holder skip loadAd, so the banner already shown stays in place.
     */
    private boolean alreadyLoadedDfpAdWhyWeHaveToTrackThisIDoNotKnow = false;

    private void bind(View view) {
        adImage = view.findViewById(R.id.ad_image);
    }

    InlineAdViewHolder(View view) {
        super(view);
        cardView = view;

        bind(cardView);

        // Each holder gets its own ad view, which bind() attaches to the card layout and reuses
        // for every later bind.
        if(adView == null)
            adView = new AdManagerAdView(view.getContext());
    }

    @Override
    public void bind(MediaItem item) {
        if(item.isInlineAd) {
            // Only "doubleclick" ads use the banner view, and only when they have a unit id. Any
            // other type with a non-empty image_url is shown as a Glide image instead.
            if(item.ad.type.equals("doubleclick")) {
                if(item.ad.doubleclick_id!=null) {
                    adImage.setVisibility(View.GONE);
                    adView.setVisibility(View.VISIBLE);

                    // Size and unit id are only set while still unset, so a holder keeps the first
                    // doubleclick_id it was bound with even if it is later rebound to an ad with a
                    // different id.
                    if(adView.getAdSize() == null)
                        adView.setAdSize(AdSize.BANNER);

                    if(adView.getAdUnitId() == null)
                        adView.setAdUnitId(item.ad.doubleclick_id);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ((LinearLayout)cardView).removeView(adView);
                    ((LinearLayout)cardView).addView(adView, layoutParams);

                    AdManagerAdRequest.Builder adRequest = new AdManagerAdRequest.Builder();
                    Bundle extras = new Bundle();
                    // The AdMob "npa" extra is "0" (personalized ads allowed) when the consent
                    // manager reports consent, and "1" (non-personalized ads) otherwise.
                    extras.putString("npa", YCConsentManager.getInstance(adView.getContext()).getAdMobConsentStatus() ? "0" : "1");
                    adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            alreadyLoadedDfpAdWhyWeHaveToTrackThisIDoNotKnow = true;
                        }
                    });
                    if(!alreadyLoadedDfpAdWhyWeHaveToTrackThisIDoNotKnow)
                        adView.loadAd(adRequest.build());
                }

            } else if(!item.ad.image_url.isEmpty()) {
                adView.setVisibility(View.GONE);
                adImage.setVisibility(View.VISIBLE);
                Glide.with(adImage.getContext()).load(item.ad.image_url).into(adImage);
                // Only an AnalyticsReportingInlineAdView card gets the resource major, ad id and
                // position it reports with. Any other card type shows the image without them.
                if(cardView instanceof AnalyticsReportingInlineAdView){
                    ((AnalyticsReportingInlineAdView) cardView).major = item.getResourceMajor();
                    ((AnalyticsReportingInlineAdView) cardView).typeMinor = item.ad.id;
                    ((AnalyticsReportingInlineAdView) cardView).position = String.valueOf(item.getResourceMinor());
                }
            }

            // The click handler is attached for banner ads and image ads alike, and is replaced on
            // every bind so it always refers to the current item.
            cardView.setOnClickListener(new OnAdClick(cardView.getContext(),item));
            //Force the view to display over the entire width
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    /**
     * Handles taps on an ad card and keeps the context and item it was created with.
     */
    private static class OnAdClick implements View.OnClickListener {
        private Context mContext;
        private MediaItem mItem;

        private OnAdClick(Context context, MediaItem item) {
            mItem = item;
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            // The click is logged before the URL is checked, so it is recorded even when there is
            // no clickthrough URL.
            AnalyticsManager.registerInlineClickEvent(mContext.getResources().getString(R.string.analytics_res_major_media),null,mItem.ad.id,mContext.getResources().getString(R.string.app_id));
            if(!TextUtils.isEmpty(mItem.ad.clickthrough_url)) {
                Intent intent;
                // Any URL starting with "http" (which includes "https") opens in WebActivity. Any
                // other scheme is handed to YCUrlResolver with DO_NOT_LAUNCH, which returns an
                // intent, or null when it cannot resolve the URL.
                if (mItem.ad.clickthrough_url.startsWith("http")) {
                    intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("YinzMenuActivity url param", mItem.ad.clickthrough_url);
                    intent.putExtra("YinzMenuActivity title param", mItem.ad.title);
                    intent.putExtra("YinzMenuActivity major res param", "AD_WEB");
                    intent.putExtra("YinzMenuActivity minor res param", mItem.ad.id);
                } else {
                    intent = YCUrlResolver.get().intentForUrl(mItem.ad.clickthrough_url, mContext, URLResolver.LaunchType.DO_NOT_LAUNCH);
                }

                if (intent != null)
                    mContext.startActivity(intent);
            }
        }
    }
}
