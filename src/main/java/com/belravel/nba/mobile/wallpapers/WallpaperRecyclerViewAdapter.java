/*
 * Binds a list of Downloadable items to view holders inflated from the wallpaper_item layout. Each
 * new holder gets the activity as its click listener. setItems swaps the list by reference, and
 * holders are cleaned up when recycled.
 */
package com.belravel.nba.mobile.wallpapers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

class WallpaperRecyclerViewAdapter extends RecyclerView.Adapter<Bindable<Downloadable>> {
    public static final String TAG = "WallpaperRecyclerViewAdapter";

    /**
     * setItems replaces this with the caller's own list, so later changes to that list show up
     * here.
     */
    private List<Downloadable> items = new ArrayList<>();
    private WallpaperActivity mOnClickListener;

    @Override
    public Bindable<Downloadable> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item, parent, false);
        // The listener is read when the holder is created, so setOnClickListener must come before
        // the first layout to reach every holder.
        return new DownloadableViewHolder(view, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(Bindable<Downloadable> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Each id must be a decimal string that fits in a long; for example, "42" gives 42, and
        // anything else throws NumberFormatException.
        return Long.parseLong(items.get(position).id);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Downloadable> items) {
        this.items = items;
    }

    @Override
    public void onViewRecycled(Bindable<Downloadable> holder) {
        // Lets the holder release what it holds before it is reused for another item.
        holder.cleanup();
    }

    public void setOnClickListener(WallpaperActivity listener) {
        mOnClickListener = listener;
    }
}
