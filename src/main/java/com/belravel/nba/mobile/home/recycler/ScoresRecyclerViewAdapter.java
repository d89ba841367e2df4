package com.belravel.nba.mobile.home.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.home.HomeListAdapter;
import com.belravel.nba.mobile.home.HomeRow;
import com.belravel.nba.mobile.home.data.Team;

import java.util.ArrayList;

/**
 * The home's games and scores tabs as a RecyclerView: each item (a scores game, a schedule game
 * or an inline ad) is drawn with the legacy home row of its kind (HomeListAdapter).
 */
public class ScoresRecyclerViewAdapter extends RecyclerView.Adapter<ScoresRecyclerViewAdapter.RowHolder> {

    /** An entry of the list. */
    public interface Item {
    }

    /** A game of the schedule. */
    public static class GameItem implements Item {
        public final ScheduleGameStats game;

        public GameItem(ScheduleGameStats game) {
            this.game = game;
        }
    }

    /** An inline ad between the games. */
    public static class AdItem implements Item {
        public final AdsData.Ad ad;

        public AdItem(AdsData.Ad ad) {
            this.ad = ad;
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final FrameLayout frame;

        RowHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }

    private final Context context;
    private final Activity activity;
    private final String analyticsMajor;
    private final String leagueParam;
    private final ArrayList<HomeRow> rows = new ArrayList<>();
    private final HomeListAdapter rowAdapter;
    /** Schedule rows are drawn from the client team's side; the games list does not name it. */
    private final Team clientTeam = new Team(new Node("Team"));

    public ScoresRecyclerViewAdapter(Context context, Activity activity, String analyticsMajor, String leagueParam) {
        this.context = context;
        this.activity = activity;
        this.analyticsMajor = analyticsMajor;
        this.leagueParam = leagueParam;
        this.rowAdapter = new HomeListAdapter(context, rows);
    }

    public void setGames(Item[] items) {
        rows.clear();
        if (items == null) return;
        for (Item item : items) {
            if (item instanceof ScoresGame) {
                rows.add(new HomeRow((ScoresGame) item));
            } else if (item instanceof GameItem) {
                rows.add(new HomeRow(((GameItem) item).game, clientTeam));
            } else if (item instanceof AdItem) {
                rows.add(new HomeRow(((AdItem) item).ad));
            }
        }
    }

    /** Drops the rows (and the image loads they wait for) when the list goes away. */
    public void removeSubscriptions() {
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type.ordinal();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        View convert = holder.frame.getChildCount() > 0 ? holder.frame.getChildAt(0) : null;
        View row = rowAdapter.getView(position, convert, holder.frame);
        if (row != convert) {
            holder.frame.removeAllViews();
            holder.frame.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
