/*
 * Loads roster sections through the loading base class, keeps the players whose ids are in the
 * stored favorites list, and starts one filtered-media request per favorite. Each request's parsed
 * items go into a map keyed by player id. After the roster pass, a JSON filter configuration is
 * fetched, and the adapter is attached to the recycler view only once that parses, so the list
 * shows nothing until then. A bus refresh event re-reads the favorite ids and reruns the whole
 * load. The edit button opens a roster dialog styled from colors carried in the launch intent's
 * URL.
 */
package com.belravel.nba.mobile.personalization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belravel.common.android.bus.events.CardRefreshEvent;
import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.model.Media;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.model.MediaSection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.RxAsyncNetworkTask;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.home.cards.Style;
import com.belravel.nba.mobile.home.recycler.fragment.RosterListDialogFragment;
import com.belravel.nba.mobile.personalization.FavoritePlayersSingleton;
import com.belravel.nba.mobile.personalization.adapter.FavoritePlayerMediaFeedAdapter;
import com.belravel.nba.mobile.personalization.data.FavoritePlayerMediaFilterData;
import com.belravel.nba.mobile.personalization.interfaces.FavoritePlayerMediaFeedEditButtonClickListener;
import com.belravel.nba.mobile.roster.data.SortRosterData;
import com.belravel.nba.mobile.roster.data.SortRosterSection;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Activity class for showing media items associated with a list of favorite players. The roster data is loaded first
 * to obtain the list of players in the different sections, then the media items associated with each of the user's
 * favorite players are fetched through the filtering API.
 */
public class FavoritePlayerMediaFeedActivity extends RxLoadingActivity<SortRosterData> implements FavoritePlayerMediaFeedEditButtonClickListener {

    public static final String EXTRA_TITLE = "FavoritePlayerMediaFeedActivity title";

    private static final String TAG = "FavoritePlayerMediaFeedActivity";

    private Subscription refreshSubscription;

    private String title;

    private RecyclerView recyclerView;
    private FavoritePlayerMediaFeedAdapter adapter;
    private ArrayList<String> favoritePlayerIds;
    /**
     * Default style built from an empty Node; onCreate replaces it when the intent's URL carries a
     * non-empty STYLE_GSON parameter, and the adapter is built from whichever value results.
     */
    private Style playerIconStyle = new Style(new Node());

    /**
     * Stays null until the filter JSON decodes. On a later failed decode it keeps its previous
     * value, and the adapter is attached only while it is non-null.
     */
    FavoritePlayerMediaFilterData playerFilterData = null;
    private ArrayList<StatisticsPlayer> allPlayers;
    private ArrayList<StatisticsPlayer> favoritedPlayers;
    /**
     * Player id to media items, rebuilt on every roster load and written only on the UI thread. A
     * player whose request failed or returned no items has no key.
     */
    private HashMap<String, List<MediaItem>> favoritePlayerMediaItemsMap;

    /**
     * Holds only the most recently started request, because every per-player request and the
     * filter request assign it; onDestroy cancels whatever it holds.
     */
    private RxAsyncNetworkTask networkTask;

