/*
 * Shows a flat list of media items and hands view types, holder creation and the league parameter
 * to a MediaItemViewFactory, so each item decides which holder draws it. The adapter keeps the
 * items and the RecyclerView it is attached to, and each holder binds its item through Bindable.
 */
package com.belravel.nba.mobile.home.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of media items (home media tab, video lists): each row's layout comes from the shared
 * MediaItemViewFactory (inline ad, plain, autoplay video, group header ...).
 */
public class MediaRecyclerViewAdapter extends RecyclerView.Adapter<Bindable<MediaItem>> {

    /** Whether media rows crop their images to the row's shape (true) or show them whole. */
    public static boolean USE_CROPPED_MEDIA_IMAGES = true;

    /**
     * The adapter's own list: setItems copies into it, and getItems returns this same list rather
     * than a copy.
     */
    private final List<MediaItem> items = new ArrayList<>();
    private final MediaItemViewFactory factory = MediaItemViewFactory.getInstance();
    private RecyclerView recyclerView;

    public MediaRecyclerViewAdapter() {
        // Passes a null league parameter to the factory.
        this(null);
    }

    public MediaRecyclerViewAdapter(String leagueParam) {
        factory.setLeagueParam(leagueParam);
    }

    public void setItems(MediaItem[] items) {
        setItems(items == null ? null : Arrays.asList(items));
    }

    public void setItems(List<MediaItem> items) {
        this.items.clear();
        // A null array or list leaves the adapter empty.
        if (items != null) this.items.addAll(items);
    }

    public List<MediaItem> getItems() {
        return items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the factory can give each new holder the RecyclerView it lives in.
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Bindable<MediaItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType, recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Bindable<MediaItem> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getItemViewType(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
