package com.belravel.common.android.ui.menu;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdData;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.events.AnalyticsBannerAdPageViewEvent;
import com.belravel.common.android.analytics.events.AnalyticsSponsorAdPageViewEvent;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ImageFormatter;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.util.URLResolver;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener,
        ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {

    public static String AD_WEB_ANALYTICS_RES_MAJOR_STRING;
    public static String PAGE_ID;
    public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR;
    public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR;
    public static String WEB_ACTIVITY_EXTRA_TITLE;
    public static String WEB_ACTIVITY_EXTRA_URL;

    private View adButton;
    private ViewGroup adFrame;
    private ImageView adView;
    protected Observable<AdsData> adsDataConnectableObservable;
    private AdsData.Ad dynamic_ad;
    private AdsData.Ad fullPageAd;
    private View fullPageAdButton;
    private ViewGroup fullPageAdFrame;
    private String fullPageAdKey;
    private ImageView fullPageAdView;
    private View fullScreenAdButton;
    private ViewGroup fullScreenAdFrame;
    private WebView fullScreenAdWebView;
    public PrerollConfigListener prerollConfigListener;

    protected ImageView sponsorImage;
    protected ImageView topSponsorImage;
    
    protected CompositeSubscription subscriptions;

    private WebView webAdView;

    protected void updateAd (boolean reload){

    	// The base URL is refreshed from config before the observable is built, since AdService
    	// reads this static field.
    	AdService.AD_SERVER_BASE_URL = BaseConfig.getAdsBaseUrl();
    	
    	// The observable is rebuilt on every call so the request uses the current analytics
    	// strings and base URL; work runs on the io scheduler and results arrive on the main
    	// thread, where views may be touched.
    	adsDataConnectableObservable = AdService.getAdsDataObservable(getAnalyticsMajorString(), getAnalyticsMinorString())
    	.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    	
    	DLog.v("ADS", "Calling updateAd()");
    	
        if(adsEnabled()){
        	
	        // Nothing subscribes unless the banner views and the subscription container all exist,
	        // so layouts without an ad frame never request ads.
	        if (adFrame != null && this.adButton!=null && this.adView != null && subscriptions != null)
	        {
	
	        	
	        	// Adding to subscriptions ties the request to that container, so clearing it stops
	        	// callbacks after the activity is done with them.
	        	subscriptions.add(adsDataConnectableObservable.subscribe(new Action1<AdsData>() {
	                @Override
	                public void call(final AdsData data) {
	                	
	                	// A null payload hides the banner and both sponsor bars; the full page
	                	// frames are left as they are.
	                	if(data == null){
	                		adFrame.setVisibility(View.GONE);
	                		sponsorImage.setVisibility(View.GONE);
	                        topSponsorImage.setVisibility(View.GONE);
	                	}
	                	else{
	                		
	                		if (data.config != null && data.config.dfp != null){
	                			if (data.config.dfp.custom_parameters != null){
			                    	// Override parameters are applied only when the server sent a
			                    	// non-empty custom parameter map, so an absent or empty map is
			                    	// left as it came.
			                    	if (!data.config.dfp.custom_parameters.isEmpty() && getDFPOverrideParameters() != null) {
											data.overrideDFPCustomParameters(getDFPOverrideParameters());
			                    	}
	                			}
	                		}
		                    
	                        if (data.ads == null) adFrame.setVisibility(View.GONE);
	                        else if (data.ads.length > 0)
	                        {
		                        // The server picks the banner by index; the modulo keeps an
		                        // out-of-range bannerIndex inside the array, e.g. bannerIndex 5
		                        // with 3 ads selects ads[2].
		                        setBannerAd(data.ads[data.bannerIndex % data.ads.length], data.config);
	                        }
	                        else adFrame.setVisibility(View.GONE);
	                        
	                        // Sponsor handling runs whether or not a banner was shown.
	                        setSponsorAd (data.sponsor);

	                        if (data.fullPageAds == null){
	                        	fullPageAdFrame.setVisibility(View.GONE);
	                    		fullScreenAdFrame.setVisibility(View.GONE);
	                        }
	                        else if (data.fullPageAds.size() > 0)
	                        {
	
	                        	SharedPreferences prefs = getSharedPreferences("ad service preferences", MODE_PRIVATE);
	                        	// The preference key is suffixed with the analytics major string,
	                        	// so each page keeps its own full page ad timer.
	                        	long lastFullPageAdTimeStamp = prefs.getLong("ad service full page ad timestamp"+ getAnalyticsMajorString(), 0);
	                        	long currentTime = System.currentTimeMillis();

	                        	// Show the full page ad at most once per interval for this page
	                        	if (currentTime - lastFullPageAdTimeStamp > data.fullPageAds.interval)
	                        	{
	                        		// The timestamp is written before the ad is set, so a failed
	                        		// or blank full page ad still starts a new interval and will
	                        		// not be retried until it ends.
	                        		prefs.edit().putLong("ad service full page ad timestamp" + getAnalyticsMajorString(), System.currentTimeMillis()).commit();
	                            	// Same wraparound as the banner: fullPageIndex 4 with 3 full
	                            	// page ads selects the entry at 1.
	                            	setFullpageAd(data.fullPageAds.get(data.fullPageIndex % data.fullPageAds.size()), data.config);
	                            	
	                        	}
	                        }
	
	                        else 
	                        {
	                        	//If no fullpagead data is present make frame gone
	                        	fullPageAdFrame.setVisibility(View.GONE);
	                    		fullScreenAdFrame.setVisibility(View.GONE);
	                        }
	                        
	                        // Preroll settings are forwarded only when config is present.
	                        if (data.config != null){
	                        	setPreroll(data.config.preroll);
	                        }
	                	}
	                }


	                // With no listener registered the preroll config is dropped, not kept for a
	                // later listener.
	                private void setPreroll(final PrerollConfig config) {
	                	if(YinzMenuActivity.this.prerollConfigListener != null) {	
	                			DLog.v("Preroll", "Calling onPrerollConfigLoaded");
	    	                	YinzMenuActivity.this.prerollConfigListener.onPrerollConfigLoaded(config);
	                	} else {
	                		DLog.v("Preroll", "prerollListener is null");
	                	}	                		
					}


					private void setSponsorAd (final AdsData.Ad sponsor_data)
	                {
	                	// With no server sponsor, a drawable named after the activity's simple
	                	// class name is looked up instead, e.g.
	                	// "gameactivity_hardcode_boxscore_sponsor".
	                	if (sponsor_data == null || sponsor_data.isBlank())
	                	{
	                        String sponsorClassname = getLocalClassName().toLowerCase();

	                        // Hardcoded sponsor image
	                    	if (sponsorImage != null)
	                        {
	                    		int hardcodedImage = getResources().getIdentifier(sponsorClassname.substring(sponsorClassname.lastIndexOf(".") + 1) + "_hardcode_boxscore_sponsor", "drawable", getPackageName());
	                    		// getIdentifier returns 0 when no such drawable exists, so the bar
	                    		// is hidden in that case.
	                    		if (hardcodedImage > 0)
	                    		{
	                    			sponsorImage.setImageResource(hardcodedImage);
	                    			sponsorImage.setVisibility(View.VISIBLE);
	                    		}
	                    		else
	                    		{
	                    			sponsorImage.setVisibility(View.GONE);
	                    		}
	                        }
	                    	
	                        // Hardcoded top sponsor image
	                    	if (topSponsorImage != null)
	                        {
	                    		int hardcodedImage = getResources().getIdentifier(sponsorClassname.substring(sponsorClassname.lastIndexOf(".") + 1) + "_hardcode_boxscore_top_sponsor", "drawable", getPackageName());
	                    		if (hardcodedImage > 0)
	                    		{
	                    			topSponsorImage.setImageResource(hardcodedImage);
	                    			topSponsorImage.setVisibility(View.VISIBLE);
	                    		}
	                    		else
	                    		{
	                    			topSponsorImage.setVisibility(View.GONE);
	                    		}
	                        }
	                	}
	                	else
					    {
							final ImageView sponsorBarImage;
							// The ad chooses whether it renders in the top or the bottom sponsor
							// bar; the other bar is not changed here.
							if (sponsor_data.isSponsorBarOnTop())
							{
								sponsorBarImage = topSponsorImage;

							}
							else
							{
								sponsorBarImage = sponsorImage;
							}
							final Context c = YinzMenuActivity.this;
					    	final AdsData.Ad sponsor = sponsor_data;
						    String imgUrl = sponsor.image_url;
						    if (ImageCache.containsImageForUrl(imgUrl)) {
						        final Bitmap b = ImageCache.cachedImageForUrl(imgUrl);

						        if (sponsorBarImage != null) {
                                    // A server-given height is honored only for ad service version
                                    // 1.5 and above; otherwise the image is scaled to full width.
                                    if (AdService.majorVersionFloat() >= 1.5 && sponsor.hasNetworkHeight()) {
                                        ImageFormatter.setImageWithHeight(c, b, sponsorBarImage, UiUtils.pixelsFromDips(sponsor.height, c), ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        ImageFormatter.setFullWidthImage(b, sponsorBarImage, YinzMenuActivity.this);
                                    }

                                    DLog.v("Sponsor id = " + sponsor.id);
                                    // Impressions are logged only when a target bar exists, so a
                                    // sponsor with no matching view is never counted.
                                    AnalyticsManager.registerSponsorBarImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), sponsor.id, getAnalyticsTeamId());

                                    RxBus.getInstance().post(new AnalyticsSponsorAdPageViewEvent(sponsor.id, sponsor.clickthrough_url, sponsor.image_url, sponsor.analytics_name));
                                }

						    } else {

                                DLog.v("ADS", "Load image: " + imgUrl);

                                // On a cache miss the image is fetched asynchronously and the
                                // drawing is posted to the UI thread, since the listener may be
                                // called off it.
                                ImageCache.retreiveImage(mainHandler, imgUrl, new ImageCache.ImageCacheListener() {
                                    @Override
                                    public void onImageRetreived(String url, final Bitmap b, Object tag) {

                                        DLog.v("ADS", "Image loaded.  Is null? " + (sponsorBarImage == null));

                                        if (sponsorBarImage != null) {
                                            YinzMenuActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DLog.v("Call imageformatter");
                                                    if (AdService.majorVersionFloat() >= 1.5 && sponsor.hasNetworkHeight()) {
                                                        ImageFormatter.setImageWithHeight(c, b, sponsorBarImage, UiUtils.pixelsFromDips(sponsor.height, c), ImageView.ScaleType.CENTER_CROP);
                                                    } else {
                                                        ImageFormatter.setFullWidthImage(b, sponsorBarImage, YinzMenuActivity.this);
                                                    }

                                                    DLog.v("Sponsor id = " + sponsor.id);
                                                    AnalyticsManager.registerSponsorBarImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), sponsor.id, getAnalyticsTeamId());

                                                    RxBus.getInstance().post(new AnalyticsSponsorAdPageViewEvent(sponsor.id, sponsor.clickthrough_url, sponsor.image_url, sponsor.analytics_name));
                                                }
                                            });

                                        }
                                    }
                                }, sponsor);
                            }
	                    	
	                    	// A click handler is attached only when there is a clickthrough URL;
	                    	// it is set at once, even before an uncached image arrives.
	                    	if (!TextUtils.isEmpty(sponsor.clickthrough_url))
						    {
								if (sponsorBarImage != null)
								{
									sponsorBarImage.setOnClickListener(new View.OnClickListener()
									{
										@Override
										public void onClick(View v)
										{
											handleAdClick(sponsor);
										}
									});
								}
						    }
	                	}
	                }


					private void  setBannerAd(final AdsData.Ad banner_data, final AdsData.Config config)
	                {

						if (banner_data == null || banner_data.isBlank())
	                	{
	                        adFrame.setVisibility(View.GONE);
	                	}
	                	else
					    {

	                        dynamic_ad = banner_data;


                            // DoubleClick banners are handed to requestDoubleClickAd and skip the
                            // image and web paths below.
                            if (AdData.Type.fromString(dynamic_ad.type) == AdData.Type.DOUBLECLICK) {
                                requestDoubleClickAd(dynamic_ad.doubleclick_id, config);
                            }
                            else if(!dynamic_ad.isBlank()){

                                DLog.v("ADS", "Received ad in YinzMenu: " + dynamic_ad.image_url + " type: " + dynamic_ad.type + " click url: " + dynamic_ad.clickthrough_url + " click url doublick id: " + dynamic_ad.doubleclick_id);

                                YinzMenuActivity.this.dynamic_ad = dynamic_ad;


                                // Persistent ads keep their space but hide the close button, which
                                // then gets no click listener.
                                adButton.setVisibility(dynamic_ad.persistent ? View.INVISIBLE : View.VISIBLE);
                                if (!dynamic_ad.persistent) {
                                    adButton.setOnClickListener(YinzMenuActivity.this);
                                }

                                if (AdData.Type.fromString(YinzMenuActivity.this.dynamic_ad.type) == AdData.Type.WEB_ADVIEW) {

                                    adView.setVisibility(View.GONE);
                                    // A web banner with no web view returns early, skipping the
                                    // impression logging below.
                                    if(webAdView==null) {
                                        DLog.v("ADS", "Web ad view is null");
                                        return;
                                    }
                                    webAdView.setVisibility(View.VISIBLE);

                                    setWebAdView(dynamic_ad);
                                } else {
                                    adView.setOnClickListener(YinzMenuActivity.this);


                                    // SIZE_ORIGINAL loads at the source size; the frame turns
                                    // visible only once the image is ready and is hidden on
                                    // failure.
                                    Glide.with(YinzMenuActivity.this)
                                            .load(dynamic_ad.image_url.trim())
                                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                            .listener(new RequestListener<Drawable>(){

                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    // Returning false lets Glide still run its normal
                                                    // failure handling on the target.
                                                    adFrame.setVisibility(View.GONE);
                                                    // Failure. Occurs when the input is set the null or an exception occurs during request.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    adFrame.setVisibility(View.VISIBLE);
                                                    return false;
                                                }
                                            })
                                            .into(adView);


                                    if(dynamic_ad!=null){
                                        // The banner impression is logged when the load starts,
                                        // not when the image finishes.
                                        AnalyticsManager.registerBannerImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),dynamic_ad.id, getAnalyticsTeamId());

                                        RxBus.getInstance().post(new AnalyticsBannerAdPageViewEvent(dynamic_ad.id, dynamic_ad.clickthrough_url, dynamic_ad.image_url, dynamic_ad.analytics_name));

                                    }
                                }
                            }
					    }
	                }


	                private void setFullpageAd (final AdsData.Ad fullpage_data, final AdsData.Config config)
	                {

                        fullPageAd = fullpage_data;
	                	// The field is assigned before the check, so a blank ad still replaces any
	                	// earlier full page ad.
	                	if (fullPageAd == null || fullPageAd.isBlank())
                        {
                            DLog.v("ADS", "Full page add null or blank");
                            YinzMenuActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fullPageAdFrame.setVisibility(View.GONE);
                                    fullScreenAdFrame.setVisibility(View.GONE);
                                }
                            });
                        }
			            else
			            {
		                    // Persistent full page ads get no close listeners; the image itself
		                    // stays clickable either way.
		                    if (!YinzMenuActivity.this.fullPageAd.persistent)
		            		{
			                    fullScreenAdButton.setOnClickListener(YinzMenuActivity.this);
			                    fullPageAdButton.setOnClickListener(YinzMenuActivity.this);
		            		}
			            	fullPageAdView.setOnClickListener(YinzMenuActivity.this);

		            		
			            	if (AdData.Type.fromString(fullPageAd.type) == AdData.Type.WEB_ADVIEW)
			            	{
                                // Without a web URL the ad's inline html is loaded; loads are
                                // posted to the web view so they run on its thread.
                                if (TextUtils.isEmpty(fullPageAd.web_ad_url))
                                {
                                    fullScreenAdWebView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fullScreenAdWebView.getSettings().setJavaScriptEnabled(true);
                                            fullScreenAdWebView.loadData(fullPageAd.html, "text/html", "UTF-8");
                                        }
                                    });

                                }
                                else
                                {
                                    fullScreenAdWebView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fullScreenAdWebView.getSettings().setJavaScriptEnabled(true);
                                            fullScreenAdWebView.loadUrl(fullPageAd.web_ad_url);
                                        }
                                    });
                                }

	                            
	                            // Hide the full screen ad when the page closes its window
	                            fullScreenAdWebView.setWebChromeClient(new WebChromeClient() {
	                                @Override
	                                public void onCloseWindow(WebView w) {
	                                	YinzMenuActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            	fullScreenAdFrame.setVisibility(View.GONE);
                                            }
                                        });
	                                }
	                            });
	                            
	                            // A transparent background lets the content behind show through
	                            // any transparent parts of the ad page.
	                            fullScreenAdWebView.setBackgroundColor(0);
	                            
	                            fullScreenAdFrame.setVisibility(View.VISIBLE);
	                            fullScreenAdWebView.setVisibility(View.VISIBLE);
	                            fullScreenAdButton.setVisibility(fullPageAd.persistent ? View.INVISIBLE : View.VISIBLE);
			            	}
			            	else if (AdData.Type.fromString(YinzMenuActivity.this.fullPageAd.type) == AdData.Type.DEEPLINK)
			            	{
			            		 Intent intent = null;

	            		         // An http clickthrough is wrapped in the web feature deeplink
	            		         // with the URL as a query parameter, and the intent carries
	            		         // title, URL and analytics extras; other URLs are resolved as
	            		         // given.
	            		         if(YinzMenuActivity.this.fullPageAd.clickthrough_url.startsWith("http"))
	            		         {
				                     String deeplink = "yc://feature/WEB";
				                     Uri.Builder deeplinkBuilder = Uri.parse(deeplink).buildUpon();
				                     deeplinkBuilder.appendQueryParameter("url", YinzMenuActivity.this.fullPageAd.clickthrough_url);
				                     // DO_NOT_LAUNCH returns the intent without starting it, so
				                     // the start below is the only launch.
				                     intent = BaseApplication.urlResolver.intentForUrl(deeplinkBuilder.toString(), YinzMenuActivity.this, URLResolver.LaunchType.DO_NOT_LAUNCH);
				                     if (intent != null){
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_TITLE, fullPageAd.title);
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_URL, fullPageAd.clickthrough_url);
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR, AD_WEB_ANALYTICS_RES_MAJOR_STRING);
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR, fullPageAd.id);
				                     }
	            		         }
	            		         else
	            		         {
		            		         intent = BaseApplication.urlResolver.intentForUrl(YinzMenuActivity.this.fullPageAd.clickthrough_url, YinzMenuActivity.this, URLResolver.LaunchType.DO_NOT_LAUNCH);	
	            		         }
				                     // A deeplink full page ad opens its target at once instead of
				                     // showing any frame; a URL that resolves to nothing does
				                     // nothing.
				                     if(intent!=null) {

				                             YinzMenuActivity.this.startActivity(intent);
				                     }
			            	}
			            	else {	    
		            		 	
			                    fullPageAdView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                Glide.with(YinzMenuActivity.this)
                                        .load(fullPageAd.image_url)
                                        .into(fullPageAdView);
			                    
				            	fullPageAdFrame.setVisibility(View.VISIBLE);
				            	fullPageAdView.setVisibility(View.VISIBLE);
			            		
				            	fullPageAdButton.setVisibility(fullPageAd.persistent ? View.INVISIBLE : View.VISIBLE);
			            	}

	                        if (fullPageAd != null){
								// The returned key identifies this full page ad view for its
								// analytics timing.
								fullPageAdKey = AnalyticsManager.startFullPageAdView(YinzMenuActivity.this.getAnalyticsMajorString(), YinzMenuActivity.this.getAnalyticsMinorString(), fullPageAd.id, YinzMenuActivity.this.getAnalyticsTeamId());
	                        }

	                        // A DoubleClick id also requests a DFP full page ad, in addition to
	                        // whatever was shown above.
	                        if (fullPageAd.doubleclick_id != null)
	                        {
	                        	showFullPageDFPAd(config);
	                        }
	                	}
	                }
	            },
	            new Action1<Throwable>() {
	                @Override
	                public void call(Throwable throwable) {
	                    // Ad loading errors are ignored
	                }
	            }));
	        }
        }
        else
        {
	        // With ads disabled only the banner frame is hidden; sponsor and full page views stay
	        // as they are.
	        if (adFrame != null){
		    	adFrame.setVisibility(View.GONE);
		    }
        }
        // A new page id is generated on every call, whether or not ads are enabled or loaded.
        PAGE_ID = getRandomPageId();
    }

}
