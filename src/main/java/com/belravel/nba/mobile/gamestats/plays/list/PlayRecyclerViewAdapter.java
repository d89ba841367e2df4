/*
 * Adapts a list of PlayRow entries to a RecyclerView. The row type's ordinal is the view type, so
 * home, away and neutral rows each inflate their own layout. Binding a team row fills the time,
 * the description and two scores ordered from that team's side, and loads the team's
 * light-background logo with Picasso. Neutral rows get only their description. The holder skips
 * any text view a layout lacks.
 */
package com.belravel.nba.mobile.gamestats.plays.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The play-by-play list: home and away plays show the team's logo, the time, the description and
 * the score from that team's side; neutral plays show only their description.
 */
public class PlayRecyclerViewAdapter extends RecyclerView.Adapter<PlayRecyclerViewAdapter.PlayViewHolder> {

    private final BoxScoreTeam awayTeam;
    private final BoxScoreTeam homeTeam;
    private List<PlayRow> items = new ArrayList<>();

    public PlayRecyclerViewAdapter(BoxScoreTeam awayTeam, BoxScoreTeam homeTeam, Collection<PlayRow> rows) {
        this.awayTeam = awayTeam;
        this.homeTeam = homeTeam;
        // The constructor copies the rows into the adapter's own list, while setItems keeps a
        // reference to the caller's list instead.
        this.items.addAll(rows);
    }

    /**
     * This does not notify the RecyclerView; the caller has to call a notify method before the new
     * rows are drawn.
     */
    public void setItems(List<PlayRow> items) {
        this.items = items;
    }

    public PlayRow getPlay(int position) {
        // Positions outside the list, such as RecyclerView.NO_POSITION (-1), give null rather than
        // an exception.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder compares against these same ordinals, so the two stay in step as long
        // as both use PlayRow.Type.
        return items.get(position).type.ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == PlayRow.Type.HOME.ordinal()) {
            layout = R.layout.play_by_play_home_list_item;
        } else if (viewType == PlayRow.Type.AWAY.ordinal()) {
            layout = R.layout.play_by_play_away_list_item;
        } else {
            layout = R.layout.play_by_play_neutral_list_item;
        }
        return new PlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayViewHolder holder, int position) {
        PlayRow row = items.get(position);
        if (row.type == PlayRow.Type.NEUTRAL) {
            holder.setText(R.id.pbp_neutral_play_description, row.play.play);
            return;
        }
        boolean home = row.type == PlayRow.Type.HOME;
        BoxScoreTeam team = home ? homeTeam : awayTeam;
        holder.setText(R.id.pbp_list_item_time, row.play.time);
        holder.setText(R.id.pbp_list_item_play_description, row.play.play);
        // Team score is the row team's own: for an AWAY row with home 101 and away 98, team shows
        // 98 and opp shows 101.
        holder.setText(R.id.pbp_list_item_team_score, home ? row.play.home_score : row.play.away_score);
        holder.setText(R.id.pbp_list_item_opp_score, home ? row.play.away_score : row.play.home_score);
        ImageView logo = holder.itemView.findViewById(R.id.pbp_list_item_logo_thumb);
        // The logo loads only when the layout has the image view, the row's team is known and
        // LogoFactory returns a non-empty URL.
        if (logo != null && team != null) {
            String url = LogoFactory.logoUrl(team.triCode, LogoFactory.BackgroundType.LIGHT);
            if (url != null && !url.isEmpty()) {
                Picasso.get().load(url).into(logo);
            }
        }
        // Joins time and description into one label for accessibility services.
        holder.itemView.setContentDescription(row.play.time + " " + row.play.play);
    }

    static class PlayViewHolder extends RecyclerView.ViewHolder {

        PlayViewHolder(View itemView) {
            super(itemView);
        }

        void setText(int id, String text) {
            View view = itemView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }
}
