/*
 * Shows one news article tied to a game: on creation it fetches the game's box-score document,
 * takes its featured media item's id as the article id, and only then lets the base loading
 * fragment load the NewsData for that id. When the data arrives, the header fields and image are
 * filled and the body is shown. An HTML body goes into a script-enabled WebView that talks back
 * through a static NewsWebInterface; a plain body goes into a scrolling text view. The WebView
 * stays hidden until the page reports it has loaded, then receives platform, app id, header height
 * and screen size in dp. Share buttons, text size buttons and ad callbacks feed analytics and
 * loyalty reporting.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife2;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageTransforms;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.NewsWebInterface;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the scroll listener and the web interface's load, ad and advertising-id callbacks so
 * the article page can drive this fragment; Shareable supplies the share actions.
 */
public class RedesignNewsArticleFragment extends RxLoadingFragment<NewsData> implements ScrollingCallbackWebView.OnScrollChangeListener, NewsWebInterface.WebViewDidLoadCallback,
                                                                                        Shareable, NewsWebInterface.ParallaxAdCallbacks, NewsWebInterface.AdvIdCallback {

    /**
     * Static so the nested GetAdvertisingIdTask can reach it; it is assigned only when an article
     * with an HTML body is bound, so it refers to the interface of the latest such page.
     */
    static NewsWebInterface newsWebInterface;
    /**
     * Static, so a size chosen with the text buttons carries over to later articles in the same
     * process; each button press moves it by 2.
     */
    public static int ARTICLE_TEXT_SIZE = -1;

    /**
     * Matched in onActivityResult to recognise a completed tweet.
     */
    private final static int TWEET_COMPOSER_REQUEST_CODE = 100;

    /**
     * Argument key under which getInstance stores the game's relative box-score path, appended
     * later to the server base URL.
     */
    public static final String KEY_GAME_BOX_URL = "gameBoxUrl";
    private String gameBoxUrl;

    private CompositeSubscription gameSubscription;

    /**
     * Head markup declaring an app font loaded from the assets folder, plus two script flags for
     * the article page; onDataAvailable builds the same prefix inline.
     */
    public static final String HEAD_HTML = "<head><style>@font-face {font-family: 'AppFont';  src: url('file:///android_asset/fonts/Maven%20Pro%20Regular.otf') format('opentype');}body {font-family: 'AppFont'; color: black; }</style></head>" +
            "<script type=\"text/javascript\"> var android_embed_content = true; var can_player_deeplink = true;</script>";

    /**
     * Script that sets a page-level debug flag.
     */
    public static final String DEBUG_HTML = "<script type=\"text/javascript\">var isAndroidDebug = true;</script>";

    public static final int DEFAULT_ARTICLE_TEXT_SIZE = 16;

    /**
     * Set in onDataAvailable; the click, share and image methods read it, so they expect data to
     * have arrived first.
     */
    private NewsData mNewsData;

    // Header elements
    FontTextView mNewsTitle;
    FontTextView mNewsAuthor;
    ImageView mNewsAuthorImage;
    FontTextView mNewsDate;
    FontTextView mNewsTime;
    FontTextView mNewsSubTitle;
    WebView mNewsContentHtml;
    FontTextView mNewsContent;
    ScrollView mNewsContentScroll;
    FontTextView mDisclaimer;
    FontTextView estReadTime;

    ImageView mNewsImage;

    View mWebButton;

    /**
     * All views other than the WebView; onScrollChange scrolls it in step with the page.
     */
    View allButWebview;
    View textLargerButton;
    View textSmallerButton;
    View header;

    @Override
    protected Observable<String> getLoadingIdObservable() {
        // just() captures mArticleId at call time; fetchMediaItemForGame sets it before loadData
        // lets loading start.
        return Observable.just(mArticleId);
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // Fixed news path handed to the base loader together with the article id.
        return Observable.just("/Media/News/");
    }

    /**
     * Looks up each view by id and wires the four click handlers; runs on every inflation, so with
     * a retained instance the fields follow the newest view.
     */
    private void bind(View v) {
        mNewsDate = (FontTextView)v.findViewById(R.id.news_date);
        mNewsTime = (FontTextView)v.findViewById(R.id.news_time);
        mNewsAuthor = (FontTextView)v.findViewById(R.id.news_author);
        mNewsTitle = (FontTextView)v.findViewById(R.id.news_title);
        mNewsAuthorImage = (ImageView)v.findViewById(R.id.news_author_image);
        mNewsSubTitle = (FontTextView)v.findViewById(R.id.news_subtitle);
        mNewsContentHtml = (WebView)v.findViewById(R.id.news_content_html);
        mNewsContent = (FontTextView)v.findViewById(R.id.news_content);
        mNewsContentScroll = (ScrollView)v.findViewById(R.id.news_content_scrollview);
        mDisclaimer = (FontTextView)v.findViewById(R.id.news_disclaimer);
        estReadTime = (FontTextView)v.findViewById(R.id.news_estimated_read_time);
        mNewsImage = (ImageView)v.findViewById(R.id.news_image);
        mWebButton = v.findViewById(R.id.news_web_button);

        allButWebview = v.findViewById(R.id.news_all_but_webview);
        textSmallerButton = v.findViewById(R.id.news_article_text_smaller);
        textLargerButton = v.findViewById(R.id.news_article_text_larger);
        header = v.findViewById(R.id.news_header);

        ButterKnife2.OnClick(v, R.id.news_web_button, this::webButtonOnClick);
        ButterKnife2.OnClick(v, R.id.news_share_button, this::onClickShare);
        ButterKnife2.OnClick(v, R.id.news_article_text_larger, this::makeTextLarger);
        ButterKnife2.OnClick(v, R.id.news_article_text_smaller, this::makeTextSmaller);
    }

    /**
     * Stores the game path in the arguments, where onCreate reads it back, so it is restored
     * whenever the fragment is recreated from its arguments.
     */
    public static RedesignNewsArticleFragment getInstance(String gameBoxUrl) {
        RedesignNewsArticleFragment fragment = new RedesignNewsArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GAME_BOX_URL, gameBoxUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getArguments() != null) {
            this.gameBoxUrl = getArguments().getString(KEY_GAME_BOX_URL);
        }
        // Must exist before the fetch below, which adds its subscription to it.
        gameSubscription = new CompositeSubscription();

        // Started before super.onCreate; until it sets the article id, loadData does nothing.
        fetchMediaItemForGame(gameBoxUrl);

        super.onCreate(savedInstanceState);

        // Retaining the instance keeps gameBoxUrl, the fetched id and the subscriptions across
        // configuration changes.
        this.setRetainInstance(true);
        // Used as the analytics major for ad impressions, ad clicks and tweet events.
        analyticsMajor = getString(R.string.analytics_res_major_news);
    }

    @Override
    public void loadData() {
        // Gate for the base loader: before the id is known this is a no-op; fetchMediaItemForGame
        // sets the flag and calls it again.
        if (isNewsArticleIdFetched)
            super.loadData();
    }


    @Override
    protected Class<NewsData> getClazz() {
        return NewsData.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.redesign_news_list_fragment, parent, false);

        bind(v);

        return v;
    }

    private String analyticsMajor;

    @Override
    protected void onDataAvailable(NewsData d) {
        // Copy this news article's data
        mNewsData = d;

        // We only need to track reading an individual news article
        if(getActivity() != null) {

            // Check if an implementation of ThirdPartyAnalyticsInterface is present
            // so we don't accidentally crash if not
            if (getActivity().getApplicationContext() instanceof ThirdPartyAnalyticsInterface) {
                // Format NewsData to pass it to anaylytics
                ArrayList<String> newsDataToSend = new ArrayList<>(6);
                // Entries alternate tag name then value, six in all.
                newsDataToSend.add("article.title"); //Tag name
                newsDataToSend.add(mNewsData.headline);
                newsDataToSend.add("article.author"); //Tag name
                newsDataToSend.add(mNewsData.author);
                newsDataToSend.add("article.id"); //Tag name
                newsDataToSend.add(mNewsData.id);

                ((ThirdPartyAnalyticsInterface) getActivity().getApplicationContext())
                        .trackEventWithExtras("match centre:pre match:news", newsDataToSend);
            }
        }

        // Date, time and author use the three-argument formatting call; title and subtitle use the
        // two-argument one.
        format.formatTextView(mNewsDate, d.date, true);
        format.formatTextView(mNewsTime, d.time, true);
        format.formatTextView(mNewsAuthor, d.author, true);
        format.formatTextView(mNewsTitle, d.headline);

        estReadTime.setText(d.readTime);

        // The author image is loaded as a circle only when a URL is present and the fragment has a
        // context; otherwise the view keeps its layout visibility.
        if(!TextUtils.isEmpty(d.authorImageUrl) && getContext() != null) {
            Picasso.get().load(d.authorImageUrl).transform(new ImageViewCircleTransformer()).into(mNewsAuthorImage);
            mNewsAuthorImage.setVisibility(View.VISIBLE);
        }
        // The subtitle is shown only when it has more than one character.
        if( d.subtitles != null && !d.subtitles.isEmpty() && d.subtitles.length() > 1 ) {
            mNewsSubTitle.setVisibility(View.VISIBLE);
            format.formatTextView(mNewsSubTitle, d.subtitles);
        }
        // A non-empty HTML story takes the WebView path; otherwise the plain story text is shown.
        if(d.storyHtml != null && !"".equals(d.storyHtml)) {
            mNewsContentHtml.setVisibility(View.VISIBLE);

            // Index just past the opening html tag: for "<html><body>x" it is 6, which keeps
            // "<body>x". Without that tag indexOf gives -1, so the text is cut from index 5.
            int htmlStart = d.storyHtml.indexOf("<html>") + 6;

            // Puts the font head and script flags in front of the rest of the story markup and
            // stores the result back in d, which is mNewsData, so loadNewsWebView reloads the same
            // prefixed document.
            d.storyHtml = "<html><head><style>@font-face {font-family: 'AppFont';  src: url('file:///android_asset/fonts/Maven%20Pro%20Regular.otf') format('opentype');}body {font-family: 'AppFont'; color: black; }</style></head>" +
                    "<script type=\"text/javascript\"> var android_embed_content = true; var can_player_deeplink = true;</script>"+ d.storyHtml.substring(htmlStart);

            // Script and DOM storage are enabled so page scripts and the injected interface can
            // run.
            mNewsContentHtml.getSettings().setJavaScriptEnabled(true);
            // Starts at the shared size, so earlier text size changes apply to this article too.
            mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
            mNewsContentHtml.getSettings().setDomStorageEnabled(true);
            mNewsContentHtml.getSettings().setPluginState(WebSettings.PluginState.ON);
            mNewsContentHtml.setBackgroundColor(Color.TRANSPARENT);
            // Routes every non-null link away from the article page, so the WebView itself never
            // navigates.
            mNewsContentHtml.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                    DLog.v("WebViewActivity callback shouldOverride for url: " + urlString);
                    if(urlString != null) {
                        YCUrl url = new YCUrl(urlString);
                        // App links are handed to the resolver, but only while the fragment is
                        // attached.
                        if(url.isYCLink() && getActivity() != null) {
                            YCUrlResolver.get().resolveUrl(url, getActivity());
                            return true;
                        }
                        if(urlString.contains(".pdf")) {
                            YCUrl pdfUrl = new YCUrl("yc://feature/DOC_VIEWER/?url=" + urlString);
                            YCUrlResolver.get().resolveUrl(pdfUrl, getActivity());
                            return true;
                        }
                        // Any other link opens in WebActivity under the same url extra that
                        // webButtonOnClick uses.
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("YinzMenuActivity url param", urlString);
                        startActivity(intent);
                        return true;
                    }
                    // A null URL is left to the WebView's default handling.
                    return false;
                }
            });

            // Connects the page to this fragment: load completion, parallax ad impressions and
            // clicks, and advertising id requests.
            newsWebInterface = new NewsWebInterface(mNewsContentHtml);
            newsWebInterface.setYcWebViewDidLoadCallback(this);
            newsWebInterface.setYcParallaxAdCallbacks(this);
            advertisingIdTask = AnalyticsManager.getAnalyticsId();
            newsWebInterface.ycSetAdvertisingId(AnalyticsManager.getAnalyticsId());
            newsWebInterface.setAdvIdCallback(this, AnalyticsManager.getAnalyticsId());
            // Page scripts reach the interface under this global name.
            mNewsContentHtml.addJavascriptInterface(newsWebInterface, "YinzNativeApplication");

            mNewsContentHtml.setVerticalScrollbarOverlay(true);
            mNewsContentHtml.overlayVerticalScrollbar();

            // The article's baseUrl lets relative links and resources in the story resolve.
            mNewsContentHtml.loadDataWithBaseURL(mNewsData.baseUrl, mNewsData.storyHtml, "text/html", "utf-8", null);

            // Shown again once the web interface reports that the page has loaded
            mNewsContentHtml.setVisibility(View.INVISIBLE);

        } else {
            // Plain-text path: the story goes into the scrolling text view instead of the WebView.
            mNewsContent.setVisibility(View.VISIBLE);
            mNewsContentScroll.setVisibility(View.VISIBLE);
            format.formatTextView(mNewsContent, d.story, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
            mNewsContent.setText(d.story);
            format.formatTextView(mNewsContent, d.story, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ARTICLE_TEXT_SIZE);
        }
        boolean fullScreenMode = getActivity() instanceof YinzActivity;

        // The disclaimer is filled only when present, at the shared article text size.
        if(d.disclaimer != null && !"".equals(d.disclaimer)) {
            TextView disclaimer = format.formatTextView(mDisclaimer, d.disclaimer, true);
            disclaimer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
        }

        // In portrait this also triggers a delayed reload of the HTML once the image finishes or
        // fails.
        formatImage();

        if (Config.isAFLApp()) {
            mWebButton.setVisibility(View.GONE);
        } else {
            mWebButton.setVisibility(mNewsData.storyUrl.length() > 0 ? View.VISIBLE : View.GONE);
            mWebButton.setVisibility(TextUtils.isEmpty(mNewsData.headline) ? View.GONE : View.VISIBLE);
        }
        // Reports an article view to loyalty, with headline and id, each time data is delivered.
        LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_ARTICLE,
                mNewsData.headline,
                mNewsData.id));
    }

    /**
     * Opens the full story URL in WebActivity with the headline as its title and news web
     * analytics major and article id as minor.
     */
    void webButtonOnClick() {
        Intent webIntent = new Intent(getContext(), WebActivity.class);

        webIntent.putExtra("YinzMenuActivity title param", mNewsData.headline);
        webIntent.putExtra("YinzMenuActivity url param", mNewsData.storyUrl);
        webIntent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_web_news));
        webIntent.putExtra("YinzMenuActivity minor res param", mNewsData.id);

        startActivity(webIntent);
    }

    void onClickShare() {
        systemShare();
    }

    private Subscription mLoadNewsSubscription;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending delayed reload so it cannot run against a destroyed view.
        if (mLoadNewsSubscription != null && !mLoadNewsSubscription.isUnsubscribed()) {
            mLoadNewsSubscription.unsubscribe();
            mLoadNewsSubscription = null;
        }
        if (gameSubscription != null && gameSubscription.isUnsubscribed())
            gameSubscription.unsubscribe();
    }

    /**
     * Reloads the stored HTML 500 ms later on the main thread and hides the WebView again, so it
     * stays hidden until the next load callback shows it.
     */
    private void loadNewsWebView() {
        mLoadNewsSubscription = Observable.just(mNewsData)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsData>() {
                    @Override
                    public void call(NewsData newsData) {
                        // The view field is checked first, since the reload runs half a second
                        // after it was scheduled.
                        if (mNewsContentHtml != null) {
                            mNewsContentHtml.loadDataWithBaseURL(mNewsData.baseUrl, mNewsData.storyHtml, "text/html", "utf-8", null);
                            mNewsContentHtml.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    private void formatImage() {
        // With no image URL nothing is loaded, and no delayed reload is scheduled.
        if(!TextUtils.isEmpty(mNewsData.imageUrl)) {
            // Posted to the image view's queue so the transforms run against the attached view;
            // the activity check covers detaching in between.
            mNewsImage.post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() == null) return;
                    // Landscape crops from the top and has no completion callback, so no reload
                    // follows; portrait reloads the HTML whether the image loads or fails.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Picasso.get().load(mNewsData.imageUrl).transform(ImageTransforms.fullWidth(mNewsImage)).transform(ImageTransforms.topCrop(mNewsImage)).into(mNewsImage);
                    } else {
                        Picasso.get().load(mNewsData.imageUrl).transform(ImageTransforms.fullWidth(mNewsImage)).into(mNewsImage, new Callback() {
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
        // Only a successful return from the tweet composer counts: it logs the tweet submit event
        // and reports both a tweet and a content share to loyalty.
        if (requestCode == TWEET_COMPOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            AnalyticsManager.registerEvent(getAnalyticsMajorString(),
                    getAnalyticsMinorString(),
                    getResources().getString(R.string.analytics_event_minor_tweet_submit));

            LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
            LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.SHARE_CONTENT));
        }
    }

    @Override
    public boolean shouldAutoUpdate() {
        return true;
    }

    @Override
    public void onScrollChange(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scroll the animateable hierarchy along with the webView
        allButWebview.scrollBy((scrollX - oldScrollX), (scrollY - oldScrollY));
    }

    @Override
    public void ycWebViewDidLoad() {
        // The callback may come from the page after this fragment has detached, so both the
        // interface and the activity are checked.
        if(newsWebInterface != null && getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Header height is sent in dp so the page can reserve space above its content.
            newsWebInterface.ycSetArticleHeaderHeight(pxToDp(header.getHeight()));
            // Registers a static listener; each later navigation height report is forwarded to the
            // page as the footer height in dp.
            NewsNavigationFragment.setNewsNavigationHeightListener(new NewsNavigationFragment.NewsNavigationHeightListener() {
                @Override
                public void onNavigationHeightReceived(int newHeight) {
                    if(newsWebInterface != null) {
                        newsWebInterface.ycSetArticleFooterHeight(pxToDp(newHeight));
                    }
                }
            });
            // View changes and size reads are done on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    newsWebInterface.ycSetWindowOsandFF("Android", Config.isTabletApp ? "tablet" : "mobile");
                    newsWebInterface.ycSetAppId(AdService.PARAM_VALUE_APP_ID);
                    // Made visible before the sizes below are read and sent.
                    mNewsContentHtml.setVisibility(View.VISIBLE);
                    DLog.v("METRICS", "width = " + mNewsContentHtml.getWidth() + " and height = " + mNewsContentHtml.getHeight());
                    DLog.v("METRICS" , "Header height= = " + header.getHeight());
                    // Screen size is passed as the WebView's own width and height converted to dp.
                    newsWebInterface.ycSetScreenDimensions(pxToDp(mNewsContentHtml.getWidth()), pxToDp(mNewsContentHtml.getHeight()));
                }
            });
        }
    }

    public float pxToDp(int px) {
        if(getContext() != null) {
            // Divides by density relative to 160 dpi: at 480 dpi the factor is 3, so 300 px
            // becomes 100 dp. Without a context the pixel value is returned unchanged.
            return px / (getContext().getResources().getDisplayMetrics().densityDpi / 160f);
        } else return px;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension; getIdentifier gives 0 when it is absent,
        // so the result stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        DLog.v("METRICS", "Status bar height = " + result);
        return result;
    }

    void makeTextLarger() {
        ARTICLE_TEXT_SIZE = ARTICLE_TEXT_SIZE + 2;
        // Only the WebView's font size changes; the plain-text view keeps its size.
        mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
    };

    void makeTextSmaller() {
        ARTICLE_TEXT_SIZE = ARTICLE_TEXT_SIZE - 2;
        mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
    };

    /****************************************
     ***************SHARE OPTIONS************
     ****************************************/

    @Override
    public void shareOnFacebook() {
        FragmentActivity a = getActivity();
        // The analytics event is logged only when hosted in a YinzActivity; the share proceeds
        // either way.
        if(a != null && a instanceof YinzActivity) {
            YinzActivity yc = (YinzActivity)a;
            String minor = getResources().getString(R.string.analytics_event_minor_facebook_submit);
            AnalyticsManager.registerEvent(yc.getAnalyticsMajorForResolver(), yc.getAnalyticsMinorForResolver(), minor);
        }

        // Shows the dialog only if the Facebook SDK reports it can share link content; otherwise
        // nothing happens.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(mNewsData.social.url))
                    .build();

            shareDialog.show(linkContent);
        }
    }

    @Override
    public void shareInEmail() {
        FragmentActivity a = getActivity();
        if(a != null && a instanceof YinzActivity) {
            YinzActivity yc = (YinzActivity)a;
            String minor = getResources().getString(R.string.analytics_event_minor_email_share);
            AnalyticsManager.registerEvent(yc.getAnalyticsMajorForResolver(), yc.getAnalyticsMinorForResolver(), minor);
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.news_email_share_subject));
        // Body is the social text, a space, then the social URL.
        String emailText = mNewsData.social.text + " " + mNewsData.social.url;
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        startActivity(Intent.createChooser(emailIntent, "Send email via"));
    }

    @Override
    public void shareInTextMessage() {
        FragmentActivity a = getActivity();
        if(a != null && a instanceof YinzActivity) {
            YinzActivity yc = (YinzActivity)a;
            String minor = getResources().getString(R.string.analytics_event_minor_sms_share);
            AnalyticsManager.registerEvent(yc.getAnalyticsMajorForResolver(), yc.getAnalyticsMinorForResolver(), minor);
        }

        // SENDTO with an "sms:" URI targets messaging apps, with the text in the sms_body extra.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("sms:"));
        String smsText = mNewsData.social.text + " " + mNewsData.social.url;
        smsIntent.putExtra("sms_body", smsText);
        startActivity(smsIntent);
    }

    @Override
    public void systemShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Social text and URL separated by a newline, offered through the system chooser with no
        // title.
        String shareText = mNewsData.social.text + "\n" + mNewsData.social.url;
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }



    @Override
    public void ycAdImpression(String adId) {
        // Logged under the news analytics major with the current article id.
        AnalyticsManager.registerParallaxAdImpression(analyticsMajor, mArticleId, adId, null);
    }

    @Override
    public void ycAdClick(String adId) {
        AnalyticsManager.registerParallaxAdClick(analyticsMajor, mArticleId, adId, null);
    }

    @Override
    public void ycSetAdvertisingId(String s) {
        // Pushes the id from AnalyticsManager to the page, not the value passed in.
        newsWebInterface.ycSetAdvertisingId(AnalyticsManager.getAnalyticsId());
    }

    @Override
    public String getAnalyticsMajorString() {
        return analyticsMajor;
    }

    @Override
    public String getAnalyticsMinorString() {
        return mArticleId;
    }

    private boolean isNewsArticleIdFetched;
    private String mArticleId;

    /**
     * Fetches the game's box-score document on an io thread and parses it into a Node; on the main
     * thread the featured media item's id becomes the article id and loading starts. A failed
     * response or an exception only hides the spinner.
     */
    public void fetchMediaItemForGame(String gameBoxUrl) {
        showSpinner();

        gameSubscription.add(
                Single.fromCallable(() -> {
                    OkHttpClient client = OkConnectionFactory.getCachedClient();
                    // A server URL system property, if set, replaces the base URL resource; the
                    // game path is appended to either.
                    String getUrl = System.getProperty(Config.SERVER_URL_PROPERTY, getString(R.string.base_url)) + gameBoxUrl;
                    Request request = (new Request.Builder()).url(getUrl).build();
                    Response response = client.newCall(request).execute();
                    Node dataNode = null;
                    // A non-success response yields a null node, which the subscriber treats as no
                    // article.
                    if (response.isSuccessful()) {
                        byte[] data = response.body().bytes();
                        dataNode = NodeFactory.nodeFromBytes(data);
                    }
                    return dataNode;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataNode -> {
                            if (dataNode != null) {
                                BoxScoreData dataObject = new BoxScoreData(dataNode);
                                // The featured media item's id becomes the article id; setting the
                                // flag lets loadData pass its gate.
                                mArticleId = dataObject.featuredMediaItem.id;
                                isNewsArticleIdFetched = true;
                                loadData();
                            } else {
                                hideSpinner();
                            }
                        },
                        throwable -> {
                            // Network and parsing errors land here; the spinner is hidden and no
                            // article is loaded.
                            DLog.e("Error fetching News article for game: " + gameBoxUrl, throwable);
                            throwable.printStackTrace();
                            hideSpinner();
                        })
        );
    }

    private static String advertisingIdTask;

    /**
     * Reads the Play services advertising id in the background and, on the main thread, stores it
     * in a static field and passes it to the shared web interface.
     */
    private static class GetAdvertisingIdTask extends AsyncTask<Context, Void, String> {
        Context context;

        @Override
        protected String doInBackground(Context... context) {
            DLog.v("Taboola", "in GetAdvertisingIdTask doInBackground");
            AdvertisingIdClient.Info adInfo = null;
            this.context = context[0];
            String adId = null;
            try {
                // Any of the four caught exceptions leaves adId null, and that null is returned.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
                adId = adInfo.getId();
            } catch (GooglePlayServicesRepairableException e) {
                DLog.v("Taboola", "GooglePlayServicesRepairableException");
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                DLog.v("Taboola", "GooglePlayServicesNotAvailableException");
                e.printStackTrace();
            } catch (IOException e) {
                DLog.v("Taboola", "IOException");
                e.printStackTrace();
            } catch (IllegalStateException e) {
                DLog.v("Taboola", "IllegalStateException");
                e.printStackTrace();
            }
            DLog.v("Analytics", "doInBackround returning " + adId);
            return adId;
        }

        @Override
        protected void onPostExecute(String idString) {
            // Kept in a static field because this nested class is static and has no reference to a
            // fragment instance.
            taboolaAdvertisingId = idString;
            DLog.v("Analytics", "GetAdvertisingId setting advertisingId to " + taboolaAdvertisingId);
            newsWebInterface.ycSetAdvertisingId(taboolaAdvertisingId);
        }

    }

    public static String taboolaAdvertisingId;
}
