/*
 * Shows a season-ticket hub as a list of rows loaded from the activity's url field, plus an
 * optional row for the team's current or next game. onStart builds an adapter over ticketHubNodes,
 * attaches it to the list and starts HubDataFetcher. The fetcher downloads the hub items, then the
 * home document to find a game id, then the schedule to build a HomeRow for that game. On the main
 * thread it filters the items by platform, form factor and game availability, builds the plan
 * header map from a WELCOME_PLAN row, swaps in the filtered list and refreshes the adapter. Rows
 * are drawn according to their Type, and clicks either resolve a YC link or open game stats.
 */
package com.belravel.nba.mobile.tickets.hub;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.ProfileSegmentMethod;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.HomeRow;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.ticketmaster.TicketmasterManager;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.veritix.VeritixManager;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketHubHomeActivity extends YinzMenuActivity implements AdapterView.OnItemClickListener
{

    /**
     * Intent extra key. The value is upper-cased and compared with "VERITIX", which switches the
     * email source to VeritixManager; a missing extra or any other value leaves
     * TicketmasterManager as the source.
     */
    public static final String EXTRA_SERVICE = "Ticket hub home activity extra service";

    private ListView listView;
    private BaseAdapter ticketHubAdapter;
    /**
     * Rows the adapter reads. onPostExecute replaces the whole list with the filtered copy, and
     * the adapter reads this field on every call, so it picks up the new list after
     * notifyDataSetChanged.
     */
    private ArrayList<Node> ticketHubNodes;

    /**
     * Created in onStart before any row is drawn; it is passed to every
     * ThumbnailCache.retreiveImage call in this class.
     */
    private Handler handler;

    /**
     * Written on the background thread by HubDataFetcher. It is cleared when the home document
     * names neither a Current nor a Next game, set when a schedule entry matches gameId, and left
     * untouched otherwise. A null value causes GAME_DETAIL rows to be filtered out.
     */
    private HomeRow homeRow;
    /**
     * Id taken from the Current or Next child of the home document; passed as the id extra when a
     * game row is clicked.
     */
    private String gameId;
    private boolean isVeritix;
    /**
     * Keyed by each Header's Type attribute, which is looked up with the profile's short plan
     * name. It stays null until a WELCOME_PLAN row with Header children survives filtering.
     */
    private HashMap<String, PlanDetails> planImageMap;

    /**
     * A node whose URL child is a YC link is always sent to the resolver, whatever its type. Only
     * a GAME_DETAIL row without such a link opens game stats, and every other row does nothing.
     * WELCOME rows are disabled by the adapter.
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        Node node = ticketHubNodes.get(position);
        Type type = Type.fromNode(node);

        YCUrl url = new YCUrl(node.getTextForChild("URL"));

        if (url.isYCLink()) {
            YCUrlResolver.get().resolveUrl(url, this, URLResolver.LaunchType.PUSH_TOP);
        }

        else if (type.equals(Type.GAME_DETAIL)) {
            Intent i = new Intent(this, GameStatsTabActivity.class);
            i.putExtra("YinzMenuActivity id param", this.gameId);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent startingIntent = getIntent();

        if (startingIntent.hasExtra(TicketHubHomeActivity.EXTRA_SERVICE)) {
            String serviceName = startingIntent.getStringExtra(TicketHubHomeActivity.EXTRA_SERVICE);
            if (serviceName.toUpperCase().equals("VERITIX")) {
                this.isVeritix = true;
            }
        }

        super.onCreate(savedInstanceState);
    }

    protected boolean usesRefreshButton() {
        return false;
    }

    /**
     * Each start resets the list to empty, builds a new adapter and launches a new fetch, but only
     * when url is set. Otherwise the list keeps no adapter.
     */
    protected void onStart() {
        // Created before super.onStart and before the adapter exists, so image callbacks always
        // have a handler.
        handler = new Handler();
        super.onStart();

        if (this.url != null) {
            ticketHubNodes = new ArrayList<Node>();
            ticketHubAdapter = new BaseAdapter() {

                // WELCOME rows are not clickable. areAllItemsEnabled returns false so that the
                // list asks isEnabled about each position.
                public boolean isEnabled(int position) {
                    Type type = Type.fromNode(ticketHubNodes.get(position));
                    return !(type.equals(Type.WELCOME));
                }

                public boolean areAllItemsEnabled() {
                    return false;
                }

                public int getCount() {
                    return ticketHubNodes.size();
                }

                public Object getItem(int position) {
                    return ticketHubNodes.get(position);
                }

                // Every id is 0. Clicks are resolved by position through ticketHubNodes instead.
                public long getItemId(int position) {
                    return 0;
                }

                public boolean isEmpty() {
                    return ticketHubNodes.size() == 0;
                }
                // Each call inflates a new view instead of reusing convertView. The row's Type
                // chooses the layout: welcome email, plan header, game summary, or a titled icon
                // row for everything else.
                public View getView(int position, View convertView, ViewGroup parent) {
                    Node node = (Node) getItem(position);
                    View returnView;

                    Type type = Type.fromNode(node);

                    switch (type) {
                        case WELCOME:
                            returnView = LayoutInflater.from(TicketHubHomeActivity.this).inflate(R.layout.sth_hub_welcome_row, null);
                            TextView customerName = (TextView) returnView.findViewById(R.id.sth_hub_welcome_customer_name);
                            customerName.setText(getUserEmail());
                            break;
                            
                        case WELCOME_PLAN:
                          returnView = LayoutInflater.from(TicketHubHomeActivity.this).inflate(R.layout.sth_hub_welcome_plan_row, null);
                            // Starts an asynchronous profile request each time this row is bound.
                            // That request fills in the header image, user name and plan name when
                            // it returns. Until then, the stored profile's plan image is loaded as
                            // a fallback.
                            setPlanImage(returnView);
                            //Fallback while the profile is loaded asynchronously
                            if (!TextUtils.isEmpty(getUserPlanImage())) {
                              Picasso.get().load(getUserPlanImage()).into((ImageView) returnView.findViewById(R.id.sth_hub_welcome_plan_header_image));
                            }
                            break;
                        case GAME_DETAIL:
                            // homeRow is non-null here because onPostExecute removes GAME_DETAIL
                            // rows whenever homeRow is null.
                            returnView = getGameView(convertView, homeRow);
                            break;
                        default:
                            returnView =
                                LayoutInflater.from(TicketHubHomeActivity.this).inflate(R.layout.sth_hub_row, null);
                            TextView tv = (TextView) returnView.findViewById(R.id.exclusive_category_title);
                            ImageView iv = (ImageView) returnView.findViewById(R.id.exclusive_category_icon);

                            tv.setText(node.getTextForChild("Title"));

                            // A cached thumbnail is applied at once. Otherwise the image is
                            // fetched with the ImageView as tag, and the listener formats the view
                            // only if the tag is an ImageView.
                            final String imgUrl = node.getTextForChild("IconURL");

                            if (ThumbnailCache.containsImageForUrl(imgUrl)) {
                                TicketHubHomeActivity.this.format.formatImageView(iv, ThumbnailCache.cachedImageForUrl(imgUrl));
                            }

                            else {
                                ThumbnailCache.retreiveImage(handler, imgUrl, new ImageCache.ImageCacheListener() {

                                    public void onImageRetreived(String url, Bitmap b, Object tag) {
                                        if (tag instanceof ImageView) {
                                            ImageView imageView = (ImageView) tag;
                                            TicketHubHomeActivity.this.format.formatImageView(imageView, b);
                                        }
                                    }

                                }, iv);
                            }
                            break;
                    }

                    return returnView;
                }
            };

            listView.setAdapter(ticketHubAdapter);
            listView.setOnItemClickListener(this);

            HubDataFetcher df = new HubDataFetcher();
            df.execute();
        }

    }

    /**
     * Emits a single ProfileData, fetched by a blocking ProfileSegmentMethod call for a fixed
     * segment name, on whichever thread subscribes.
     */
    private Observable<ProfileData> getProfileDataObservable() {
      return Observable.create(new Observable.OnSubscribe<ProfileData>() {
        @Override
        public void call(Subscriber<? super ProfileData> subscriber) {
          subscriber.onNext( new ProfileSegmentMethod("SIXTHMAN-NBA_PHX").execute().getResource());
        }
      }) ;      
    }

    /**
     * The profile is fetched on the io scheduler and delivered on the main thread. The
     * subscription is kept in subscriptions. The profile's short plan name selects a PlanDetails
     * entry. If one matches, the header image is loaded and the user name and long plan name are
     * coloured with its primary and secondary colours. With no match, the view keeps whatever the
     * getView fallback set.
     */
    private void setPlanImage(View view) {
      subscriptions.add(getProfileDataObservable().subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<ProfileData>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          DLog.v("Error loading plan info");
        }

        @Override
        public void onNext(ProfileData profileData) {
          String planName = profileData.getSthPlanName();
          String fullPlanName = profileData.getSthPlanNameLong();
          String userName  = profileData.getName();
          DLog.v("Name = " + profileData.getName());
          DLog.v("fullPlanName = "+ profileData.getSthPlanNameLong());

          PlanDetails planDetails = null;
          // Both an empty plan name and a map not yet built skip the lookup, leaving planDetails
          // null.
          if (!TextUtils.isEmpty(planName) && planImageMap != null) {
            planDetails = planImageMap.get(planName);
          }

          if (planDetails != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.sth_hub_welcome_plan_header_image);
            if (imageView != null && !TextUtils.isEmpty(planDetails.imageUrl)) {
              Picasso.get().load(planDetails.imageUrl).into(imageView);
            }

            TextView textView = (TextView) view.findViewById(R.id.sth_hub_welcome_plan_user_name);
            TextView fullPlanNameTV = (TextView) view.findViewById(R.id.sth_hub_welcome_plan_plan_name);
            if (textView != null) {
              // Colours come from the Header's PrimaryColor and SecondaryColor attributes and are
              // parsed by Color.parseColor.
              textView.setTextColor(Color.parseColor(planDetails.nameColor));
              textView.setText(userName);
            }

            if (fullPlanNameTV!= null) {
              fullPlanNameTV.setTextColor(Color.parseColor(planDetails.planColor));
              fullPlanNameTV.setText(fullPlanName);
            }

          }

        }
      }));
    }

    private String getUserEmail() {
        // The flag is set once in onCreate from EXTRA_SERVICE.
        return this.isVeritix ? VeritixManager.getUserEmail() : TicketmasterManager.getUserEmail();
    }

    /**
     * Returns "" when the map is missing or the stored profile's plan has no entry, so getView
     * skips the Picasso fallback. Otherwise it returns that plan's AndroidImageURL.
     */
    private String getUserPlanImage() {
      String imageUrl = "";
      if (planImageMap != null) {

        ProfileData profileData = BelravelAccountManager.getStoredUserProfile();
        String planName = profileData.getSthPlanName();

        PlanDetails planDetails = planImageMap.get(planName);
        if (planDetails != null) imageUrl = planDetails.imageUrl;
      }

      return imageUrl;
  }

    /**
     * An empty title is replaced with "" before the superclass draws the bar. The edit button
     * opens ApplicationSettingsActivity and finishes this activity, so leaving settings does not
     * return here.
     */
    protected void populateTitlebar() {
        if (TextUtils.isEmpty(this.mTitle)) {
            this.mTitle = "";
        }

        super.populateTitlebar();

        View btn = titlebar.setRightIconButton(R.drawable.icon_edit, new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent ycAccountActivity = new Intent(TicketHubHomeActivity.this, ApplicationSettingsActivity.class);
                TicketHubHomeActivity.this.startActivity(ycAccountActivity);
                finish();
            }
        }, Config.RESOURCE_VERSION).findViewById(R.id.view_button_titlebar_icon);

        btn.setContentDescription(getString(R.string.acc_titlebar_button_edit));
    }

    /**
     * Must run before onStart, because onStart sets the adapter on listView.
     */
    protected void populateViews() {
        setContentView(R.layout.ticket_hub_home_activity);
        listView = (ListView) findViewById(R.id.ticket_home_list_view);
    }

    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_exclusive_content;
    }

    /**
     * The vi argument is not used. The club's team sits on the right when hr.game.home is true and
     * on the left otherwise. For example, with home true, left shows the opponent's name, record
     * and logo, and right shows the club's.
     */
    private View getGameView(View vi, HomeRow hr) {
        View v = this.inflate.inflate(R.layout.schedule_item_view, null);
        // The view is tagged with the game id.
        v.setTag(hr.game.id);

        String left_team = hr.team.name;
        String left_record = hr.team.record;
        String left_logo = LogoFactory.logoUrl(hr.team.triCode, LogoFactory.BackgroundType.LIGHT );

        String right_logo = LogoFactory.logoUrl(hr.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT );
        String right_team = hr.game.home ? left_team : hr.game.opponent;
        left_team = hr.game.home ? hr.game.opponent : left_team;
        String right_record = hr.game.home ? left_record : hr.game.opponentRecord;
        left_record = hr.game.home ? hr.game.opponentRecord : left_record;

        // Swaps the logos the same way the names and records were swapped. Before the swap,
        // left_logo is the club's and right_logo the opponent's.
        String temp_logo = hr.game.home ? left_logo : right_logo;
        left_logo = hr.game.home ? right_logo : left_logo;
        right_logo = temp_logo;

        if(ThumbnailCache.containsImageForUrl(right_logo)) {
            this.format.formatImageView(v, R.id.schedule_item_logo_right, ThumbnailCache.cachedImageForUrl(right_logo));
        }
        else {
            // The logo is fetched asynchronously with the target ImageView as tag, and the
            // callback casts that tag back to an ImageView.
            ThumbnailCache.retreiveImage(this.handler, right_logo, new ImageCache.ImageCacheListener() {

                public void onImageRetreived(String url, Bitmap b, Object tag) {
                    TicketHubHomeActivity.this.format.formatImageView((ImageView) tag, b);
                }

            }, v.findViewById(R.id.schedule_item_logo_right));
        }

        if(ThumbnailCache.containsImageForUrl(left_logo)) {
            this.format.formatImageView(v, R.id.schedule_item_logo_left, ThumbnailCache.cachedImageForUrl(left_logo));
        }
        else {
            ThumbnailCache.retreiveImage(this.handler, left_logo, new ImageCache.ImageCacheListener() {

                public void onImageRetreived(String url, Bitmap b, Object tag) {
                    TicketHubHomeActivity.this.format.formatImageView((ImageView) tag, b);
                }

            }, v.findViewById(R.id.schedule_item_logo_left));
        }


        this.format.formatTextView(v, R.id.schedule_item_right_team, right_team);
        this.format.formatTextView(v, R.id.schedule_item_left_team, left_team);
        this.format.formatTextView(v, R.id.schedule_item_left_time, hr.game.date_formatted);
        this.format.formatTextView(v, R.id.schedule_item_right_time, hr.game.time_formatted);
        // The home score goes on the right, which matches the side the home team was placed on
        // above in both cases.
        this.format.formatTextView(v, R.id.schedule_item_right_team_score, hr.game.homeScore);
        this.format.formatTextView(v, R.id.schedule_item_left_team_score, hr.game.awayScore);
        this.format.formatTextView(v, R.id.schedule_item_right_team_record, right_record);
        this.format.formatTextView(v, R.id.schedule_item_left_team_record, left_record);

        // 8 and 0 are View.GONE and View.VISIBLE. SCHEDULED games show team records and hide
        // scores, and every other game type does the reverse.
        this.format.setViewVisibility(v, R.id.schedule_item_right_team_score, (hr.game.type == ScheduleGameStats.Type.SCHEDULED) ? 8 : 0);
        this.format.setViewVisibility(v, R.id.schedule_item_left_team_score, (hr.game.type == ScheduleGameStats.Type.SCHEDULED) ? 8 : 0);

        this.format.setViewVisibility(v, R.id.schedule_item_right_team_record, (hr.game.type == ScheduleGameStats.Type.SCHEDULED) ? 0 : 8);
        this.format.setViewVisibility(v, R.id.schedule_item_left_team_record, (hr.game.type == ScheduleGameStats.Type.SCHEDULED) ? 0 : 8);

        return v;
    }

    /**
     * Runs three requests in sequence on a background thread: hub items, home document, schedule.
     * The hub nodes are its result, and homeRow and gameId are set on the activity as side
     * effects.
     */
    private class HubDataFetcher extends AsyncTask<Void, Void, ArrayList<Node>> {

        ArrayList<Node> nodes;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The spinner is shown on the main thread before the downloads and hidden in
            // onPostExecute.
            TicketHubHomeActivity.this.showSpinner();
        }

        @Override
        protected ArrayList<Node> doInBackground(Void... args) {

            // Download the full list of home row Items
            Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null,
                null, true, true, false);

            // Only the Item children of an Items element are kept. A failed request or a missing
            // Items element leaves nodes null, but the game lookup below still runs.
            if (c.successfulResponse()) {
                Node root = NodeFactory.nodeFromBytes(c.data);
                if (root.hasChildWithName("Items")) {
                    Node itemsNode = root.getChildWithName("Items");
                    this.nodes = itemsNode.getChildrenWithName("Item");
                }
            }


            // Download the home document to find the current or next game
            String uri = BaseConfig.getBaseUrl(TicketHubHomeActivity.this.getOverrideLeagueString()) + TicketHubHomeActivity.this.getResources().getString(R.string.LOADING_PATH_HOME);
            // Second request: the league's home document, used only to find the game id.
            c = ConnectionFactory.getConnection(
               uri,
               ConnectionFactory.RequestMethod.GET,
               null,
               null,
               null,
               true, true, false);

            if (c.successfulResponse()) {
                Node root = NodeFactory.nodeFromBytes(c.data);

                if (root.hasChildWithName("Games")) {
                    Node gamesNode = root.getChildWithName("Games");

                    // Current is preferred over Next when both are present.
                    if (gamesNode.hasChildWithName("Current")) {
                        TicketHubHomeActivity.this.gameId = gamesNode.getTextForChild("Current");
                    } else if (gamesNode.hasChildWithName("Next")) {
                        TicketHubHomeActivity.this.gameId = gamesNode.getTextForChild("Next");
                    } else {
                        // With no game to show, the schedule request is skipped and the items are
                        // returned as they are.
                        TicketHubHomeActivity.this.homeRow = null;
                        return  (this.nodes != null && this.nodes.size() > 0) ? this.nodes : null;
                    }

                    // Third request: the game list. Every section is scanned for the first entry
                    // whose id equals gameId. The labelled break leaves both loops at that match.
                    // No match leaves homeRow unchanged.
                    c = ConnectionFactory.getConnection(
                            BaseConfig.getBaseUrl(TicketHubHomeActivity.this.getOverrideLeagueString()) + getResources().getString(R.string.LOADING_PATH_GAME_HOME_LIST),
                            ConnectionFactory.RequestMethod.GET,
                            null,
                            null,
                            null, true, true, false);

                    if (c.successfulResponse()) {

                        root = NodeFactory.nodeFromBytes(c.data);

                        ScheduleData scheduleData = new ScheduleData(root);

                        sections:
                        for (GameSection section : scheduleData) {
                            for (ScheduleGameStats score : section) {
                                if (score != null && score.id != null && score.id.equals(TicketHubHomeActivity.this.gameId)) {
                                    TicketHubHomeActivity.this.homeRow = new HomeRow(score, scheduleData.client);
                                    break sections;
                                }
                            }
                        }
                    }
                }
            }

            // An empty list is returned as null, so onPostExecute treats "no items" and "request
            // failed" the same way and leaves the list as it was.
            return (this.nodes != null && this.nodes.size() > 0) ? this.nodes : null;
        }

        /**
         * Filters on the main thread. A row is dropped when it is GAME_DETAIL with no homeRow,
         * when it has a Platforms attribute other than "A" (ignoring case), or when it has a
         * FormFactors attribute other than exactly "m". Rows missing those attributes are kept.
         */
        protected void onPostExecute(ArrayList<Node> nodes) {
            super.onPostExecute(nodes);

            hideSpinner();

            if (nodes != null && TicketHubHomeActivity.this.ticketHubNodes != null && TicketHubHomeActivity.this.ticketHubAdapter != null) {
                // Removals go to a copy while the original list is iterated, so the for-each loop
                // is not disturbed by changes to the list it walks.
                ArrayList<Node> filteredNodes = new ArrayList<Node>(nodes);

                for (Node node : nodes) {
                    // Remove the GAME_DETAIL row if there is no homerow
                    if (Type.fromNode(node).equals(Type.GAME_DETAIL) && homeRow == null) {
                        filteredNodes.remove(node);
                    }

                    if (node.hasAttributeWithName("Platforms") && !node.getAttributeWithName("Platforms").toUpperCase(Locale.ENGLISH).equals("A")) {
                        filteredNodes.remove(node);
                        continue;
                    }

                    if (node.hasAttributeWithName("FormFactors") && !node.getAttributeWithName("FormFactors").equals("m")) {
                        filteredNodes.remove(node);
                        continue;
                    }

                    // Only a WELCOME_PLAN row that passed the platform and form-factor checks
                    // builds the plan map. A later WELCOME_PLAN row replaces an earlier map.
                    if (Type.fromNode(node).equals(Type.WELCOME_PLAN)) {
                      if (node.hasChildWithName("Header")) {
                        // Sized to the Header count. Headers with the same Type attribute
                        // overwrite each other, and the last one wins.
                        planImageMap = new HashMap<>(node.countChildrenWithName("Header"));
                        for (Node img : node.getChildrenWithName("Header")) {
                          planImageMap.put(img.getAttributeWithName("Type"), new PlanDetails(img));
                        }
                      }
                    }
                }

                // The filtered list is swapped in before notifyDataSetChanged, so the list redraws
                // from the new contents.
                TicketHubHomeActivity.this.ticketHubNodes = filteredNodes;
                TicketHubHomeActivity.this.ticketHubAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row kinds come from the STHType attribute. A missing attribute or any unrecognised value
     * maps to YC_URL, which uses the generic titled icon row.
     */
    private enum Type {
        WELCOME,
        WELCOME_PLAN,
        GAME_DETAIL,
        YC_URL;

        public static Type fromNode(Node n) {
            if (n.hasAttributeWithName("STHType")) {
                String type = n.getAttributeWithName("STHType");
                if (type.equals("GAME_DETAIL")) {
                    return GAME_DETAIL;
                }

                else if (type.equals("WELCOME")) {
                    return WELCOME;
                }
              
              else if (type.equals("WELCOME_PLAN")) {
                return WELCOME_PLAN;
              }
            }

            return YC_URL;
        }
    }

  /**
   * Holds one Header node's AndroidImageURL, PrimaryColor and SecondaryColor attributes. The
   * colours must be strings that Color.parseColor accepts, such as "#RRGGBB".
   */
  private static class PlanDetails {
    public final String imageUrl;
    public final String nameColor;
    public final String planColor;
    
    private PlanDetails(Node nodeRep) {
      imageUrl = nodeRep.getAttributeWithName("AndroidImageURL");
      nameColor = nodeRep.getAttributeWithName("PrimaryColor");
      planColor = nodeRep.getAttributeWithName("SecondaryColor");
    }
  }
}
