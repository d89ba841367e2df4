/*
 * Shows one team's game schedule as a list and lets the user subscribe to it as a device calendar.
 * The team id from the starting intent is the loading id, so the loaded node becomes a
 * ScheduleData, which populate flattens into section and game rows and first scrolls to the
 * default game. Tapping a game opens its box score or stats tabs, and logos from the image cache
 * are placed into the visible row tagged with the game id. The titlebar calendar button runs
 * addToCalendar, which gets a sync account, asks for calendar permissions one at a time, re-enters
 * through onRequestPermissionsResult, and on success turns on periodic calendar sync.
 */
package com.belravel.nba.mobile.gamestats.schedule;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.belravel.common.android.loading.ListLoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.sync.CalendarSyncListener;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncAdapter;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncReceiver;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleListAdapter;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleRow;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;

public class GamestatsScheduleActivity extends ListLoadingActivity<ScheduleRow>
        implements ImageCache.ImageCacheListener, ActivityCompat.OnRequestPermissionsResultCallback
{
	/**
	 * Intent extra key for the team id; its value becomes the loading id.
	 */
	public static final String EXTRA_TEAMID = "gametracker teamid";
	private String teamId;
	private View calDownloadButton;
	/**
	 * Null until loadWithNode runs; addToCalendar checks it before use.
	 */
	private ScheduleData data;
	/**
	 * Distinct request codes; onRequestPermissionsResult accepts all three and retries
	 * addToCalendar on a grant.
	 */
	private static final int REQUEST_GET_ACCOUNTS = 1;
	private static final int REQUEST_WRITE_CALENDAR = 2;
	private static final int REQUEST_READ_CALENDAR = 3;

	/**
	 * Keeps the scroll to the default game to the first populate, so later reloads don't move the
	 * list.
	 */
	private boolean hasScrolledPreviously = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent startingIntent = getIntent();
		// Read before super.onCreate so teamId is already set if the base onCreate asks for
		// getLoadingId.
		teamId = startingIntent.getStringExtra(EXTRA_TEAMID);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_GAME_LIST;
	}
	
	@Override
	protected String getLoadingId()
	{
		return teamId;
	}
	
	@Override
	protected void loadWithNode(Node node)
	{		
   		data = new ScheduleData(node);
	}
	
	@Override
	protected void populate()
	{
		ArrayList<ScheduleRow> items = new ArrayList<>();
		// Stays -1 when no game matches the default id, which turns off the scroll below.
		int defaultGameIndex = -1;
		// Starts at 1 and moves on once per game that isn't the default; section rows don't move
		// it. For one section with games A, B (default), C, the rows are header 0, A 1, B 2, C 3,
		// and actualIndex goes 1 to 2 after A, so B gets 2. If several games match, the last one
		// wins.
		int actualIndex = 1;
		
		for ( GameSection section : data )
		{
			items.add(new ScheduleRow(section));
			for ( ScheduleGameStats game : section )
			{
				boolean isDefault = false;
				if ( game.id != null && data.defaultGameId.equalsIgnoreCase(game.id) )
				{
					defaultGameIndex = actualIndex;
					isDefault = true;
				}
				
				if (!isDefault)
					actualIndex++;
				
				items.add(new ScheduleRow(game,data.client));
			}
		}

		Log.d("defaultgameid", data.defaultGameId);
		
		// The adapter gets a new list each time, so a reload replaces all rows.
		listAdapter.setItems(items);
		list.invalidateViews();
		
		/*
		 * Scroll to the defaultgameid
		 */
		if ( defaultGameIndex > -1  && !hasScrolledPreviously )
		{
			// need to scroll list
			list.smoothScrollToPosition(defaultGameIndex);
			hasScrolledPreviously = true;
		}
		
		/*
		 * set unavailable text
		 */
		if ( !"".equals(data.unavailableText) )
    	{
        	// Filled only when the schedule gives non-empty unavailable text.
        	TextView unavailableTextView = (TextView) findViewById(R.id.list_view_unavailable_text);
        	format.formatTextView(unavailableTextView, data.unavailableText, true);
    	}
		
		// populateTitlebar creates the button and hides it, so it must run before this. The button
		// is shown only when the customization allows it and the app isn't the NRL build.
		if(getAppCustomizations().includeScheduelDownloadOnScheduleActivity()){
			if(!Config.isNRLApp()) {
				calDownloadButton.setVisibility(View.VISIBLE);
			} else {
				calDownloadButton.setVisibility(View.GONE);
			}
		}
	}


	@Override
	protected ArrayListAdapter<ScheduleRow> getAdapter() {
		return new ScheduleListAdapter(this, new ArrayList<ScheduleRow>(), this.mainHandler, this);
	}


	@Override
	protected void populateTitlebar() {
		if (Config.isAFLApp()) {
			if (TextUtils.isEmpty(mTitle)) {
				mTitle = getResources().getString(R.string.game_stats_afl_activity);
			}
		}
		else {
			if (TextUtils.isEmpty(mTitle)) {
				mTitle = getResources().getString(R.string.game_stats_activity);
			}
		}

		super.populateTitlebar();

		// The button returned here is the one onClick compares against to start addToCalendar.
		calDownloadButton = (View) titlebar.setRightIconButton(R.drawable.icon_cal_subscribe, this, BaseConfig.RESOURCE_VERSION);
		calDownloadButton.setVisibility(View.GONE);
		calDownloadButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_subscribe));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
	{
		ScheduleRow row = listAdapter.itemAtIndex(position);

		// Only game rows open a detail screen; any other row type is ignored.
		switch( row.type)
		{
		case GAME_FINAL:
		case GAME_SCHEDULED:
			Intent intent = null;
			if ( Config.isNCAAApp() ) {	
    			intent = new Intent(GamestatsScheduleActivity.this,NCAABoxScoreActivity.class);
    			intent.putExtra("YinzMenuActivity id param", row.game.id);
    		}
    		else {
    			intent = new Intent(GamestatsScheduleActivity.this,GameStatsTabActivity.class);
    			intent.putExtra("YinzMenuActivity id param", row.game.id);
    			// Opens the stats tabs on tab index 0.
    			intent.putExtra("Game stats tab activity extra selected type", 0);
    		}
    		super.startActivity(intent);
			break;
		default:
			return;
		}
	};

	@Override
	public synchronized void onImageRetreived(String url, Bitmap bitmap, Object tag) 
	{
		if ( tag instanceof ScheduleGameStats )
		{
			ScheduleGameStats game = (ScheduleGameStats) tag;
			
			View view = list.findViewWithTag(game.id);
			// NCAA rows have a single logo slot, so either bitmap goes there.
			if ( view != null && bitmap != null && Config.isNCAAApp()) 
			{
				format.formatImageView(view,R.id.ncaa_schedule_item_logo,bitmap);
				format.setViewVisibility(view,R.id.ncaa_schedule_item_logo,View.VISIBLE);
			}
			else if ( view != null && bitmap != null) 
			{
				int imageViewId = 0;
				// The opponent's light logo goes left for a home game and right for an away game,
				// and any other URL goes to the other side. For a home game the opponent is on the
				// left and the other logo on the right.
				if (url.equals(LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT))) {
					if ( game.home ) {
						imageViewId = R.id.schedule_item_logo_left;
					} else {
						imageViewId = R.id.schedule_item_logo_right;
					}
				}
				else {
					if ( game.home ) {
						imageViewId = R.id.schedule_item_logo_right;
					} else {
						imageViewId = R.id.schedule_item_logo_left;
					}
				}
				format.formatImageView(view,imageViewId,bitmap);
				format.setViewVisibility(view,imageViewId,View.VISIBLE);
			}
			
		}
	}

	@Override
	public void onClick(View view) {

		if (calDownloadButton != null && view.equals(calDownloadButton)) {
			addToCalendar();
		}
		else {
			super.onClick(view);
		}
	}

	private void addToCalendar() {
		try {
			// getSyncAccount can return null while it is waiting for GET_ACCOUNTS, which leads to
			// the error popup below. A later grant runs addToCalendar again.
			final Account syncAccount = getSyncAccount();
			if (syncAccount != null && data != null) {

				final String calName = data.client.fullName + " Schedule";

				ScheduleGameStats game = data.gameForId(data.defaultGameId);
				// With no default game, the "View Events" link opens the calendar at the current
				// time.
				Calendar unwrappedGameTime = game != null ? game.timeStamp : Calendar.getInstance();
				final long nextEventTime = unwrappedGameTime.getTimeInMillis();

				/*
				 * Request permissions
				 */
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_CALENDAR }, REQUEST_READ_CALENDAR);
					return;
				}

				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_CALENDAR }, REQUEST_WRITE_CALENDAR);
					return;
				}

				Popup.actionPopup( this, "", "Subscribe to the calendar \"" + calName + "\"?",
					new Runnable() {
						@Override
						public void run() {
							postShowSpinner();

							// Disabled while the sync runs so a second tap can't start another
							// update. It is turned back on through runOnUiThread when the listener
							// fires.
							calDownloadButton.setEnabled(false);

							CalendarUpdateSyncAdapter.updateCalendar(GamestatsScheduleActivity.this, syncAccount, new CalendarSyncListener() {
								@Override
								public void onCalendarSyncComplete(final boolean success) {
									postHideSpinner();

									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											calDownloadButton.setEnabled(true);
										}
									});

									if (success) {
										Popup.actionPopup(GamestatsScheduleActivity.this, "",
												"The calendar " + calName + " has been added",
												new Runnable() {
											@Override
											public void run() {
												// Builds the calendar provider's "time/<millis>"
												// URI, which opens the calendar app at the next
												// game's time.
												Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
												builder.appendPath("time");
												ContentUris.appendId(builder, nextEventTime);
												Intent intent = new Intent(Intent.ACTION_VIEW)
												.setData(builder.build());
												startActivity(intent);
											}
										}, "View Events",
										new Runnable() {
											@Override
											public void run() {
											}
										}, "OK");
										// After a successful subscribe, the update receiver is
										// enabled, automatic sync is set for the package's
										// ".provider" authority, and repeating updates are
										// scheduled.
										ComponentName receiver = new ComponentName( GamestatsScheduleActivity.this, CalendarUpdateSyncReceiver.class );
										PackageManager pm = getPackageManager();
										pm.setComponentEnabledSetting( receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP );
										ContentResolver.setSyncAutomatically(syncAccount, getPackageName() + ".provider", true);
										CalendarUpdateSyncReceiver.scheduleCalendarUpdates(GamestatsScheduleActivity.this);
									} else {
										Popup.popup(GamestatsScheduleActivity.this, "Error", "There was an error adding games to your calendar");
									}

								}
							}, 0L, true);
						}
					},
					"Subscribe",
					new Runnable() {
						@Override
						public void run() {
							//Cancel
						}
					}, "Cancel");
			}
			else {
				// Logs which of the account or the data was missing before showing the same error
				// the user gets from any exception.
				DLog.v("ERROR ADDING GAMES TO CALENDAR.  ACCOUNT IS NULL? " + (syncAccount == null) + ", DATA IS NULL " + (data == null));
				Popup.popup(this, "Error", "There was an error adding games to your calendar");
			}
		}
		catch (Exception e) {
			DLog.e("Error adding games to calendar", e);
			Popup.popup(this, "Error", "There was an error adding games to your calendar");
		}
	}

	/**
	 * Tries to add the account named by resources, with no password or user data. If the add
	 * fails, it returns the first account of that type, but only when GET_ACCOUNTS is granted.
	 * Otherwise it requests the permission and returns null.
	 */
	public Account getSyncAccount() {
	    // Create the account type and default account
	    Account newAccount = new Account(
	            getString(R.string.CALENDAR_SYNC_ACCOUNT), getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
	    // Get an instance of the Android account manager
	    AccountManager accountManager =
	            (AccountManager) getSystemService(ACCOUNT_SERVICE);
	    /*
	     * Add the account and account type, no password or user data
	     * If successful, return the Account object.
	     */
	    if (accountManager.addAccountExplicitly(newAccount, null, null)) {
	        return newAccount;
	    } else {
	        /*
	         * The account exists or some other error occurred; look up an
	         * existing account of this type.
	         */
	        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
			}
			else {
				Account[] accounts = accountManager.getAccountsByType(getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
				if (accounts.length > 0) {
					return accounts[0];
				}
			}
		}
		return null;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked. A denial does nothing, so the user must tap the button
		// again.
		if ((requestCode == REQUEST_GET_ACCOUNTS || requestCode == REQUEST_WRITE_CALENDAR || requestCode == REQUEST_READ_CALENDAR) &&
				grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			addToCalendar();
		}
	}

	//***********************************************************************************************
	// WEB ACTIVITY INTENT METHODS
	//***********************************************************************************************

	protected Intent getIntentForWebActivity() {
		// Intent target for web screens opened from this activity.
		return new Intent(this, WebActivity.class);
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_gs_sched;
	}

	/**
	 * These extra keys use the same "YinzMenuActivity … param" form as the game id extra in
	 * onItemClick.
	 */
	protected String getIntentExtraResourceMajorKeyForWebActivity() {
		return "YinzMenuActivity major res param";
	}

	protected String getIntentExtraResourceMinorKeyForWebActivity() {
		return "YinzMenuActivity minor res param";
	}

	protected String getIntentExtraTitleKeyForWebActivity() {
		return "YinzMenuActivity title param";
	}

	protected String getIntentExtraUrlKeyForWebActivity() {
		return "YinzMenuActivity url param";
	}
}
