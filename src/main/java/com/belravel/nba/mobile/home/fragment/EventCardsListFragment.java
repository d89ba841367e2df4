/*
 * Fetches an event list as a Node, turns each "Event" child into a VenueEvent and a Card, and
 * shows the cards in a grid RecyclerView, with inline ad cards mixed in when ads are available.
 * RxLoadingFragment subscribes to getLoadingUrlObservable for the URL and passes the parsed node
 * to onDataAvailable. Ads arrive through setAdData from a parent fragment or activity that
 * implements InlineAdsProvider, which the fragment registers with in onResume and leaves in
 * onPause. Events and ads can arrive in either order, and whichever comes second triggers the
 * merge. When EventDataHelper reports the stored events are stale, the parsed events are also
 * handed to it on an io thread.
 */
package com.belravel.nba.mobile.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.events.VenueEvent;
import com.belravel.nba.mobile.calendar.events.db.EventDataHelper;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.home.recycler.CardsRecyclerViewAdapter;
import com.belravel.nba.mobile.settings.application.HiddenSettingsActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EventCardsListFragment extends RxLoadingFragment<Node> implements InlineAdConsumer
{
    /**
     * Read from the arguments in onCreate; an empty value makes getLoadingUrlObservable use the
     * default "/Event/List" path.
     */
    String relativeLoadingPath;

    private static final String LOADING_PATH = "card fragment loading path";

    /**
     * Falls back to "CARDS" when the argument is absent, and newInstance does not store one.
     */
    String analyticsMajor;

    private static final String ANALYTICS_MAJOR = "card fragment analytics major";

    //views
    private RecyclerView recyclerView;

    //data
    private CardsRecyclerViewAdapter cardsAdapter;

    /**
     * Current cards, including ad cards after a merge; it stays null until the first response,
     * which tells setAdData whether there is anything to merge into yet.
     */
    private Card[] eventData;

    private AdsData.InlineAds inlineAds;
    /**
     * Reset to false for every new response and set to true once ads are merged, so setAdData does
     * not insert ads into a list that already has them.
     */
    private boolean populatedInlineAds;

    public EventCardsListFragment()
    {

    }

    /**
     * Create a new fragment's instance.
     * @param loadingPath - relative loading path to events list
     * @return Fragment
     */
    public static EventCardsListFragment newInstance(String loadingPath)
    {
        EventCardsListFragment fragment = new EventCardsListFragment();
        Bundle args = new Bundle();

        // An empty path is not stored, so onCreate reads back "" and the default list path is
        // used.
        if (!TextUtils.isEmpty(loadingPath)) {
            args.putString(LOADING_PATH, loadingPath);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DLog.v("HOME_EVENTS", "onCreate");
        if (getArguments() != null) {
            relativeLoadingPath = getArguments().getString(LOADING_PATH, "");
            analyticsMajor = getArguments().getString(ANALYTICS_MAJOR, "CARDS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        DLog.v("HOME_EVENTS", "in populateViews");
        View rootView = inflater.inflate(R.layout.card_list_fragment, container, false);

        //get the recyclerview as the template to display multiple cards
        recyclerView = rootView.findViewById(R.id.card_activity_recycler_view);

        //set up the recycler view to adapt the event cards data
        cardsAdapter = new CardsRecyclerViewAdapter(getContext(), getActivity(), getAnalyticsMajorString(), leagueParam);
        recyclerView.setAdapter(cardsAdapter);
        // The span count comes from a resource so it can differ per screen size;
        // populateEventsInlineAds later swaps in a staggered grid with the same count.
        int integervalue = getResources().getInteger(R.integer.home_screen_span_count);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), integervalue));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same preview flag makes getLoadingUrlObservable append "/preview" to the URL.
        if (HiddenSettingsActivity.isInPreviewMode) {
            Toast.makeText(getActivity(), "Preview mode enabled!", Toast.LENGTH_SHORT).show();
        }

        // Both the parent fragment and the activity are checked, so the fragment can be registered
        // with two providers at once.
        if (getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getParentFragment()).registerInlineAdsConsumer(this);
        }

        if (getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getActivity()).registerInlineAdsConsumer(this);
        }
    }


    @Override
    public void onPause() {
        // Unregistering here mirrors onResume, so a paused fragment stops receiving ad updates.
        super.onPause();
        if (getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getParentFragment()).unregisterInlineAdsConsumer(this);
        }

        if (getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getActivity()).unregisterInlineAdsConsumer(this);
        }
    }


    /**
     * Override callback called by RxLoadingFragment class. Extract the data from the node and populate fragment views.
     * @param node
     */
    @Override
    protected void onDataAvailable(Node node)
    {
        // Cleared so that ads already held get merged into this new list rather than being treated
        // as done.
        populatedInlineAds = false;
        //custom model object to represent an event
        ArrayList<VenueEvent> venueEvents = new ArrayList<VenueEvent>();
        //card that represents the custom model object
        ArrayList<Card> eventCards = new ArrayList<Card>();

        //extract each event from the response nodes and add it to both the event list and the card list
        Node eventListNode = node.getChildWithName("Events");
        for (Node eventNode : eventListNode.getChildrenWithName("Event"))
        {
            try
            {
                // A card is added only after its VenueEvent parses, so an event that throws
                // ParseException is left out of both lists and they stay aligned.
                VenueEvent event = new VenueEvent(eventNode);
                venueEvents.add(event);
                eventCards.add(new Card(event));
            }
            catch (ParseException e)
            {
                //if the event was unable to be parsed, we can simply not add it to the list
                DLog.v("ParseException parsing event");
            }
        }

        // The update result is only logged; the cards shown do not wait for it.
        if (getContext() != null && EventDataHelper.eventsNeedUpdated(getContext())) {
            EventDataHelper.getUpdateEventListObservable(getContext(), venueEvents)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean result) {
                            DLog.v("EventData", "even data updated");
                        }
                    });
        }

        //set the cards that were extracted
        eventData = eventCards.toArray(new Card[eventCards.size()]);
        // With ads already held, the merge sets the adapter and notifies it; otherwise the plain
        // cards are shown and the merge waits for setAdData.
        if (inlineAds != null) {
            populateEventsInlineAds();
        }
        else {
            //pass the cards into the adapter
            cardsAdapter.setCards(eventData);

            //update the recycler view
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cardsAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Ads are placed by original event index: one before index starting_index, then one before
     * each later index divisible by frequency. For example, starting_index 2, frequency 3, 8
     * events and 2 ads give ad0 before event 2, ad1 before event 3, and ad0 again before event 6.
     * A frequency of 0 gives only the first ad, and a starting_index past the end gives none.
     */
    private void populateEventsInlineAds() {
        DLog.v("HOMECARDS", "In populateCardsInlineAds");
        ArrayList<Card> data = new ArrayList<>();
        int admod = 0;
        for (int i = 0; i < eventData.length; i++) {
            if (i == inlineAds.starting_index) {
                // admod counts the ads placed so far, and the modulo cycles through the ad array
                // when there are more slots than ads.
                data.add(new Card(inlineAds.ads[admod++ % inlineAds.ads.length], true));
            }
            else if (i > inlineAds.starting_index && inlineAds.frequency != 0 && i % inlineAds.frequency == 0) {
                data.add(new Card (inlineAds.ads[admod++ % inlineAds.ads.length], true));
            }
            data.add(eventData[i]);
        }

        // eventData is replaced by the merged array, so it now holds the ad cards as well.
        eventData = data.toArray(new Card[data.size()]);
        cardsAdapter.setCards(eventData);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cardsAdapter.notifyDataSetChanged();
                    int integervalue = getResources().getInteger(R.integer.home_screen_span_count);
                    // A staggered grid lets ad cards and event cards of different heights pack
                    // without gaps.
                    StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(integervalue, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);
                }
            });
        }

        // Set even when there is no activity to notify, so setAdData will not merge again.
        populatedInlineAds = true;
    }

    /**
     * Overriding RxLoadingFragment casting method
     * @return Class used to cast the response nodes
     */
    @Override
    protected Class<Node> getClazz() {
        return Node.class;
    }

    /**
     * Override Loading Url Observable to create observable of the event data url using the loading path provided
     * @return observable of the event data url
     */
    @Override
    protected Observable<String> getLoadingUrlObservable() {
        // Building the URL inside the callable reads the path and the preview flag at subscription
        // time, not at construction time.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                //the responses here are nodes that are parsed into the "Card" model object
                if (!TextUtils.isEmpty(relativeLoadingPath)) {
                    // For example, the path "/Event/Foo" in preview mode gives the base URL
                    // followed by "/Event/Foo/preview".
                    return Config.getBaseUrl() + relativeLoadingPath + (HiddenSettingsActivity.isInPreviewMode ? "/preview" : "");
                } else {
                    return Config.getBaseUrl() + "/Event/List" + (HiddenSettingsActivity.isInPreviewMode ? "/preview" : "");
                }
            }
        });
    }


    @Override
    public void setAdData(AdsData.InlineAds inlineAds) {
        // The ads are kept even when no data has loaded yet, so the next onDataAvailable merges
        // them.
        this.inlineAds = inlineAds;
        if (eventData != null && !populatedInlineAds) {
            populateEventsInlineAds();
        }
    }
}
