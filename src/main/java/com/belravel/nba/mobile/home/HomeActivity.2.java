package com.belravel.nba.mobile.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.integrations.ProximityIntegrationManager;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.location.LocationCache;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.IntegrationEventManager;
import com.belravel.common.integration.WhamCityInterface;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.FilterBarConfigData;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.http.CurrentGameRequest;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener
{

	static public boolean TAP_TEXT_ENABLED = false;
	static public boolean TICKET_UPGRADE_ENABLED = false;
	static public boolean TICKET_PURCHASE_ENABLED = false;
	static public boolean MESSAGE_CENTER_ENABLED = false;
    public static String LAUNCH_BOX_ID = null;
    public static boolean VENUE_CHECKED_TABS = false;

    private DataLoader boxLoader, radioLoader, twitterLoader;
    private DataLoader.LoadFunctionWrapper boxWrapper, radioWrapper;

    private CurrentGameRequest currentGameRequest;
    private RadioData radioData;

	private HeadlinePhotoThread headlinePhotoThread;
    private RelativeLayout headlinePhotoGroupBack;
    private RelativeLayout headlinePhotoGroupFront;

    private FilterBarConfigData filterBarData;

    private HomeData homeData;

    private AdsData.InlineAds inlineAds;

    private boolean isAppLaunch;

    private int lastMax;
    private int lastMin;

    private YinzMenuActivity.PrerollConfigListener mPrerollConfigListener;

    private boolean mediaReadyForAds;
    private boolean scoresReadyForAds;

    private OnSplashGoneInterface onSplashGoneInterface;

    private boolean populatedMediaAds;
    private boolean populatedScheduleAds;
    private boolean populatedScoresAds;
    private boolean populatedTwitterAds;

    private View ticketsButton;
    private View upgradeButton;

    private boolean populatedAds = false;
    private boolean readyForAds = false;

    private boolean hasShownTapText;

    protected boolean paused;

    int lastFirst;

    private WhamCityInterface whamCityInterface;

    private void initLoaders()
    {
        boxLoader = new DataLoader(0, this)
        {
            @Override
            protected int getLoadingPath()
            {
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }

            @Override
            protected boolean cannedEnabled()
            {
                // Canned data is used only when getCannedLoadingId returns a non-zero resource id.
                // That id comes from this activity, the home canned file, not a box-score one.
                return getCannedLoadingId() != 0;
            }

            @Override
            protected String getLoadingUrl()
            {
                return null;
            }

            @Override
            protected boolean loadRequired() {
                // Nothing is fetched until dispatchBoxLoaders has supplied an id.
                return loadingId != null;
            }
        };

        boxWrapper = new DataLoader.LoadFunctionWrapper()
        {
            @Override
            public void populateCallback()
            {
                populateHeadlineBox();
            }

            @Override
            public void loadCallback(Node root)
            {
                loadBoxWithNode(root);
            }

			@Override
			public void loadJSONCallback(String json) {

			}
		};

        radioLoader = new DataLoader(0, this)
        {

            @Override
            protected int getLoadingPath()
            {
                return R.string.LOADING_PATH_RADIO;
            }

            @Override
            protected boolean cannedEnabled()
            {
                return getCannedLoadingId() != 0;
            }

            @Override
            protected String getLoadingUrl()
            {
                return null;
            }

            @Override
            protected boolean loadRequired()
            {
                return true;
            }
        };
        radioLoader.reportLocationParameters(BaseConfig.SERVER_GEO_REPORTING_ENABLED);
        radioWrapper = new DataLoader.LoadFunctionWrapper()
        {

            @Override
            public void populateCallback()
            {
                // A stream is set only when radio data has arrived and is non-empty.
                if (radioData != null && radioData.size() > 0)
                {
 					DLog.v("Calling setRadioStream() in Home");
 					setRadioStream(radioData);
                }
            }

            @Override
            public void loadCallback(Node root)
            {
                radioData = new RadioData(root);
                DLog.v("Got radio data in Home, size: "+radioData.size());
            }

			@Override
			public void loadJSONCallback(String json) {

			}
        };

        twitterLoader = new DataLoader(0, this)
        {
            @Override
            protected String getLoadingUrl()
            {
                return HomeActivity.this.getResources().getString(R.string.config_base_url) + HomeActivity.this.getResources().getString(R.string.LOADING_PATH_TWITTER_KIT);
            }

            @Override
            protected boolean loadRequired() {
                return true;
            }
        };

        currentGameRequest = new CurrentGameRequest(this);
    }

    /**
     * Every non-null id goes through the same loader and wrapper, so each result is handed to
     * populateHeadlineBox in turn. Null ids are skipped.
     */
    private void dispatchBoxLoaders(String scoresBoxId, String infoBoxId, String vipInfoBoxId)
	{
        if( scoresBoxId != null )
            boxLoader.dispatchLoad(scoresBoxId, boxWrapper, false);

        if( infoBoxId != null )
            boxLoader.dispatchLoad(infoBoxId, boxWrapper, false);

        if( vipInfoBoxId != null)
            boxLoader.dispatchLoad(vipInfoBoxId, boxWrapper, false);
    }

	@Override
	protected void onStart()
	{
		super.onStart();
		// onStart clears this flag, so it stays true only for code that runs before the first
		// start.
		isAppLaunch = false;
        ProximityIntegrationManager.onActivityStart(this);
	}

    private void initiateVenueCheck(){
        DLog.v("VenueCheck|GeoCheck", "INitiating venue check. current status: "+userIsInVenue());
        boolean userIsInVenue = userIsInVenue();
        // The location is re-checked when the venue lacks 4G, when the cached fix is older than
        // CACHE_EXPIRATION_MILLIS, or when the user is not yet in the venue. Only a fresh fix
        // inside a 4G venue skips it.
        if( !BaseConfig.VENUE_HAS_4G || LocationCache.isExpired( this, CACHE_EXPIRATION_MILLIS ) || !userIsInVenue ){
            // The prompt is shown unless the user has already canceled the location dialog. A
            // refetch is forced only when the user is outside the venue.
            performVenueCheck( !userCanceledLbsDialog(), false, !userIsInVenue );
        }
    }

    private void performVenueCheck( boolean showPrompt, boolean skipVenueCheck, boolean refetch ){
        super.venueCheck( showPrompt, skipVenueCheck, new LocationUpdateListener() {
            @Override
            public void onLocationUpdated( boolean requiresRefetch, boolean locationChanged ){
                // The listener may fire off the main thread, so the venue refresh and the list
                // rebuild are posted to the UI thread.
                runOnUiThread( new Runnable(){
                    @Override
                    public void run(){
                        DLog.v("VenueCheck|GeoCheck", "Retruned from venue check and refreshing. current status: "+userIsInVenue());
                        handleVenueCheckUpdate();
                        refresh( false, false );
                    }
                });
            }
        }, refetch);
    }

    /*
     * Venue transition handling
     */

    private void handleVenueCheckUpdate(){
        userIsInVenue();

        // The tabs are rebuilt only once the filter bar config has loaded. Before that, only the
        // highlights follow the new venue status.
        if( VENUE_CHECKED_TABS && filterBarData != null )
        {
            setupListFilterBar(filterBarData.tabs);
            loadListData(filterBarData.tabs);
        }

        handleHighlightsInVenueStatus();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The venue check runs here and again further down in this method. With VENUE_CHECKED_TABS
        // set, every resume starts it twice.
        if( VENUE_CHECKED_TABS )
            initiateVenueCheck();

        paused = false;

 		DLog.v("Calling onResume() in HomeActivity");
 		
 		populatedAds = false;
        populatedMediaAds = false;
        populatedScheduleAds = false;
        populatedScoresAds = false;
        populatedTwitterAds = false;
        readyForAds = false;

        // Each resume re-subscribes and resets the populated flags, so inline ads can be placed
        // again. The response is observed on a computation thread, not the UI thread, and only
        // Media and Scores are filled here; Schedule and Twitter stay unpopulated by this
        // callback.
        subscriptions.add(
                AdService.getInlineAdsObservable("HOME", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(new Action1<AdsData.InlineAds>() {
                            @Override
                            public void call(AdsData.InlineAds inlineAds) {
                                DLog.v("INLINES", "In fragment onInlineAdsReceived");
                                if (inlineAds == null)
                                    return;

                                if (inlineAds.isEmpty())
                                    return;

                                // Sections not yet ready get the ads parked in the inlineAds field
                                // for a later fill. One stored value serves both sections, so a
                                // newer response replaces an older one.
                                if (mediaReadyForAds) {
                                    populateMediaInlineAds(inlineAds);
                                    populatedMediaAds = true;
                                } else {
                                    HomeActivity.this.inlineAds = inlineAds;
                                    populatedMediaAds = false;
                                }

                                if (scoresReadyForAds) {
                                    populateScoresInlineAds(inlineAds);
                                    populatedScoresAds = true;
                                } else {
                                    HomeActivity.this.inlineAds = inlineAds;
                                    populatedScoresAds = false;
                                }
                            }
                        })
        );

        // The value -1 marks the visible range as unknown, so the first scroll after a resume
        // counts as a change.
        lastMin = -1;
        lastMax = -1;
 		
 		// if we've been launched from a push notification, launch the appropriate button intent
 		// then clear it so it doesn't get launched again
        handleLaunchFromPushNotification();

        YinzMenuActivity.currentId = "0";

        // The headline photo thread is recreated on every resume, because onPause interrupts the
        // previous one.
        headlinePhotoThread = new HeadlinePhotoThread(this, headlinePhotoGroupFront, headlinePhotoGroupBack, this);
        headlinePhotoThread.start();
	    if (TAP_TEXT_ENABLED)
	    {
	        hasShownTapText = false;
	    }
 		
		if( VENUE_CHECKED_TABS )
            initiateVenueCheck();

        if(whamCityInterface != null)
            whamCityInterface.update();

        // The preroll listener is attached only while the activity is resumed. onPause clears it
        // again.
        prerollConfigListener = mPrerollConfigListener;

        currentGameRequest.call()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BoxScoreData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed current-game request is treated as no active game.
                        LoyaltyManager.setGameIsActive(false);
                    }

                    @Override
                    public void onNext(BoxScoreData data) {
                        // A game counts as active only when the box state is CURRENT.
                        boolean isCurrent = data.box_state == BoxScoreData.BoxState.CURRENT;
                        LoyaltyManager.setGameIsActive(isCurrent);
                    }
                });
    }
 	
 	@Override
 	protected void onPause(){
 		super.onPause();
        lastFirst = -1;
 		if(headlinePhotoThread != null && headlinePhotoThread.isAlive()){
 			headlinePhotoThread.interrupt();
 		}
        prerollConfigListener = null;
	}

    @Override
    protected void onDestroy(){
        // The splash callback is dropped before teardown so nothing is invoked on a destroyed
        // activity.
        onSplashGoneInterface = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ){
        // The proximity integration sees every result before the superclass does.
        ProximityIntegrationManager.onActivityResult( requestCode, resultCode, data, this );
        super.onActivityResult( requestCode, resultCode, data );
    }

	// if launched from push notification load the corresponding box score tab activity to catch up
	private void handleLaunchFromPushNotification()
	{
		if (LAUNCH_BOX_ID != null)
		{
			// The static is copied and cleared before the activity starts, so a later resume
			// cannot open the same box score twice.
			String launchBoxId = LAUNCH_BOX_ID;
			LAUNCH_BOX_ID = null;
			Intent i = null;
			// NHL builds open the tabbed game stats screen on tab 0, while others go straight to
			// the box score. Both use the same id extra key.
			if( Config.isNHLApp()){

				i = new Intent(this, GameStatsTabActivity.class);
				i.putExtra( "YinzMenuActivity id param", launchBoxId);

				i.putExtra( "Game stats tab activity extra selected type", 0 );
			}
			else{
				i = new Intent(this, BoxScoreActivity.class);
				i.putExtra("YinzMenuActivity id param", launchBoxId);
			}
			super.startActivity(i);
		}
	}

	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_HOME;
	}

	@Override
	protected void loadWithNode(Node root)
    {
		homeData = new HomeData(root);
		// The gameday flag is pushed to loyalty on every home load.
		LoyaltyManager.setGameday(homeData.isGameday);
	}

	@Override
	protected int getCannedLoadingId()
	{
		return R.raw.home_current;
	}

	private int getCannedListLoadingId()
	{
		return R.raw.twitter;
	}

    @Override
    protected void populateTitlebar()
	{
		super.populateTitlebar();

        getSupportActionBar().setDisplayShowTitleEnabled(false);

		// The NBA_CLE app tints the refresh icon solid white. Other apps use the themed background
		// and tint.
		if (!Config.APP_ID.equals("NBA_CLE"))
		{
            refreshButton.setBackgroundResource(R.drawable.headline_icon_bg_state);
            ((ImageView) refreshButton.findViewById(R.id.view_button_titlebar_icon)).setColorFilter(getResources().getColor(R.color.headline_icon_tint));
		}
		else
		{
			((ImageView)refreshButton.findViewById(R.id.view_button_titlebar_icon)).setColorFilter(Color.argb(255, 255, 255, 255));
		}

		if(MESSAGE_CENTER_ENABLED) {

			titlebar.setAdditionalRightIconButton(this, R.drawable.icon_messages, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    IntegrationEventManager.performActionEvent("third party message center launch event type", HomeActivity.this);
				}
			}, 20, false);

			// The tint is applied only when the message icon view is an ImageView.
			View wamView = titlebar.rightFrame.findViewById(R.id.view_button_titlebar_icon);

			if(wamView instanceof ImageView)
			{
				((ImageView) wamView).setColorFilter(Color.argb(255, 255, 255, 255));
			}
		}
		// initialize these buttons hidden; their visibility is handled elsewhere
		if( TICKET_UPGRADE_ENABLED )
		{
	        ticketsButton = inflate.inflate( R.layout.button_headline_upgrade, null);
	        TextView btn = (TextView)ticketsButton.findViewById(R.id.button_item_box_text);
	        btn.setText(getResources().getString(R.string.tickets));
	        titlebar.setAdditionalRightView(this, ticketsButton, false);
	        ticketsButton.setOnClickListener(this);
	        ticketsButton.setVisibility(View.GONE);

	        upgradeButton = inflate.inflate( R.layout.button_headline_upgrade, null);
	        titlebar.setAdditionalRightView(this, upgradeButton, false);
	        upgradeButton.setOnClickListener(this);
	        upgradeButton.setVisibility(View.GONE);


		}
		
		// When both ticket flags are on, this block inflates and adds a second tickets button. The
		// field then points to that second one.
		if( TICKET_PURCHASE_ENABLED )
		{
	        ticketsButton = inflate.inflate( R.layout.button_headline_upgrade, null);
	        TextView btn = (TextView)ticketsButton.findViewById(R.id.button_item_box_text);
	        btn.setText(getResources().getString(R.string.tickets));
	        titlebar.setAdditionalRightView(this, ticketsButton, false);
	        ticketsButton.setOnClickListener(this);
	        ticketsButton.setVisibility(View.GONE);
		}

     
	}


}
