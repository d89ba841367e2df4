/*
 * Loads the home game list from a path in string resources, wraps the node in ScheduleData, and
 * shows each game as a GameItem in a vertical list, with AdItems mixed in when inline ads are held
 * and not disabled. The fragment registers with a parent fragment or activity implementing
 * InlineAdsProvider in onAttach and unregisters in onDetach, so it also receives ads while it is
 * not resumed. Games and ads can arrive in either order, and whichever comes second triggers
 * populateInlineAds. The disabled flag is fixed by newInstance, and onDestroy asks the adapter to
 * remove its subscriptions.
 */
package com.belravel.nba.mobile.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.recycler.ScoresRecyclerViewAdapter;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Common Fragment used in Home Filter bar tabs. Displays Score recycler view item for each game
 */
public class HomeGamesFragment extends RxLoadingFragment<Node> implements InlineAdConsumer {

    private static final String MAJOR = "games fragment major resource";
    private static final String INLINE_DISABLED = "games fragment inline ads disabled";

    /**
     * Analytics major resource passed to the adapter.
     */
    private String major;

    //Views
    RecyclerView list;

    //Data
    ScoresRecyclerViewAdapter adapter;
    /**
     * Null until the first response, which tells setAdData whether there are games to merge into.
     */
    private ScoresRecyclerViewAdapter.Item[] gamesData;

    private AdsData.InlineAds inlineAds;
    /**
     * Cleared for each response and set only after a real merge.
     */
    private boolean populatedAds;

    /**
     * When true, ads are stored but never inserted, and populateInlineAds only refreshes the list.
     */
    private boolean inlineAdsDisabled;


    /**
     * Mandatory empty constructor
     */
    public HomeGamesFragment() {

    }

    /**
     * Used to create instance of this fragment
     * @param majorResource - Analytics major resource
     * @param inlineAdsDisabled - whether inline ads are disabled
     * @return Fragment
     */
    public static HomeGamesFragment newInstance(String majorResource, boolean inlineAdsDisabled) {
        HomeGamesFragment fragment = new HomeGamesFragment();
        Bundle args = new Bundle();
        args.putString(MAJOR, majorResource);
        args.putBoolean(INLINE_DISABLED, inlineAdsDisabled);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, so the fragment relies on being created
        // through newInstance.
        major = getArguments().getString(MAJOR);
        inlineAdsDisabled = getArguments().getBoolean(INLINE_DISABLED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter may be null if no view was ever created.
            adapter.removeSubscriptions();
        }
    }

    /**
     * Create views in this fragment. Add recycler view items to this fragment for each game
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View - populated home screens score cards
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_recycler_fragment, container, false);

        list = view.findViewById(R.id.home_screen_recycler);

        adapter = new ScoresRecyclerViewAdapter(getContext(), getActivity(), major, leagueParam);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }

    /**
     * Loading path taken from the string resources
     * @return Observable
     */
    @Override
    protected Observable<String> getLoadingPathObservable() {

        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // getString needs an attached context, and it runs at subscription time.
                return getString(R.string.LOADING_PATH_GAME_HOME_LIST);
            }
        });
    }

    /**
     * Method to cast the response node
     * @return Node
     */
    @Override
    protected Class<Node> getClazz() {
        return Node.class;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both the parent fragment and the activity are checked, so the fragment can be registered
        // with two providers.
        if (getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getParentFragment()).registerInlineAdsConsumer(this);
        }

        if (getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getActivity()).registerInlineAdsConsumer(this);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getParentFragment()).unregisterInlineAdsConsumer(this);
        }

        if (getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getActivity()).unregisterInlineAdsConsumer(this);
        }
    }

    /**
     * RxLoadingFragment override. Received data node from getLoadingPathObservable observable call. Iterates through
     * schedule data to extract each game item and parse them into ScheduleStats
     * @param data
     */
    @Override
    protected void onDataAvailable(Node data) {
        // Two passes are made: the first counts games and fills in their team fields, and the
        // second fills an array of exactly that size, so ind cannot run past its end.
        int ind = 0, len = 0;
        ScheduleData sched = new ScheduleData(data);

        for (GameSection i : sched) {
            for (ScheduleGameStats j : i) {
                // A game's non-null team gets the schedule's client-team fields copied onto it;
                // games without a team are still counted and shown.
                if (j.team != null) {
                    j.team.triCode = sched.client.triCode;
                    j.team.name = sched.client.name;
                    j.team.fullName = sched.client.fullName;
                    j.team.record = sched.client.record;
                    j.team.ladder = sched.client.ladder;
                }
                len++;
            }

        }

        populatedAds = false;
        gamesData = new ScoresRecyclerViewAdapter.Item[len];
        for (GameSection i : sched)
            for (ScheduleGameStats j : i)
                gamesData[ind++] = new ScoresRecyclerViewAdapter.GameItem(j);

        // With ads held and enabled, the merge also sets the adapter; otherwise the plain games
        // are shown.
        if (inlineAds != null && !inlineAdsDisabled) {
            populateInlineAds();
        }
        else {
            adapter.setGames(gamesData);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Ad data interface implementation. If ad data is received, populate ad data along with the scores item data received
     * @param ads
     */
    @Override
    public void setAdData(AdsData.InlineAds ads) {
        this.inlineAds = ads;
        // When ads are disabled, populatedAds stays false, so every setAdData call after data
        // loads triggers another refresh.
        if (gamesData != null && !populatedAds) {
            populateInlineAds();
        }
    }

    /**
     * Ads go before a game at index starting_index and before each later index divisible by
     * frequency, cycling through the ad array. For example, starting_index 0, frequency 2, 5 games
     * and 1 ad put that ad before games 0, 2 and 4. A frequency of 0 gives only the first ad.
     */
    private void populateInlineAds() {
        if (!inlineAdsDisabled) {
            DLog.v("INLINE", "In populateInlineAds");
            ArrayList<ScoresRecyclerViewAdapter.Item> data = new ArrayList<>();
            int admod = 0;
            for (int i = 0; i < gamesData.length; i++) {
                if (i == inlineAds.starting_index) {
                    data.add(new ScoresRecyclerViewAdapter.AdItem(inlineAds.ads[admod++ % inlineAds.ads.length]));
                }
                else if (i > inlineAds.starting_index && inlineAds.frequency != 0 && i % inlineAds.frequency == 0) {
                    data.add(new ScoresRecyclerViewAdapter.AdItem(inlineAds.ads[admod++ % inlineAds.ads.length]));
                }

                data.add(gamesData[i]);
            }

            // gamesData now includes the ad items, so any later merge would work on the mixed
            // list.
            gamesData = data.toArray(new ScoresRecyclerViewAdapter.Item[data.size()]);
            adapter.setGames(gamesData);
            populatedAds = true;
        }

        // The refresh runs whether or not ads were merged, provided an activity is still attached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
