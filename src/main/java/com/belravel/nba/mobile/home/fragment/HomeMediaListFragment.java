/*
 * Loads media data from the path given at creation, or from a string-resource path when none is
 * given, and shows it in a staggered grid. onDataAvailable flattens every group into one array,
 * tagging each item with the major resource "Home" and a running minor index. When inline ads are
 * present, populateInlineAds rebuilds that array with ad items inserted. The fragment registers as
 * an inline-ad consumer between onResume and onPause; ads and data may arrive in either order,
 * whichever arrives second triggers the insertion, and inlineAdsPopulated stops a second insertion
 * into the same data.
 */
package com.belravel.nba.mobile.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Fragment for section with media
 */
public class HomeMediaListFragment extends RxLoadingFragment<MediaData> implements InlineAdConsumer
{
    MediaRecyclerViewAdapter adapter;

    RecyclerView list;

    private AdsData.InlineAds ads;
    private MediaItem[] mediaData;

    private String mediaPath = "";

    private static final String PATH_ARG = "home media list fragment path argument";

    /**
     * A null path leaves the fragment without arguments, so mediaPath stays empty and the loader
     * falls back to the resource path.
     */
    public static HomeMediaListFragment newInstance(String mediaPath)
    {
        HomeMediaListFragment fragment = new HomeMediaListFragment();
        if (mediaPath != null)
        {
            Bundle b = new Bundle();
            b.putString(PATH_ARG, mediaPath);
            fragment.setArguments(b);
        }
        return fragment;
    }

    /**
     * Cleared on each data load and set once ads are in mediaData; setAdData checks it so ads are
     * not inserted into an array that already holds them.
     */
    private boolean inlineAdsPopulated;

    public HomeMediaListFragment()
    {
    }

    private void bind(final View v)
    {
        list = (RecyclerView) v.findViewById(R.id.home_media_fragment_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DLog.v("HOMEMEDIA", "onCreate");
        if (getArguments() != null && getArguments().containsKey(PATH_ARG))
            mediaPath = getArguments().getString(PATH_ARG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        DLog.v("HOMEMEDIA", "onCreateView");
        View v = inflater.inflate(R.layout.home_media_fragment, container, false);
        bind(v);
        adapter = new MediaRecyclerViewAdapter(leagueParam);

        // The column count comes from an integer resource, so it can differ between resource
        // configurations.
        int spanCount = getResources().getInteger(R.integer.home_screen_media_span_count);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        return v;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration follows resume and pause here, so ads only reach the fragment while it is
        // resumed.
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getParentFragment()).registerInlineAdsConsumer(this);

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getActivity()).registerInlineAdsConsumer(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getParentFragment()).unregisterInlineAdsConsumer(this);

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider)
            ((InlineAdsProvider)getActivity()).unregisterInlineAdsConsumer(this);
    }

    @Override
    protected void onDataAvailable(MediaData data)
    {
        DLog.v("HOMEMEDIA", "data available");

        inlineAdsPopulated = false;
        // The minor index runs across all groups and is not reset per group: groups of 2 and 3
        // items get minors 0 to 4.
        int resourceMinor = 0;
        ArrayList<MediaItem> items = new ArrayList<>();
        for (MediaGroup m : data)
        {
            for (MediaItem mItem : m)
            {
                mItem.setResourceMajor("Home");
                mItem.setResourceMinor(Integer.toString(resourceMinor));
                items.add(mItem);
                resourceMinor++;
            }
        }
        mediaData = items.toArray(new MediaItem[items.size()]);

        // populateInlineAds also sets the adapter items and posts the change notice, so only one
        // branch needs to do so.
        if (ads != null)
        {
            populateInlineAds();
        } else
        {
            adapter.setItems(mediaData);
            if(getActivity()!=null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected Class getClazz()
    {
        return MediaData.class;
    }


    @Override
    protected Observable<String> getLoadingPathObservable()
    {
        return Observable.fromCallable(new Callable<String>()
        {
            @Override
            public String call() throws Exception
            {
                // Null and empty paths both fall back to the resource path.
                if (TextUtils.isEmpty(mediaPath))
                {
                    return getString(R.string.LOADING_PATH_MEDIA_SHORT);
                }
                return mediaPath;
            }
        });
    }

    @Override
    public void setAdData(AdsData.InlineAds inlineAds)
    {
        ads = inlineAds;
        // If data has not loaded yet, the ads are only stored and onDataAvailable inserts them
        // later.
        if (mediaData != null && !inlineAdsPopulated)
            populateInlineAds();
    }

    private void populateInlineAds()
    {
        DLog.v("INLINE", "In populateMediaInlineAds");

        MediaItem[] media = mediaData;
        ArrayList<MediaItem> m = new ArrayList<>();
        int i = 0;
        int adIndex = 0;

        // When starting_index is within the list, the first starting_index items are copied and
        // the first ad follows them; starting_index equal to the length puts that ad last. A
        // larger starting_index adds no leading ad and leaves i at 0, so the loop below handles
        // every item.
        if (ads.starting_index <= media.length) // add items before the first ad, then the first ad
        {
            for (; i < ads.starting_index; i++)
            {
                m.add(media[i]);
            }
            // adIndex modulo the ad count cycles through the ads, starting over from the first
            // once all have been used.
            MediaItem ad = new MediaItem(ads.ads[adIndex++ % ads.ads.length], true);
            ad.setResourceMajor("HOME");
            m.add(ad);
        }

        // count tracks items added since the last ad; an ad goes before an item once count reaches
        // a nonzero multiple of frequency. Example: 7 items, starting_index 2, frequency 3 give 0,
        // 1, ad, 2, 3, 4, ad, 5, 6. No ad is added after the last item.
        int count = 0;
        for (; i != media.length; i++)
        {
            if (count != 0 && count % ads.frequency == 0)
            {
                MediaItem ad = new MediaItem(ads.ads[adIndex++ % ads.ads.length], true);
                ad.setResourceMajor("HOME");
                m.add(ad);
                count = 0;
            }
            m.add(media[i]);
            count++;
        }

        MediaItem[] adMedia = m.toArray(new MediaItem[m.size()]);

        // mediaData now holds the ad items too, which is why inlineAdsPopulated must block another
        // pass over it.
        mediaData = adMedia;
        adapter.setItems(mediaData);
        if(getActivity()!=null)
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        inlineAdsPopulated = true;
    }

    @Override
    public boolean shouldAutoUpdate() {
        return true;
    }
}
