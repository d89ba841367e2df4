/*
 * Shows a team's game schedule as a month grid, with a detail panel for the selected day and a way
 * to subscribe the schedule into the device calendar. The base loading activity takes the loading
 * path and id from this class, hands the parsed root node to loadWithNode, which builds the
 * GameCalendarData kept in data, and then calls populate. The CalendarView draws each cell by
 * calling back into getDay and reports day selection through selectDay. Clicks go through onClick,
 * which routes first by which view was clicked and then by its ScheduleGameStats tag. Subscribing
 * walks a permission chain: addToCalendar and getSyncAccount request whatever is missing and
 * return, and onRequestPermissionsResult calls addToCalendar again after each grant.
 */
package com.belravel.nba.mobile.calendar;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.calendar.CalendarAdapter;
import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener;
import com.belravel.common.android.ui.calendar.OnCalendarClickListener;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.YinzLifecycleCallbacks;
import com.belravel.nba.mobile.calendar.data.CalendarData;
import com.belravel.nba.mobile.calendar.data.Event;
import com.belravel.nba.mobile.calendar.data.GameCalendarData;
import com.belravel.nba.mobile.calendar.sync.CalendarSyncListener;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncAdapter;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncReceiver;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Acts as its own calendar adapter, change and click listener, image-cache listener and
 * permission-result callback, so all of those callbacks share the fields below.
 */
public class CalendarActivity extends LoadingActivity implements View.OnClickListener, CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener, ImageCache.ImageCacheListener, ActivityCompat.OnRequestPermissionsResultCallback
{
	/**
	 * Intent extra keys. The two colour extras are read only when present, otherwise the
	 * cal_primary and cal_secondary colour resources are used; EXTRA_TEAM carries a serialized
	 * ScoresTeam.
	 */
	public static final String PRIMARY_OPTIONAL = "CalendarActivity optional primary color";
	public static final String SECONDARY_OPTIONAL = "CalendarActivity optional secondary color";
	public static final String EXTRA_TEAM = "CalendarActivity team data";
    /**
     * Request codes for the runtime permission prompts; onRequestPermissionsResult accepts any of
     * the three and retries addToCalendar.
     */
    private static final int REQUEST_GET_ACCOUNTS = 1;
    private static final int REQUEST_WRITE_CALENDAR = 2;
    private static final int REQUEST_READ_CALENDAR = 3;
    protected CalendarView calendar;
    protected View buttonDecrementMonth;
    protected View buttonIncrementMonth;
    protected View watchButton;
    protected View calDownloadButton;
    protected View listViewSwitchButton;
    /**
     * Replaced by the tickets button of each new detail view in selectDay, so onClick's identity
     * check only matches the button of the panel currently shown.
     */
    protected FontButton button;
    protected ImageView imageButton;

    protected FrameLayout detail_frame;

    /**
     * Pixel size of one day cell, computed in onCreate from the display size and zero until then.
     */
    protected int CAL_CELL_WIDTH = 0;
    protected int CAL_CELL_HEIGHT = 0;
    /**
     * Set by loadWithNode and null before the first load completes, which getDay and selectDay
     * check before drawing.
     */
    protected CalendarData data;

    protected SimpleDateFormat monthNameFormat;
    protected SimpleDateFormat detailDateFormat;
    
    /**
     * Backgrounds for in-month game days: primaryColor for home games, secondaryColor for away
     * games.
     */
    int primaryColor;
	int secondaryColor;
	/**
	 * Cleared once populate has selected an initial day, so later reloads keep the user's
	 * selection.
	 */
	protected boolean firstLoad = true;
	/**
	 * Team from the launching intent; when it is null the loading id is an empty string.
	 */
	private ScoresTeam scoresTeam;

    /**
     * Reads the colours and computes cell sizes before calling super.onCreate, so they are already
     * set for any base-class work that call starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	scoresTeam = (ScoresTeam) getIntent().getSerializableExtra(EXTRA_TEAM);
    	if (getIntent().hasExtra(PRIMARY_OPTIONAL)) {
			primaryColor = getIntent().getIntExtra(PRIMARY_OPTIONAL, Color.BLACK);
		} else {
			primaryColor = ContextCompat.getColor(this, R.color.cal_primary);
		}
		
		if (getIntent().hasExtra(SECONDARY_OPTIONAL)) {
			secondaryColor = getIntent().getIntExtra(SECONDARY_OPTIONAL, Color.WHITE);
		} else {
			secondaryColor = ContextCompat.getColor(this, R.color.cal_secondary);
		}
    	
    	monthNameFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        detailDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
        
        // On a landscape tablet both cell dimensions come from the display height so the grid fits
        // the shorter side; a 1200 px height gives cells 171 px wide and 150 px tall. Otherwise
        // width comes from the display width, so a 1080 px wide display gives 154 px wide cells.
        if (Config.isTABLET && isLandscapeOrientation()) 
        {
            CAL_CELL_WIDTH = (int) (Config.DISPLAY_HEIGHT / 7f);
            CAL_CELL_HEIGHT = (int) (Config.DISPLAY_HEIGHT / 8f);
        } 
        else 
        {
        	CAL_CELL_WIDTH = (int) (Config.DISPLAY_WIDTH / 7f);
            CAL_CELL_HEIGHT = (int) (Config.DISPLAY_HEIGHT / 7f);
        }
    	
		super.onCreate(savedInstanceState);

		// Lets the application object observe activity creation when it implements the lifecycle
		// callback interface.
		if (getApplicationContext() instanceof YinzLifecycleCallbacks) {
			((YinzLifecycleCallbacks) getApplicationContext()).onCreate(this, savedInstanceState);
		}
    }

    @Override
    protected void populateViews()
    {
        setContentView(R.layout.calendar_activity);
        // The null check below covers a layout without the calendar view; without it, this
        // activity would not receive any calendar callbacks.
        calendar = (CalendarView) findViewById(R.id.calendar_calendar);

        if (calendar != null) {
            calendar.setOnCalendarChangeListener(this);
            calendar.setOnCalendarClickListener(this);
            calendar.setCalendarAdapter(this);
        }
        detail_frame = (FrameLayout) findViewById(R.id.calendar_detail_frame);
    }

    /**
     * Adds the arrow, download and list controls to the titlebar. The arrows start disabled and
     * the other two start hidden; populate enables and shows them once data has loaded.
     */
    @Override
    @SuppressLint("InflateParams")
    protected void populateTitlebar()
    {
        super.populateTitlebar();

        View arrows = inflate.inflate(R.layout.titlebar_split_arrows, null);
        titlebar.setRightView(arrows);

        buttonDecrementMonth = arrows.findViewById(R.id.titlebar_arrows_left);
        buttonDecrementMonth.setOnClickListener(this);
        buttonDecrementMonth.setEnabled(false);

        buttonIncrementMonth = arrows.findViewById(R.id.titlebar_arrows_right);
        buttonIncrementMonth.setOnClickListener(this);
        buttonIncrementMonth.setEnabled(false);

        calDownloadButton = arrows.findViewById(R.id.titlebar_download_button);
        calDownloadButton.setOnClickListener(this);
        calDownloadButton.setVisibility(View.GONE);

        listViewSwitchButton = arrows.findViewById(R.id.titlebar_listview_button);
        listViewSwitchButton.setOnClickListener(this);
        listViewSwitchButton.setVisibility(View.GONE);

    }

