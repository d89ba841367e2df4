/*
 * Shows one news article. It reads a serialized list of media items from app-private storage and
 * copies the title, analytics, path, id and url extras from the launching intent. The overrides
 * getLoadingPath, getLoadingId and loadRequired feed the inherited loading flow, and loadWithNode
 * turns the loaded node into NewsData. populate then passes that data to the article fragment and
 * the link map to the navigation fragment, and posts analytics. loadArticle switches to another
 * article in place: it marks the old id as read in SQLite on a background thread, clears mNewsData
 * and dispatches a new load.
 */
package com.belravel.nba.mobile.media.news;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ExtendedThirdPartyAnalytics;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.analytics.AdobeAnalyticsUtil;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventArticleOpened;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventArticleViewed;
import com.belravel.nba.mobile.media.db.ViewedMediaDbHelper;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsActivity extends LoadingActivity implements AdobeManager.LoadingAdobeTracker
{
	private String mArticleId;

	private NewsData	mNewsData;

	private static final String SAVE_INSTANCE_ARTICLE_ID = "save instance article id";
	private static final String SAVE_INSTANCE_NEWS_DATA = "news activity news data";

	public static final String EXTRA_MEDIA_ITEM = "news activity extra media item";
	public static final String EXTRA_NFL_DEEP_LINKING_REFERRER = "Video player activity extra nfl deep linking referrer";

	private MediaItem item;
	private ArrayList<MediaItem> mediaItems;

	private ScrollView scrollView;
    private ArticleFragment articleFragment;
    private NewsNavigationFragment navigationFragment;
    private static final String ARTICLE_FRAGMENT_TAG = "News Activity article fragment tag";
    private static final String NEWS_NAVIGATION_FRAGMENT = "News Activity news navigation fragment tag";


	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		// Runs before super.onCreate, so the media list is in place before any base-class setup.
		// If the file is missing or unreadable, mediaItems stays null.
		getMediaListfromFile();

        // fetch data from parent activity
        Intent intent = getIntent();
        if(intent.hasExtra("YinzMenuActivity title param"))
            mTitle = intent.getStringExtra("YinzMenuActivity title param");
        if(intent.hasExtra("YinzMenuActivity major res param"))
            analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
        if(intent.hasExtra("YinzMenuActivity minor res param"))
            analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
        if(intent.hasExtra("YinzMenuActivity path param"))
            path = intent.getStringExtra("YinzMenuActivity path param");
        if(intent.hasExtra("YinzMenuActivity id param"))
            id = intent.getStringExtra("YinzMenuActivity id param");
        if(intent.hasExtra("YinzMenuActivity url param"))
            url = intent.getStringExtra("YinzMenuActivity url param");

		// recover saved instance state
        if(savedInstanceState != null)
        {
        	// Restored NewsData makes loadRequired return false, so a recreated activity shows the
        	// saved article without loading it again.
        	mNewsData = (NewsData)savedInstanceState.getSerializable(NewsActivity.SAVE_INSTANCE_NEWS_DATA);
        	mArticleId = savedInstanceState.getString(NewsActivity.SAVE_INSTANCE_ARTICLE_ID);
        }
        else
        {
			// On a fresh start the article to load is the id extra, which is null if the intent
			// did not carry one.
			mArticleId = id;
			// Only AFL builds read the media item extra. item is not saved in the bundle, so after
			// recreation it is null and populate skips building links from it.
			if(Config.isAFLApp())
				item = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        }
        
        // set up the title string if none was sent in the intent
        if( TextUtils.isEmpty(mTitle) )
            mTitle = getResources().getString(R.string.news);
            
    	// Called last, so every field set above already holds its value when the base class's
    	// onCreate runs.
    	super.onCreate(savedInstanceState);
    }

	public void getMediaListfromFile()
	{
		ObjectInputStream input = null;

		try
		{
			FileInputStream fis = null;
			// Reads the file from the app's private files directory. Any exception below is only
			// printed, which leaves mediaItems unchanged.
			fis = new ContextWrapper(getApplicationContext()).openFileInput("list_of_mediaitems");

			input = new ObjectInputStream(fis);
			// Unchecked cast: whatever list was serialized into the file is assumed to hold
			// MediaItem objects.
			mediaItems = (ArrayList<MediaItem>) input.readObject();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		if (AdobeManager.ADOBE_ENABLED){
			super.loadedAdobeExtraVarsReady(true);}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString(SAVE_INSTANCE_ARTICLE_ID, mArticleId);
		outState.putSerializable(SAVE_INSTANCE_NEWS_DATA, mNewsData);
		
		super.onSaveInstanceState(outState);
	}

	@Override
    protected void populateTitlebar()
    {
        super.populateTitlebar();
        if (Config.isTABLET || Config.isNHLApp() || Config.isAHLApp()) {
            mDrawerToggle.setDrawerIndicatorEnabled(false);
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.icon_back);
            mDrawerToggle.syncState();
            titlebar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

	/**
	 * Returns the item after the first entry whose id equals mArticleId, ignoring case. count
	 * always equals i, so a match on the last index returns null. For ids [a, b, c], article b
	 * gives c and article c gives null. mediaItems must be non-null.
	 */
	protected MediaItem getNextMedia() {
		int count=0;
		int size=mediaItems.size();
		for(int i=0;i<size;i++) {
			if (mediaItems.get(i).id.equalsIgnoreCase(mArticleId) && count<(size-1))
				return mediaItems.get(i+1);
			count++;
		}
		return null;
	}

	/**
	 * Mirror of getNextMedia: the count>0 test rejects a match at index 0. For ids [a, b, c],
	 * article b gives a and article a gives null.
	 */
	protected MediaItem getPreviousMedia() {
		int count=0;
		int size=mediaItems.size();
		for(int i=0;i<size;i++) {
			if (mediaItems.get(i).id.equalsIgnoreCase(mArticleId) && count>0)
				return mediaItems.get(i-1);
			count++;
		}
		return null;
	}

	@Override
	protected void populate()
	{
        super.populate();
		// Does nothing until a load has produced NewsData.
		if(mNewsData!=null)
		{
			if(Config.isAFLApp() && item != null)
			{
				mNewsData.createLinkMapFromMediaItem(item);
			}
			// Only All Blacks builds attach the neighbours and the full list taken from the file.
			if(Config.isAllBlacksApp())
			{
				mNewsData.nextMedia = getNextMedia();
				mNewsData.prevMedia = getPreviousMedia();
				mNewsData.mediaItems = mediaItems;
			}
			// Posts the opened event with the current page-view key, which loadArticle replaces
			// each time it switches article.
			RxBus.getInstance().post(new AnalyticsEventArticleOpened(mNewsData, analyticsKeyPageView));

			if( TextUtils.isEmpty(mTitle))
				setTitle(mNewsData.getHeadline());

            articleFragment.populateData(mNewsData);

            // The navigation fragment may have been created while mNewsData was still null, so it
            // is reloaded here with the links that just arrived. With no links it is hidden
            // instead.
            if (mNewsData.linkMap.isEmpty()) {
                hideFragment(navigationFragment);
            } else {
                showFragment(navigationFragment);
                navigationFragment.load(mNewsData.linkMap);
            }
			
			if (getApplication() instanceof ExtendedThirdPartyAnalytics)
			{
				ExtendedThirdPartyAnalytics analytics=((ExtendedThirdPartyAnalytics)getApplication());
				analytics.startPageView(getAnalyticsMajorString(), analytics.assembleExtras(getAnalyticsExtraDataObject()));
			}
			if (AdobeManager.ADOBE_ENABLED){
				super.loadedAdobeExtraVarsReady(true);}
		}
	}

    /**
     * Commits only when the visibility would change. commitAllowingStateLoss lets this run after
     * onSaveInstanceState without throwing.
     */
    public void showFragment(Fragment fragment) {
        if (fragment.isHidden()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (!fragment.isHidden()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }
	
	@Override
	protected void populateViews()
	{
		setContentView(R.layout.news_activity);
        FragmentManager fm = this.getSupportFragmentManager();

        articleFragment = ArticleFragment.getInstance();
        // replace with a tag puts new fragment instances into the containers each time the views
        // are populated.
        fm.beginTransaction().replace(R.id.article_fragment, articleFragment, ARTICLE_FRAGMENT_TAG).commit();
        navigationFragment = NewsNavigationFragment.getInstance(mNewsData);
        fm.beginTransaction().replace(R.id.news_navigation_fragment, navigationFragment, NEWS_NAVIGATION_FRAGMENT).commit();
	}
	
    /**
     * The only extra set is the id, so an activity started this way falls back to the
     * R.string.news title and has no media item or referrer extras.
     */
    public static Intent getIntent(Context context, String id)
    {
    	Intent intent = new Intent(context, NewsActivity.class);
    	intent.putExtra("YinzMenuActivity id param", id);
    	return intent;
    }
    
    @Override
    protected int getAnalyticsMajorResource()
    {
    	return R.string.analytics_res_major_news;
    }
    
    @Override
	public String getAnalyticsMinorString()
	{
    	// The minor analytics string is the current article id, so it changes when loadArticle
    	// runs.
    	return mArticleId;
	}

	@Override
	protected void loadWithNode(Node mNode)
	{
		mNewsData = new NewsData(mNode);
	}

	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_NEWS;
	}

	@Override
	protected String getLoadingId() {
		return mArticleId;
	}


	@Override
	protected boolean shouldRefreshOnResume() {
		return false;
	}

	@Override
	protected boolean loadRequired() {
		// Returns true when no data has been loaded or restored, and after loadArticle clears the
		// data.
		return mNewsData == null;
	}

	/**
	 * Order matters. The click event and the end of the page view still report the old article,
	 * because mArticleId changes only after them. The new page view then starts with the new id,
	 * and mNewsData is cleared so the dispatched load is required.
	 */
	void loadArticle(String newsId)
	{
		// register media item click event
		AnalyticsManager.registerMediaItemClickEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), newsId, null);
		
		AnalyticsManager.endPageView(analyticsKeyPageView);
		
		if(Config.isAFLApp() && item!= null) {
			// AFL builds step the linked media item back through its prevItem chain.
			item = item.prevItem;
		}

		if (mNewsData != null)
		{
			// Sends the viewed event for the article that is being left.
			RxBus.getInstance().post(new AnalyticsEventArticleViewed(mNewsData, analyticsKeyPageView));
		}

		// mark the article as read for all apps except AFL and AHL_LV
		if (!Config.isAFLApp() && !Config.APP_ID.equalsIgnoreCase("AHL_LV"))
		{
			(	new MarkItemAsReadThread(this, newsId)	).start();// start thread to mark item as read
		}

		mArticleId = newsId;
		analyticsKeyPageView = AnalyticsManager.startPageView(getAnalyticsMajorString(), getAnalyticsMinorString(), getAnalyticsGanString(), getAnalyticsTeamId());

		// Clearing the data makes loadRequired return true and makes populate and the Adobe
		// getters skip article fields until loadWithNode runs again.
		mNewsData = null;
		
		dispatchLoad(false);
	}
	
	// background thread for marking an article as read
    private class MarkItemAsReadThread extends Thread
    {
    	String id;
    	Context context;
    	
    	MarkItemAsReadThread(Context context, String mediaId)
    	{
    		this.id = mediaId;
    		this.context = context;
    	}

		@Override
		public void run()
		{
			if (context == null)
				return;

			ViewedMediaDbHelper viewedMediaDbHelper = new ViewedMediaDbHelper(context);
			SQLiteDatabase db = viewedMediaDbHelper.getWritableDatabase();
			
			// Inserts a row only when none exists for this id, so reading the same article again
			// adds no second row.
			if(!dbContainsId(db, this.id))
			{
		        ContentValues values = new ContentValues();
		        values.put("mediaid", this.id);
		        values.put("isread", 1);
		
		        db.insert("entry", null, values);
			}
			db.close();
		}
		
		/**
		 * Binds the id as a query parameter. The cursor is closed on both paths before the result
		 * is returned.
		 */
		boolean dbContainsId(SQLiteDatabase db, String id)
		{
			String lookupRawQuery = "Select * from entry where mediaid = ?";
			Cursor c = db.rawQuery(lookupRawQuery, new String[] { String.valueOf(id) });
			
			if(c.getCount()>0)
			{
				c.close();
				return true;
			}
			else
			{
				c.close();
				return false;
			}
		}
    }

	@Override
	public HashMap<String, String> getLoadedAdobeExtraVars() {
		// appReferrer is always set, defaulting to "No Referrer". The article fields are added
		// only once data is loaded.
		HashMap<String, String> result = new HashMap<String, String>();
		if (mNewsData != null)
		{
			result.put("articleName", mNewsData.headline);
			result.put("articleAuthor", mNewsData.author);
			// The article id comes from the analytics id extra, not from mArticleId, so it is null
			// when the intent lacks that extra.
			result.put("articleId", getIntent().getStringExtra(AdobeAnalyticsUtil.EXTRA_ANALYTICS_ID));
		}

		if (getIntent().hasExtra(EXTRA_NFL_DEEP_LINKING_REFERRER))
		{
			result.put("appReferrer", getIntent().getStringExtra(EXTRA_NFL_DEEP_LINKING_REFERRER));
		}
		else
		{
			result.put("appReferrer", "No Referrer");
		}
		return result;
	}

	@Override
	protected String getAdobePageDetail() {
		if(mNewsData != null)
			return mNewsData.headline;
		return null;
	}

	@Override
	public Object getAnalyticsExtraDataObject()
	{
		// Used by populate as the extra data passed to startPageView.
		return mNewsData;
	}

}
