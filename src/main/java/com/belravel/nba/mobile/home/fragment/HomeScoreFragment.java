/*
 * Loads a score XML tree, turns every Game node under each Day child into a ScoresGame, and shows
 * them in a vertical list whose adapter receives the major resource given at creation. When ads
 * are available and not disabled by the creation flag, populateInlineAds rebuilds the item array
 * with ad items interleaved. The fragment registers as an inline-ad consumer between attach and
 * detach; ads and data may arrive in either order, and populatedAds stops a second insertion into
 * the same array. Adapter subscriptions are released in onDestroy.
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
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.home.recycler.ScoresRecyclerViewAdapter;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Fragment for section with scores
 */
public class HomeScoreFragment extends RxLoadingFragment<Node> implements InlineAdConsumer
{
    private static final String MAJOR = "score fragment major resource";
    private static final String INLINE_DISABLED = "score fragment inline ads disabled";

    ScoresRecyclerViewAdapter adapter;
    RecyclerView list;

    private AdsData.InlineAds inlineAds;
    private ScoresRecyclerViewAdapter.Item[] scoresData;
    private String major;
    private boolean inlineAdsDisabled;
    private boolean populatedAds;

    public HomeScoreFragment()
    {

    }

    public static HomeScoreFragment newInstance(String major, boolean disableInlineAds)
    {
        HomeScoreFragment fragment = new HomeScoreFragment();
        Bundle b = new Bundle();
        b.putString(MAJOR, major);
        b.putBoolean(INLINE_DISABLED, disableInlineAds);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        major = getArguments().getString(MAJOR);
        inlineAdsDisabled = getArguments().getBoolean(INLINE_DISABLED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null) {
            // The adapter exists only once a view has been created, hence the null check.
            adapter.removeSubscriptions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.home_recycler_fragment, container, false);

        list = (RecyclerView) view.findViewById(R.id.home_screen_recycler);
        adapter = new ScoresRecyclerViewAdapter(getContext(), getActivity(), major, leagueParam);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        list.setLayoutManager(llm);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    protected Observable<String> getLoadingPathObservable()
    {
        return Observable.fromCallable(new Callable<String>()
        {
            @Override
            public String call() throws Exception
            {
                return getString(R.string.LOADING_PATH_SCORES);
            }
        });
    }

    @Override
    protected void onDataAvailable(Node data)
    {
        // A first pass counts games so the array can be sized exactly: days with 3 and 4 games
        // give 7 slots, filled in document order by the second pass.
        ArrayList<Node> days = data.getChildrenWithName("Day");
        int gameCount = 0;
        for (Node n : days)
        {
            gameCount += n.countChildrenWithName("Game");
        }
        // The array is typed ScoresGame, but the field holds Items so populateInlineAds can swap
        // in a mixed array of games and ads.
        scoresData = new ScoresGame[gameCount];
        int count = 0;
        // Reset because the freshly built array has no ads yet.
        populatedAds = false;
        for (Node n : days)
        {
            ArrayList<Node> games = n.getChildrenWithName("Game");

            for (Node gameNode : games)
            {
                scoresData[count] = new ScoresGame(gameNode);
                count++;
            }
        }

        if(scoresData.length > 1)
        {
            ScoresGame[] subset = new ScoresGame[scoresData.length - 0];
            System.arraycopy(scoresData, 0, subset, 0, subset.length);
            scoresData = subset;
        }
        if(inlineAds != null) {
            populateInlineAds();
        } else {
            adapter.setGames(scoresData);
            if(getActivity() !=null ) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getParentFragment()).registerInlineAdsConsumer(this);

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getActivity()).registerInlineAdsConsumer(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getParentFragment()).unregisterInlineAdsConsumer(this);

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getActivity()).unregisterInlineAdsConsumer(this);
    }

    @Override
    protected Class<Node> getClazz()
    {
        return Node.class;
    }

    @Override
    public void setAdData(AdsData.InlineAds inlineAds)
    {
        this.inlineAds = inlineAds;
        if (scoresData != null && !populatedAds)
            populateInlineAds();
    }

    private void populateInlineAds()
    {
        // When inline ads are disabled, the array is left as it is, populatedAds stays false, and
        // only the change notice below is posted.
        if(!inlineAdsDisabled)
        {
            DLog.v("INLINE", "In populateScoresInlineAds");

            ArrayList<ScoresRecyclerViewAdapter.Item> items = new ArrayList<>();

            int adCount = 0;
            // An ad goes before game i when i equals starting_index, or when i is past it and a
            // multiple of frequency, counted by game position rather than by distance from the
            // last ad. Example: 7 games, starting_index 1, frequency 3 give g0, ad, g1, g2, ad,
            // g3, g4, g5, ad, g6. A frequency of 0 leaves only the first ad, and a starting_index
            // at or beyond the game count adds none.
            for (int i = 0; i < scoresData.length; i++)
            {
                if (i == inlineAds.starting_index)
                {
                    // adCount modulo the ad count cycles through the ads.
                    ScoresRecyclerViewAdapter.AdItem a = new ScoresRecyclerViewAdapter.AdItem(inlineAds.ads[adCount++ % inlineAds.ads.length]);
                    items.add(a);
                } else if (i > inlineAds.starting_index && inlineAds.frequency != 0 && i % inlineAds.frequency == 0)
                {
                    ScoresRecyclerViewAdapter.AdItem a = new ScoresRecyclerViewAdapter.AdItem(inlineAds.ads[adCount++ % inlineAds.ads.length]);
                    items.add(a);
                }
                items.add(scoresData[i]);
            }
            // scoresData now includes the ads, so populatedAds is set to keep setAdData from
            // inserting them again.
            scoresData = items.toArray(new ScoresRecyclerViewAdapter.Item[items.size()]);
            adapter.setGames(scoresData);
            populatedAds = true;
        }

        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
    }


}
