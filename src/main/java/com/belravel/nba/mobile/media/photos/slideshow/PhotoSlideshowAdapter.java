/*
 * Builds the swipeable pages of a photo slideshow, one per SlideshowPhoto in the list it is given.
 * Each page fills a description panel from HTML with tappable links or from plain text, then loads
 * the image with Picasso. Ad entries that carry a doubleClickId hide the image and get an Ad
 * Manager banner placed in the same page. Tapping the image either records an ad click and opens
 * the ad's clickthrough, or slides the description panel in or out. A share button appears only
 * when the app config check passes and the photo has a social URL.
 */
package com.belravel.nba.mobile.media.photos.slideshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.media.photos.PhotoThumbsActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoSlideshowAdapter extends PagerAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<SlideshowPhoto> items;
	/**
	 * major and minor are used only as the analytics keys for slideshow ad-click events.
	 */
	private String major, minor;
	public PhotoThumbsActivity.GalleryType type;

	public PhotoSlideshowAdapter(Context c, ArrayList<SlideshowPhoto> items, String major, String minor) {
		context = c;
		this.items = items;
		this.major = major; this.minor = minor;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object passed here is the page view itself, because instantiateItem returns it; that
		// is also why isViewFromObject only needs an equality test.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without attaching to the container, because the finished page is added
		// explicitly just before it is returned.
		final View itemView = inflater.inflate(R.layout.slideshow_photo, container, false);
		final View detailView = itemView.findViewById(R.id.photo_slideshow_detail_view);
		final ImageView shareButton = (ImageView) itemView.findViewById(R.id.button_share);

        final SlideshowPhoto slideshowPhoto = items.get(position);

        TextView photoSlideshowDescription = (TextView) detailView.findViewById(R.id.photo_slideshow_detail_description);

        // A non-empty HTML description takes precedence, and LinkMovementMethod makes its links
        // tappable; otherwise the plain description is shown as is.
        if(!TextUtils.isEmpty(slideshowPhoto.descriptionHTML)){
            photoSlideshowDescription.setText(Html.fromHtml(slideshowPhoto.descriptionHTML));
            photoSlideshowDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            photoSlideshowDescription.setText(slideshowPhoto.description);
        }

		final ImageView imageView = (ImageView) itemView.findViewById(R.id.slideshow_photo_image);

		// Add the description as content description for non-ad photos
        if (!slideshowPhoto.isAd && !TextUtils.isEmpty(slideshowPhoto.description))
        {
            imageView.setContentDescription(slideshowPhoto.description);
        }

        // An ad with no doubleClickId skips this branch and keeps its image visible, so it
        // displays like a normal photo that still handles clicks as an ad.
        if(slideshowPhoto.isAd && !TextUtils.isEmpty(slideshowPhoto.doubleClickId)){
			imageView.setVisibility(View.GONE);
            showDFPAd(context, slideshowPhoto.slideShowTitle, slideshowPhoto.doubleClickId, slideshowPhoto.customParameters, itemView);
        }

		Picasso.get().load(slideshowPhoto.imageUrl).into(imageView);

		imageView.setOnClickListener(new View.OnClickListener() {

			// The flag belongs to this page's listener alone: the first tap shows the panel and
			// the next one hides it.
			boolean showState = false;

			@Override
			public void onClick(View v) {
				if(detailView == null){
					return;
				}
				if(slideshowPhoto.isAd){
					AnalyticsManager.registerSlideshowAdClickEvent(major, minor, slideshowPhoto.id, null);
					if(!TextUtils.isEmpty(slideshowPhoto.clickthroughUrl)) {
					    Intent clickthroughIntent = null;
                        // The "http" prefix also matches https URLs, and these open in
                        // WebActivity. Anything else goes to the URL resolver with DO_NOT_LAUNCH,
                        // which hands back an intent instead of launching it; a null intent means
                        // nothing opens.
                        if(slideshowPhoto.clickthroughUrl.startsWith("http")){
                            clickthroughIntent = new Intent(v.getContext(),WebActivity.class);
                            clickthroughIntent.putExtra("YinzMenuActivity url param",slideshowPhoto.clickthroughUrl);
                        }else{
                            clickthroughIntent = YCUrlResolver.get().intentForUrl(slideshowPhoto.clickthroughUrl, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
                        }
						if(clickthroughIntent != null){
							v.getContext().startActivity(clickthroughIntent);
						}
					}
				}else if(showState){
					Animation hideDetailAnim = AnimationUtils.loadAnimation(context, R.anim.photo_slideshow_detail_hide);
					hideDetailAnim.setAnimationListener(new Animation.AnimationListener() {
				        public void onAnimationStart(Animation animation) {
				        }

				        public void onAnimationRepeat(Animation animation) {
				        }

				        // The panel is set to GONE only when the hide animation ends, so it stays
				        // visible while it slides out.
				        public void onAnimationEnd(Animation animation) {
				        	detailView.setVisibility(View.GONE);
				        }
				      });
					detailView.startAnimation(hideDetailAnim);
					showState = false;
				}else{
					// The panel must be visible before the show animation starts, or the animation
					// would run on a hidden view.
					detailView.setVisibility(View.VISIBLE);
					Animation showDetailAnim = AnimationUtils.loadAnimation(context, R.anim.photo_slideshow_detail_show);
					detailView.startAnimation(showDetailAnim);
					showState = true;
				}
			}
			
		});

        if(Config.isNFLApp() && !TextUtils.isEmpty(slideshowPhoto.socialUrl)) {
            shareButton.setVisibility(View.VISIBLE);

            shareButton.setOnClickListener(v -> {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, slideshowPhoto.socialUrl);
                shareIntent.setType("text/plain");

                // The chooser has no title, and it starts from the adapter's context rather than
                // from the clicked view's context.
                Intent chooser = Intent.createChooser(shareIntent, null);
                context.startActivity(chooser);
            });
        }

        // If Share button isn't available, by default make it invisible.
        else
        {
            shareButton.setVisibility(View.GONE);
        }

        container.addView(itemView);
        return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}


    /**
     * A new banner view is created on each call. Tablets accept either a 300x600 or a medium
     * rectangle size, while phones accept only the medium rectangle.
     */
    private void showDFPAd(Context context, String slideShowTitle, String unitId, Map<String, List<String>> customParameters, View rootView) {
        AdManagerAdView adView = new AdManagerAdView(context);

        if (adView.getAdSize() == null) {
            if(Config.isTABLET)
            {
                adView.setAdSizes(new AdSize(300, 600), AdSize.MEDIUM_RECTANGLE);
            }
            else
            {
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            }
        }
        if (adView.getAdUnitId() == null) {
            adView.setAdUnitId(unitId);
        }

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // The page root must be a RelativeLayout or this cast throws. The banner fills the whole
        // page, in place of the hidden image.
        RelativeLayout adLayout = (RelativeLayout) rootView;
        adLayout.removeView(adView);
        adLayout.addView(adView, adParams);

        AdManagerAdRequest.Builder adRequest = new AdManagerAdRequest.Builder();
        if(customParameters != null){
            for(String key : customParameters.keySet()){
                // The "s4" value is taken from the slideshow title rather than from the map. Each
                // non-alphanumeric character becomes an underscore, and runs of underscores
                // collapse into one: "Game 7: Finals!" gives "Game_7__Finals_", which becomes
                // "Game_7_Finals_". Every other key passes its list through unchanged.
                if ("s4".equals(key)) {
                    List<String> adTargetList = new ArrayList<>(1);
                    adTargetList.add(slideShowTitle.replaceAll("[^A-Za-z0-9]","_").replaceAll("(_)+","_"));
                    adRequest.addCustomTargeting(key, adTargetList);
                }
                else {
                    adRequest.addCustomTargeting(key, customParameters.get(key));
                }
            }
        }

        YCConsentManager mConsentManager = YCConsentManager.getInstance(context);

        Bundle extras = new Bundle();
        // AdMob's "npa" extra is "0" when the consent manager reports consent and "1" otherwise,
        // so the request asks for non-personalized ads when consent is absent.
        extras.putString("npa", mConsentManager.getAdMobConsentStatus() ? "0" : "1");

        adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        adView.loadAd(adRequest.build());
    }
}
