/*
 * Feeds a RecyclerView whose position 0 is an edit row and whose other positions map one to one
 * onto players, so position p shows players[p - 1]. Callers supply the player list, the map from
 * player id to media items and the filter data through the setters. Each setter keeps the value or
 * a shallow copy, and none of them notifies the adapter, so a change shows only after the caller
 * refreshes it. The edit row forwards taps to the registered listener. Each player row is a
 * FavoritePlayerViewHolder bound with its player and that player's media list.
 */
package com.belravel.nba.mobile.personalization.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.cards.Style;
import com.belravel.nba.mobile.personalization.data.FavoritePlayerMediaFilterData;
import com.belravel.nba.mobile.personalization.interfaces.FavoritePlayerMediaFeedEditButtonClickListener;
import com.belravel.nba.mobile.personalization.viewholders.FavoritePlayerViewHolder;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The favorite player media feed: an edit row first, then one row per favorite player with the
 * filter pills and the carousel of that player's media.
 */
public class FavoritePlayerMediaFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type constants; getItemViewType returns TYPE_EDIT only for position 0, so
     * the edit row is always first.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_PLAYER = 1;

    private final Style style;
    private FavoritePlayerMediaFeedEditButtonClickListener editButtonListener;
    /**
     * Starts empty, so getItemCount is 1 (the edit row alone) until setPlayerList is called.
     */
    private List<StatisticsPlayer> players = new ArrayList<>();
    /**
     * Keyed by StatisticsPlayer.id; a player with no entry is bound with a null media list.
     */
    private HashMap<String, List<MediaItem>> mediaMap = new HashMap<>();
    /**
     * Read only when a player holder is created, not when it is bound, so filter data set later
     * reaches only holders created after that.
     */
    private FavoritePlayerMediaFilterData filterData;

    public FavoritePlayerMediaFeedAdapter(Style style) {
        this.style = style;
    }

    public void setEditButtonListener(FavoritePlayerMediaFeedEditButtonClickListener listener) {
        this.editButtonListener = listener;
    }

    public void setPlayerList(List<StatisticsPlayer> players) {
        // Copies the list so sortPlayers reorders this adapter's own list and not the caller's; a
        // null argument throws here.
        this.players = new ArrayList<>(players);
    }

    /** Players in alphabetical order of last name, then first name. */
    public void sortPlayers() {
        // Sorts in place without notifying. For example, "Davis, Brandon" and "davis, Anthony" tie
        // on last name ignoring case, so the first name decides and Anthony comes first.
        Collections.sort(players, (a, b) -> {
            int byLast = String.valueOf(a.lastName).compareToIgnoreCase(String.valueOf(b.lastName));
            return byLast != 0 ? byLast : String.valueOf(a.firstName).compareToIgnoreCase(String.valueOf(b.firstName));
        });
    }

    /**
     * Shallow copy: the map is new, but the media lists inside it are still shared with the
     * caller.
     */
    public void setMediaMap(HashMap<String, List<MediaItem>> mediaMap) {
        this.mediaMap = new HashMap<>(mediaMap);
    }

    public void setFilterData(FavoritePlayerMediaFilterData filterData) {
        this.filterData = filterData;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_EDIT : TYPE_PLAYER;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the edit item, so three players give four rows.
        return players.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EDIT) {
            View view = inflater.inflate(R.layout.favorite_player_media_feed_edit_itemview, parent, false);
            // The listener is looked up at tap time, so a listener set after the row was created
            // still gets the tap; with none set, the tap is ignored.
            view.findViewById(R.id.edit_favorite_button).setOnClickListener(v -> {
                if (editButtonListener != null) {
                    editButtonListener.onEditButtonClicked();
                }
            });
            // An anonymous holder is enough because the edit row needs no binding, and
            // onBindViewHolder skips it by type.
            return new RecyclerView.ViewHolder(view) { };
        }
        View view = inflater.inflate(R.layout.favorite_player_media_feed_itemview, parent, false);
        // Filters are handed over only at creation; with no filter data set, the holder gets null
        // filters.
        return new FavoritePlayerViewHolder(view, filterData == null ? null : filterData.filters, parent.getContext(), style);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type check leaves the edit row unbound.
        if (holder instanceof FavoritePlayerViewHolder) {
            // Shifts by one for the edit row: position 1 binds players[0].
            StatisticsPlayer player = players.get(position - 1);
            ((FavoritePlayerViewHolder) holder).bind(player, mediaMap.get(player.id));
        }
    }
}
