/*
 * Home-screen widget provider that loads a widget feed, parses it into WidgetData, and draws
 * either a game layout or a media layout into every placed widget instance. The feed comes from
 * the bundled R.raw.widget resource when Config.CANNED is set, and from the network otherwise.
 * onUpdate starts WidgetUpdateTask, whose background step downloads logos into static fields and
 * whose onPostExecute hands the parsed data to populate on the main thread. populate picks the
 * layout by data.state, starts or stops WidgetUpdateService, and arms a one-shot alarm that
 * broadcasts ACTION_UPDATE back to onReceive. onReceive then reruns onUpdate for all ids, and all
 * text is drawn into bitmaps with asset typefaces and set as images.
 */
package com.belravel.nba.mobile.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class NBAAppWidget extends AppWidgetProvider
{
	/**
	 * Key for the stored autoupdate toggle; every read uses the default true, so autoupdate counts
	 * as on until the user first flips it.
	 */
	private static final String PREF_AUTOUPDATE_ENABLED = "belravel nhl app widget preference autoupdate enabled";
	private static final String PREFS_FILE_NAME = "belravel nhl app widget preferences file name";
	/**
	 * Action handled in onReceive that inverts the stored autoupdate flag, persists it, refreshes
	 * every widget and starts or stops the update service to match.
	 */
	public static final String ACTION_AUTOUPDATE_SET = "belravel nhl app widget action autoupdate set";
	public static final String ACTION_AUTOUPDATE_ON = "belravel nhl app widget action autoupdate on";
	public static final String ACTION_AUTOUPDATE_OFF = "belravel nhl app widget action autoupdate off";
	/**
	 * Action carried by the alarm that scheduleUpdate arms; onReceive answers it with a full
	 * refresh of every widget id of this provider.
	 */
	public static final String ACTION_UPDATE = "belravel nhl app widget action setData";
	
	/**
	 * Static because the system may build a new provider instance per broadcast; it only holds
	 * state while the process lives and is reloaded from preferences on each broadcast.
	 */
	private static boolean autoupdating;

	/**
	 * Latest logos, written by the background task and read on the main thread by setGameView and
	 * setMediaView; being static, they outlive a single provider instance and are shown by
	 * whatever render comes next.
	 */
	private static Bitmap homeLogo, awayLogo, mediaLogo;
	/**
	 * getLogoBitmapForUrl compares the requested URL with these and returns the matching bitmap
	 * field when one is equal, instead of downloading.
	 */
	private static String homeLogoUrl, awayLogoUrl, mediaLogoUrl;
	
	@Override
	public void onEnabled(Context context)
	{
		// Runs when the first instance of the widget is placed, seeding the static flag from
		// preferences with the same default true as onReceive.
		autoupdating = context.getSharedPreferences(PREFS_FILE_NAME, 0).getBoolean(PREF_AUTOUPDATE_ENABLED, true);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		// Fetching and decoding happen off the main thread; the RemoteViews updates happen later
		// in onPostExecute, so this returns before any widget changes.
		new WidgetUpdateTask(context, appWidgetManager, appWidgetIds).execute((Void)null);		
	}

	
	/**
	 * Inner, non-static class so the task can call populate and getLogoBitmapForUrl and write the
	 * static logo fields of the enclosing provider.
	 */
	private class WidgetUpdateTask extends AsyncTask<Void, Void, WidgetData>
	{
		private Context context; private AppWidgetManager manager; private int[] ids;
		
		public WidgetUpdateTask(Context context, AppWidgetManager manager, int[] ids)
		{
			super();
			
			this.context = context;
			this.manager = manager;
			this.ids = ids;
		}

		@Override
		protected WidgetData doInBackground(Void... params)
		{
			Connection connection;

			// CANNED builds read the bundled feed, which gives the same data path without network
			// access.
			if(Config.CANNED)
			{
				connection = ConnectionFactory.openResource(context, R.raw.widget);
			}
			else
			{
				connection = ConnectionFactory.getConnection(com.belravel.nba.mobile.util.config.Config.urlWithPath(context, R.string.LOADING_PATH_WIDGET), ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
			}
			
			// An invalid connection yields null; populate then passes null to setGameView, which
			// returns at once, so existing widget contents stay as they were.
			if(connection.dataValid)
			{
				Node node = NodeFactory.nodeFromBytes(connection.data);
				WidgetData data = new WidgetData(node);
				
				// PREVIEW, GAME, FINAL and any other non-OFFSEASON state need two team logos; the
				// team codes come from scoreData or gameData depending on the build, the same
				// split setGameView uses.
				if(data.state != WidgetData.State.OFFSEASON) // if it's a game, preview or final
				{					
					// Load logos
					if (!Config.isNHLApp() && !Config.isAHLApp())
					{
						awayLogo = getLogoBitmapForUrl(LogoFactory.logoUrl(data.scoreData.awayTeam.triCode, LogoFactory.BackgroundType.DARK));
						homeLogo = getLogoBitmapForUrl(LogoFactory.logoUrl(data.scoreData.homeTeam.triCode, LogoFactory.BackgroundType.DARK));
					} else {
						awayLogo = getLogoBitmapForUrl(LogoFactory.logoUrl(data.gameData.awayTeam.triCode, LogoFactory.BackgroundType.DARK));
						homeLogo = getLogoBitmapForUrl(LogoFactory.logoUrl(data.gameData.homeTeam.triCode, LogoFactory.BackgroundType.DARK));
					}
				}
				else // offseason
				{
					// Offseason shows one logo taken from the first headline's triCode; setting
					// mediaLogo to null when there is no headline makes setMediaView hide the view
					// instead of showing a logo left over from an earlier fetch.
					if(data.mediaData != null)
					{
						if(!data.mediaData.headlines.isEmpty())
						{
							DLog.v("Widget", "Loading offseason widget logo for tricode: " + data.mediaData.headlines.get(0).triCode);
							mediaLogo = getLogoBitmapForUrl(LogoFactory.logoUrl(data.mediaData.headlines.get(0).triCode, LogoFactory.BackgroundType.DARK));
						}
						else
						{
							mediaLogo = null;
						}
					}
					else
					{
						mediaLogo = null;
					}
				}
				return data;
			}
			else
			{
				return null;
			}
		}
		
		@Override
		protected void onPostExecute(WidgetData result)
		{
			// Runs on the main thread; result is null when the feed could not be loaded.
			populate(context, manager, ids, result);			
		}
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The static flag is reloaded on every broadcast because its value is lost whenever the
		// process dies between broadcasts.
		autoupdating = context.getSharedPreferences(PREFS_FILE_NAME, 0).getBoolean(PREF_AUTOUPDATE_ENABLED, true);
		String action = intent.getAction();
		if(action != null)
		{
			if(action.equals(ACTION_UPDATE))
			{
				dispatchUpdate(context);
			}
			else if (action.equals(ACTION_AUTOUPDATE_SET))
			{
				// The flag is inverted and committed synchronously before the refresh, so the
				// populate that dispatchUpdate leads to reads the new value.
				autoupdating = !autoupdating;
				SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_FILE_NAME, 0).edit();
				editor.putBoolean(PREF_AUTOUPDATE_ENABLED, autoupdating);
				editor.commit();
				dispatchUpdate(context);
				
				// The service is started or stopped right away; the following populate may
				// override this, since it only keeps the service running in GAME state with the
				// flag on.
				if(autoupdating)
				{
					startAutoupdating(context);
				}
				else
				{
					stopAutoupdating(context);
				}
			}
		}
		// The superclass routes the standard widget broadcasts to onUpdate and onEnabled; the
		// custom actions above are not among them.
		super.onReceive(context, intent);
	}

	/**
	 * Collects every id registered for this provider, so a refresh covers all placed instances
	 * rather than only those named in an incoming intent.
	 */
	private void dispatchUpdate(Context context)
	{
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		ComponentName self = new ComponentName(context, NBAAppWidget.class);
		int[] ids = manager.getAppWidgetIds(self);
		this.onUpdate(context, manager, ids);
	}
	
	/**
	 * Builds one widget_game RemoteViews per id from data; if the sub-object for this build
	 * (gameData or scoreData) is null, only the click intent is set and the layout is pushed with
	 * its default contents.
	 */
	private void setGameView(Context context, Handler handler, AppWidgetManager manager, int[] ids, WidgetData data)
	{
		
		DLog.v("Widget", "Widget setGameView");
		
		if(data == null) { return; }
		
		for(int id:ids)
		{
			String packname = context.getPackageName();
			RemoteViews remoteViews = new RemoteViews(packname, R.layout.widget_game);
			
			// NHL App (or AHL)
			if(Config.isNHLApp() || Config.isAHLApp())
			{
				// Preview shows season records at 20 dp in the score slots plus optional date and
				// time; every other state shows scores at 36 dp and the state1 text in the time
				// slot.
				if(data != null && data.gameData != null)
				{
					// Populate game preview (PREVIEW)
					if(data.state == WidgetData.State.PREVIEW)
					{
						// populate the score elements with season records
						remoteViews.setImageViewBitmap(R.id.widget_game_away_score, getFontBitmap(context, data.gameData.awayTeam.record, R.color.text_white, FONTS.LEAGUE, 20f));
						remoteViews.setImageViewBitmap(R.id.widget_game_home_score, getFontBitmap(context, data.gameData.homeTeam.record, R.color.text_white, FONTS.LEAGUE, 20f));
						
						// display date if it exists
						if(data.gameData.date != null && !"".equals(data.gameData.date))
						{
							// Date and time lines are drawn at 10 dp in light gray; views with no
							// text are set to GONE so the remaining lines close up.
							remoteViews.setImageViewBitmap(R.id.widget_game_date, getFontBitmap(context, data.gameData.date, R.color.text_light_gray, FONTS.MAVEN_BOLD, 10f));
							remoteViews.setViewVisibility(R.id.widget_game_date, View.VISIBLE);
						}
						else
						{
							remoteViews.setViewVisibility(R.id.widget_game_date, View.GONE);
						}
						
						// if TBA display _that_ otherwise display time if it exists
						if(data.gameData.isTBA)
						{
							// A TBA game shows tBAText and never the time, even if a time is
							// present.
							remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.gameData.tBAText, R.color.text_light_gray, FONTS.MAVEN_BOLD, 10f));
							remoteViews.setViewVisibility(R.id.widget_game_time, View.VISIBLE);
						}
						else if(data.gameData.time != null && !"".equals(data.gameData.time))
						{
							remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.gameData.time, R.color.text_light_gray, FONTS.MAVEN_BOLD, 10f));
							remoteViews.setViewVisibility(R.id.widget_game_time, View.VISIBLE);
						}
						else
						{
							remoteViews.setViewVisibility(R.id.widget_game_time, View.GONE);
						}
					}
					else
					{
						// populate the score elements with actual scores
						remoteViews.setImageViewBitmap(R.id.widget_game_away_score, getFontBitmap(context, data.gameData.awayTeam.score, R.color.text_white, FONTS.LEAGUE, 36f));
						remoteViews.setImageViewBitmap(R.id.widget_game_home_score, getFontBitmap(context, data.gameData.homeTeam.score, R.color.text_white, FONTS.LEAGUE, 36f));

						// hide the date
						remoteViews.setViewVisibility(R.id.widget_game_date, View.GONE);
						
						// display the state1 text
						remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.gameData.state1, R.color.text_light_gray, FONTS.MAVEN_BOLD, 12f));																		
					}
					
					// show the team logos if they downloaded or hide if they aren't (no default resources)
					if(awayLogo != null)
					{
						remoteViews.setImageViewBitmap(R.id.widget_game_away_logo, awayLogo);
					}
					else
					{
						// INVISIBLE keeps the logo's space in the layout, so a missing logo does
						// not shift the scores and matchup.
						remoteViews.setViewVisibility(R.id.widget_game_away_logo, View.INVISIBLE);
					}
					if(homeLogo != null)
					{
						remoteViews.setImageViewBitmap(R.id.widget_game_home_logo, homeLogo);
					}
					else
					{
						remoteViews.setViewVisibility(R.id.widget_game_home_logo, View.INVISIBLE);						
					}
					
					// show the match up
					remoteViews.setImageViewBitmap(R.id.widget_game_matchup, getFontBitmap(context, data.gameData.awayTeam.triCode + " @ " + data.gameData.homeTeam.triCode, R.color.text_white, FONTS.LEAGUE, 20f));
				}
			}
			// NBA App
			else
			{
				if(data != null && data.scoreData != null)
				{
					// Populate game preview (PREVIEW)
					if(data.state == WidgetData.State.PREVIEW)
					{
						// populate the score elements with season records
						remoteViews.setImageViewBitmap(R.id.widget_game_away_score, getFontBitmap(context, data.scoreData.awayTeam.record, R.color.text_white, FONTS.LEAGUE, 20f));
						remoteViews.setImageViewBitmap(R.id.widget_game_home_score, getFontBitmap(context, data.scoreData.homeTeam.record, R.color.text_white, FONTS.LEAGUE, 20f));
						
						// display date if it exists
						if(data.scoreData.date != null && !"".equals(data.scoreData.date))
						{
							remoteViews.setImageViewBitmap(R.id.widget_game_date, getFontBitmap(context, data.scoreData.date, R.color.text_light_gray, FONTS.MAVEN_BOLD, 10f));
							remoteViews.setViewVisibility(R.id.widget_game_date, View.VISIBLE);
						}
						else
						{
							remoteViews.setViewVisibility(R.id.widget_game_date, View.GONE);
						}
						
						// if TBA display _that_ otherwise display time if it exists
						if(data.scoreData.isTBA)
						{
							remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.scoreData.tBAText, R.color.text_light_gray, FONTS.MAVEN_BOLD, 10f));
							remoteViews.setViewVisibility(R.id.widget_game_time, View.VISIBLE);
						}
						else if(data.scoreData.time != null && !"".equals(data.scoreData.time))
						{
							remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.scoreData.time, R.color.text_light_gray, FONTS.MAVEN_BOLD, 10f));
							remoteViews.setViewVisibility(R.id.widget_game_time, View.VISIBLE);
						}
						else
						{
							remoteViews.setViewVisibility(R.id.widget_game_time, View.GONE);
						}
					}
					else if(data.state == WidgetData.State.GAME)
					{
						// populate the score elements with actual scores
						remoteViews.setImageViewBitmap(R.id.widget_game_away_score, getFontBitmap(context, data.scoreData.awayTeam.score, R.color.text_white, FONTS.LEAGUE, 36f));
						remoteViews.setImageViewBitmap(R.id.widget_game_home_score, getFontBitmap(context, data.scoreData.homeTeam.score, R.color.text_white, FONTS.LEAGUE, 36f));

						// hide the date
						remoteViews.setViewVisibility(R.id.widget_game_date, View.GONE);
						
						// display the quarter and clock
						remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.scoreData.quarter + " " + data.scoreData.clock, R.color.text_light_gray, FONTS.MAVEN_BOLD, 12f));
					}
					else
					{
						// populate the score elements with actual scores
						remoteViews.setImageViewBitmap(R.id.widget_game_away_score, getFontBitmap(context, data.scoreData.awayTeam.score, R.color.text_white, FONTS.LEAGUE, 36f));
						remoteViews.setImageViewBitmap(R.id.widget_game_home_score, getFontBitmap(context, data.scoreData.homeTeam.score, R.color.text_white, FONTS.LEAGUE, 36f));

						// hide the date
						remoteViews.setViewVisibility(R.id.widget_game_date, View.GONE);
						
						// display the line text
						remoteViews.setImageViewBitmap(R.id.widget_game_time, getFontBitmap(context, data.scoreData.line, R.color.text_light_gray, FONTS.MAVEN_BOLD, 12f));																		
					}
					
					// show the team logos if they downloaded or hide if they aren't (no default resources)
					if(awayLogo != null)
					{
						remoteViews.setImageViewBitmap(R.id.widget_game_away_logo, awayLogo);
					}
					else
					{
						remoteViews.setViewVisibility(R.id.widget_game_away_logo, View.INVISIBLE);
					}
					if(homeLogo != null)
					{
						remoteViews.setImageViewBitmap(R.id.widget_game_home_logo, homeLogo);
					}
					else
					{
						remoteViews.setViewVisibility(R.id.widget_game_home_logo, View.INVISIBLE);						
					}
					
					// show the match up
					remoteViews.setImageViewBitmap(R.id.widget_game_matchup, getFontBitmap(context, data.scoreData.awayTeam.triCode + " @ " + data.scoreData.homeTeam.triCode, R.color.text_white, FONTS.LEAGUE, 20f));
				}				
			}
			
			// setup a click event to open the app
			PendingIntent actionPendingIntent = PendingIntent.getActivity(context, 0, getHomeIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widget_root, actionPendingIntent);

			// tell the manager to do the update
			manager.updateAppWidget(id, remoteViews);
		}
	}

	/**
	 * Called by populate only for OFFSEASON data; builds one widget_media RemoteViews per id from
	 * data.mediaData and the static mediaLogo.
	 */
	private void setMediaView(Context context, Handler handler, AppWidgetManager manager, int[] ids, WidgetData data)
	{
		DLog.v("Widget", "Widget setMediaView");
		
		for(int id:ids)
		{
			DLog.v("Widget", "setData widget: " + id);

			// get an remoteViews object
			String packname = context.getPackageName();
			RemoteViews remoteViews = new RemoteViews(packname, R.layout.widget_media);

			// show the logo if it downloaded or hide it if it isn't (no default resources)
			if(mediaLogo != null)
			{
				remoteViews.setImageViewBitmap(R.id.widget_media_logo, mediaLogo);
			}
			else
			{
				// GONE rather than INVISIBLE here, so the headline and description take the logo's
				// space.
				remoteViews.setViewVisibility(R.id.widget_media_logo, View.GONE);
			}

			// NHL App (or AHL)
			if(Config.isNHLApp() || Config.isAHLApp())
			{
				// isNHLApp and isAHLApp builds read single headline and description fields; the
				// other branch uses the first entry of the headlines list and leaves the text
				// views at their defaults when the list is empty.
				remoteViews.setImageViewBitmap(R.id.widget_media_headline, getFontBitmap(context, data.mediaData.headline, R.color.text_white, FONTS.LEAGUE, 20f));
				remoteViews.setImageViewBitmap(R.id.widget_media_description, getFontBitmap(context, data.mediaData.description, R.color.text_light_gray, FONTS.MAVEN, 12f));				
			}
			// NBA App
			else
			{
				if(!data.mediaData.headlines.isEmpty())
				{
					WidgetData.Headline headline = data.mediaData.headlines.get(0);
					// A null or empty description hides the description view, leaving only the
					// headline.
					if(headline.description != null && !headline.description.isEmpty())
					{

						// display the headline and description
						remoteViews.setImageViewBitmap(R.id.widget_media_headline, getFontBitmap(context, headline.headline, R.color.text_white, FONTS.LEAGUE, 20f));
						remoteViews.setImageViewBitmap(R.id.widget_media_description, getFontBitmap(context, headline.description, R.color.text_light_gray, FONTS.MAVEN, 12f));
					}
					else
					{
						// display just the headline and hide the description
						remoteViews.setImageViewBitmap(R.id.widget_media_headline, getFontBitmap(context, headline.headline, R.color.text_white, FONTS.LEAGUE, 20f));
						remoteViews.setViewVisibility(R.id.widget_media_description, View.GONE);
					}
				}
				
			}
			
			// setup a click event to open the app
			PendingIntent actionPendingIntent = PendingIntent.getActivity(context, 0, getHomeIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widget_root, actionPendingIntent);
						
			// tell the manager to do the update
			manager.updateAppWidget(id, remoteViews);
		}
	}

	
	private Intent getHomeIntent(Context context)
	{
		// Config.isCardsStyleApp decides which activity a widget tap opens.
		return new Intent(context, (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class));
	}
	
	/**
	 * Runs on the main thread after each fetch and is the only place that picks the layout, the
	 * service state and the next alarm.
	 */
	private void populate(Context context, final AppWidgetManager manager, int[] ids, WidgetData data)
	{
		Handler handler = new Handler();
		// Null means the fetch failed; the early return skips the service check and the alarm, so
		// the next refresh has to come from a system update or a broadcast.
		if(data == null)
		{
			setGameView(context, handler, manager, ids, data);
			return;
		}
		else
		{
			switch(data.state)
			{
			// default sits with the game cases, so any state not listed also gets the game layout.
			default: // pass through preview/game/final to the game state
			case PREVIEW:
			case GAME:
			case FINAL:
				setGameView(context, handler, manager, ids, data);
				break;
			case OFFSEASON:
				setMediaView(context, handler, manager, ids, data);
				break;
			}			
		}
		
		// check if we should autoupdate using data service		
		if(data.state == WidgetData.State.GAME && autoupdating)
		{
			startAutoupdating(context);			
		}
		else
		{
			stopAutoupdating(context);
		}
		
		// if the minimum update period is > 0 then register update with AlarmManager
		if(data.updatePeriod > 0)
		{
			scheduleUpdate(context, data.updatePeriod);
		}
	}

	/**
	 * Checks the home, away and media URL fields in that order and returns the matching cached
	 * bitmap; otherwise downloads with the default timeouts and decodes with growing sample sizes,
	 * returning null on a null body, repeated OutOfMemoryError or any exception.
	 */
	private Bitmap getLogoBitmapForUrl(String url)
	{
		// return the cached bitmaps if we already have them
		if(homeLogoUrl != null && homeLogoUrl.equals(url))
		{
			return homeLogo;
		}
		else if(awayLogoUrl != null && awayLogoUrl.equals(url))
		{
			return awayLogo;
		}
		else if(mediaLogoUrl != null && mediaLogoUrl.equals(url))
		{
			return mediaLogo;
		}
		else
		{
			// load and decode the bitmap
			Bitmap logo = null;
			
			try
			{
				Connection connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);
				if(connection.data != null)
				{
					// The first decode uses getOpts, which scales the image down so its longer
					// side is near IMAGE_MAX_SIZE.
					BitmapFactory.Options opts = getOpts(connection.data);
					try
					{
						logo = BitmapFactory.decodeByteArray(connection.data, 0, connection.data.length, opts);					
					}
					catch(OutOfMemoryError e1)
					{
						// Each retry asks getNextOpts for a larger sample size, for example 1 then
						// 2 then 4; from 3 or more, both retries use 4.
						DLog.e("Widget: Out of memory decoding ("+url+")",e1);
						try
						{
							opts = getNextOpts(opts);
							logo = BitmapFactory.decodeByteArray(connection.data, 0, connection.data.length, opts);
						}
						catch(OutOfMemoryError e2)
						{
							DLog.e("Widget: Double Out of memory decoding ("+url+")",e2);
							try
							{
								opts = getNextOpts(opts);
								logo = BitmapFactory.decodeByteArray(connection.data, 0, connection.data.length, opts);
							}
							catch(OutOfMemoryError e3)
							{
								DLog.e("Widget: Triple Out of memory decoding ("+url+")",e3);
							}
						}
					}
				}
				else
				{
					DLog.v("Widget", "Connection data is null loading widget logo from url: " + url);
				}
			}
			catch(Exception e)
			{
				// Any exception, such as a network or decode failure, is logged and the method
				// returns null, so the widget hides that logo.
				DLog.e("Error fetching widget logo from url: " + url, e);
			}
			
			return logo;
		}
	}
	

	/**
	 * Target for the longer side of a decoded logo, in pixels.
	 */
	private static final int IMAGE_MAX_SIZE = 320;
	private static BitmapFactory.Options getOpts(byte[] data)
	{
		// Decode image size
	    BitmapFactory.Options o = new BitmapFactory.Options();
	    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
	    o.inJustDecodeBounds = true;
	    o.inPurgeable=true;
        o.inInputShareable=true;
	    BitmapFactory.decodeByteArray(data, 0, data.length, o);
	
	    // Find the correct scale value.
	    int maxSize = o.outWidth > o.outHeight ? o.outWidth : o.outHeight;
	    double scale = maxSize / (IMAGE_MAX_SIZE + 0d);
	    int scale_i = (int)Math.ceil(scale);
	    if (scale_i == 0) { scale_i = 1; }
	
	    // Decode with inSampleSize
	    BitmapFactory.Options o2 = new BitmapFactory.Options();
	    o2.inSampleSize = scale_i;
	    o2.inPurgeable=true;
        o2.inInputShareable=true;
	    return o2;
	}
	
	/**
	 * Maps sample size 0 to 1, 1 to 2 and anything else to 4, so 4 is the largest size the retries
	 * reach; the returned options are fresh, not a bounds-only decode.
	 */
	private static BitmapFactory.Options getNextOpts(BitmapFactory.Options o)
	{
		BitmapFactory.Options o2 = new BitmapFactory.Options();
	    switch(o.inSampleSize)
	    {
	    case 0:
	    	o2.inSampleSize = 1;
	    	break;
	    case 1:
	    	o2.inSampleSize = 2;
	    	break;
	    case 2:
	    default:
	    	o2.inSampleSize = 4;
	    	break;	    	
	    }
	    o2.inPurgeable=true;
        o2.inInputShareable=true;
        return o2;
	}
	
	private enum FONTS {LEAGUE, MAVEN, MAVEN_BOLD};
	/**
	 * Renders text as a bitmap: size in dp becomes pixels, the text is ellipsized to 75% of
	 * widget_min_width, and the bitmap is the measured width plus padding on both sides. Example
	 * at density 2 and 20 dp: 40 px text, pad 4, height 53, baseline at y 40. The typeface is
	 * loaded from assets on every call.
	 */
	public static Bitmap getFontBitmap(Context context, String text, int colorResourceColor, FONTS fontType, float size) {
	    int pixels = convertDiptoPix(context, size);
	    int wPixels = (int) (Math.round(context.getResources().getDimension(R.dimen.widget_min_width) * .75));
	    int pad = pixels / 9;
	    TextPaint customPaint = new TextPaint();
	    Typeface tf = null;
	    // font asset paths are hardcoded
	    switch (fontType) {
	        case LEAGUE:
	        	tf = Typeface.createFromAsset(context.getAssets(), "fonts/League Gothic.otf");
	        	break;
	        case MAVEN:
	        	tf = Typeface.createFromAsset(context.getAssets(), "fonts/Maven Pro Regular.otf");
	        	break;
	        case MAVEN_BOLD:
	        	tf = Typeface.createFromAsset(context.getAssets(), "fonts/Maven Pro Bold.otf");
	        	break;
	        default:
	        	tf = Typeface.createFromAsset(context.getAssets(), "fonts/League Gothic.otf");
	    }
	    customPaint.setAntiAlias(true);
	    customPaint.setTypeface(tf);
	    customPaint.setColor(context.getResources().getColor(colorResourceColor));
	    customPaint.setTextSize(pixels);
	    int bWidth = wPixels;
	    // TruncateAt.END cuts the tail and adds an ellipsis when the text is wider than bWidth;
	    // the width is then measured again so the bitmap fits the shortened text exactly.
	    text = TextUtils.ellipsize(text, customPaint, bWidth, TextUtils.TruncateAt.END).toString();
	    bWidth = (int) customPaint.measureText(text);
	    // The height of pixels / 0.75 leaves room below the baseline for descenders; ARGB_4444
	    // uses half the memory of ARGB_8888 per pixel.
	    Bitmap bitmap = Bitmap.createBitmap((bWidth + (pad * 2)), (int) (pixels / .75), Bitmap.Config.ARGB_4444);
	    Canvas canvas = new Canvas(bitmap);
	    canvas.drawText(text, pad, pixels, customPaint);
	    return bitmap;
	}

	/**
	 * Scales dp by the display density and truncates toward zero, for example 10 dp at density 1.5
	 * gives 15.
	 */
	public static int convertDiptoPix(Context context, float dp)
	{
	    Resources resources = context.getResources();
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  dp, resources.getDisplayMetrics());
	}
	
	private void startAutoupdating(Context c)
	{
		Intent i = new Intent(c, WidgetUpdateService.class);
		c.startService(i);
	}
	
	private void stopAutoupdating(Context c)
	{
		Intent i = new Intent(c, WidgetUpdateService.class);
		c.stopService(i);
	}
	
	/**
	 * One-shot RTC alarm at now plus ms that broadcasts ACTION_UPDATE to this provider; it does
	 * not wake the device. The intent and request code are the same each time, so a new call
	 * replaces the previous pending alarm.
	 */
	private void scheduleUpdate(Context c, long ms)
	{
		Intent i = new Intent(c, NBAAppWidget.class);
		i.setAction(ACTION_UPDATE);
		PendingIntent pi = PendingIntent.getBroadcast(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager)c.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + ms, pi);
	}
}
