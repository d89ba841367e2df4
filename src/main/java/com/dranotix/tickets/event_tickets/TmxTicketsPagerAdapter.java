/*
 * Supplies one ticket page fragment per ticket to a view pager, working from a private copy of the
 * ticket list, the event info and a loading flag. getItem builds each page with all of these
 * values in its arguments bundle. swapData replaces the list, and because getItemPosition always
 * answers POSITION_NONE, the pager rebuilds every page. setTicketsLoading updates the flag used
 * for pages built later and also sends it as a local broadcast.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used to populate fragments with individual tickets to be displayed in a view pager
 */
class TmxTicketsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor and swapData copy elements into this owned list, so later changes to a
     * caller's list do not alter the pages.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> mTicketsInfo = new ArrayList<>();
    private boolean mIsLoading;
    private TmxEventListModel.EventInfo mEventInfo;

    TmxTicketsPagerAdapter(FragmentManager fragmentManager,
                           List<TmxEventTicketsResponseBody.EventTicket> ticketsInfo,
                           TmxEventListModel.EventInfo eventInfo, boolean isLoading) {
        // With this behavior only the page on screen reaches the resumed state, and the other
        // pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTicketsInfo.addAll(ticketsInfo);
        mEventInfo = eventInfo;
        mIsLoading = isLoading;
    }

    void swapData(List<TmxEventTicketsResponseBody.EventTicket> ticketsInfo) {
        // This only logs whether the incoming list equals the current one by List.equals; the
        // replacement below happens either way.
        Log.d("CompareLists", " Lists are the same: " + ticketsInfo.equals(mTicketsInfo));
        // Clearing before addAll leaves just the new tickets. notifyDataSetChanged then asks
        // getItemPosition, which returns POSITION_NONE, so every page is rebuilt.
        mTicketsInfo.clear();
        mTicketsInfo.addAll(ticketsInfo);
        notifyDataSetChanged();
    }

    void setTicketsLoading(boolean isLoading, Context context) {
        // The flag is stored so that pages built afterwards by getItem carry the new state in
        // their bundle.
        mIsLoading = isLoading;
        // Let the ticket pages know about the new loading state.
        Intent intent = new Intent("is_loading_action");
        intent.putExtra("is_loading", isLoading);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();

        bundle.putInt("page_position", position);
        // position must be from 0 to getCount() minus 1, otherwise List.get throws.
        bundle.putSerializable("ticket_info_object_key", mTicketsInfo.get(position));
        bundle.putBoolean("is_loading", mIsLoading);
        bundle.putParcelable("selected_event", mEventInfo);

        return TmxSingleTicketView.newInstance(bundle);
    }

    @Override
    public int getCount() {
        // This is the list size, so an empty list gives 0 pages.
        if(mTicketsInfo != null && mTicketsInfo.size() > 0){ return mTicketsInfo.size(); }
        else{ return 0; }
    }

    /**
     * Makes every page be recreated through getItem(index) whenever the data set changes.
     *
     * @param object non-null Object
     * @return POSITION_NONE to force getItem(index) regardless of previous value
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes the full width of the pager.
        return 1f;
    }
}
