/*
 * Shows one blog or news article, loaded by id through the landscape-eligible loading base class,
 * which this activity supplies with a loading path, an id, a canned id and node parsing, and then
 * asks to build and fill the views. The article id and BlogType come from intent extras, or from
 * the saved-state bundle on recreation. The parsed NewsData is also saved, so a restored activity
 * has data and loadRequired reports false. The type decides the titlebar buttons, the loading path
 * and the analytics resource. Populating sets the text fields, loads the image with Picasso and
 * wires the web and share buttons.
 */
package com.belravel.nba.mobile.media.blogs;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.landscape.LandscapeEligibleLoadingActivity;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageTransforms;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.media.news.NewsData;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class BlogActivity extends LandscapeEligibleLoadingActivity
{
    @Override
    public boolean shouldAutoupdate() {
        return true;
    }

    public enum BlogType
    {
        GAME, STORY;

        /**
         * Only the exact string "GAME" maps to GAME; null, a missing extra or a lowercase "game"
         * all give STORY.
         */
        public static BlogType fromString(String str)
        {
            if ("GAME".equals(str))
            {
                return GAME;
            }
            else
            {
                return STORY;
            }
        }

    }

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back.
     */
    public static final String SAVE_INSTANCE_BLOG_ID = "Blog Activity blog article id";
    public static final String SAVE_INSTANCE_BLOG_DATA = "Blog Activity blog article mNewsData";
    public static final String SAVE_INSTANCE_BLOG_TYPE = "Blog Activity blog type";

    /**
     * Intent extra keys that callers set to choose the article id and the BlogType name.
     */
    public static final String EXTRA_ID = "blog article extra article id";
    public static final String EXTRA_TYPE = "blog article extra type";

    public static final int DEFAULT_ARTICLE_TEXT_SIZE = 16;
    /**
     * Shared across all instances. populate adds it to DEFAULT_ARTICLE_TEXT_SIZE for the title, so
     * with the initial -1 the title is 15sp, and it uses the value as is for the story and
     * disclaimer sizes.
     */
    public static int ARTICLE_TEXT_SIZE = -1;

    /**
     * Indexed by getCannedLoadingId with the article id minus one; nothing in this class assigns
     * it.
     */
    public static ArrayList<Integer> canned_articles;

	private static final int TWEET_COMPOSER_REQUEST_CODE = 100;

    ////// Data ////////
    private NewsData mNewsData;

    private String articleId;
    private BlogType type;

    /**
     * Set by bindViews from the layout. shareButton below is set only by populateTitlebar, and
     * only for STORY.
     */
    View mWebButton;
    View mShareButton;

    View shareButton;

	private ShareLauncher mShareLauncher;

    FontTextView mNewsDate;

    FontTextView mNewsTime;

    FontTextView mNewsAuthor;

    FontTextView mNewsTitle;

    WebView mNewsContentHtml;

    FontTextView mNewsContent;

    FontTextView mDisclaimer;

    ImageView mNewsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        articleId = getIntent().getStringExtra(EXTRA_ID);
        type = BlogType.fromString(getIntent().getStringExtra(EXTRA_TYPE));

        // Saved state overrides the intent values, so a recreated activity keeps the article it
        // had loaded.
        if(savedInstanceState != null)
        {
            mNewsData = (NewsData) savedInstanceState.getSerializable(SAVE_INSTANCE_BLOG_DATA);
            articleId = savedInstanceState.getString(SAVE_INSTANCE_BLOG_ID);
            type = BlogType.fromString(savedInstanceState.getString(SAVE_INSTANCE_BLOG_TYPE));
        }
        // Built after articleId and type are final for this creation, since it takes the id and
        // the analytics major string.
        mShareLauncher = new ShareLauncher(this, getAnalyticsMajorString(), articleId);

        // Called last so that articleId, type and any restored data are set before the base class
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        DLog.v("Calling Saving intances state for NewsActivity");
        // Data is stored only once loaded. If it is absent, the restore yields null and
        // loadRequired asks for a load.
        if (mNewsData != null)
        {
            outState.putSerializable(SAVE_INSTANCE_BLOG_DATA, mNewsData);
        }
        outState.putString(SAVE_INSTANCE_BLOG_ID, articleId);
        // The enum name round-trips through fromString on restore.
        outState.putString(SAVE_INSTANCE_BLOG_TYPE, type.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void populateTitlebar()
    {
        // Falls back to the uppercased formatted date, which dereferences mNewsData, so this needs
        // loaded data.
        if(TextUtils.isEmpty(mTitle))
        {
            mTitle = mNewsData.date_formatted.toUpperCase(Locale.US);
        }
        super.populateTitlebar();
        // STORY adds a share icon to the titlebar and hides refresh. GAME hides the layout's share
        // and web buttons and shows refresh, which relies on bindViews having already assigned
        // those fields.
        if(type == BlogType.STORY)
        {
            shareButton = titlebar.setRightIconButton(R.drawable.icon_share_android,
                    this, BaseConfig.RESOURCE_VERSION);
            shareButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_share));
            refreshButton.setVisibility(View.GONE);
        }
        else if(type == BlogType.GAME)
        {
            mShareButton.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
            mWebButton.setVisibility(View.GONE);
        }
    }

    //Loading data
    @Override
    protected int getLoadingPath()
    {
        switch (type)
        {
            case GAME:
                return R.string.LOADING_PATH_BLOG;
            case STORY:
                return R.string.LOADING_PATH_NEWS;
            default:
                return R.string.LOADING_PATH_NEWS;
        }
    }
    @Override
    protected String getLoadingId()
    {
        return articleId;
    }

    @Override
    protected int getCannedLoadingId()
    {
        // A non-numeric id keeps index 0. An id of "3" maps to index 2.
        int i = 0;
        try
        {
            i = Integer.parseInt(articleId) - 1;
        }
        catch (NumberFormatException e)
        {
            DLog.v("Caught NFE parsing article id");
        }

        return canned_articles.get(i);
    }

    @Override
    protected void loadWithNode(Node rootNode)
    {
        // Replaces any previous data, after which loadRequired returns false.
        mNewsData = new NewsData(rootNode);
    }

    @Override
    protected boolean loadRequired()
    {
        DLog.v((mNewsData == null) ? "Data is null" : "Data NOT null: articleId: " + articleId);
        return mNewsData == null;
    }

    @Override
    protected void populateViews()
    {
    	setContentView(R.layout.blog_activity);
    	// Must follow setContentView, because the lookups search the newly inflated layout.
    	bindViews();
    }

    // Looks up the layout's views and wires the web and share buttons
    private void bindViews()
    {
        mNewsDate = (FontTextView) findViewById(R.id.news_date);
        mNewsTime = (FontTextView) findViewById(R.id.news_time);
        mNewsAuthor = (FontTextView) findViewById(R.id.news_author);
        mNewsTitle = (FontTextView) findViewById(R.id.news_title);
        mNewsContentHtml = (WebView) findViewById(R.id.news_content_html);
        mNewsContent = (FontTextView) findViewById(R.id.news_content);
        mDisclaimer = (FontTextView) findViewById(R.id.news_disclaimer);
        mNewsImage = (ImageView) findViewById(R.id.news_image);
        mWebButton = findViewById(R.id.news_web_button);
        mShareButton = findViewById(R.id.news_share_button);
        ButterKnife2.OnClick(this, R.id.news_web_button, this::webButtonOnClick);
        ButterKnife2.OnClick(this, R.id.news_share_button, this::onClickShare);
    }

    @Override
    protected void populate()
    {
        mShareLauncher.setShareData(mNewsData);
        // Date, time and author use the fixed 16sp size, unaffected by ARTICLE_TEXT_SIZE.
        format.formatTextView(mNewsDate, mNewsData.date, true).setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ARTICLE_TEXT_SIZE);
        format.formatTextView(mNewsTime, mNewsData.time, true).setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ARTICLE_TEXT_SIZE);
        format.formatTextView(mNewsAuthor, mNewsData.author, true).setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ARTICLE_TEXT_SIZE);
        format.formatTextView(mNewsTitle, mNewsData.headline).setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ARTICLE_TEXT_SIZE + ARTICLE_TEXT_SIZE);
        // Looks up the same news_content view that mNewsContent holds; that view is formatted
        // again further down.
        FontTextView newsContent = format.formatTextView(this, R.id.news_content, mNewsData.story);
        newsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, ARTICLE_TEXT_SIZE);

        // The disclaimer is formatted only when it is non-empty. Otherwise the view keeps whatever
        // the layout gives it.
        if(mNewsData.disclaimer != null && !"".equals(mNewsData.disclaimer))
        {
            FontTextView newsDisclaimer = format.formatTextView(this, R.id.news_disclaimer, mNewsData.disclaimer, true);
            newsDisclaimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, ARTICLE_TEXT_SIZE);
        }

        format.formatTextView(mNewsContent, mNewsData.story, true).setTextSize(TypedValue.COMPLEX_UNIT_SP, ARTICLE_TEXT_SIZE);
        // Overwrites the text that formatTextView set with the raw story string.
        mNewsContent.setText(mNewsData.story);
        mNewsContent.setVisibility(View.VISIBLE);
        formatImage();

        // In canned mode a popup replaces the analytics event. Otherwise the event is recorded and
        // an image URL is chosen, falling back to a default resource when the article has none.
        if(Config.CANNED)
        {
            Popup.popup(this, getResources().getString(R.string.facebook_share_title),
                    getResources().getString(R.string.facebook_share_message));
        }
        else
        {
            String minorEvent = getResources().getString(R.string.analytics_event_minor_facebook_submit);
            AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), minorEvent);

            Resources r = getResources();
            String imageUrl = mNewsData.imageUrl;
            if(imageUrl == null || imageUrl.length() == 0)
            {
            	imageUrl =  r.getString(R.string.facebook_url_default_image);
            }
        }
    }

    private void formatImage()
    {
        if(!TextUtils.isEmpty(mNewsData.imageUrl))
        {
            // Posting defers the Picasso request until the view has been laid out, so the
            // transforms that receive mNewsImage run against a measured view.
            mNewsImage.post(new Runnable()
            {
                @Override
                public void run() {
                    // Landscape adds a top crop after the full-width transform; portrait only
                    // scales to full width.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Picasso.get().load(mNewsData.imageUrl)
                                .transform(ImageTransforms.fullWidth(mNewsImage))
                                .transform(ImageTransforms.topCrop(mNewsImage))
                                .into(mNewsImage);
                    } else {
                        Picasso.get().load(mNewsData.imageUrl)
                                .transform(ImageTransforms.fullWidth(mNewsImage))
                                .into(mNewsImage);
                    }
                }
            });
        }
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every activity result is handed to the share launcher, whatever its request code.
		mShareLauncher.onActivityResult(requestCode, resultCode, data);
	}

    void webButtonOnClick()
    {
        Intent intent = new Intent(this, WebActivity.class);
        // Opens the article's web page in WebActivity, passing the headline, story URL, analytics
        // major resource and article id as extras.
        intent.putExtra( "YinzMenuActivity title param", mNewsData.headline );
        intent.putExtra( "YinzMenuActivity url param", mNewsData.storyUrl);
        intent.putExtra( "YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_web_news) );
        intent.putExtra( "YinzMenuActivity minor res param", mNewsData.id );
        startActivity(intent);
    }

    void onClickShare()
    {
        // Hands sharing to the launcher, which received this article's data in populate.
        mShareLauncher.systemShare();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        // GAME and STORY each map to their own analytics resource; the default branch repeats the
        // STORY value.
        switch (type) {
            case GAME:
                return R.string.analytics_res_major_game_blog;
            case STORY:
                return R.string.analytics_res_major_blog;
            default:
                return R.string.analytics_res_major_blog;
        }
    }

    @Override
    public String getAnalyticsMinorString() {
        // The article id doubles as the analytics minor string, and populate sends it with the
        // share event.
        return articleId;
    }

    @Override
    protected boolean hideTitlebarInLandscape() {
        return true;
    }

    @Override
    protected boolean usesRefreshButton() {
        return true;
    }
}
