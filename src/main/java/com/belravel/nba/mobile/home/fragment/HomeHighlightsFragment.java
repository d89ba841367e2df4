/*
 * Loads highlight data through the RxLoadingFragment base, using a path read from a string
 * resource, and flattens it into rows for a vertical RecyclerView. Each section becomes a header
 * row followed by one row per highlight; empty data instead gives a single no-highlights row.
 * While attached, the fragment registers itself as an inline-ad consumer with its parent fragment
 * and with its activity when either implements InlineAdsProvider, and setAdData keeps the ads it
 * receives in a field.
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
import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightData;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;
import com.belravel.nba.mobile.live.highlights.list.HighlightRecyclerAdapter;
import com.belravel.nba.mobile.live.highlights.list.HighlightRow;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Fragment for section with highlights
 */
public class HomeHighlightsFragment extends RxLoadingFragment<HighlightData> implements InlineAdConsumer
{
    HighlightRecyclerAdapter adapter;
    RecyclerView list;

    private ArrayList<HighlightRow> highlightRows;
    private AdsData.InlineAds inlineAds;

    public static HomeHighlightsFragment newInstance()
    {
        // the pager adapter writes its tab's arguments into this bundle
        HomeHighlightsFragment fragment = new HomeHighlightsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The adapter is built here, so onDataAvailable, which writes rows into it, depends on this
     * having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.home_recycler_fragment, container, false);

        list = (RecyclerView) view.findViewById(R.id.home_screen_recycler);
        adapter = new HighlightRecyclerAdapter(getContext(), leagueParam);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        list.setLayoutManager(llm);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Parent fragment and activity are checked separately, so when both implement
        // InlineAdsProvider the fragment registers with both.
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getParentFragment()).registerInlineAdsConsumer(this);

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getActivity()).registerInlineAdsConsumer(this);


    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Unregisters from the same providers as onAttach so neither keeps a reference to a
        // detached fragment.
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getParentFragment()).unregisterInlineAdsConsumer(this);

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getActivity()).unregisterInlineAdsConsumer(this);
    }

    @Override
    protected Observable<String> getLoadingPathObservable()
    {
        // fromCallable defers getString until the observable is subscribed, so the resource is
        // read at load time rather than when this method returns.
        return Observable.fromCallable(new Callable<String>()
        {
            @Override
            public String call() throws Exception
            {
                return getString(R.string.LOADING_PATH_HIGHLIGHTS);
            }
        });
    }

    @Override
    protected void onDataAvailable(HighlightData data)
    {
        // A fresh list is built on every load, so earlier rows are replaced rather than appended
        // to. Example: sections with 3 and 1 highlights give 6 rows: header, 3 highlights, header,
        // 1 highlight.
        highlightRows = new ArrayList<>();
        if(data.size() == 0)
        {
            // With no sections the loop below adds nothing, so this placeholder carrying the
            // unavailable text and image is the only row.
            highlightRows.add(new HighlightRow(HighlightRow.Type.NO_HIGHLIGHTS, true, data.unavailable_text, data.unavailableImageUrl));
        }

        for(HighlightSection hs : data)
        {
            highlightRows.add(new HighlightRow(hs));
            for(Highlight highlight : hs)
            {
                highlightRows.add(new HighlightRow(highlight));
            }
        }

        // Items are set on the calling thread, but the change notice is posted to the UI thread;
        // with no activity the notice is skipped.
        adapter.setItems(highlightRows);
        if(getActivity() !=null ) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected Class<HighlightData> getClazz()
    {
        return HighlightData.class;
    }

    @Override
    public void setAdData(AdsData.InlineAds inlineAds) {
        this.inlineAds = inlineAds;
    }

}
