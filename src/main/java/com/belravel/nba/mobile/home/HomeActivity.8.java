package com.belravel.nba.mobile.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.CarrierData;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresData;
import com.belravel.nba.mobile.gamestats.scores.ScoresDay;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.home.data.FilterBarTab;
import com.belravel.nba.mobile.home.data.HomeAlert;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.live.cameras.FencedCameraSelectionActivity;
import com.belravel.nba.mobile.live.highlights.HighlightActivity;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.social.hub.SocialHubData;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.tickets.TicketsActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.SubMenuEntry;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener
{

	protected boolean paused;

	private HomeListAdapter listAdapter;
	private boolean listIsScrolling;

	private ListView list;
	private LinearLayout draftFrame;


	private View alert_close;
	private View alert_go;

	private ArrayList<View> listFilterButtons;


	private HashMap<String, ArrayList<HomeRow>> listDataMap;
	private String currentTabId;

	private View leftBox;
	private View rightBox;

	private View currentBox;
	private String currentGameId;
	protected String rightGameId;
	private String leftGameId;
	
	/**
	 * These static variables are used to configure ticket purchasing related web activities 
	 */
	public static String TICKET_UPGRADE_URL;
	public static String TICKET_WEB_CONFIG_URL;

	/**
	 * Representations of complex data types that must be formatted for presentation adapters.
	 */
	private ScheduleData schedData;
	private ScoresData scoresData;
	private TeamData teamData;
	private MediaData mediaData;

	private SocialHubData socialData;

	/**
	 * Lists holding all the data for a particular display segment, to be representated with an adapter.
	 */
	private ArrayList<HomeRow> scoresRows;
	private ArrayList<HomeRow> teamRows;
	private ArrayList<HomeRow> gameRows;
	private ArrayList<HomeRow> mediaRows;

	int lastFirst;
	private int lastMax;
	private int lastMin;

	/**
	 * Lists holding access to the tabbed stat views.
	 */
	private ArrayList<TextView> leftStatButtons;
	private ArrayList<TextView> rightStatButtons;

	private ArrayList<TextView> currentStatButtons;

	private View alertView;
	private boolean alertDismissed;

	private HomeAlert current_alert;

	private View upgradeButton;
	private View ticketsButton;
	private boolean tos_showing;

	
	/**
	 * This variable decides if we will be launching tickets natively or fall back to the web view.
	 * Note that even if this is true, the web view is used when the web config URL is missing.
	 */
	boolean TICKET_PURCHASE_LAUNCH_NATIVE = false;

	


	/**
	 * Stores the rows of a submenu tab and shows them if that tab is the current one.
	 */
	private void populateSubMenu(ArrayList<HomeRow> subMenuRows, FilterBarTab tab){
		// The rows are always stored under the tab id so a later tab switch can show them; they
		// are only displayed now if that tab is already selected.
		this.listDataMap.put(tab.id, subMenuRows);
		if (currentTabId.equals(tab.id)) {
			selectType(tab.id);
		}
		else
			DLog.v("Tabs", "Could not select type for current type: " + currentTabId);
	}

	/* Processes a media menu node and loads it into the media model */
	private void loadMediaWithNode(Node requestedNode) {
		mediaData = new MediaData(requestedNode);
	}

	public static int MAX_MEDIA_ITEM_COUNT;
	
	private boolean mediaReadyForAds;
	private boolean populatedMediaAds;
	
	private AdsData.InlineAds inlineAds;

	/**
	 * Controls the population of media data into presentation-friendly containers that the media list adapter can display.
	 */
	private void populateMedia() {

		// Flatten the groups and their items into rows, up to MAX_MEDIA_ITEM_COUNT items.
		mediaRows = new ArrayList<HomeRow>();
		int total_count = 0;
		// total_count counts items only, not group headers, and keeps counting past the cap. A
		// group header is added only while the count is under MAX_MEDIA_ITEM_COUNT, so a header
		// can open a group whose items are cut short. With a cap of 3 and three groups of two
		// items, the rows are header A, a1, a2, header B, b1; b2 is dropped and the third group
		// gets no header at all.
		for (MediaGroup group : mediaData) {
			if(total_count < MAX_MEDIA_ITEM_COUNT){
				mediaRows.add(new HomeRow(group));
			}
			for (MediaItem item : group) {

				if(total_count < MAX_MEDIA_ITEM_COUNT){
					// Each item's own thumbnail type wins; only items without one fall back to the
					// list-wide hasLargeImages setting.
					mediaRows.add(new HomeRow(item, item.thumbnailType != null ? (item.thumbnailType == MediaItem.ThumbnailType.LARGE) : mediaData.hasLargeImages, mediaData.topCropImages));
				}

				total_count = total_count + 1;
			}
		}


		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.MEDIA), mediaRows);
		// Rows and inline ads can arrive in either order. Whichever comes second does the merge:
		// this flag lets the ads path insert into rows that already exist, and populatedMediaAds
		// keeps the ads from being added twice.
		this.mediaReadyForAds = true;
		if(!populatedMediaAds && this.inlineAds != null){
			this.populateMediaInlineAds(this.inlineAds);
		}

		// Show the list right away if the media tab is the current one.

		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.MEDIA)))
			selectType(HomeData.ListType.getId(HomeData.ListType.MEDIA));
		else
			DLog.v("Tabs", "Could not select type for current type: " + currentTabId);

	}

	
	private void loadScoresWithNode(Node requestedNode){
		scoresData = new ScoresData(requestedNode);
	}

	private boolean populatedScoresAds;
	private boolean scoresReadyForAds;
	
	private void populateScores(){
		DLog.v("CALLED POPULATE SCORES");
		scoresRows = new ArrayList<HomeRow>();
		for(ScoresDay day : scoresData){
			scoresRows.add(new HomeRow(day.name));
			for(ScoresGame game : day){
				scoresRows.add(new HomeRow(game));
			}
		}


		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCORES), scoresRows);
		
		// Same handshake as for media: mark rows ready, then insert ads now only if they came
		// first and have not been placed.
		this.scoresReadyForAds = true;
		if(!populatedScoresAds && this.inlineAds != null){
			this.populateScoresInlineAds(this.inlineAds);
		}

		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.SCORES)))
			selectType(HomeData.ListType.getId(HomeData.ListType.SCORES));
	}

	/* Processes a game menu node and loads it into the view model */
	private void loadGamesWithNode(Node requestedNode) {
		schedData = new ScheduleData(requestedNode);
	}

	/* Processes a team menu node and loads it into the team model */
	private void loadTeamWithNode(Node requestedNode){
		teamData = new TeamData(requestedNode);
	}

	private void populateTeam(){
		teamRows = new ArrayList<HomeRow>(1);
		teamRows.add(new HomeRow(teamData));

		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.TEAM), teamRows);

		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.TEAM)))
			selectType(HomeData.ListType.getId(HomeData.ListType.TEAM));
	}

	private boolean scheduleReadyForAds;
	private boolean populatedScheduleAds;
	
	private void populateGames() {
		DLog.v("CALLED POPULATE GAMES");
		gameRows = new ArrayList<HomeRow>();
		for (GameSection section : schedData) {

			gameRows.add(new HomeRow(section.heading));

			for (ScheduleGameStats stats : section) {
				gameRows.add(new HomeRow(stats, schedData.client));
			}
		}

		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCHEDULE), gameRows);
		// Same handshake as for media and scores, for the schedule rows.
		this.scheduleReadyForAds = true;
		if(!populatedScheduleAds && this.inlineAds != null){
			this.populateScheduleInlineAds(this.inlineAds);
		}


		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.SCHEDULE)))
			selectType(HomeData.ListType.getId(HomeData.ListType.SCHEDULE));
	}

	private void loadTwitterWithJSON(String jsonString) {
		try {
			this.socialData = new SocialHubData(jsonString,"0",Config.APP_ID);
		} catch (JSONException e) {
			DLog.v("CAUGHT JSON EXCEPTION: message: " + e.getMessage() + " cause: " + e.getCause());
			// socialData is left null when the JSON cannot be parsed, so any reader of it must
			// handle null.
			this.socialData = null;
			e.printStackTrace();
		}             
	}

	@Override
	public void onClick(View view) {
		DLog.v("onClick");
		// Taps on the full overlay return before super.onClick, so the base class never sees them;
		// every other branch falls through to super.onClick at the end.
		if (view.equals(fullOverlayView)){
			return;
		}
		else if (view.equals(alert_close)) {
			alertView.setVisibility(View.GONE);
			// Setting the flag before populate() lets the rebuild know the alert was closed.
			alertDismissed = true;
			populate();

		} else if (view.equals(alert_go)) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("YinzMenuActivity title param", current_alert.title);
			intent.putExtra("YinzMenuActivity url param", current_alert.url);
			intent.putExtra("YinzMenuActivity major res param", this.getResources().getString(R.string.analytics_res_major_alert_link));
			intent.putExtra("YinzMenuActivity minor res param", current_alert.id);
			startActivity(intent);

		} else if (listFilterButtons.contains(view) && !listIsScrolling) {
			// Filter taps are ignored while the list is scrolling. The three scroll markers are
			// reset to -1 before switching tabs so the new list starts with no remembered
			// position.
			lastMin = -1;
			lastMax = -1;
			lastFirst = -1;
			selectType(((FilterBarTab) view.getTag()).id);
		} else if (view.equals(leftBox) || view.equals(rightBox) || view.equals(currentBox)) {
			// Each box only opens a game when its own id is set; a tap on a box with no game does
			// nothing.
			String gameId = null;
			if (view.equals(leftBox) && leftGameId != null) {
				gameId = leftGameId;
			} else if (view.equals(rightBox) && rightGameId != null) {
				gameId = rightGameId;
			} else if (view.equals(currentBox) && currentGameId != null) {
				gameId = currentGameId;
			}
			DLog.v("onClick gameId = " + gameId);
			if (gameId != null) {

				Intent intent;
				if(Config.isNCAAApp()){
					intent = new Intent(this, NCAABoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", gameId);
				}
				else if(Config.isNRLApp()){
					intent = new Intent(this, BoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", gameId);
				}
				else {
					intent = new Intent(this, GameStatsTabActivity.class);
					intent.putExtra("YinzMenuActivity id param", gameId);
				}
				startActivity(intent);
			}
		} else if (view.equals(draftFrame)) {
			startActivity(new Intent(this, DraftResultsActivity.class));
		} else if (view.equals(upgradeButton)) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("YinzMenuActivity title param", "SEAT UPGRADE");
			intent.putExtra("YinzMenuActivity url param", TICKET_UPGRADE_URL);
			intent.putExtra("YinzMenuActivity major res param", "UPGRADE");
			startActivity(intent);
		} else if (view.equals(ticketsButton)) {
			if(TICKET_WEB_CONFIG_URL == null){
				DLog.v("TICKET_WEB_CONFIG_URL WAS NULL");
			}
			// Native ticketing needs both the flag and a config URL. If either is missing, the web
			// path is used instead, and that path only opens if the game in rightGameId has a
			// tickets link.
			if(this.TICKET_PURCHASE_LAUNCH_NATIVE && TICKET_WEB_CONFIG_URL != null){
				Intent intent = new Intent(this, TicketsActivity.class);
				intent.putExtra("YinzMenuActivity url param", TICKET_WEB_CONFIG_URL);
				startActivity(intent);
			}
			else {
				if (hasTickets(rightGameId, schedData)) {
					ScheduleGameStats game = schedData.gameForId(rightGameId);
					if (game != null && game.has_tickets_link) {
						Intent intent = new Intent(this, WebActivity.class);
						intent.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
						intent.putExtra("YinzMenuActivity url param", game.tickets_url);
						intent.putExtra("YinzMenuActivity major res param", "TKT");
						intent.putExtra("YinzMenuActivity minor res param", game.id);
						startActivity(intent);
					}
				}
			}
		} else if (leftStatButtons.contains(view)) {
			setHeadlineStatLeader(view, leftStatButtons, (LeaderGraphStatValue) view.getTag(), leftBox);
		} else if (currentStatButtons.contains(view)) {
			setHeadlineStatLeader(view, currentStatButtons, (LeaderGraphStatValue) view.getTag(), currentBox);
		} else if (rightStatButtons.contains(view)) {
			setHeadlineStatLeader(view, rightStatButtons, (LeaderGraphStatValue) view.getTag(), rightBox);
		}
		super.onClick(view);
	}

	private boolean hasTickets(String gameRightId, ScheduleData schedData) {
		// A null or empty id, or no schedule loaded yet, means no tickets.
		if (gameRightId == null || gameRightId.length() == 0 || schedData == null) {
			return false;
		}
		ScheduleGameStats game = schedData.gameForId(gameRightId);
		if (game == null) {
			return false;

		} else {
			return game.has_tickets_link;
		}
	}

	@Override
	public void onBackPressed(){
		// While the terms screen is showing, Back is swallowed so it cannot be bypassed.
		if(tos_showing)
			return;
		else
			super.onBackPressed();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomeRow item = listAdapter.itemAtIndex(position);
		DLog.v("Tabs", "on item click");
		switch (item.type) {
		case NEWS:
		case NEWS_LG:
		case AUDIO:
		case AUDIO_LG:
		case PHOTOS:
		case PHOTOS_LG:
		case VIDEO:
		case VIDEO_LG:
			// Scheduled live events that are not on air yet show a popup instead of playing. Items
			// of subtype YCURL are exempt and go through to playback.
			if (item.mediaItem.live_event && !item.mediaItem.live_now && item.mediaItem.subtype != MediaItem.Subtype.YCURL) {
				Popup.popup(this, getResources().getString(R.string.not_live_error_title), getResources().getString(R.string.not_live_error_message));
				break;
			}

			// When carrier exclusivity is on, exclusive items play only for the configured
			// carrier; everyone else gets a popup naming that carrier. Non-exclusive items play
			// normally.
			if(Config.EXCLUSIVE_CARRIER_ENABLED){
				if(item.mediaItem.exclusive){
					if(CarrierData.getCarrier() == Config.EXCLUSIVE_CARRIER){
						MediaActivity.playMediaItem(this, item.mediaItem, getResourceId(item.mediaItem.type));
						// paused is set only after playback actually starts; the popup paths leave
						// it unchanged.
						paused = true;
					}
					else{
						Popup.popup(this, (CarrierData.WirelessCarrier.fullCarrierName(Config.EXCLUSIVE_CARRIER) + " " + getResources().getString(R.string.exclusive_content)), MediaActivity.getCarrierMessage(this));
					}
				}
				else{
					MediaActivity.playMediaItem(this, item.mediaItem, getResourceId(item.mediaItem.type));
					paused = true;
				}
			}
			else{
				MediaActivity.playMediaItem(this, item.mediaItem, getResourceId(item.mediaItem.type));
				paused = true;
			}
			break;
		case HIGHLIGHT:
			HighlightActivity.openHighlight(this, item.highlight);
			break;
		case CAMERAS:
			Intent intent = null;


			if(BaseConfig.VENUE_CHECK_VERSION > 0)
				intent = new Intent(this, FencedCameraSelectionActivity.class);
			else
				intent = new Intent(this, FencedCameraSelectionActivity.class);

			// The loading group is passed to the camera screen only in the NCAA app and only when
			// one is set.
			if(Config.isNCAAApp() && this.getLoadingGroup() != null)
				intent.putExtra("Extra string group id parameter value", this.getLoadingGroup());

			startActivity(intent);
			break;
		case SCHEDULE:
			Intent schedIntent;
			if(Config.isNCAAApp()){
				schedIntent = new Intent(this, NCAABoxScoreActivity.class);
				schedIntent.putExtra("YinzMenuActivity id param", item.game.id);
			}
			else if(Config.isNRLApp()){
				schedIntent = new Intent(this, BoxScoreActivity.class);
				schedIntent.putExtra("YinzMenuActivity id param", item.game.id);
			}
			else{
				// Tab 0 of the game stats screen is requested explicitly here; the NCAA and NRL
				// box score screens get only the game id.
				schedIntent = new Intent(this, GameStatsTabActivity.class);
				schedIntent.putExtra("YinzMenuActivity id param", item.game.id);
				schedIntent.putExtra("Game stats tab activity extra selected type", 0);
			}

			super.startActivity(schedIntent);
			break;
		case SCORES_GAME:
			Intent stintent = new Intent(this, GameStatsTabActivity.class);
			stintent.putExtra("YinzMenuActivity id param", item.game.id);
			stintent.putExtra("Game stats tab activity extra selected type", 0);
			super.startActivity(stintent);
			break;
		case SUBMENU_ITEM:
			SubMenuEntry subItem = item.menuEntry;
			YCUrl url = new YCUrl(subItem.url);
			YCUrlResolver.get().resolveUrl(url, this);
			break;
		default:
			break;
		}
	}

	/**
	 * Helper function to assign different string resources to each major group for analytics purposes
	 * @param type	The major group type
	 * @return A string resource
	 */
	private String getResourceId(MediaItem.Type type) {
		// Only VIDEO has an analytics resource; every other type returns null, and that null is
		// passed on to playMediaItem.
		switch (type) {
		case VIDEO:
			return this.getResources().getString(R.string.analytics_res_major_video_vod);
		}
		return null;
	}

	@Override
	public void onImageRetreived(String imageURL, Bitmap bitmap, Object imgViewRef) {
		// imgViewRef is whatever was handed to the image cache with the request, so its type
		// decides where the bitmap goes. Rows are looked up by tag, meaning the media id, submenu
		// title or game id. A row that has scrolled off or been recycled is not found, and then
		// the bitmap is dropped.
		if (imgViewRef instanceof ImageView) {
			ImageView imageView = (ImageView) imgViewRef;
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);
			}        	
		} else if (imgViewRef instanceof MediaItem) {
			MediaItem mediaItem = (MediaItem) imgViewRef;
			View mediaRow = list.findViewWithTag(mediaItem.id);
			if (mediaRow != null && bitmap != null){
				format.formatImageView(mediaRow, R.id.media_item_image, bitmap, true);
			}
		} else if (imgViewRef instanceof SubMenuEntry) {
			SubMenuEntry subMenuItem = (SubMenuEntry) imgViewRef;
			View subMenuRow = list.findViewWithTag(subMenuItem.title);
			if (subMenuRow != null && bitmap != null){
				format.formatImageView(subMenuRow, R.id.submenu_item_image, bitmap);
			}
		} else if (imgViewRef instanceof ScoresGame) {
			ScoresGame gameItem = (ScoresGame) imgViewRef;
			View scoresRow = list.findViewWithTag(gameItem.game_id);
			if (scoresRow != null && bitmap != null) {
				int resId;
				if(Config.isBigEastApp()){
					// The callback does not say which team the image is for, so the URL is
					// compared to the away team's logo URL. A match goes into the left slot and
					// anything else into the right.
					resId = imageURL.equals(gameItem.away_Scores_team.logoUrl) ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
				}
				else{
					resId = imageURL.equals(LogoFactory.logoUrl(gameItem.away_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT)) ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
				}
				format.formatImageView(scoresRow, resId, bitmap);
				format.setViewVisibility(scoresRow, resId, View.VISIBLE);
			}
		} else if (imgViewRef instanceof ScheduleGameStats) {
			ScheduleGameStats gameItem = (ScheduleGameStats) imgViewRef;		
			View scheduleRow = list.findViewWithTag(gameItem.id);			
			if (scheduleRow != null && bitmap != null && Config.isNCAAApp()) {				
				// NCAA schedule rows have a single logo slot, and only the opponent's logo is
				// placed in it. Any other image for that row is ignored.
				boolean right = imageURL.equals(gameItem.opponentLogoUrl);
				if (right){
					format.formatImageView(scheduleRow, R.id.ncaa_schedule_item_logo, bitmap);
					format.setViewVisibility(scheduleRow, R.id.ncaa_schedule_item_logo, View.VISIBLE);
				}
			}
			else if (scheduleRow != null && bitmap != null) {
				int resId;
				// The opponent logo goes left when the game is home and right when away, and the
				// other logo takes the remaining slot. So a home game shows the opponent on the
				// left.
				boolean left = imageURL.equals(LogoFactory.logoUrl(gameItem.opponentTriCode, LogoFactory.BackgroundType.LIGHT));
				if (left) {
					resId = gameItem.home ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
				} 
				else {
					resId = gameItem.home ? R.id.schedule_item_logo_right : R.id.schedule_item_logo_left;
				}
				format.formatImageView(scheduleRow, resId, bitmap);
				format.setViewVisibility(scheduleRow, resId, View.VISIBLE);
			}
		}
	}


}