    /**
     * The URL is stored under a literal key that onCreate and getColor read back with the same
     * string, so all three must stay identical.
     */
    public static Intent buildIntent(Context context, String title, YCUrl ycUrl) {
        Intent intent = new Intent(context, FavoritePlayerMediaFeedActivity.class);
        intent.putExtra(EXTRA_TITLE, title);

        // storing the parent page so we can get the styling values
        intent.putExtra("Extra YCUrl back up for the intent", ycUrl);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = super.getIntent();
        if(intent.hasExtra(EXTRA_TITLE)) {
            title = intent.getStringExtra(EXTRA_TITLE);
        }

        YCUrl ycUrl = (YCUrl) intent.getSerializableExtra("Extra YCUrl back up for the intent");
        if(ycUrl != null) {
            String styleGson = ycUrl.getQueryParameter("STYLE_GSON");
            if(!TextUtils.isEmpty(styleGson)) {
                // The style must be set here, before the adapter is constructed below, because the
                // adapter takes it in its constructor.
                playerIconStyle = new Gson().fromJson(styleGson, Style.class);
            }
        }

        setContentView(R.layout.favorite_player_media_feed_activity);

        recyclerView = findViewById(R.id.players_item_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // getting the list of player IDs for favorite players
        favoritePlayerIds = new ArrayList<>();
        // The favorites are copied only when favorites are enabled and stored ids exist. Otherwise
        // the list stays empty, onDataAvailable matches no player, and no media request is made.
        if(FavoritePlayersSingleton.INSTANCE.canAddFavoritePlayer(this) &&
                FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(this) != null) {
            favoritePlayerIds.clear();
            favoritePlayerIds.addAll(FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(this));
        }

        // The adapter is created here but not yet set on the recycler view;
        // getFavoritePlayerMediaFilterData attaches it after the filter JSON arrives.
        adapter = new FavoritePlayerMediaFeedAdapter(playerIconStyle);
        adapter.setEditButtonListener(this);

        // On each refresh event the ids are re-copied when allowed and cleared when no stored ids
        // exist. When favorites are disabled but ids exist, the list is left as it was; loadData
        // then repeats the roster fetch in every case.
        refreshSubscription = RxBus.getInstance().register(CardRefreshEvent.class, new Action1<CardRefreshEvent>() {
            @Override
            public void call(CardRefreshEvent event) {
                if(FavoritePlayersSingleton.INSTANCE.canAddFavoritePlayer(FavoritePlayerMediaFeedActivity.this) &&
                        FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(FavoritePlayerMediaFeedActivity.this) != null) {
                    favoritePlayerIds.clear();
                    favoritePlayerIds.addAll(FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(FavoritePlayerMediaFeedActivity.this));
                } else if(FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(FavoritePlayerMediaFeedActivity.this) == null) {
                    favoritePlayerIds.clear();
                }
                FavoritePlayerMediaFeedActivity.this.loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (networkTask != null) {
            networkTask.cancel();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("Favorite Player Fragment");
        if (prev != null) {
            ft.remove(prev);
        }
        // Dropping the bus subscription stops refresh events from calling loadData on a destroyed
        // activity.
        if(!refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    protected void onDataAvailable(SortRosterData data) {
        // All three collections are replaced, so a refresh discards earlier players and media.
        // Responses that arrive later write into whatever map this field holds at that time.
        allPlayers = new ArrayList<>();
        favoritedPlayers = new ArrayList<>();
        favoritePlayerMediaItemsMap = new HashMap<>();

        // With null data or no sections, nothing is added, the adapter keeps its old list, and the
        // filter JSON is not requested.
        if(data != null && data.sections.size() > 0) {
            for (SortRosterSection sortRosterSection : data.sections) {
                if (sortRosterSection.players != null && sortRosterSection.players.size() > 0) {
                    allPlayers.addAll(sortRosterSection.players);
                    for (StatisticsPlayer player : sortRosterSection.players) {
                        // Each match starts its own request, so three favorites in the roster mean
                        // three concurrent media requests. A player listed in two sections is
                        // added and requested twice.
                        if (favoritePlayerIds.contains(player.id)) {
                            favoritedPlayers.add(player);
                            getPlayerMediaData(player.id);
                        }
                    }
                }
            }
            // The player list is set before any media arrives; media fills in later through
            // setMediaMap calls from the request threads.
            adapter.setPlayerList(favoritedPlayers);
            adapter.sortPlayers();

            // The filter is requested after every media request has been started, but responses
            // can arrive in any order; media updates notify the adapter even before it is
            // attached.
            getFavoritePlayerMediaFilterData();
        }
    }

    @Override
    protected Class<SortRosterData> getClazz() {
        return SortRosterData.class;
    }

    @Override
    protected Observable<String> getLoadingUrlObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The roster URL is the base_url resource followed by the sort-roster path
                // resource.
                return getString(R.string.base_url) + FavoritePlayerMediaFeedActivity.this.getResources().getString(R.string.LOADING_PATH_SORT_ROSTER);
            }
        });
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalParametersMapObservable() {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Map<String, String> map = new HashMap<>();
                // This parameter is added to the roster request alongside those the base class
                // supplies.
                map.put("source", "wsc");
                return map;
            }
        });
    }

    @Override
    protected void populateTitlebar(){
        super.populateTitlebar();

        // The default title resource is used when the intent carried no title extra.
        setTitle(title == null ?
                getResources().getString(R.string.favorite_player_media_feed_activity_default_title) : title);
    }

    /**
     * Making a request call for getting all of the media items associated with the player ID that's passed in
     * @param playerId the player ID for a specific player
     */
    private void getPlayerMediaData(String playerId) {
        // The filter path resource is formatted with the filter type "player" and the id, then the
        // default query parameters are appended, all after the Config base URL.
        String url = ConnectionFactory.addQueryParameters(Config.getBaseUrl() + String.format(getString(R.string.LOADING_PATH_FILTER_MEDIA_ITEM), "player", playerId), ConnectionFactory.DEFAULT_PARAMETERS);
        Request r = new Request.Builder().url(url).build();
        networkTask = new RxAsyncNetworkTask(r).execute(new RxAsyncNetworkTask.Callback() {

            @Override
            public void onResponse(Response response) {
                // Unsuccessful responses are dropped, so that player just gets no entry in the
                // map.
                if( response.isSuccessful() ) {
                    // Parsing runs on a separate thread. The shared HashMap is written on the UI
                    // thread only.
                    new Thread() {
                        public void run() {
                            Media media = null;
                            try {
                                // Reading and parsing the body happen off the UI thread. An
                                // IOException leaves media null, and that skips straight to the
                                // adapter refresh below.
                                Node node = NodeFactory.nodeFromString(response.body().string());
                                media = new Media(node);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if(media != null) {
                                List<MediaItem> mediaItems = new ArrayList<>();
                                for (MediaSection section : media.mediaSections){
                                    mediaItems.addAll(section.getItems());
                                }
                                // An empty result is not stored, so the adapter sees no key for
                                // that player rather than an empty list.
                                if(mediaItems.size() > 0) {
                                    runOnUiThread(() -> favoritePlayerMediaItemsMap.put(playerId, mediaItems));
                                }
                            }
                            // Posted after the put above from the same thread, so the main thread
                            // runs the put first and the adapter always sees the new entry. The
                            // same map reference is passed on every call.
                            runOnUiThread(() -> {
                                adapter.setMediaMap(favoritePlayerMediaItemsMap);
                                adapter.notifyDataSetChanged();
                            });
                        }
                    }.start();
                }
            }

            // Network failures are ignored; the player stays without media.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    private void getFavoritePlayerMediaFilterData() {
        // The filter resource is used as a complete URL, with no base URL or default parameters
        // added.
        String playerFilterUrl = getResources().getString(R.string.favorite_player_filter_json);
        Request r = new Request.Builder().url(playerFilterUrl).build();
        networkTask = new RxAsyncNetworkTask(r).execute(new RxAsyncNetworkTask.Callback(){
            @Override
            public void onResponse(Response response) {
                if( response.isSuccessful() ) {
                    try{
                        Gson gson = new Gson();
                        Reader responseReader = response.body().charStream();
                        // A decode error is only logged at verbose level, and the null check below
                        // then keeps the adapter detached on a first load.
                        playerFilterData = gson.fromJson(responseReader, FavoritePlayerMediaFilterData.class);
                    } catch (Exception ex) {
                        DLog.v(TAG, "JSON decode response error: " + ex);
                    }
                    if(playerFilterData != null) {
                        adapter.setFilterData(playerFilterData);
                        // Attaching the adapter here is what first makes the list visible; each
                        // later successful fetch sets it again.
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * Reads the named query parameter from the intent's URL as a decimal integer color, for
     * example "-1" parses to -1, which is opaque white. An absent or empty value falls back to the
     * resource color, and a non-numeric value makes parseInt throw.
     */
    private int getColor(String s, int defaultRes) {
        YCUrl cameBackUpYcUrl  = (YCUrl) getIntent().getSerializableExtra("Extra YCUrl back up for the intent");
        if(cameBackUpYcUrl != null) {
            String color = cameBackUpYcUrl.getQueryParameter(s);
            if(!TextUtils.isEmpty(color)) {
                return Integer.parseInt(color);
            }
        }
        return getResources().getColor(defaultRes);
    }

    /**
     * Override method for opening the custom edit favorite players fragment when the edit button is clicked
     */
    @Override
    public void onEditButtonClicked() {
        // The dialog opens only after a roster load has put at least one player into allPlayers.
        if(allPlayers.size() > 0) {
            RosterListDialogFragment rosterDialogFragment = RosterListDialogFragment.newInstance(allPlayers, favoritedPlayers,
                    getColor("card-borderColor", R.color.cards_border_color),
                    getColor("card-backgroundColor",R.color.cards_BG_color),
                    getColor("card-tintColor",R.color.cards_tint_primary_color),
                    getColor("card-primaryTextColor",R.color.cards_primary_text_color),
                    getColor("card-secondaryTextColor",R.color.cards_secondary_text_color),
                    getColor("card-secondaryTintColor",R.color.cards_tint_secondary_color),
                    getColor("card-tertiaryTintColor",R.color.cards_tint_tertiary_color),
                    getColor("card-tertiaryTextColor",R.color.cards_tertiary_tint_text_color),
                    0,
                    false,
                    "",
                    this,
                    getResources().getColor(R.color.cards_primary_tint_text_color),
                    getResources().getColor(R.color.cards_secondary_tint_text_color),"","","");

            // Any dialog already under this tag is removed in the same transaction, so repeated
            // clicks still leave a single dialog. Adding it to the back stack lets back close it,
            // and the state-loss commit still applies after state is saved.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("Favorite Player Fragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            ft.add(rosterDialogFragment, "Favorite Player Fragment").commitAllowingStateLoss();
        }
    }


    @Override
    protected int getAnalyticsMajorResource() {
        // Resource id that the base class uses for this screen's analytics.
        return R.string.analytics_res_major_media_filter;
    }

}