    //
    // Network
    //

    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_CALENDAR;
    }
    
    /**
     * Identifies which team's schedule is loaded; an empty string when no team was passed.
     */
    @Override
    protected String getLoadingId()
    {
		if (scoresTeam == null) {
			return "";
		} else {
			return scoresTeam.id;
		}
    }

    /**
     * Always builds GameCalendarData, which is why getDay, selectDay and addToCalendar can cast
     * data to that type.
     */
    @Override
    protected void loadWithNode(Node rootnode)
    {
       data = new GameCalendarData(rootnode);
    }

    // 
    // Loading complete, populate with resulting data. 
    //

    @Override
    protected void populate()
    {
    	// move to the month of the next game if the current month has none
        this.selectNextMonthWithGame();
        // Runs after the month jump and after data is set, so the cells it refreshes are built by
        // getDay from the loaded data in the month finally shown.
        calendar.invalidateDays();
        
        // The arrows are enabled only now; even then onClick moves the month only when data
        // reports an event before or after the current month.
        buttonIncrementMonth.setEnabled(true);
        buttonDecrementMonth.setEnabled(true);

		DLog.v("In populate of CalendarActivity");


        // On the first load, selects the day of the next upcoming game, or of the latest game when
        // none is upcoming. If neither exists, firstLoad stays true and the next populate tries
        // again.
        if (firstLoad && data.getNextFutureEvent() != null) {
			calendar.selectDay(data.getNextFutureEvent().date_cal);
			firstLoad = false;
		}
        else if (firstLoad && data.getLatestEvent() != null) {
			calendar.selectDay(data.getLatestEvent().date_cal);
			firstLoad = false;
		}

		// Exactly one of the download and list buttons is shown, chosen by the app customization
		// flag.
		if (calDownloadButton != null && getAppCustomizations().includeScheduleDownloadOnCalendarActivity()) {
			calDownloadButton.setVisibility(View.VISIBLE);
			listViewSwitchButton.setVisibility(View.GONE);
		} else {
			if (calDownloadButton != null) {
				calDownloadButton.setVisibility(View.GONE);
			}
			listViewSwitchButton.setVisibility(View.VISIBLE);
		}
    }

    //
	// Calendar adapter methods
	//

	@SuppressLint("InflateParams")
	@Override
	public View getDay(GregorianCalendar date, boolean inMonth, boolean selected, boolean today)
	{
        // Builds one day cell for the calendar grid and returns null until loadWithNode has set
        // data. Each call inflates a fresh cell, so no state carries over between days.
        if (data == null) {
            return null;
        }

		View day = inflate.inflate(R.layout.calendar_day, null);
		// Tablets use the separate cell height computed in onCreate; phones make the cell square
		// by using the width for both sides.
		if (Config.isTABLET) {
			day.setLayoutParams(new RelativeLayout.LayoutParams(CAL_CELL_WIDTH, CAL_CELL_HEIGHT));
		} else {
			day.setLayoutParams(new RelativeLayout.LayoutParams(CAL_CELL_WIDTH, CAL_CELL_WIDTH));
		}

		// The cast holds because loadWithNode only ever creates GameCalendarData.
		GameCalendarData d = (GameCalendarData) data;
		// The day is looked up by an EventDate key built from the calendar day; game is null
		// whenever hasGame is false.
		Event.EventDate ed = new Event.EventDate(date);

       	boolean hasGame = d.containsKey(ed);
       	ScheduleGameStats game = d.get(ed);

       	// This first pass sets the plain date text and background by whether the day belongs to
       	// the shown month; the game branch further down overrides these views.
       	if (inMonth) {
			day.setBackgroundResource(R.drawable.cal_cell_in_mob);

			format.formatTextView(day, R.id.calendar_day_date_in, (date.get(Calendar.DATE)+""));
			format.setViewVisibility(day, R.id.calendar_day_date_in, View.VISIBLE);
			format.setViewVisibility(day, R.id.calendar_day_date_out, View.GONE);
			format.setViewVisibility(day, R.id.calendar_day_date_event, View.GONE);
			format.setViewVisibility(day, R.id.calendar_day_date_home, View.GONE);
			format.setViewVisibility(day, R.id.calendar_day_date_away, View.GONE);

		} else {
			day.setBackgroundResource(R.drawable.cal_cell_out_mob);

			format.formatTextView(day, R.id.calendar_day_date_out, (date.get(Calendar.DATE)+""));

			format.setViewVisibility(day, R.id.calendar_day_date_in, View.GONE);
			format.setViewVisibility(day, R.id.calendar_day_date_out, View.VISIBLE);
			format.setViewVisibility(day, R.id.calendar_day_date_event, View.GONE);
			format.setViewVisibility(day, R.id.calendar_day_date_home, View.GONE);
			format.setViewVisibility(day, R.id.calendar_day_date_away, View.GONE);
		}

		// INVISIBLE rather than GONE, so the selection and today markers keep their space in the
		// cell.
		format.setViewVisibility(day, R.id.calendar_day_selected, selected ? View.VISIBLE
				: View.INVISIBLE);
		format.setViewVisibility(day, R.id.calendar_day_today, today ? View.VISIBLE
				: View.INVISIBLE);

		// All home, away and out-of-month result and opponent slots start hidden; only the game
		// branch reveals the ones it fills.
		format.setViewVisibility(day, R.id.calendar_day_result_home, View.INVISIBLE);
		format.setViewVisibility(day, R.id.calendar_day_opponent_home, View.INVISIBLE);
		format.setViewVisibility(day, R.id.calendar_day_result_away, View.INVISIBLE);
		format.setViewVisibility(day, R.id.calendar_day_opponent_away, View.INVISIBLE);
		format.setViewVisibility(day, R.id.calendar_day_result_out, View.INVISIBLE);
        format.setViewVisibility(day, R.id.calendar_day_opponent_out, View.INVISIBLE);

		format.setViewVisibility(day, R.id.calendar_day_date_away, View.INVISIBLE);
		format.setViewVisibility(day, R.id.calendar_day_date_home, View.INVISIBLE);

     	// Days outside the month keep the out-of-month drawable even when they have a game;
     	// in-month days without a game use the in-month drawable; in-month games are coloured
     	// primaryColor when home and secondaryColor when away.
     	if (!inMonth) {
			day.setBackgroundResource(R.drawable.cal_cell_out_mob);
		}
      	else if (!hasGame) {
			day.setBackgroundResource(R.drawable.cal_cell_in_mob);
		}
		else if (game.home) {
			day.setBackgroundColor(primaryColor);
		} else {
			day.setBackgroundColor(secondaryColor);
		}
     	
      	// The game is stored as the cell's tag, and a day without one is tagged with the string
      	// BYE.
      	if (hasGame)
      	{
       		day.setTag(game);
       		
       		// Text goes to the out-of-month, home or away slots in that order of precedence. Away
       		// opponents get an @ prefix, so an away game against tri-code ABC shows @ABC.
       		if (!inMonth) {
                format.formatTextView(day, R.id.calendar_day_opponent_out, game.opponentTriCode);
				format.formatTextView(day, R.id.calendar_day_date_out, ""+date.get(Calendar.DATE));
			} else if (game.home) {
                format.formatTextView(day, R.id.calendar_day_opponent_home, game.opponentTriCode);
				format.formatTextView(day, R.id.calendar_day_date_home, ""+date.get(Calendar.DATE));
			} else {
           		format.formatTextView(day, R.id.calendar_day_opponent_away, "@" + game.opponentTriCode);
				format.formatTextView(day, R.id.calendar_day_date_away, ""+date.get(Calendar.DATE));
			}

	       	// Finished games show the result with a trailing /OT cut off, so 110-105/OT becomes
	       	// 110-105; other games show the formatted start time instead.
	       	if (game.type == ScheduleGameStats.Type.FINAL) {
				String formattedResult = game.result;
				if (game.result.endsWith("/OT")) {
					formattedResult = game.result.substring(0,
							game.result.length() - 3);
				}

				if (!inMonth) {
					format.formatTextView(day, R.id.calendar_day_result_out, formattedResult);

				} else if (game.home) {
					format.formatTextView(day, R.id.calendar_day_result_home, formattedResult);

				} else {
					format.formatTextView(day, R.id.calendar_day_result_away, formattedResult);
				}

			} else {
				String formattedTime = game.time_formatted;
				if (!inMonth) {
					format.formatTextView(day, R.id.calendar_day_result_out, formattedTime);

				} else if (game.home) {
					format.formatTextView(day, R.id.calendar_day_result_home, formattedTime);

				} else {
					format.formatTextView(day, R.id.calendar_day_result_away, formattedTime);
				}
	       	}

	       	// Final visibility pass for game days: the plain in-month date is always hidden, and
	       	// the home and away slots are chosen by game.home.
	       	format.setViewVisibility(day, R.id.calendar_day_date_in, View.GONE);
	       	format.setViewVisibility(day, R.id.calendar_day_date_out, inMonth ? View.GONE : View.VISIBLE );
	       	format.setViewVisibility(day, R.id.calendar_day_date_home, inMonth && game.home ? View.VISIBLE : View.GONE );
	       	format.setViewVisibility(day, R.id.calendar_day_date_away, inMonth && game.home ? View.GONE : View.VISIBLE );
	       	format.setViewVisibility(day, R.id.calendar_day_date_out, !inMonth ? View.VISIBLE : View.GONE );

			format.setViewVisibility(day, R.id.calendar_day_result_home, game.home ? View.VISIBLE : View.INVISIBLE);
			format.setViewVisibility(day, R.id.calendar_day_opponent_home, game.home ? View.VISIBLE : View.INVISIBLE);
			format.setViewVisibility(day, R.id.calendar_day_result_away, game.home ? View.INVISIBLE : View.VISIBLE);
			format.setViewVisibility(day, R.id.calendar_day_opponent_away, game.home ? View.INVISIBLE : View.VISIBLE);
			format.setViewVisibility(day, R.id.calendar_day_result_out, !inMonth ? View.VISIBLE : View.INVISIBLE );
        	format.setViewVisibility(day, R.id.calendar_day_opponent_out, !inMonth ? View.VISIBLE : View.INVISIBLE );
      	}
      	else
      	{
       		day.setTag("BYE");
      	}
		return day;
	}

	//
	// Calendar event selection listener methods
	//

	@SuppressLint("InflateParams")
	@Override
	public void selectDay(GregorianCalendar c)
	{
        // Rebuilds the detail panel for the selected day. It does nothing before data loads, and
        // it hides the panel when the day has no game.
        if (data == null) {
            return;
        }

		// The previous day's detail is removed first, so at most one detail view sits in the
		// frame.
		detail_frame.removeAllViews();

		GameCalendarData d = (GameCalendarData) data;
		Event.EventDate ed = new Event.EventDate(c);
        boolean hasGame = d.containsKey(ed);
        ScheduleGameStats game = d.get(ed);

        if (!hasGame) {
            detail_frame.setVisibility(View.GONE);
            return;
        }

		// Finished games use the final layout and others the upcoming-game layout; the two hold
		// their headline buttons in different containers.
		View group;
		if (game.type == ScheduleGameStats.Type.FINAL) {
			group = inflate.inflate(R.layout.calendar_detail_view_final, null);
		} else {
			group = inflate.inflate(R.layout.calendar_detail_view, null);
		}

		View vw = group.findViewById(R.id.calendar_item_view);
		// the shared tickets / box score button of the day's item view
		button = vw.findViewById(R.id.tickets_button);
		imageButton = vw.findViewById(R.id.tickets_img_button);

		// Left and right team names, records and logo URLs, filled in by the branches below and
		// empty by default.
		String lt = "";
		String rt = "";
		String lr = "";
		String rr = "";
		String llu = "";
		String rlu = "";

		// For finished games, the home flag decides which side each team takes. Some app
		// configurations take logo URLs straight from the game data, and the others build them
		// from tri-codes through LogoFactory.
		if (game.type == ScheduleGameStats.Type.FINAL) {
			parseGameResults(game.result);

			if (game.home) {
				lt = game.opponent.toUpperCase();
				if (Config.isNCAAApp()) {
					llu = game.opponentLogoUrl;
				} else if (Config.isNBLApp()) {
					llu = LogoFactory.logoUrl(d.team.triCode, LogoFactory.BackgroundType.LIGHT);
					lt = d.team.name.toUpperCase();
				} else {
					llu = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
				}
				if (Config.isNCAAApp()) {
					rt = getResources().getString(R.string.team_name);
					rlu = game.homeLogoUrl;
				} else if (Config.isNBLApp()) {
					rt = game.opponent.toUpperCase();
					rlu = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
				} else {
					rt = d.team.name.toUpperCase();
					rlu = LogoFactory.logoUrl(d.team.triCode, LogoFactory.BackgroundType.LIGHT);
				}
			} else {
				rt = game.opponent.toUpperCase();
				if (Config.isNCAAApp()) {
					lt = getResources().getString(R.string.team_name);
					llu = game.homeLogoUrl;
					rlu = game.opponentLogoUrl;
				} else if (Config.isNBLApp()) {
					rt = d.team.name.toUpperCase();
					rlu = LogoFactory.logoUrl(d.team.triCode, LogoFactory.BackgroundType.LIGHT);
					llu = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
					lt = game.opponent.toUpperCase();
				} else {
					lt = d.team.name.toUpperCase();
					llu = LogoFactory.logoUrl(d.team.triCode, LogoFactory.BackgroundType.LIGHT);
					rlu = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
				}
			}

			format.formatTextView(vw, R.id.schedule_item_left_team, lt);
			format.formatTextView(vw, R.id.schedule_item_right_team, rt);
			// Scores are placed with the away score on the left and the home score on the right,
			// whatever the team-name branches above chose.
			format.formatTextView(vw, R.id.schedule_item_left_team_record, game.awayScore);
			format.formatTextView(vw, R.id.schedule_item_right_team_record, game.homeScore);
			format.formatTextView(vw, R.id.schedule_item_left_time, game.date_formatted);
			format.formatTextView(vw, R.id.schedule_item_right_time, game.gameStateString);
		} else {
			// For upcoming games the opponent goes on the left when the team is home and on the
			// right when it is away, each side with its season record.
			if (game.home) {
				lt = game.opponent.toUpperCase();
				lr = game.opponentRecord;
				rr = d.team.record;
				if (Config.isNCAAApp()) {
					llu = game.opponentLogoUrl;
					rt = getResources().getString(R.string.team_name);
					rlu = game.homeLogoUrl;
				} else {
					llu = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
					rt = d.team.name.toUpperCase();
					rlu = LogoFactory.logoUrl(d.team.triCode, LogoFactory.BackgroundType.LIGHT);
				}

			} else {
				rt = game.opponent.toUpperCase();
				rr = game.opponentRecord;
				lr = d.team.record;
				if (Config.isNCAAApp()) {
					rlu = game.opponentLogoUrl;
					lt = getResources().getString(R.string.team_name);
					llu = game.homeLogoUrl;
				} else {
					rlu = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
					lt = d.team.name.toUpperCase();
					llu = LogoFactory.logoUrl(d.team.triCode, LogoFactory.BackgroundType.LIGHT);
				}
			}

			if (Config.isNBLApp()) {
				format.formatTextView(vw, R.id.schedule_item_left_team_record, rr);
				format.formatTextView(vw, R.id.schedule_item_right_team_record, lr);
			} else {
				format.formatTextView(vw, R.id.schedule_item_right_team_record, rr, true);
				format.formatTextView(vw, R.id.schedule_item_left_team_record, lr, true);
			}
			format.formatTextView(vw, R.id.schedule_item_left_team, lt);
			format.formatTextView(vw, R.id.schedule_item_left_team_record, lr);
			// The left side shows the game date and broadcasts, and the right side shows the start
			// time.
			format.formatTextView(vw, R.id.schedule_item_left_time, game.date_formatted);
			format.formatTextView(vw, R.id.schedule_item_left_tv, game.broadcasts, true);
			format.formatTextView(vw, R.id.schedule_item_right_team, rt);
			format.formatTextView(vw, R.id.schedule_item_right_team_record, rr);
			format.formatTextView(vw, R.id.schedule_item_right_time, game.time_formatted);

			// Certain app configurations put the letter v in the divider between the two logos.
			if (Config.isNRLApp() || Config.isNBLApp()) {
				format.formatTextView(vw, R.id.schedule_item_logo_divider, "v");
			}
		}

		
		// A cached logo is shown at once. Otherwise the slot is hidden and a fetch starts with the
		// game as token, and onImageRetreived fills the slot when the image arrives.
		if (ThumbnailCache.containsImageForUrl(llu)) {
			format.formatImageView(vw,R.id.schedule_item_logo_left, ThumbnailCache.cachedImageForUrl(llu));
		} else {
			format.setViewVisibility(vw,R.id.schedule_item_logo_left, View.INVISIBLE);
			ThumbnailCache.retreiveImage(mainHandler, llu, this, game);
		}
		
		if (ThumbnailCache.containsImageForUrl(rlu)) {
			format.formatImageView(vw,R.id.schedule_item_logo_right, ThumbnailCache.cachedImageForUrl(rlu));
		} else {
			format.setViewVisibility(vw,R.id.schedule_item_logo_right, View.INVISIBLE);
			ThumbnailCache.retreiveImage(mainHandler, rlu, this, game);
		}

		// Headline buttons from the game data replace the default button area. Image entries
		// become Picasso-loaded 239 by 40 dp images that resolve their link on tap; other entries
		// become text buttons tagged with the game, whose taps reach onClick's tag branch.
		LinearLayout headlineLayout;
		if (game.type == ScheduleGameStats.Type.FINAL) {
			headlineLayout = group.findViewById(R.id.calendar_detail_button_layout);
			if (!game.itemButton.isEmpty()) {
				headlineLayout.removeAllViews();
				for (BoxScoreData.HeadlineButton headlineButton : game.itemButton) {
					switch (headlineButton.type) {
						case IMAGE:
							ImageView headlineImage = new ImageView(this);
							headlineImage.setVisibility(View.VISIBLE);
							Picasso.get().load(headlineButton.ImageURL).fit().into(headlineImage);
							headlineImage.setOnClickListener(click -> {
								// resolve url data by url
								YCUrlResolver.get().resolveUrl(headlineButton.ycUrl, this);
							});
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40));
							params.gravity = Gravity.CENTER_VERTICAL;
							headlineImage.setLayoutParams(params);
							headlineLayout.addView(headlineImage);
							break;
						default:
							FontButton headlineFontButton = new FontButton(this, null, R.style.text_page_button_center);
							headlineFontButton.setVisibility(View.VISIBLE);
							headlineFontButton.setText(headlineButton.title);
							headlineFontButton.setTag(game);
							headlineFontButton.setOnClickListener(this);
							LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT
							);
							defaultParams.gravity = Gravity.CENTER_HORIZONTAL;
							headlineFontButton.setLayoutParams(defaultParams);
							headlineLayout.addView(headlineFontButton);
							break;
					}
				}
			} else {
				// Without headline buttons, the shared tickets button is shown only when the game
				// has a tickets link, and the game is set as its tag so onClick can route it.
				if (imageButton != null) {
					imageButton.setVisibility(View.GONE);
				}
				this.button.setVisibility(game.has_tickets_link ? View.VISIBLE : View.GONE);
				this.button.setText(game.tickets_label);
				this.button.setTag(game);
				this.button.setOnClickListener(this);
			}
		} else {
			// For upcoming games the default button and image are hidden first, then either
			// headline buttons or the tickets button are set up in the same way as for finished
			// games.
			headlineLayout = group.findViewById(R.id.game_buttons_frame);
			if (imageButton != null) {
				imageButton.setVisibility(View.GONE);
			}

			if (button != null) {
				button.setVisibility(View.GONE);
			}
			if (!game.itemButton.isEmpty()) {
				headlineLayout.removeAllViews();
				for (BoxScoreData.HeadlineButton headlineButton : game.itemButton) {
					switch (headlineButton.type) {
						case IMAGE:
							ImageView headlineImage = new ImageView(this);
							headlineImage.setVisibility(View.VISIBLE);
							Picasso.get().load(headlineButton.ImageURL).fit().into(headlineImage);
							headlineImage.setOnClickListener(click -> {
								// resolve url data by url
								YCUrlResolver.get().resolveUrl(headlineButton.ycUrl, this);
								// Taps on image headline buttons whose link type is TICKET also
								// notify the analytics listeners with the TICKETS label.
								if (headlineButton.linkType.equals(BoxScoreData.LinkType.TICKET))
									YinzThirdPartyIntegrationManager.notifyAnalyticsListeners(getAnalyticsMajorString(), getAnalyticsMinorString(), "TICKETS");
							});
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									UiUtils.dpToPixels(239),
									UiUtils.dpToPixels(40)
							);
							params.gravity = Gravity.CENTER_VERTICAL;
							headlineImage.setLayoutParams(params);
							headlineLayout.addView(headlineImage);
							break;
						default:
							FontButton headlineFontButton = new FontButton(this, null, R.style.text_page_button_center);
							headlineFontButton.setVisibility(View.VISIBLE);
							headlineFontButton.setText(headlineButton.title);
							headlineFontButton.setTag(game);
							headlineFontButton.setOnClickListener(this);
							LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT
							);
							defaultParams.gravity = Gravity.CENTER_HORIZONTAL;
							headlineFontButton.setLayoutParams(defaultParams);
							headlineLayout.addView(headlineFontButton);
							break;
					}
				}
			} else {
				if (imageButton != null) {
					imageButton.setVisibility(View.GONE);
				}
				this.button.setVisibility(game.has_tickets_link ? View.VISIBLE : View.GONE);
				this.button.setText(game.tickets_label);
				this.button.setTag(game);
				this.button.setOnClickListener(this);
			}

			// Watch button that plays the first video associated with the game
			if( Config.isNBADLeagueApp()){
				// Under this Config check, the watch button plays the game's first media item and
				// is labelled with that item's title; it is hidden when the game has no media.
				watchButton = group.findViewById(R.id.watch_button);
				if (game.mediaList != null && !game.mediaList.isEmpty()) {
					this.watchButton.setOnClickListener(this);
					watchButton.setTag(game);
					watchButton.setVisibility(View.VISIBLE);
					MediaItem landingVideo = game.mediaList.get(0);
					format.formatTextView(group, R.id.watch_button_label, landingVideo.title);
					// Show the YouTube logo on the watch button when one is available
					int logoYoutubeResId = ResourceCache.retrieveDrawableResourceId(this, "youtube");
					ImageView watchLogoView = group.findViewById(R.id.watch_button_logo_right);
					if (watchLogoView != null) {
						// The logo is shown only when the drawable resource is found, meaning an
						// id above zero, and the game's headline button list is not null.
						if (logoYoutubeResId > 0 && game.itemButton != null) {
							watchLogoView.setImageDrawable(getResources().getDrawable(logoYoutubeResId));
							watchLogoView.setVisibility(View.VISIBLE);
						} else
							watchLogoView.setVisibility(View.GONE);
					}
				} else {
						watchButton.setVisibility(View.GONE);
				}
			}
		}

		// Whichever branch ran, the shared button ends up tagged with this game and routed to
		// onClick.
		this.button.setTag(game);
		this.button.setOnClickListener(this);

		// Tapping the detail row itself also reaches onClick, through its game tag.
		vw.setTag(game);
		vw.setOnClickListener(this);
		vw.setVisibility(View.VISIBLE);

		detail_frame.addView(group);
		detail_frame.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns two strings taken from the first space-separated token. For 110-105 W that token is
	 * 110-105, which yields 110 and 105. For W 110-105 the token has no dash, and a null result is
	 * skipped, so both cases give two empty strings.
	 */
	private String[] parseGameResults(String gameResult){

		// Splits the leading "score-score" token of a game result into its two scores;
		// both stay empty when the result doesn't have that form

		String[] scoreArray ={"",""};

		if(null != gameResult) {
			String justResult = gameResult.split(" ")[0];
			String[] scores = justResult.split("-");
			if(scores.length == 2) {
				scoreArray[0] = scores[0];
				scoreArray[1] = scores[1];
			}
		}

		return scoreArray;
	}



	/**
	 * Left empty; the detail panel is driven by selectDay instead.
	 */
	@Override
	public void onCalendarClick(CalendarView view, GregorianCalendar day) {
	}

	/**
	 * The titlebar shows the month in MMMM yyyy form in the default locale: a full month name and
	 * a four-digit year.
	 */
	@Override
	public void onMonthChanged(CalendarView view, GregorianCalendar month) {
		String title = monthNameFormat.format(month.getTime());
		titlebar.setCenterTitle(title);
	}

	//
	// Onclick handler
	//

	@Override
	public void onClick(View v) {
		// Routes by the clicked view, in this order: month arrows, download, list switch, watch
		// button, the shared tickets or box-score button, then any view tagged with a game. A
		// month arrow moves only when data has an event beyond the current month; otherwise no
		// branch acts. super.onClick runs at the end unless the download or clickthrough branch
		// returned early.
		if (v.equals(buttonDecrementMonth) && data.hasEventBeforeMonth(calendar.getCurrentMonth())) {
			calendar.decrementMonth();
		} else if (v.equals(buttonIncrementMonth) && data.hasEventAfterMonth(calendar.getCurrentMonth())) {
			calendar.incrementMonth();
		} else if (calDownloadButton != null && v.equals(calDownloadButton)) {
			if (data instanceof GameCalendarData) {
				GameCalendarData gameData = (GameCalendarData) data;
				if (!TextUtils.isEmpty(gameData.scheduleDownloadUrl)) {
					YCUrlResolver.get().resolveUrl(gameData.scheduleDownloadUrl, v.getContext());
					return;
				}
			}
			addToCalendar();
		} else if (listViewSwitchButton != null && v.equals(listViewSwitchButton)) {
			startActivity(new Intent(this, FilterScheduleActivity.class));

		} else if (watchButton != null && v.equals(watchButton)) {
			// Plays the first media item of the game tagged in selectDay, with the video analytics
			// key.
			ScheduleGameStats tag = (ScheduleGameStats) watchButton.getTag();
			if (tag.mediaList != null && !tag.mediaList.isEmpty()) {
				MediaActivity.playMediaItem(this, tag.mediaList.get(0), getResources().getString(R.string.analytics_res_major_video_vod));
			}
		} else if (button != null && v.equals(button)) {
			ScheduleGameStats tag = (ScheduleGameStats) button.getTag();

			// For finished games, the first matching Config check picks the stats screen, and each
			// screen gets the game id. The second check also needs the box score not disabled;
			// otherwise the later checks decide, ending at BoxScoreActivity.
			if (tag.type == ScheduleGameStats.Type.FINAL) {
				Intent intent;

				if (Config.isNHLApp() || Config.isAHLApp()) {
					intent = new Intent(this, GameStatsTabActivity.class);
					intent.putExtra("Game stats tab activity extra selected type", 0);
					intent.putExtra("YinzMenuActivity id param", tag.id);
				} else if (Config.isNCAAApp() && !tag.disable_boxscore) {
					intent = new Intent(this, NCAABoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", tag.id);
				} else if (Config.isNBAFeature() || Config.isMLSApp() || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp()) {
					intent = new Intent(this, GameStatsTabActivity.class);
					intent.putExtra("Game stats tab activity extra selected type", 0);
					intent.putExtra("YinzMenuActivity id param", tag.id);
				} else {
					intent = new Intent(this, BoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", tag.id);
				}

				super.startActivity(intent);

			} else {

				// Upcoming games open the tickets link. In-app links are resolved directly;
				// anything else opens WebActivity with the link, the upper-cased label as title,
				// the tickets analytics key, and the game id as minor value.
				YCUrl ycUrl = new YCUrl(tag.tickets_url);
				if (ycUrl.isYCLink()) {
					// resolve 2-way link
					YCUrlResolver.get().resolveUrl(ycUrl, this);
				}
				else {
					// open in webview
					Intent intent = new Intent(this, WebActivity.class);
					intent.putExtra("YinzMenuActivity url param", tag.tickets_url);
					intent.putExtra("YinzMenuActivity title param", tag.tickets_label.toUpperCase(Locale.US));
					intent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_tickets));
					intent.putExtra("YinzMenuActivity minor res param", tag.id);
					super.startActivity(intent);
				}
			}

		} else if (v.getTag() instanceof ScheduleGameStats) {
			ScheduleGameStats stats = (ScheduleGameStats) v.getTag();

			if (!TextUtils.isEmpty(stats.getCardData().getClickthroughURL())) {
				YCUrlResolver.get().resolveUrl(stats.getCardData().getClickthroughURL(), this);
				return;
			}

			Intent intent;

			if (Config.isNHLApp() || Config.isAHLApp()) {
				intent = new Intent(this, GameStatsTabActivity.class);
				intent.putExtra("Game stats tab activity extra selected type", 0);
				intent.putExtra("YinzMenuActivity id param", stats.id);
			} else if (Config.isNCAAApp()) {
				intent = new Intent(this, NCAABoxScoreActivity.class);
				intent.putExtra("YinzMenuActivity id param", stats.id);
			} else if (Config.isNBAFeature() || Config.isMLSApp() || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp()) {
				intent = new Intent(this, GameStatsTabActivity.class);
				intent.putExtra("Game stats tab activity extra selected type", 0);
				intent.putExtra("YinzMenuActivity id param", stats.id);
			} else {
				intent = new Intent(this, BoxScoreActivity.class);
				intent.putExtra("YinzMenuActivity id param", stats.id);
			}

			super.startActivity(intent);

		} else {
			Object tag = v.getTag();
			if (tag instanceof ScheduleGameStats) {
				Intent intent;

				ScheduleGameStats stats = (ScheduleGameStats) tag;
				if (Config.isNHLApp() || Config.isAHLApp()) {
					intent = new Intent(this, GameStatsTabActivity.class);
					intent.putExtra("Game stats tab activity extra selected type", 0);
					intent.putExtra("YinzMenuActivity id param", stats.id);
				} else if (Config.isNCAAApp()) {
					intent = new Intent(this, NCAABoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", stats.id);
				} else if (Config.isNBAFeature() || Config.isMLSApp() || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp()) {
					intent = new Intent(this, GameStatsTabActivity.class);
					intent.putExtra("Game stats tab activity extra selected type", 0);
					intent.putExtra("YinzMenuActivity id param", stats.id);
				} else {
					intent = new Intent(this, BoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", stats.id);
				}

				super.startActivity(intent);
			}
		}

		super.onClick(v);
	}

	/**
	 * Subscribes the schedule into the device calendar once the account and permissions are in
	 * place. It returns early whenever a permission prompt is shown, and
	 * onRequestPermissionsResult calls it again on a grant, so each grant moves it on to the next
	 * check: account access, then calendar read, then calendar write. Any exception shows the
	 * failure popup.
	 */
	private void addToCalendar() {
		try {

			// A null account also happens right after getSyncAccount has asked for account access;
			// the retry after that grant gets past this check.
			final Account account = getSyncAccount();

			if (account == null || data == null || !(data instanceof GameCalendarData)) {
				DLog.v("ERROR ADDING GAMES TO CALENDAR.  ACCOUNT IS NULL? " + (account == null) + ", DATA IS NULL " + (data == null));
				return;
			}

			final String teamName = ((GameCalendarData) data).team.fullName;
			final String calendarName = teamName + " Schedule";
			// The current time, used to open the device calendar at that moment after a successful
			// sync.
			final long nextMatchTime = System.currentTimeMillis();

			// Runs only when the user confirms the subscribe popup. It shows the spinner and
			// disables the download button until the sync listener reports back.
			Runnable subscribeRunnable = new Runnable()
			{
					@Override
					public void run()
					{
						postShowSpinner();
						// Disable the button while the sync is running
						calDownloadButton.setEnabled(false);
						CalendarUpdateSyncAdapter.updateCalendar(CalendarActivity.this, account,
								new CalendarSyncListener()
								{
									@Override
									public void onCalendarSyncComplete(boolean success)
									{
										// The spinner is hidden on both success and failure. The
										// button is re-enabled through runOnUiThread, so that view
										// change happens on the main thread whichever thread
										// delivers the completion.
										postHideSpinner();

										// Re-enable the button now that the sync has finished
										runOnUiThread(new Runnable()
										{
											@Override
											public void run()
											{
												calDownloadButton.setEnabled(true);
											}
										});

										if (success)
										{
											// On success, a popup offers a view-events action that
											// opens the device calendar at nextMatchTime through
											// the CalendarContract time URI, or a plain dismiss.
											Popup.actionPopup(
													CalendarActivity.this,
													"",
													getResources().getString(R.string.calendar_sub_success_message, calendarName),
													new Runnable()
													{
														@Override
														public void run()
														{
															Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
															builder.appendPath("time");
															ContentUris.appendId(builder, nextMatchTime);
															Intent intent = new Intent(Intent.ACTION_VIEW)
																	.setData(builder.build());
															startActivity(intent);
														}
													},
													getResources().getString(R.string.calendar_view_events_button),
													new Runnable() { @Override public void run() { } },
													getResources().getString(R.string.ok)
												);

											// Also turns on the update receiver component, enables
											// automatic sync for the account on this package's
											// .provider authority, and schedules calendar updates
											// through the receiver, so the subscribed calendar
											// keeps refreshing.
											ComponentName receiver = new ComponentName(
													CalendarActivity.this,
													CalendarUpdateSyncReceiver.class);
											getPackageManager()
													.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

											ContentResolver.setSyncAutomatically(account, CalendarActivity.this.getPackageName() + ".provider", true);
											CalendarUpdateSyncReceiver.scheduleCalendarUpdates(CalendarActivity.this);
										}
										else
										{
											Popup.popup(
													CalendarActivity.this,
													getResources().getString(R.string.generic_error_title),
													getResources().getString(R.string.calendar_sub_failure_message));
										}
									}
								}, 0L, true);
					}
				};
			// Must do runtime permission check now:
			if (ActivityCompat.checkSelfPermission( this, Manifest.permission.READ_CALENDAR ) != PackageManager.PERMISSION_GRANTED) {
				// Read is checked before write, and each request returns at once; the subscribe
				// prompt appears only when both are granted.
				ActivityCompat.requestPermissions(
				this,
				new String[] {Manifest.permission.READ_CALENDAR},
				REQUEST_READ_CALENDAR );
				return;
			}
			else if (ActivityCompat.checkSelfPermission( this, Manifest.permission.WRITE_CALENDAR ) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
				this,
				new String[] {Manifest.permission.WRITE_CALENDAR},
				REQUEST_WRITE_CALENDAR );
				return;
			}
			else {
				Popup.actionPopup(
					this,
					"",
					getResources().getString(R.string.calendar_sub_message, calendarName),
					subscribeRunnable,
					getResources().getString(R.string.calendar_subscribe_button),
					new Runnable() { @Override public void run() { } },
					getResources().getString(R.string.cancel)
				);
			}
		} catch (Exception e) {
			DLog.e("Error adding games to calendar", e);
			Popup.popup(
					CalendarActivity.this,
					getResources().getString(R.string.generic_error_title),
					getResources().getString(R.string.calendar_sub_failure_message));
		}
	}

	/**
	 * Returns the calendar sync account, or null. addAccountExplicitly returns true only when it
	 * adds the account. When it returns false, an existing account of the configured type is
	 * looked up, which needs account access; without that access the permission is requested and
	 * null is returned, and the grant brings addToCalendar back here.
	 */
	public Account getSyncAccount()
	{
		Account account = new Account(
				getString(R.string.CALENDAR_SYNC_ACCOUNT),
				getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));

		AccountManager accMan = (AccountManager) getSystemService(ACCOUNT_SERVICE);

		if (accMan.addAccountExplicitly(account, null, null))
		{
			return account;
		}

		// Otherwise, maybe the account existed already
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					this,
					new String[] {Manifest.permission.GET_ACCOUNTS},
					REQUEST_GET_ACCOUNTS);

		}
		else {
			String accountTypeToCheck = getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE);
			Account[] accounts = accMan
					.getAccountsByType(accountTypeToCheck);
			// The first account of the configured type is used when several exist; with none, the
			// method falls through to null.
			if (accounts.length > 0) {
				return accounts[0];
			}
		}

		return null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any of the three request codes retries addToCalendar once its first result is granted. A
		// denial, or the empty result of an interrupted prompt, ends the flow without any message.
		if ((requestCode == REQUEST_GET_ACCOUNTS || requestCode == REQUEST_WRITE_CALENDAR || requestCode == REQUEST_READ_CALENDAR) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			addToCalendar();
		}
	}

	//
	// Helper methods
	//

	protected Intent getIntentForWebActivity() {
		// The web screen intent and the extra keys it reads, the same keys onClick writes
		// literally when it opens WebActivity for tickets.
		return new Intent(this, WebActivity.class);
	}

	protected String getIntentExtraUrlKeyForWebActivity() {
		return "YinzMenuActivity url param";
	}

	protected String getIntentExtraTitleKeyForWebActivity() {
		return "YinzMenuActivity title param";
	}

	protected String getIntentExtraResourceMajorKeyForWebActivity() {
		return "YinzMenuActivity major res param";
	}

	protected String getIntentExtraResourceMinorKeyForWebActivity() {
		return "YinzMenuActivity minor res param";
	}

	/**
	 * Moves the calendar to the month of the next upcoming game, but only when the current month
	 * has no events and an upcoming game exists; returns true only when it moved. A month with any
	 * event is left as it is.
	 */
	protected boolean selectNextMonthWithGame() {
		if (!this.data.hasEventInCurrentMonth()) {

			if (this.data.getNextFutureEvent() != null) {
				this.calendar.setMonth(this.data.getNextFutureEvent().date_cal);
				return true;
			}

		}

		return false;
	}


	/**
	 * Puts a fetched logo into the detail row; token is the game passed to retreiveImage in
	 * selectDay. A null image or a missing row only logs.
	 */
	@Override
	public void onImageRetreived(String url, Bitmap image, Object token) {
		if (token instanceof ScheduleGameStats) {
			ScheduleGameStats item = (ScheduleGameStats) token;

			// Looked up afresh at arrival time, so the image goes into whichever detail row is
			// shown when the fetch completes.
			View detailGroup = findViewById(R.id.calendar_detail_frame);

			if (detailGroup != null) {
				View row = detailGroup.findViewById(R.id.calendar_item_view);
				if (row != null && image != null) {

					// The slot is chosen by URL. The opponent's tri-code logo URL, or
					// opponentLogoUrl, goes to the opponent's side: left when the team is home,
					// right when it is away. Any other URL counts as the team's own logo and takes
					// the opposite side, so in an away game the opponent's logo lands in the right
					// slot.
					int imageSlot = 0;
					if (url.equals(LogoFactory.logoUrl(item.opponentTriCode, LogoFactory.BackgroundType.LIGHT))) {
						imageSlot = item.home?R.id.schedule_item_logo_left:R.id.schedule_item_logo_right;
					} else if (url.equals(item.opponentLogoUrl)) { //This is the NCAA urls instead
						imageSlot = item.home?R.id.schedule_item_logo_left:R.id.schedule_item_logo_right;
					} else {
						imageSlot = item.home?R.id.schedule_item_logo_right:R.id.schedule_item_logo_left;
					}

					format.formatImageView(row, imageSlot, image);
					format.setViewVisibility(row, imageSlot, View.VISIBLE);
				} else {
					DLog.v("row or image is null!");
				}
			} else {
				DLog.v("detailGroup is null!");
			}
		}
	}

	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_calendar;
	}

	/**
	 * Under one Config check, the team id becomes the analytics minor string when a team with an
	 * id was passed; otherwise the base class value is used.
	 */
	@Override
	public String getAnalyticsMinorString() {
		if (Config.isNBADLeagueApp() && scoresTeam != null && scoresTeam.id != null) {
			return scoresTeam.id;
		}
		return super.getAnalyticsMinorString();
	}

	/**
	 * The application callbacks get the first chance at the back press; the base class handles it
	 * only when they return false or are absent.
	 */
	@Override
	public void onBackPressed() {
		// allow app lifecycle callbacks to handle back press
		if (this.getApplicationContext() instanceof YinzLifecycleCallbacks) {
			if (!((YinzLifecycleCallbacks) this.getApplicationContext()).onBackPressed(this)) {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Forwards configuration changes to the application callbacks after the base class has handled
	 * them.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (this.getApplicationContext() instanceof YinzLifecycleCallbacks) {
			((YinzLifecycleCallbacks) this.getApplicationContext()).onConfigurationChanged(newConfig);
		}
	}

	/**
	 * Forwards activity results to the application callbacks after the base class has handled
	 * them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (this.getApplicationContext() instanceof YinzLifecycleCallbacks) {
			((YinzLifecycleCallbacks) this.getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
		}
	}
}
