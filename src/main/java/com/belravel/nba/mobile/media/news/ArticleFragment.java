/*
 * Shows one news article and wires it to the page, analytics, sharing and ads. onCreate takes
 * NewsData from the fragment arguments, onCreateView inflates and binds the views, and
 * populateData fills the header, the previous and next story links and either a script-enabled
 * WebView or a plain text view. The WebView keeps hidden until the page's bridge calls
 * ycWebViewDidLoad, which sends header, footer and screen sizes in dp and then shows it. WebView
 * scroll deltas are copied onto the native part of the layout. The bridge object and the article
 * text size are static, so every instance shares them.
 */
package com.belravel.nba.mobile.media.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife2;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageTransforms;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.NewsWebInterface;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the WebView's scroll listener and as the bridge's load, ad and advertising-id callback
 * target; the Shareable methods build their messages from mNewsData.social.
 */
public class ArticleFragment extends YinzSupportFragment implements ScrollingCallbackWebView.OnScrollChangeListener,
		NewsWebInterface.WebViewDidLoadCallback, Shareable, NewsWebInterface.ParallaxAdCallbacks, NewsWebInterface.AdvIdCallback{

    public static final String DEBUG_HTML = "<script type=\"text/javascript\">var isAndroidDebug = true;</script>";
    /**
     * Goes straight after the story's opening html tag: it declares the bundled asset font,
     * applies it with black text to the body, and sets two script flags the page can read.
     */
    public static final String HEAD_HTML = "<head><style>@font-face {font-family: 'AppFont';  src: url('file:///android_asset/fonts/Maven%20Pro%20Regular.otf') format('opentype');}body {font-family: 'AppFont'; color: black; }</style></head><script type=\"text/javascript\"> var android_embed_content = true; var can_player_deeplink = true;</script>";

    /**
     * Read from the host activity's intent, not from the fragment arguments; used as the minor key
     * in the parallax ad analytics events.
     */
    private String mArticleId;
    /**
     * Resolved once in onCreate from a string resource and used as the major key for ad impression
     * and click events.
     */
    private String analyticsMajor;

	/**
	 * Holds the delayed reload started by loadNewsWebView; onDestroyView cancels it so the reload
	 * cannot touch a view that is gone.
	 */
	private Subscription mLoadNewsSubscription;

	/**
	 * Set from the "data" argument or by populateData; the share methods all read its social
	 * field, so it must be set before any share action runs.
	 */
	private NewsData mNewsData;

	/**
	 * View references filled by bind(); they are null until onCreateView has run.
	 */
	FontTextView mNewsDate;
	FontTextView mNewsTime;
	FontTextView mNewsAuthor;
	FontTextView mNewsTitle;
	FontTextView mNewsSubTitle;
	ImageView mNewsImage;
	FontTextView mNewsContent;
	ScrollingCallbackWebView mNewsContentHtml;
	ScrollView mNewsContentScroll;
	FontTextView mDisclaimer;
	View mWebButton;
	View allButWebview;
    View textSmallerButton, textLargerButton;
	View header;

	/**
	 * Request code that onActivityResult matches to count a finished tweet.
	 */
	private static final int TWEET_COMPOSER_REQUEST_CODE = 100;

    /**
     * Static, so it is shared by every instance; each populateData call on an HTML story replaces
     * it, and the callbacks below reach whichever bridge was created last.
     */
    static NewsWebInterface newsWebInterface;

    /**
     * Static, so a size change carries over to later articles in the same process; the size
     * buttons step it by 2 and apply it as the WebView's default font size.
     */
    public static int ARTICLE_TEXT_SIZE = -1;
    /**
     * Size in dip that the plain-text branch of populateData applies last.
     */
    public static final int DEFAULT_ARTICLE_TEXT_SIZE = 16;

    private MediaActivity mediaActivity;

	FontTextView prevStoryHeading;
	FontTextView nextStoryHeading;
	FontTextView prevStoryDate;
	FontTextView nextStoryDate;
	LinearLayout prevLayout;
	LinearLayout nextLayout;
	LinearLayout prevnextLayout;
	/**
	 * populateData stores the current analytics id here before passing the same value to the
	 * bridge.
	 */
	private static String advertisingIdTask;

	/**
	 * Written by GetAdvertisingIdTask.onPostExecute with the Play services advertising id, or null
	 * when the lookup fails.
	 */
	public static String taboolaAdvertisingId;

	/**
	 * Returns a fragment with no arguments, so mNewsData stays null and onCreateView shows nothing
	 * until arguments with "data" are set or populateData is called.
	 */
	public static ArticleFragment getInstance(){
		return new ArticleFragment();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments mNewsData is left null, and onCreateView then skips populateData.
		if(getArguments() != null)
		    mNewsData = (NewsData) getArguments().getSerializable("data");
	    mArticleId = getActivity().getIntent().getStringExtra("YinzMenuActivity id param");
		// The instance survives configuration changes, so mNewsData and the other fields outlive
		// the view; onCreateView rebuilds the views and calls populateData again.
		setRetainInstance(true);
		analyticsMajor = getString(R.string.analytics_res_major_news);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.news_article_fragment, container, false);

		bind(v);

		if(mNewsData != null) populateData(mNewsData);

		return v;
	}


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting it to null after unsubscribing lets a later loadNewsWebView start a fresh
        // subscription.
        if(mLoadNewsSubscription != null && !mLoadNewsSubscription.isUnsubscribed()){
            mLoadNewsSubscription.unsubscribe();
            mLoadNewsSubscription = null;
        }
    }

    /**
     * Opens the full story URL in WebActivity with the headline as title, the web-news analytics
     * major and the article id as minor; populateData hides this button when there is no URL or
     * headline.
     */
    void webButtonOnClick(){
        final Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("YinzMenuActivity title param", mNewsData.headline);
        intent.putExtra("YinzMenuActivity url param", mNewsData.storyUrl);
        intent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_web_news));
        intent.putExtra("YinzMenuActivity minor res param", mNewsData.id);
        startActivity(intent);
    }

	void onClickShare(){
		systemShare();
	}

    /**
     * Must run after bind(), since it writes to every bound view; onCreateView calls it again each
     * time the view is rebuilt.
     */
    protected void populateData(NewsData newsData) {
            mNewsData = newsData;

            // The extras list holds alternating key and value entries, three pairs, hence the
            // capacity of 6.
            if (getActivity() != null && getActivity().getApplicationContext() instanceof ThirdPartyAnalyticsInterface) {
                ArrayList<String> extras = new ArrayList<>(6);
                extras.add("article.title");
                extras.add(mNewsData.headline);
                extras.add("article.author");
                extras.add(mNewsData.author);
                extras.add("article.id");
                extras.add(mNewsData.id);
                ((ThirdPartyAnalyticsInterface) (getActivity().getApplicationContext())).trackEventWithExtras(
                        "match centre:pre match:news", extras);
            }
            //Format details
            format.formatTextView(mNewsDate, mNewsData.date, true);
            format.formatTextView(mNewsTime, mNewsData.time, true);
            format.formatTextView(mNewsAuthor, mNewsData.author, true);
            format.formatTextView(mNewsTitle, mNewsData.headline);
            // A subtitle is shown only when it is longer than one character: "A" keeps the
            // layout's default visibility, while "AB" is made visible and formatted.
            if (mNewsData.subtitles != null && !mNewsData.subtitles.isEmpty() && mNewsData.subtitles.length() > 1) {
                mNewsSubTitle.setVisibility(View.VISIBLE);
                format.formatTextView(mNewsSubTitle, mNewsData.subtitles);
            }
            if (mNewsData.prevMedia == null && mNewsData.prevMedia == null)
                prevnextLayout.setVisibility(View.INVISIBLE);

            // The previous and next links each make the shared row visible on their own; each
            // click reads mNewsData at tap time, calls NavigationManager.popActivity and then
            // starts NewsActivity with that story's id.
            if (mNewsData.prevMedia != null) {
                prevnextLayout.setVisibility(View.VISIBLE);

                prevStoryHeading.setText(mNewsData.prevMedia.getHeadline());
                prevStoryDate.setText(mNewsData.prevMedia.date_string);
                prevLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), NewsActivity.class);
                        intent.putExtra("YinzMenuActivity id param", mNewsData.prevMedia.id);
                        NavigationManager.popActivity();
                        getActivity().startActivity(intent);
                    }
                });

            }
            if (mNewsData.nextMedia != null) {
                prevnextLayout.setVisibility(View.VISIBLE);

                nextStoryHeading.setText(mNewsData.nextMedia.getHeadline());
                nextStoryDate.setText(mNewsData.nextMedia.date_string);
                nextLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), NewsActivity.class);
                        intent.putExtra("YinzMenuActivity id param", mNewsData.nextMedia.id);
                        NavigationManager.popActivity();
                        getActivity().startActivity(intent);
                    }
                });
            }
            // format content

            if (mNewsData.storyHtml != null && !"".equals(mNewsData.storyHtml)) {
                mNewsContentHtml.setVisibility(View.VISIBLE);

                //remove initial "<html>" tag and add it at the beginning with styling
                int articleStart = mNewsData.storyHtml.indexOf("<html>") + "<html>".length();
                mNewsData.storyHtml = "<html>" + HEAD_HTML + mNewsData.storyHtml.substring(articleStart);

                // Routes the WebView's scroll offsets to onScrollChange, which moves the native
                // views around it.
                mNewsContentHtml.setOnScrollChangeListener(this);
                // Script must be on for the page to call the bridge added below.
                mNewsContentHtml.getSettings().setJavaScriptEnabled(true);
                mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
                mNewsContentHtml.getSettings().setDomStorageEnabled(true);
                mNewsContentHtml.getSettings().setPluginState(WebSettings.PluginState.ON);
                // Transparent so the fragment's own background shows behind the article.
                mNewsContentHtml.setBackgroundColor(Color.TRANSPARENT);
                // Every non-null URL is handled here and returns true, so the WebView itself never
                // navigates away from the article; only a null URL falls through to false.
                mNewsContentHtml.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                        DLog.v("WebViewActivity callback shouldOverride for url: " + urlString);

                        if (urlString != null) {
                            YCUrl url = new YCUrl(urlString);

                            //Let the app resolve its own links
                            if (url.isYCLink() && getActivity() != null) {
                                YCUrlResolver.get().resolveUrl(url, getActivity());
                                return true;
                            } else if (urlString.contains(".pdf")) {
                                url = new YCUrl("yc://feature/DOC_VIEWER/?url=" + urlString);
                                YCUrlResolver.get().resolveUrl(url, getActivity());
                                return true;
                            } else {
                                    // Any other link opens in WebActivity with only the URL extra.
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("YinzMenuActivity url param", urlString);

                                    startActivity(intent);
                                return true;
                            }

                        }
                        return false;
                    }
                });
                // The bridge gets its load, ad and advertising-id callbacks before it is added to
                // the page and the HTML is loaded, so the page's first calls already reach this
                // fragment.
                newsWebInterface = new NewsWebInterface(mNewsContentHtml);
                newsWebInterface.setYcWebViewDidLoadCallback(this);
                newsWebInterface.setYcParallaxAdCallbacks(this);
                advertisingIdTask = AnalyticsManager.getAnalyticsId();
                newsWebInterface.ycSetAdvertisingId(AnalyticsManager.getAnalyticsId());
                newsWebInterface.setAdvIdCallback(this, AnalyticsManager.getAnalyticsId());

                // The page reaches the bridge as a global object under this name.
                mNewsContentHtml.addJavascriptInterface(newsWebInterface, "YinzNativeApplication");
                mNewsContentHtml.setVerticalScrollbarOverlay(true);
                mNewsContentHtml.overlayVerticalScrollbar();

                // baseUrl lets relative links and resources in the story resolve. The view is
                // hidden right after loading and shown again only in ycWebViewDidLoad, once sizes
                // have been sent to the page.
                mNewsContentHtml.loadDataWithBaseURL(mNewsData.baseUrl, mNewsData.storyHtml, "text/html", "utf-8", null);
                mNewsContentHtml.setVisibility(View.INVISIBLE);

            } else {
                // Plain-text path: the text view and its scroll container are shown.
                mNewsContent.setVisibility(View.VISIBLE);
                mNewsContentScroll.setVisibility(View.VISIBLE);
                // The text is formatted twice: first at ARTICLE_TEXT_SIZE, then at
                // DEFAULT_ARTICLE_TEXT_SIZE. The last call wins, so plain-text stories end at 16
                // dip.
                format.formatTextView(mNewsContent, mNewsData.story, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
                mNewsContent.setText(mNewsData.story);
                format.formatTextView(mNewsContent, mNewsData.story, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ARTICLE_TEXT_SIZE);
            }

            boolean overlayMode = getActivity() instanceof YinzActivity;

            // A disclaimer is formatted only when it is non-empty; otherwise the view keeps its
            // layout defaults.
            if (mNewsData.disclaimer != null && !"".equals(mNewsData.disclaimer))
                format.formatTextView(mDisclaimer, mNewsData.disclaimer, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);

            // News Images
            // Format Image
            formatImage();

            // Mobile Web Button
            if (Config.isAFLApp()) {
                // When this config flag is set the web button is always hidden; otherwise it needs
                // a non-empty storyUrl, which must be non-null because length() is called on it,
                // and a non-empty headline.
                mWebButton.setVisibility(View.GONE);
            } else {
                mWebButton.setVisibility(mNewsData.storyUrl.length() <= 0 || TextUtils.isEmpty(mNewsData.headline) ? View.GONE : View.VISIBLE);
            }
        // Runs on every populateData call, so a view rebuilt after rotation reports another
        // article view.
        LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_ARTICLE, mNewsData.headline, mNewsData.id));
	}

	/**
	 * After 500 ms, on the main thread, reloads the stored HTML and hides the WebView again until
	 * ycWebViewDidLoad shows it. The null check covers a fired delay; onDestroyView cancels the
	 * subscription itself.
	 */
	private void loadNewsWebView() {
		mLoadNewsSubscription = Observable.just(mNewsData).delay(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<NewsData>() {
					@Override
					public void call(NewsData newsData) {
						if (mNewsContentHtml != null) {
							mNewsContentHtml.loadDataWithBaseURL(mNewsData.baseUrl, mNewsData.storyHtml, "text/html", "utf-8", null);
							mNewsContentHtml.setVisibility(View.INVISIBLE);
						}
					}
				});
	}

	/**
	 * Does nothing when imageUrl is null or empty. post defers the load until the view's queue
	 * runs it, and run returns early if the fragment has been detached by then.
	 */
	private void formatImage() {
		if(!TextUtils.isEmpty(mNewsData.imageUrl)){
			mNewsImage.post(new Runnable() {
				@Override
				public void run() {
					if (getActivity() == null) return;
					
					// Landscape loads with a top crop and no callback; portrait also reloads the
					// article HTML via loadNewsWebView after the image loads or fails.
					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						Picasso.get()
								.load(mNewsData.imageUrl)
								.transform(ImageTransforms.fullWidth(mNewsImage))
								.transform(ImageTransforms.topCrop(mNewsImage))
								.into(mNewsImage);
					} else {
						Picasso.get()
								.load(mNewsData.imageUrl)
								.transform(ImageTransforms.fullWidth(mNewsImage))
								.into(mNewsImage, new com.squareup.picasso.Callback() {
									@Override
									public void onSuccess() {
										loadNewsWebView();
									}

									@Override
									public void onError(Exception e) {
										loadNewsWebView();
									}
								});
					}
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Counts only a tweet composer that returned RESULT_OK: one analytics event plus two
		// loyalty actions, tweet and share.
		if(requestCode == TWEET_COMPOSER_REQUEST_CODE
				&& resultCode == Activity.RESULT_OK){

			AnalyticsManager.registerEvent(this.getAnalyticsMajorString(),
										   this.getAnalyticsMinorString(),
										   getResources().getString(R.string.analytics_event_minor_tweet_submit));

			LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
			LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.SHARE_CONTENT));


		}
	}

	// Scroll Change Listener

	@Override
	public void onScrollChange(WebView v, int xPos, int yPos, int oldx, int oldy) {
		// Applies the same delta to the native views, e.g. a WebView scroll from y 100 to 140
		// scrolls allButWebview by 40 px.
		allButWebview.scrollBy(xPos - oldx, yPos - oldy);
	}

	@Override
	public void ycWebViewDidLoad() {

        // Runs only while a bridge exists and the fragment is attached; view work is posted with
        // runOnUiThread so it happens on the UI thread whichever thread invokes this callback.
        if (newsWebInterface != null && getActivity() != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Page sizes are sent in dp so the page can use them directly as CSS pixels.
            newsWebInterface.ycSetArticleHeaderHeight(pxToDp(header.getHeight()));

            // Registers a static listener; when the navigation fragment reports its footer height
            // in px, the current bridge gets it in dp.
            NewsNavigationFragment.setNewsNavigationHeightListener(new NewsNavigationFragment.NewsNavigationHeightListener() {

                @Override
                public void onNavigationHeightReceived(int ycArticleFooterHeight) {
                    if (newsWebInterface != null) {
                        newsWebInterface.ycSetArticleFooterHeight(pxToDp(ycArticleFooterHeight));
                    }
                }

            });

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //Send the OS and form factor to the page
                    newsWebInterface.ycSetWindowOsandFF("Android", Config.isTabletApp ? "tablet" : "mobile");
                    newsWebInterface.ycSetAppId(AdService.PARAM_VALUE_APP_ID);
                    mNewsContentHtml.setVisibility(View.VISIBLE);

                    DLog.v("METRICS", "width = " + mNewsContentHtml.getWidth() + " and height = " + mNewsContentHtml.getHeight());

                    DLog.v("METRICS", "Header height= = " + header.getHeight());

                    // Screen dimensions go last, after the WebView is visible, and are the
                    // WebView's own width and height in dp.
                    newsWebInterface.ycSetScreenDimensions(pxToDp(mNewsContentHtml.getWidth()), pxToDp(mNewsContentHtml.getHeight()));

                }
            });
        }
	}

	/**
	 * Divides by densityDpi / 160: at densityDpi 480 the scale is 3.0, so 300 px gives 100 dp.
	 * With no context the px value is returned unchanged.
	 */
	public float pxToDp(int px) {
        if (getContext() != null) {
            float density = getContext().getResources().getDisplayMetrics().densityDpi;
            return px / (density / 160);
        } else {
            return px;
        }
    }

    /**
     * Looks up the platform's status bar dimension by name and returns 0 px when the resource is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        DLog.v("METRICS", "Status bar height = " + result);
        return result;
    }

    /**
     * findViewById gives null for an id missing from the layout, and the casts throw if a view has
     * another type; the last four calls wire the click handlers.
     */
    private void bind(View view) {
        mNewsDate = (FontTextView) view.findViewById(R.id.news_date);
        mNewsTime = (FontTextView) view.findViewById(R.id.news_time);
        mNewsAuthor = (FontTextView) view.findViewById(R.id.news_author);
        mNewsTitle = (FontTextView) view.findViewById(R.id.news_title);
        mNewsSubTitle = (FontTextView) view.findViewById(R.id.news_subtitle);
        mNewsContentHtml = (ScrollingCallbackWebView) view.findViewById(R.id.news_content_html);
        mNewsContent = (FontTextView) view.findViewById(R.id.news_content);
        mNewsContentScroll = (ScrollView) view.findViewById(R.id.news_content_scrollview);
        mDisclaimer = (FontTextView) view.findViewById(R.id.news_disclaimer);
        mNewsImage = (ImageView) view.findViewById(R.id.news_image);
        mWebButton = view.findViewById(R.id.news_web_button);
        allButWebview = view.findViewById(R.id.news_all_but_webview);
        textSmallerButton = view.findViewById(R.id.news_article_text_smaller);
        textLargerButton = view.findViewById(R.id.news_article_text_larger);
        header = view.findViewById(R.id.news_header);
        nextStoryHeading = (FontTextView) view.findViewById(R.id.next_story_heading);
        prevStoryHeading = (FontTextView) view.findViewById(R.id.prev_story_heading);
        prevStoryDate = (FontTextView) view.findViewById(R.id.prev_story_date);
        nextStoryDate = (FontTextView) view.findViewById(R.id.next_story_date);
        prevLayout = (LinearLayout) view.findViewById(R.id.prev_layout);
        nextLayout = (LinearLayout) view.findViewById(R.id.next_layout);
        prevnextLayout = (LinearLayout) view.findViewById(R.id.prevnextlayout);

        ButterKnife2.OnClick(view, R.id.news_web_button, this::webButtonOnClick);
        ButterKnife2.OnClick(view, R.id.news_share_button, this::onClickShare);
        ButterKnife2.OnClick(view, R.id.news_article_text_larger, this::makeTextLarger);
        ButterKnife2.OnClick(view, R.id.news_article_text_smaller, this::makeTextSmaller);
    }

    /**
     * Adds 2 with no upper bound, e.g. 16 becomes 18; only the WebView's default font size
     * changes, not the plain-text view.
     */
    void makeTextLarger() {
        ARTICLE_TEXT_SIZE = ARTICLE_TEXT_SIZE + 2;
        mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
    }

    /**
     * Subtracts 2 with no lower bound in this code and applies the result to the WebView only.
     */
    void makeTextSmaller() {
        ARTICLE_TEXT_SIZE = ARTICLE_TEXT_SIZE - 2;
        mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
    }

    /**
     * The analytics event is recorded only when the host is a YinzActivity; the Facebook dialog
     * opens only when ShareDialog.canShow accepts link content, with the article's social URL.
     */
    @Override
    public void shareOnFacebook() {

        FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof YinzActivity) {
            YinzActivity coreActivity = (YinzActivity) activity;
                String eventMinorString = this.getResources().getString(R.string.analytics_event_minor_facebook_submit);
            AnalyticsManager.registerEvent(coreActivity.getAnalyticsMajorForResolver(), coreActivity.getAnalyticsMinorForResolver(), eventMinorString);
            }

        //share via Facebook
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(mNewsData.social.url))
                    .build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * Offers any ACTION_SEND app of type "plain/text" through a chooser, with a subject from
     * resources and a body of social text, a space and the URL.
     */
    @Override
    public void shareInEmail() {

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof YinzActivity) {
            YinzActivity coreActivity = (YinzActivity) activity;
            String eventMinorString = this.getResources().getString(R.string.analytics_event_minor_email_share);

            AnalyticsManager.registerEvent(coreActivity.getAnalyticsMajorForResolver(), coreActivity.getAnalyticsMinorForResolver(), eventMinorString);
        }
        Intent emailSharingIntent = new Intent(Intent.ACTION_SEND);
        emailSharingIntent.setType("plain/text");
        emailSharingIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailSharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.news_email_share_subject));
        emailSharingIntent.putExtra(Intent.EXTRA_TEXT, mNewsData.social.text + " " + mNewsData.social.url);
        startActivity(Intent.createChooser(emailSharingIntent, "Send email via"));
    }

    /**
     * ACTION_SENDTO with an empty "sms:" URI lets the messaging app pick the recipient; the body
     * goes in the "sms_body" extra.
     */
    @Override
    public void shareInTextMessage() {

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof YinzActivity) {
            YinzActivity coreActivity = (YinzActivity) activity;
            String eventMinorString = this.getResources().getString(R.string.analytics_event_minor_sms_share);

            AnalyticsManager.registerEvent(coreActivity.getAnalyticsMajorForResolver(), coreActivity.getAnalyticsMinorForResolver(), eventMinorString);
        }
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", mNewsData.social.text + " " + mNewsData.social.url);
        startActivity(smsIntent);
    }

    /**
     * Uses the fixed event name "SYS_SHR"; the text is the social text and URL on separate lines,
     * and the chooser has no title.
     */
    @Override
    public void systemShare() {
        AnalyticsManager.registerEvent(this.getAnalyticsMajorString(), this.getAnalyticsMinorString(), "SYS_SHR");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, mNewsData.social.text +"\n" + mNewsData.social.url);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

	/**
	 * Both ad callbacks pass the page's ad id along with the news major and the intent's article
	 * id.
	 */
	@Override
	public void ycAdImpression(String advId) {
		AnalyticsManager.registerParallaxAdImpression(analyticsMajor,
				mArticleId, advId, null);
	}

	@Override
	public void ycAdClick(String advId) {
		AnalyticsManager.registerParallaxAdClick(analyticsMajor,
				mArticleId, advId, null);
	}

    /**
     * Forwards AnalyticsManager's current analytics id to the shared bridge in place of the passed
     * value.
     */
    @Override
    public void ycSetAdvertisingId(String advertisingId) {
        newsWebInterface.ycSetAdvertisingId(AnalyticsManager.getAnalyticsId());
    }

    /**
     * Static, so it keeps no reference to a fragment; it reads the Play services advertising id
     * off the main thread, and each of the four caught exceptions is logged and yields null.
     */
    private static class GetAdvertisingIdTask extends AsyncTask<Context, Void, String> {
        Context context;
        protected String doInBackground(Context...contexts){
            DLog.v("Taboola", "in GetAdvertisingIdTask doInBackground");
            String advertisingId = null;
            try {
                context = contexts[0];
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingId = adInfo.getId();
        } catch (GooglePlayServicesRepairableException e) {
            DLog.v("Taboola", "GooglePlayServicesRepairableException");
            e.printStackTrace();
        }
        catch (GooglePlayServicesNotAvailableException e) {
            DLog.v("Taboola", "GooglePlayServicesNotAvailableException");
            e.printStackTrace();
        }
        catch (IOException e) {
            DLog.v("Taboola", "IOException");
            e.printStackTrace();
        }
        catch (IllegalStateException e) {
            DLog.v("Taboola", "IllegalStateException");
            e.printStackTrace();
        }
            DLog.v("Analytics", "doInBackround returning " + advertisingId);
            return advertisingId;

        }
        /**
         * Runs on the main thread: stores the id, which may be null, in the static field and
         * passes it to the shared bridge, so newsWebInterface must already exist when the task
         * finishes.
         */
        protected void onPostExecute(String advertisingId){
            taboolaAdvertisingId = advertisingId;
            DLog.v("Analytics", "GetAdvertisingId setting advertisingId to " + taboolaAdvertisingId);
            newsWebInterface.ycSetAdvertisingId(taboolaAdvertisingId);
        }

    }


}
