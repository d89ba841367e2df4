/*
 * Shows one team's depth chart as three units (offense, defense, special teams), switched by a
 * three-segment control in the titlebar. Data is loaded for the team id from the intent and parsed
 * into DepthChartData; populate selects offense, which rebuilds the FieldView grid for that unit
 * and selects its default position. FieldView reports position clicks back through
 * onPositionClick, which rebuilds the player list above the field, and tapping a player's frame
 * opens PlayerActivity with that player's id. Player images are fetched through ImageCache, stored
 * on each Player, and copied into the thumbnails currently on screen on the UI thread.
 */
package com.belravel.nba.mobile.depth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.Titlebar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.depth.data.DepthChartData;
import com.belravel.nba.mobile.depth.data.Player;
import com.belravel.nba.mobile.depth.data.Position;
import com.belravel.nba.mobile.depth.data.Team;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Map;

public class DepthChartActivity extends LoadingActivity implements OnPositionClickListener, View.OnClickListener, ImageCache.ImageCacheListener{

    /**
     * The team id from this extra becomes the loading id; a missing id is sent as an empty string.
     */
    public static final String EXTRA_TEAM_ID = "depth chart activity extra team id";
    public static final String SAVE_DATA_DEPTH_CHART = "depth chart activity save depth chart data";

    private DepthChartData data;
    private Team team;
    private FieldView field;
    private String teamId;
    
    private enum SelectedTeam {Offense, Defense, Special};
    /**
     * Stays null until the first selectTeam call, so that first call never takes the early return.
     */
    private SelectedTeam selectedTeam = null;
    
	private LinearLayout player_frame;
	/**
	 * Maps each shown player's clickable frame to that player's id; replaced with a new map on
	 * every populatePlayers call.
	 */
	private Map<View, String> player_stats_buttons;
    /**
     * Holds the thumbnail view of each player currently listed, so image callbacks can update
     * them; cleared whenever the list is rebuilt.
     */
    private Map<Player, ImageView> player_thumb_views;
    
    private TextView positionIndicator;

	private TextView titlebarButtonLeft;
	private TextView titlebarButtonCenter;
	private TextView titlebarButtonRight;
    
    @Override
	protected void onCreate(Bundle icicle) {
		teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

		super.onCreate(icicle);
	}
    
    @Override
	protected void onSaveInstanceState(Bundle state) {
		// calling super class
		super.onSaveInstanceState(state);
    }
    
	/*
	 * We are overwriting the superclass method to include segmented buttons
	 */
	@Override
	protected void populateTitlebar() {
		//First, populate the titlebar
		super.populateTitlebar();

		// The built-in title is hidden because the segmented control takes the center of the
		// titlebar.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		View centerView = inflate.inflate(R.layout.gamestats_activity_titlebar_segmented, null);
		titlebar.setCenterView(centerView);
		
		titlebarButtonLeft = (TextView)centerView.findViewById(R.id.gamestats_activity_titlebar_segmented_left);
		titlebarButtonLeft.setText(getResources().getString(R.string.offense_upper));
		titlebarButtonLeft.setOnClickListener(this);
		
		titlebarButtonCenter = (TextView)centerView.findViewById(R.id.gamestats_activity_titlebar_segmented_center);
		titlebarButtonCenter.setText(getResources().getString(R.string.defense_upper));
		titlebarButtonCenter.setOnClickListener(this);
		
		titlebarButtonRight = (TextView)centerView.findViewById(R.id.gamestats_activity_titlebar_segmented_right);
		titlebarButtonRight.setText(getResources().getString(R.string.special_teams_upper));
		titlebarButtonRight.setOnClickListener(this);
		
		setSegButtons(Titlebar.Position.LEFT);
	}
	
	/**
	 * Marks exactly one segment as selected for LEFT, CENTER or RIGHT; any other position leaves
	 * the selected states unchanged.
	 */
	private void setSegButtons(Titlebar.Position position) {
		 switch (position) {
        case LEFT:
                titlebarButtonLeft.setSelected(true);
                titlebarButtonCenter.setSelected(false);
                titlebarButtonRight.setSelected(false);
                break;
        case CENTER:
                titlebarButtonLeft.setSelected(false);
                titlebarButtonCenter.setSelected(true);
                titlebarButtonRight.setSelected(false);
                break;
        case RIGHT:
                titlebarButtonLeft.setSelected(false);
                titlebarButtonCenter.setSelected(false);
                titlebarButtonRight.setSelected(true);
                break;
		}
	}

