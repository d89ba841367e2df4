/*
 * Feeds schedule rows to a list, drawing each row as a section header, a bye line or a game item
 * according to its type. Game ids are indexed by row position, so a sponsor map fetched through
 * AdService when the adapter is built can be attached to the matching rows. The list is then
 * redrawn on the UI thread. setItems keeps that index and the sponsors current when the rows
 * change, and removeSubscriptions ends the sponsor fetch. Game items place the home side on the
 * right, fall back to the adapter's own team when a game has none, and show a ticket or
 * first-button action.
 */
package com.belravel.nba.mobile.schedule.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingImageView;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.schedule.data.Team;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScheduleListAdapter extends ArrayListAdapter<ScheduleRow> implements View.OnClickListener {

	/**
	 * Fallback team for games whose data has no Team; it starts as one built from an empty Node
	 * until setTeam is called.
	 */
	private Team team = new Team(new Node());
	/**
	 * Must be an Activity when the sponsor map arrives, since addSponsorsToGames casts it to post
	 * the refresh.
	 */
	private Context context;
	/**
	 * Maps each game id to its row position in the current items; rebuilt by setGames.
	 */
	private HashMap<String, Integer> gameIdMap;
	private String resourceMajor;
	/**
	 * Starts empty and is replaced wholesale by each sponsor map the subscription delivers.
	 */
	private Map<String, AdsData.GameSponsor> idToSponsorMap;
	private final Subscription subscription;
	private Handler handler;

	public ScheduleListAdapter(final Context context, ArrayList<ScheduleRow> rows, Handler handler, final String resourceMajor) {
		super(context, rows);
		this.resourceMajor = resourceMajor;
		this.context = context;
		this.handler = handler;
		gameIdMap = new HashMap<String, Integer>();
		idToSponsorMap = new HashMap<String, AdsData.GameSponsor>();
		// The index must exist before the subscription starts, because the sponsor callback can
		// run as soon as the map is delivered.
		setGames(rows);
		// The map is fetched on an io thread and delivered on a computation thread. The callback
		// therefore writes rows off the UI thread, and only the notify step is posted back.
		subscription = AdService.getGameSponsorMapObservable(resourceMajor, "")
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.computation())
				.subscribe(new Action1<Map<String, AdsData.GameSponsor>>() {
					@Override
					public void call(Map<String, AdsData.GameSponsor> map) {
						idToSponsorMap = map;
						DLog.v("inLineAds", "ID: "+idToSponsorMap.values().toString());
						addSponsorsToGames();
					}
				});
	}




	@Override
	public void setItems(ArrayList<ScheduleRow> rows) {
		// The index map is updated before the items are swapped. Entries from earlier lists are
		// cleared, so only ids in the new list keep an index.
		setGames(rows);
		super.setItems(rows);
		// Sponsors already received are applied to the new rows by their new positions, without
		// waiting for another fetch.
		if (idToSponsorMap != null){
			addSponsorsToGames();
		}
	}

	public void setGames(ArrayList<ScheduleRow> rows){
		gameIdMap.clear();
		// Rows without a game are skipped; if two rows share an id, the later position wins
		// because put overwrites.
		for (int i = 0; i < rows.size(); i++) {
			ScheduleRow row = rows.get(i);
			if (row.game != null){
				gameIdMap.put(row.game.id, i);
			}
		}
	}
	
	private void addSponsorsToGames(){
		// Sponsor ids with no matching game row are ignored. Example: map {"g7": s} with gameIdMap
		// {"g7": 3} sets items[3].sponsor to s.
		for (String gameId: idToSponsorMap.keySet()){
			if (gameIdMap.containsKey(gameId)){
				Integer index = gameIdMap.get(gameId);
				items.get(index).sponsor = idToSponsorMap.get(gameId);
				DLog.v("inLineAds","GameID: "+gameId +" Sponsor: Id:"+items.get(index).sponsor.id +" Url: "+items.get(index).sponsor.image_url );

			}
		}

		// notifyDataSetChanged is posted to the UI thread because this method can run on the
		// computation thread.
		if (context != null){
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ScheduleListAdapter.this.notifyDataSetChanged();
				}
			});
		}
	}
	
	/**
	 * Call when the list goes away, so a late sponsor map no longer writes into rows or posts a
	 * refresh; it does nothing once unsubscribed.
	 */
	public void removeSubscriptions() {
		if ((subscription != null) && (!subscription.isUnsubscribed())) {
			subscription.unsubscribe();
		}
	}

	public void setTeam(Team team) {
		this.team = team;
	}


    @Override
    protected View getView(View convertView, ScheduleRow object, int position) {
        View view = null;
    	// Any row type without a case yields a null view.
    	switch(object.type)
    	{
    	case SECTION:
    		view = getHeaderView(convertView, object);
    		break;
    	case GAME:
    		view = getGameView(convertView, object);
    		break;
    	case BYE:
    		view = getByeView(convertView, object);
    		break;
    	default:
    		break;
    	}
    	return view;
    }

	private View getByeView(View convertView, ScheduleRow row) {
		View view = convertView;
		if (view == null) {
			view = inflate.inflate(R.layout.schedule_item_bye, null);
		}
		// Shows the game's week field, which holds the node's Label attribute, prefixed by "Week
		// ".
		format.formatTextView(view, R.id.schedule_item_week, "Week " + row.game.week);
		return view;
	}
	
	
    private View getHeaderView(View convertView, ScheduleRow row)
    {
    	if(convertView == null)
    	{
    		convertView = inflate.inflate(R.layout.header_in_page, null);
    	}
    	
    	format.formatTextView(convertView, R.id.header_in_page_text, row.section.heading);   	 
    	 
    	return convertView;
    }
    
    private View getGameView(View convertView, ScheduleRow row)
    {
    	View view = convertView;
    	if(view == null)
    	{
    		view= inflate.inflate(R.layout.schedule_item_view, null);
    	}
    	
    	String team_name, team_record, opp_name, opp_record, team_logo_url, opp_logo_url;

		// A per-game team, from the node or setTeam, wins; otherwise the adapter's team supplies
		// name, record and tricode.
		boolean game_has_team = (row.game.team != null);

    	team_name = (game_has_team ? row.game.team : team).name;
    	team_record = (game_has_team ? row.game.team : team).record;
		// With a per-game team, both logos come from the parsed logo_url fields; otherwise both
		// are built from tricodes on a light background.
		team_logo_url = game_has_team ? row.game.team.logo_url : LogoFactory.logoUrl(team.tricode, LogoFactory.BackgroundType.LIGHT);
		opp_logo_url = game_has_team ? row.game.opponent.logo_url : LogoFactory.logoUrl(row.game.opponent.tricode, LogoFactory.BackgroundType.LIGHT);

    	if(Config.isAFLApp()){
    		((TextView)view.findViewById(R.id.schedule_item_logo_divider)).setText(context.getResources().getString(R.string.v));
    	}
    	
    	// left_* values belong to the home side and right_* values to the away side, so when home
    	// is true our team is on the left.
    	String left_team_name = row.game.home ? team_name : row.game.opponent.name;
    	String right_team_name = row.game.home ? row.game.opponent.name : team_name;

    	String left_team_rec = row.game.home ? team_record : row.game.opponent.record;
    	String right_team_rec = row.game.home ? row.game.opponent.record : team_record;
    	
    	String left_team_logo_url = row.game.home ? team_logo_url : opp_logo_url;
    	String right_team_logo_url = row.game.home ? opp_logo_url : team_logo_url;
    	
    	ImageView left_logo_view = (ImageView) view.findViewById(R.id.schedule_item_logo_left);
    	ImageView right_logo_view = (ImageView) view.findViewById(R.id.schedule_item_logo_right);

		// Through the logo, name, record and score calls below, the home side lands in the
		// right-hand views and the away side in the left-hand ones. An empty URL skips loading, so
		// a recycled view keeps its previous image.
		if (!TextUtils.isEmpty(left_team_logo_url)){
			Picasso.get().load(left_team_logo_url).into(right_logo_view);
		}
		if (!TextUtils.isEmpty(right_team_logo_url)){
			Picasso.get().load(right_team_logo_url).into(left_logo_view);
		}



    	format.formatTextView(view, R.id.schedule_item_right_team, left_team_name);
    	format.formatTextView(view, R.id.schedule_item_left_team, right_team_name);

    	format.formatTextView(view, R.id.schedule_item_week, row.game.weekLabel);
    	
    	// Scheduled games show the formatted start time; every other type shows the GameState
    	// text.
    	format.formatTextView(view, R.id.schedule_item_right_time, row.game.type == ScheduleGame.Type.SCHEDULED ? row.game.time_formatted : row.game.state);
    	format.formatTextView(view, R.id.schedule_item_left_time, row.game.date_formatted);

    	format.formatTextView(view, R.id.schedule_item_right_team_score, row.game.home_score);
    	format.formatTextView(view, R.id.schedule_item_left_team_score, row.game.away_score);
    	
    	format.formatTextView(view, R.id.schedule_item_right_team_record, left_team_rec);
    	format.formatTextView(view, R.id.schedule_item_left_team_record, right_team_rec);
    	
    	// Scores and records are mutually exclusive: scheduled games show records only, and any
    	// other type shows scores only.
    	format.setViewVisibility(view, R.id.schedule_item_right_team_score, row.game.type == ScheduleGame.Type.SCHEDULED ? View.GONE : View.VISIBLE);
    	format.setViewVisibility(view, R.id.schedule_item_left_team_score, row.game.type == ScheduleGame.Type.SCHEDULED ? View.GONE : View.VISIBLE);
    	
    	format.setViewVisibility(view, R.id.schedule_item_right_team_record, row.game.type == ScheduleGame.Type.SCHEDULED ? View.VISIBLE : View.GONE);
    	format.setViewVisibility(view, R.id.schedule_item_left_team_record, row.game.type == ScheduleGame.Type.SCHEDULED ? View.VISIBLE : View.GONE);

		format.formatTextView(view, R.id.schedule_item_left_tv, row.game.tv);
		// Hidden when the game has no TV text, so the empty field takes no space.
		format.setViewVisibility(view, R.id.schedule_item_left_tv, TextUtils.isEmpty(row.game.tv) ? View.GONE : View.VISIBLE);

		format.formatTextView(view, R.id.game_week_name, row.game.weekLabel);

		// For the NFL build the date is written again with the extra flag, replacing the value set
		// above.
		if (Config.isNFLApp() && !TextUtils.isEmpty(row.game.date_formatted)) {
			format.formatTextView(view, R.id.schedule_item_left_time, row.game.date_formatted, true);
		}

		final AnalyticsReportingImageView sponsor_view = ((AnalyticsReportingImageView)view.findViewById(R.id.schedule_item_sponsor_image));
		// Hidden first because a recycled view may still show the previous row's sponsor. It is
		// shown only after the image loads and stays hidden on error.
		sponsor_view.setVisibility(View.GONE);

		if (row.sponsor != null ){
			// These fields tag the image for analytics with the resource major and the sponsor id.
			sponsor_view.isGameSponsorImage = true;
			sponsor_view.major = resourceMajor;
			sponsor_view.typeMinor = row.sponsor.id;
			Picasso.get().load(row.sponsor.image_url).into(sponsor_view, new Callback() {
				@Override
				public void onSuccess() {
					sponsor_view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onError(Exception e) {

				}
			});
		}



		View ticketsButtonWrapper = view.findViewById(R.id.tickets_button_wrapper);
    	TextView ticketsButton = (TextView)view.findViewById(R.id.tickets_button);

    	// The first feed button takes precedence over the Tickets link. Every branch sets
    	// visibility explicitly because views are recycled.
    	if (row.game.buttons.size() > 0) {
			ticketsButton.setText((row.game.buttons.get(0).Title).toUpperCase());
			ticketsButtonWrapper.setVisibility(View.VISIBLE);
			ticketsButton.setVisibility(View.VISIBLE);
			ticketsButton.setTag(row.game);
			ticketsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opens the first button's link through the URL resolver rather than a fixed
					// activity.
					YCUrlResolver.get().resolveUrl(row.game.buttons.get(0).ycUrl, context);
				}
			});
		} else if (row.game.has_tickets_link) {
    		ticketsButton.setText(row.game.tickets_label);
			ticketsButtonWrapper.setVisibility(row.game.has_tickets_link ? View.VISIBLE : View.GONE);
			ticketsButton.setVisibility(row.game.has_tickets_link ? View.VISIBLE : View.GONE);

			ticketsButton.setTag(row.game);

			ticketsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The game is read back from the tag set above, so the click uses whichever
					// game the view was last bound to.
					ScheduleGame g = (ScheduleGame)ticketsButton.getTag();
					Intent intent = new Intent(context, WebActivity.class);
					intent.putExtra("YinzMenuActivity title param", g.tickets_label.toUpperCase());
					intent.putExtra("YinzMenuActivity url param", g.tickets_url);

					// Analytics extras: a fixed GAME_TKT major and the game id as minor.
					intent.putExtra("YinzMenuActivity major res param", "GAME_TKT");
					intent.putExtra("YinzMenuActivity minor res param", g.id);

					context.startActivity(intent);
				}
			});

    	}
		else
		{
			// With no buttons and no ticket link, both the wrapper and the button are hidden.
			ticketsButtonWrapper.setVisibility(View.GONE);
			ticketsButton.setVisibility(View.GONE);
		}

    	// Use the row's game id as a tag.
    	view.setTag(row.game.id);

    	return view;
    }
    
    
    @Override
	public boolean isEnabled(ScheduleRow row) {
		// Only game rows can be enabled, and not when the app id starts with "ARFL"; headers and
		// byes are never clickable.
		boolean enabled = false;
		switch(row.type)
		{
		case GAME:
			enabled = !Config.APP_ID.startsWith("ARFL");
			break;
		default:
			break;
		}

    	return enabled;
    }

	@Override
    public int getItemViewType(ScheduleRow row) { return row.type.ordinal();}

    @Override
    public int getViewTypeCount() {
        return ScheduleRow.Type.values().length;
    }

	@Override
	public void onClick(View v) {
		// Expects the clicked view's tag to be a ScheduleRow, and opens its tickets URL in
		// WebActivity with a fixed title and the tickets analytics major.
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("YinzMenuActivity title param", "Buy Tickets");
		intent.putExtra("YinzMenuActivity url param", ((ScheduleRow)v.getTag()).game.tickets_url);

		intent.putExtra("YinzMenuActivity major res param", context.getResources().getString(R.string.analytics_res_major_tickets));
		intent.putExtra("YinzMenuActivity minor res param", ((ScheduleRow)v.getTag()).game.id);

		context.startActivity(intent);
	}
}
