/*
 * Shows a list of media items in a recycler view with pull-to-refresh, a description line and a
 * one-time overlay hint. A pull is passed on to the host, if the host implements
 * VideoRefreshListener, and the host answers by calling setData. setData tags each item for
 * analytics, replaces the adapter contents, stops the spinner, shows the overlay until it has been
 * acknowledged and sets the description. Tapping the overlay hides it and stores a flag in the
 * default shared preferences, so later setData calls leave it hidden. onAttach must run before
 * onCreate, which reads preferences through the stored context, and setData needs onCreateView to
 * have found the swipe layout and the overlay.
 */
package com.belravel.nba.mobile.media.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.share.widget.ShareDialog;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

public class FilterVideoDisplayFragment extends YinzSupportFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private Context mContext;
    /**
     * Set only when the host implements VideoRefreshListener; otherwise it stays null and a pull
     * does nothing.
     */
    private VideoRefreshListener mListener;
    private LinearLayoutManager layoutManager;
    private MediaRecyclerViewAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView filterDescription;
    private ImageView overlay;

    private SharedPreferences preferences;
    /**
     * Preference key for the overlay acknowledgement; once it is stored as true, setData no longer
     * shows the overlay.
     */
    private String LIST_OVERLAY_ACKED = "list overlay acked";
    /**
     * onRefresh never stops the spinner itself; it keeps turning until setData is called.
     */
    public interface VideoRefreshListener {
        void onRefresh();
    }

    /**
     * One shared instance is returned by getInstance, so every caller gets the same fragment and
     * the state it holds. It is let go when it detaches, so a recreated host gets a new one.
     */
    private static FilterVideoDisplayFragment fragment;

    /**
     * Created on first call and handed out again until onDetach clears it.
     */
    public static FilterVideoDisplayFragment getInstance() {
        if (fragment == null) {
            fragment = new FilterVideoDisplayFragment();
        }

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_video_display_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        if (context instanceof  VideoRefreshListener) {
            mListener = (VideoRefreshListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so when the view is rebuilt the same adapter,
        // with its items, is attached again.
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new MediaRecyclerViewAdapter();
        shareDialog = new ShareDialog(this);
        // mContext was set in onAttach, which runs before onCreate.
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        // Clears the shared reference only when this is the shared instance, so a separate
        // instance detaching leaves it alone.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below is null-checked, so a layout without one of these ids simply leaves
        // that feature unwired.
        final View view =  super.onCreateView(inflater, container, savedInstanceState);

        if(view != null) {
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.filter_video_recycler_view);
            if(recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.filter_video_swipe_refresh_layout);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(this);
            }
            overlay = (ImageView) view.findViewById(R.id.filter_video_display_overlay);
            if (overlay != null) {
                overlay.setOnClickListener(this);
            }
            filterDescription = (TextView) view.findViewById(R.id.filter_description);
        }

        return view;
    }



    /**
     * Changes the passed items in place; for three items the minor strings become "0", "1" and
     * "2", and all three get this fragment's analytics major string, before the list replaces the
     * adapter's contents.
     */
    public void setData(MediaItem[] items, String description) {
        List<MediaItem> list = new ArrayList<>();
        for(int i = 0; i < items.length; i++) {
            MediaItem item = items[i];
            item.setResourceMajor(getAnalyticsMajorString());
            item.setResourceMinor(String.valueOf(i));
            list.add(item);
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        // Ends the pull-to-refresh spinner, which stays on from the time the pull triggered
        // onRefresh until this call.
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Shown again on every data load until the user taps it.
        if (!preferences.getBoolean(LIST_OVERLAY_ACKED, false)) {
            overlay.setVisibility(View.VISIBLE);
        }

        // A null or empty description leaves the text already shown in place.
        if (!TextUtils.isEmpty(description) && filterDescription != null) {
            filterDescription.setText(description);
        }
    }

    @Override
    public void onRefresh() {
        if(mListener != null) {
            mListener.onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the overlay is acknowledged; apply() saves the flag in the background.
        if (v.getId() == overlay.getId()) {
            v.setVisibility(View.GONE);
            preferences.edit().putBoolean(LIST_OVERLAY_ACKED, true).apply();
        }
    }
}