	@Override
	protected void populateViews() {
		setContentView(R.layout.depth_chart_activity);
        positionIndicator = (TextView)findViewById(R.id.depth_chart_position_indicator);
		player_frame = (LinearLayout)findViewById(R.id.depth_chart_activity_flinger);
		field = (FieldView)findViewById(R.id.depth_chart_activity_field);
		// Registering the listener makes FieldView call onPositionClick right away with its
		// current selection, which is null here; onPositionClick returns early because no team is
		// chosen yet.
		field.setOnPositionClickListener(this);
		player_thumb_views = new HashMap<Player, ImageView>();
	}
	
	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_DEPTH;
	}
	@Override
	protected String getLoadingId() {
		// A null team id is mapped to "" rather than passed on as null.
		return teamId == null ? "" : teamId;
	}
	@Override
	protected void loadWithNode(Node resultNode) {
		data = new DepthChartData(resultNode);
	}

	@Override
	protected boolean loadRequired() {
		return data == null;
	}

	@Override
	public void populate() {
        // selectTeam calls field.init, which ends in selectDefault and so calls onPositionClick
        // with the default icon's id; the default position's players are therefore listed without
        // any tap.
        selectTeam(SelectedTeam.Offense);

		// Images are requested for every player of all three units up front, not only the shown
		// ones; each result is stored in Player.image, so getPlayerView can use it at once after a
		// unit switch.
		downloadPlayerImages(data.offense);
		downloadPlayerImages(data.defense);
		downloadPlayerImages(data.special);
		
		titlebarButtonLeft.setOnClickListener(this);
		titlebarButtonRight.setOnClickListener(this);
		titlebarButtonCenter.setOnClickListener(this);
		handleOverlay();
	}
	
	private void handleOverlay()
	{
		// When the feed is marked unavailable, the overlay is shown with the feed's text and its
		// clicks are routed to onClick, which passes them on to super.onClick; otherwise the
		// overlay is hidden.
		if (data.unavailable)
		{
			overlayView.setVisibility(View.VISIBLE);
			if (data != null)
				overlayLabel.setText(data.unavailable_text);
			else
				overlayLabel.setText(getResources().getString(R.string.feature_unavailable));
			overlayView.setOnClickListener(this);
		}
		else
		{
			overlayView.setVisibility(View.GONE);
		}
	}
    
    private void selectTeam(SelectedTeam team) {

        // The tab change is registered on every call, even when the same unit is chosen again and
        // the method returns below.
        registerTabChange(team.name());

    	// Reselecting the current unit leaves the field and the player list untouched.
    	if(team.equals(selectedTeam)){
			return;
		}
		selectedTeam = team;

        switch (team){
            case Offense:
                this.team = data.offense;
                // The third argument is matched by FieldView against icon labels; the icon whose
                // label equals it becomes the default selection, and with no match nothing is
                // selected by default.
                field.init(this.team.getIds(), this.team.labels, this.team.getPositionLabel(getResources().getString(R.string.qb)));
                setSegButtons(Titlebar.Position.LEFT);
                break;
            case Defense:
                this.team = data.defense;
                field.init(this.team.getIds(), this.team.labels, this.team.getPositionLabel(getResources().getString(R.string.lde)));
                setSegButtons(Titlebar.Position.CENTER);
                break;
            case Special:
                this.team = data.special;
                field.init(this.team.getIds(), this.team.labels, this.team.getPositionLabel(getResources().getString(R.string.kr)));
                setSegButtons(Titlebar.Position.RIGHT);
                break;
        }
    }

    /*
     * called when a position icon on the field is clicked or on first selection
     */
	@Override
	public void onPositionClick(String pos) {
		DLog.v("Calling onPositionClick for pos: " + pos);

        // FieldView calls this when the listener is registered, before any unit is selected, so
        // team can still be null.
        if(team == null)
            return;

        // pos is the icon id from FieldView; an id with no matching position leaves the current
        // player list as it is.
        final Position position_data = team.positions.get(pos);
        if (position_data != null) {
            populatePlayers(position_data, position_data.name);
        }
	}
    
	
   /**
    * populatePlayers
    * - populates the frame above the football field with player data
    */
	private void populatePlayers(Position position_data, String label) {

    positionIndicator.setText(label);
		// A fresh map keeps frames from the previously shown position from still opening a player.
		player_stats_buttons = new HashMap<View, String>();
		
		player_frame.removeAllViews();
		player_thumb_views.clear();

		if(position_data == null){
			DLog.v("Positoin is null in populatePlayers()");
			return;
		}
		for (Player player : position_data.players) {
			View player_view = getPlayerView(player, label);
			player_frame.addView(player_view);
			// if players clickable/have profiles
			View stats_profile_button = player_view.findViewById(R.id.roster_player_frame);
			// A layout without the roster_player_frame view gives that player no click target.
			if (stats_profile_button != null) {
				stats_profile_button.setOnClickListener(this);
				player_stats_buttons.put(stats_profile_button, player.id);
			}
		}
	}
   
	/*
	 * Create a player view with the given player data and view
	 */
	private View getPlayerView(Player player_data, String position) {
		View player_view = inflate.inflate(R.layout.roster_player_nfl, null);
		// The jersey number and position label are joined with two spaces, e.g. number 12 and
		// label "QB" give "12  QB".
		String pos_and_number = player_data.number + "  " + position;
		TextView number_text_view = (TextView) player_view.findViewById(R.id.roster_player_number);
		number_text_view.setText(pos_and_number);
		
		TextView name_text_view = (TextView) player_view.findViewById(R.id.roster_player_name);
		name_text_view.setText(player_data.name);

        DLog.v("stat1 = "+player_data.stat1);
		format.formatTextView(player_view, R.id.roster_player_stat1, player_data.stat1, true);
		format.formatTextView(player_view, R.id.roster_player_stat2, player_data.stat2, true);
		
		ImageView thumb_image_view = (ImageView) player_view.findViewById(R.id.roster_player_thumb);
		// A bitmap already downloaded is shown at once; otherwise a placeholder stays until the
		// image callback replaces it.
		if (player_data.image != null) {
			thumb_image_view.setImageBitmap(player_data.image);
		} else {
			thumb_image_view.setImageResource(R.drawable.stats_player_missing);
		}

        player_thumb_views.put(player_data, thumb_image_view);
		
		// The image is requested again for each listed player, with the Player as the tag that
		// comes back in onImageRetreived.
		ImageCache.retreiveImage(mainHandler, player_data.image_url, this, player_data);
		
		return player_view;
	}
    
	public void onSelectedChildChanged(int position) {
	}
	
	public void onChildCountChanged(int newCount, final int oldSelection) {
		onSelectedChildChanged(oldSelection);
	}

	
	@Override
	public void onClick(View arg0) {
		// Center is defense, left offense, right special teams, matching the texts set in
		// populateTitlebar.
		if(arg0.equals(titlebarButtonCenter)) {
			selectTeam(SelectedTeam.Defense);
		}
		else if(arg0.equals(titlebarButtonLeft)) { 
			selectTeam(SelectedTeam.Offense);
        }
		else if(arg0.equals(titlebarButtonRight)) { 
			selectTeam(SelectedTeam.Special);
        }
		else if (player_stats_buttons != null && player_stats_buttons.containsKey(arg0)) {
					startActivity(PlayerActivity.getIntent(this, player_stats_buttons.get(arg0)));
		}
		// The superclass sees every click, including segment and player clicks.
		super.onClick(arg0);
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_depth;
	}
			
	private void downloadPlayerImages(Team team_data) {
		for (String position : team_data.positions.keySet()) {
			for (Player player : team_data.positions.get(position).players) {
				ImageCache.retreiveImage(mainHandler, player.image_url, this, player);
			}
		}
	}
    
	@Override
	public void onImageRetreived(String url, final Bitmap bitmap, Object data) {		
		// data is the Player passed as the tag to ImageCache.retreiveImage.
		final Player player = (Player) data;
		player.image = bitmap;
		// The thumbnail update is posted with runOnUiThread so it runs on the UI thread whichever
		// thread delivers the callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Every listed thumbnail whose player has an image is refreshed, not only this
				// player's; players still without an image keep their placeholder.
				for (Player p : player_thumb_views.keySet()) {
					if (p.image != null) { // sanity check
						ImageView image_view = player_thumb_views.get(p);
						image_view.setImageBitmap(p.image);
					}
				}
			}
		});
	}



}
