package com.belravel.nba.mobile.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.ui.flinger.HeadlineScrollView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.FilterBarConfigData;
import com.belravel.nba.mobile.home.data.HomeAlert;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.home.data.KeyDate;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobileapp.R;
import java.util.ArrayList;

public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener,
AdapterView.OnItemClickListener, ImageCache.ImageCacheListener {

	public static boolean TICKET_UPGRADE_ENABLED = false;	
	public static boolean TICKET_PURCHASE_ENABLED = false;
	public static boolean CUSTOM_TAB_BAR = false;

	private HomeData homeData;
	private TextView homeTitle;
	private HeadlineScrollView scrollView;
	private View slidingGameView, slidingDraftView, slidingOffseasonView;
	private View draftBoardView;
	private LinearLayout draftFrame;
	private LinearLayout keydateFrame;

	private HeadlinePhotoThread headlinePhotoThread;

	protected int scrollChildCount, portraitDisplayWidth;

	private String currentGameId;
	protected String rightGameId;
	private String leftGameId;
	private HomeData.HomeState currentState;

	private View currentBox;
	private View rightBox;
	private View leftBox;
	private BoxScoreData currentBoxData;
	private BoxScoreData rightBoxData;
	private BoxScoreData leftBoxData;
	private View leftScore;
	private View rightScore;
	private View rightGameGroup;
	private View leftGameGroup;
	private View ticketsButton, upgradeButton;

	private ArrayList<TextView> currentStatButtons, leftStatButtons, rightStatButtons;


	private boolean alertDismissed;
	private View alertView;
	private boolean alertShowing;
	private HomeAlert current_alert;
	private View alert_close;
	private View alert_go;

	private String currentTabId;
	private LinearLayout listFilterButtonFrame;

	private FilterBarConfigData filterBarData;


	private boolean alreadyTransitionedToLiveDraft = false;

	private boolean	reported_app_visit;

	/**
	 * The loader for the radio config
	 */
	private DataLoader radioLoader;
	private DataLoader.LoadFunctionWrapper radioWrapper;
	private void loadRadioData()
	{
		radioLoader.dispatchLoad( radioWrapper, false );
	}


	@Override
	protected void populate() {

		populateHeadlineContent();
		if( CUSTOM_TAB_BAR )
		{
			DLog.v("Tabs", "Loading Home Tab Config");
			// Loads the tab config off the UI thread. filterBarData may still be null below, in
			// which case the list load is skipped.
			new Thread(){
				public void run(){
					loadCustomTabConfigSync();
				}
			}.start();
		}

		if( homeData.state == HomeData.HomeState.OFFSEASON )
		{
			DLog.v("SHOW TICKET BUTTONS");
			if( TICKET_UPGRADE_ENABLED )
			{

				this.runOnUiThread(new TicketUpgradeButtonUpdate());
			}
			else if( TICKET_PURCHASE_ENABLED )
			{
				this.runOnUiThread(new TicketPurchaseButtonUpdate());
			}
		}

		if( CUSTOM_TAB_BAR )
		{
			if( filterBarData != null )
			{
				loadListData(filterBarData.tabs);
			}
		}
		else
		{
			// The server default tab is adopted only when no tab is chosen yet, so the user's
			// selection survives refreshes.
			if( currentTabId == null && homeData.defaultTabId != null && homeData.defaultTabId.length() > 0 )
			{
				currentTabId = homeData.defaultTabId;
			}

			// The filter bar is built once; after that, only the list data is reloaded.
			if( listFilterButtonFrame.getChildCount() == 0 )
			{
				setupListFilterBar(homeData.tabs);
			}

			loadListData(homeData.tabs);
		}

		childView.setVisibility(View.VISIBLE);

		if ( YinzMenuActivity.has_titlebar_radio || YinzMenuActivity.has_menu_radio )
		{
			this.loadRadioData();
		}

		// Reports the app-open action at most once for the life of this activity instance.
		if( !reported_app_visit )
		{
			reported_app_visit = true;
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.OPEN_APP) );
		}

	}

	private void checkAlerts()
	{		
		if( homeData.alerts.size() > 0 )
		{
			current_alert = homeData.alerts.get(0);

			//one-time alerts are only shown if they have not been shown before
			if( current_alert.one_time ? !alertHasBeenShown( current_alert.id ) : true )
			{
				if( !alertDismissed )
				{
					//show alert
					((TextView)alertView.findViewById(R.id.alert_text)).setText( current_alert.text );
					alert_close = alertView.findViewById(R.id.alert_button_dismiss);
					alert_close.setOnClickListener( this );
					alert_go = alertView.findViewById(R.id.alert_button_open);
					alert_go.setOnClickListener( this );

					//hide or show the go url button depending on whether we have a URL or not
					this.alert_go.setVisibility( this.current_alert.hasUrl ? View.VISIBLE : View.GONE );

					alertView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Whether the alert view is currently visible.
	 */
	private boolean alertShowing()
	{
		return( alertView != null && alertView.getVisibility() == View.VISIBLE );
	}

	private void populateHeadlineContent()
	{

		checkAlerts();

		// While the alert is up, the headline scroller, the game box and the draft board are
		// hidden, and the photo is blurred so the alert stands alone.
		if( alertShowing() )
		{
			scrollView.setVisibility(View.GONE);
			currentBox.setVisibility(View.GONE);
			headlinePhotoThread.showBlurredOnly(true);
			draftBoardView.setVisibility(View.GONE);

			if (homeTitle != null) homeTitle.setVisibility(View.GONE);
		}
		else
		{

			switch (homeData.state) {
			case DRAFT:

				rightGameId = null;
				leftGameId = null;
				currentGameId = null;

				//This section handles the display of the draft content
				scrollView.setVisibility(View.VISIBLE);
				draftFrame = (LinearLayout) slidingDraftView.findViewById(R.id.home_draft_view_scroll_frame);
				draftFrame.setOnClickListener(this);
				// The draft view is added only while the pager is empty, so refreshes do not stack
				// duplicate children.
				if(scrollView.getChildCount() == 0){
					scrollView.addView(slidingDraftView);
					scrollChildCount = 2;
					scrollView.reset(scrollChildCount, 0);
				}
				// Snaps to the live draft page only the first time the draft is seen running; the
				// flag stops later refreshes from pulling the user back.
				if(homeData.draftData.draftRunning && !alreadyTransitionedToLiveDraft ){
					alreadyTransitionedToLiveDraft = true;
					scrollView.snapToChild(1);
				}
				currentBox.setVisibility(View.GONE);
				headlinePhotoThread.showBlurredOnly(homeData.draftData.draftRunning);

				this.populateDraftView(homeData.draftData);

				if(TextUtils.isEmpty(mTitle)){
					setTitle(homeData.draftData.title);
				}

				setDraftTitlebarVisibility();
				break;

			case OFFSEASON:
				if(!homeData.hasOffseasonDates){
					rightGameId = null;
					leftGameId = null;
					currentGameId = null;
					scrollView.setVisibility(View.GONE);
					currentBox.setVisibility(View.GONE);
					draftBoardView.setVisibility(View.GONE);
					headlinePhotoThread.showBlurredOnly( false );
					break;
				}
				currentGameId = null;
				rightGameId = null;
				leftGameId = null;
				scrollView.setVisibility(View.VISIBLE);
				// Swaps in the offseason view only when the pager still holds the game or draft
				// view; an offseason view already present is left alone.
				if(scrollView.getChildCount() > 0 ){
					View child = scrollView.getChildAt(0);
					if(child.equals(slidingGameView) || child.equals( slidingDraftView) ){
						scrollView.removeAllViews();
						scrollView.addView(slidingOffseasonView);
						setScrollViewState(2,0);
					}
				}else{
					scrollView.addView(slidingOffseasonView);
					setScrollViewState(2,0);
				}
				currentBox.setVisibility(View.GONE);
				draftBoardView.setVisibility(View.GONE);
				headlinePhotoThread.showBlurredOnly(false);
				if(TextUtils.isEmpty(this.mTitle)){
					setTitle("");
				}
				populateOffseasonView();
				break;

			default:
				draftBoardView.setVisibility(View.GONE);
				currentGameId = homeData.currentGameId;
				rightGameId = homeData.rightGameId;
				leftGameId = homeData.leftGameId;

				scrollChildCount = 0;
				if (currentState == HomeData.HomeState.CURRENT) {
					headlinePhotoThread.showBlurredOnly(true);
					if (!"".equals(currentGameId)) {
						currentBox.setVisibility(View.VISIBLE);
						scrollChildCount++;
					}
				} else {
					headlinePhotoThread.showBlurredOnly(false);
					if (!"".equals(leftGameId)) {
						leftBox.setVisibility(View.VISIBLE);
						scrollChildCount++;
					} else {
						leftBox.setVisibility(View.GONE);
					}
					if (!"".equals(rightGameId)) {
						rightBox.setVisibility(View.VISIBLE);
						scrollChildCount++;
					} else {
						rightBox.setVisibility(View.GONE);
					}
				}

				// Normalises the pager width: when both side games are missing, the count of
				// visible boxes is kept (0 or 1), when exactly one is missing, it is forced to 2
				// (one box plus the headline page), and otherwise it is 3. With all three present,
				// the pager is 3 pages wide.
				if (scrollChildCount != 3 && ("".equals(rightGameId) || "".equals(leftGameId))) {
					if ("".equals(rightGameId) && "".equals(leftGameId)) {
						// no side games: keep the count of visible boxes
					}else{
						scrollChildCount = 2;
					}
				} else {
					scrollChildCount = 3;
				}
				// The game view is added and sized only once, while the pager is empty, so
				// repeated populate calls keep the user's scroll position.
				if (scrollView.getChildCount() == 0) {
					// The sliding view must span every page, for example 3 * 720 = 2160 wide, or
					// the later pages cannot be reached.
					slidingGameView.setMinimumWidth(scrollChildCount * portraitDisplayWidth);
					scrollView.addView(slidingGameView);
					// With 2 pages the pager starts on page 0, and with any other count it starts
					// on the middle page (1), so the side games sit left and right of it.
					scrollView.reset(scrollChildCount, scrollChildCount == 2 ? 0 : 1);
					// The blur offset matches the starting page: for example, with 3 pages and a
					// portrait width of 720, it starts at 720, and with 2 pages it starts at 0.
					headlinePhotoThread.updateBlur(scrollChildCount != 2 ? portraitDisplayWidth : 0);
				}

				break;
			}

			// Runs for every non-alert state. In the draft and offseason states all three ids are
			// null here.
			dispatchBoxLoaders(leftGameId, rightGameId, currentGameId);
		}
		// Recorded after the switch, so the CURRENT check in the default branch compares against
		// the state of the previous populate.
		currentState = homeData.state;
	}

	HeadlineScrollView.ScrollUpdateListener scrollUpdateListener;


	// resets the scroll view to the given child count and position and notifies the scroll listener

	private void setScrollViewState(int childCount, int position){
		// Stores the count first, because the reset and later layout code read scrollChildCount.
		scrollChildCount = childCount;
		scrollView.reset(scrollChildCount, position);
		DLog.v("HeadlineScroll","Just set scrollView state");
		// Reports the new offset in pixels (page index times portrait width) so the listener's
		// state matches the reset without a real scroll.
		scrollUpdateListener.onScrollUpdate(position * portraitDisplayWidth, 0, 0, 0);
	}

	private void loadBoxWithNode(Node objNode) {
		BoxScoreData box = new BoxScoreData(objNode);

		// A box whose id matches none of the three tracked games is dropped. If ids repeat, left
		// takes precedence over right, and right over current.
		if (box.gameId.equals(leftGameId)) {
			leftBoxData = box;
		} else if (box.gameId.equals(rightGameId)) {
			rightBoxData = box;
		} else if (box.gameId.equals(currentGameId)) {
			currentBoxData = box;
		}

	}


	private void populateHeadlineBox() {

		if (leftBoxData != null) {
			setHeadlineScoreItem(leftGameGroup, leftScore, homeData, leftBoxData);
			updateBox(leftBox, leftBoxData, leftStatButtons);
		}
		if (rightBoxData != null) {
			setHeadlineScoreItem(rightGameGroup, rightScore, homeData, rightBoxData);
			updateBox(rightBox, rightBoxData, rightStatButtons);
		}
		if (currentBoxData != null) {
			// The current game's score is drawn into the right game group and score views.
			setHeadlineScoreItem(rightGameGroup, rightScore, homeData, currentBoxData);
			updateBox(currentBox, currentBoxData, currentStatButtons);
		}


		//make appropriate views visible (or not) depending on state
		switch (homeData.state) {
		case OFFSEASON:
			scrollView.setVisibility( View.GONE );
			currentBox.setVisibility( View.GONE );
			break;

		case RECAP:
		case PREVIEW:

			scrollView.setVisibility( View.VISIBLE );
			currentBox.setVisibility( View.GONE );
			break;

		case CURRENT:
			scrollView.setVisibility( View.GONE );
			currentBox.setVisibility( View.VISIBLE );

			//update upgrade button
			if (TICKET_UPGRADE_ENABLED) {
				upgradeButton.setVisibility( View.VISIBLE );
				ticketsButton.setVisibility( View.GONE );
			}
			break;
		}

	}


	/**
	 * Runs on the UI thread because it changes button visibility.
	 */
	private class TicketPurchaseButtonUpdate implements Runnable {


		@Override
		public void run() {

			// Checks the right game, the next game in the pager.
			boolean hasTickets = hasTickets( rightGameId, schedData );

			// Shows the buy button for the right game only when the always-show flag is set or the
			// pager is scrolled right, and in either case only if that game has tickets.
			if( TICKET_PURCHASE_ALWAYS_SHOW || scrolledRight )
				ticketsButton.setVisibility( hasTickets ? View.VISIBLE : View.GONE );
			else
				ticketsButton.setVisibility( View.GONE );
		}

	}


	/**
	 * Inflate and populate offseason date layout
	 */
	private void populateOffseasonView(){
		// Without home data there are no dates to show, so the existing rows are left untouched.
		if(homeData == null ){
			return;
		}
		// Clears the old rows so that a repopulate does not duplicate them.
		keydateFrame.removeAllViews();
		for(KeyDate date : homeData.offseasonData){
			View view = inflate.inflate(R.layout.headline_keydate_row, null);
			TextView desc = (TextView) view.findViewById(R.id.keydate_description);
			desc.setText(date.title);
			TextView dateView = (TextView) view.findViewById(R.id.keydate_date);
			dateView.setText(date.date);

			keydateFrame.addView(view);
		}
	}

}
