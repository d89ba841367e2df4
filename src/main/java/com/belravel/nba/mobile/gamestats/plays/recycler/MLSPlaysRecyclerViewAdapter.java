/*
 * Binds a list of soccer plays to two row layouts. getItemViewType returns the play type's
 * ordinal. onCreateViewHolder inflates the time layout for type T and the play layout for any
 * other value, and the holder looks up only the views of the layout it was given. onBindViewHolder
 * fills time rows with their title, and places other rows on the home or away side according to
 * isHome. The list comes from setData and is read again on every count, type and bind call.
 */
package com.belravel.nba.mobile.gamestats.plays.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.gamestats.plays.data.SoccerPlay;
import com.belravel.nba.mobile.gamestats.plays.data.SoccerPlaysData;
import com.belravel.nba.mobileapp.R;

public class MLSPlaysRecyclerViewAdapter extends RecyclerView.Adapter<MLSPlaysRecyclerViewAdapter.PlaysRecyclerViewHolder> {

    /**
     * May be null, in which case the adapter reports no items.
     */
    SoccerPlaysData data;

    @Override
    public PlaysRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View playView;

        // A view type of -1, which getItemViewType returns when data is null, also takes the
        // play-layout branch.
        if(viewType == SoccerPlay.PlayType.T.ordinal()){

            playView = LayoutInflater.from(parent.getContext()).inflate(R.layout.soccer_play_time, parent, false);

        }else{

            playView = LayoutInflater.from(parent.getContext()).inflate(R.layout.soccer_play, parent, false);

        }

        PlaysRecyclerViewHolder holder = new PlaysRecyclerViewHolder(playView, viewType);

        return holder;
    }

    @Override
    public void onBindViewHolder(PlaysRecyclerViewHolder holder, int position) {
        // Relies on the view type matching play.type. A T holder has only time, timeIcon and
        // verticalLine, and any other holder lacks timeIcon and verticalLine, so each branch
        // touches only the fields its layout provides.
        if(data!=null) {
            SoccerPlay play = data.get(position);
            if(play.type == SoccerPlay.PlayType.T){
                holder.time.setText(play.title);
                // Hides the connecting line on the last row. With 5 plays, a T row at position 4
                // gets GONE and earlier T rows get VISIBLE. Both states are set because holders
                // are reused.
                if(position == data.size()-1){
                    holder.verticalLine.setVisibility(View.GONE);
                } else {
                    holder.verticalLine.setVisibility(View.VISIBLE);
                }
            }else {
                holder.time.setText(play.time);
                if (play.isHome) {
                    holder.homeTitle.setText(play.title);
                    // Comparing against the literal keeps a null subTitle from throwing, but null
                    // counts as non-empty, so the subtitle view is shown.
                    if (!"".equals(play.subTitle)) {
                        holder.homeSubTitle.setText(play.subTitle);
                        holder.homeSubTitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.homeSubTitle.setVisibility(View.GONE);
                    }

                    switch (play.type) {
                        case G:
                            holder.homeIcon.setBackgroundResource(R.drawable.play_by_play_icon_goal);
                            break;
                        case Y:
                            holder.homeIcon.setBackgroundResource(R.drawable.play_by_play_icon_yellowcard);
                            break;
                        case D:
                            holder.homeIcon.setBackgroundResource(R.drawable.play_by_play_icon_doubleyellow);
                            break;
                        case R:
                            holder.homeIcon.setBackgroundResource(R.drawable.play_by_play_icon_redcard);
                            break;
                        case S:
                            holder.homeIcon.setBackgroundResource(R.drawable.play_by_play_icon_switch);
                            break;
                        case T:
                            holder.homeIcon.setBackgroundResource(R.drawable.play_by_play_icon_gamestatus);
                            break;

                    }
                    // Rows are recycled, so the away side's views are hidden explicitly on every
                    // bind. INVISIBLE, unlike GONE, keeps their space in the layout.
                    holder.awayIcon.setVisibility(View.INVISIBLE);
                    holder.awayTitle.setVisibility(View.INVISIBLE);
                    holder.awaySubTitle.setVisibility(View.INVISIBLE);
                    holder.homeIcon.setVisibility(View.VISIBLE);
                    holder.homeTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.awayTitle.setText(play.title);
                    if (!"".equals(play.subTitle)) {
                        holder.awaySubTitle.setText(play.subTitle);
                        holder.awaySubTitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.awaySubTitle.setVisibility(View.GONE);
                    }

                    // Same icon mapping as the home branch, applied to the away icon.
                    switch (play.type) {
                        case G:
                            holder.awayIcon.setBackgroundResource(R.drawable.play_by_play_icon_goal);
                            break;
                        case Y:
                            holder.awayIcon.setBackgroundResource(R.drawable.play_by_play_icon_yellowcard);
                            break;
                        case D:
                            holder.awayIcon.setBackgroundResource(R.drawable.play_by_play_icon_doubleyellow);
                            break;
                        case R:
                            holder.awayIcon.setBackgroundResource(R.drawable.play_by_play_icon_redcard);
                            break;
                        case S:
                            holder.awayIcon.setBackgroundResource(R.drawable.play_by_play_icon_switch);
                            break;
                        case T:
                            holder.awayIcon.setBackgroundResource(R.drawable.play_by_play_icon_gamestatus);
                            break;
                    }

                    // Mirror of the home case: the home views are hidden, keeping their space, and
                    // the away icon and title are shown.
                    holder.homeIcon.setVisibility(View.INVISIBLE);
                    holder.homeTitle.setVisibility(View.INVISIBLE);
                    holder.homeSubTitle.setVisibility(View.INVISIBLE);
                    holder.awayIcon.setVisibility(View.VISIBLE);
                    holder.awayTitle.setVisibility(View.VISIBLE);

                }
            }

        }

    }

    /**
     * Only swaps the reference; the adapter does not notify the RecyclerView of the change itself.
     */
    public void setData(SoccerPlaysData data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        if(data!=null){
            return data.size();
        }
        return 0;
    }

    /**
     * The ordinal lets onCreateViewHolder and the holder tell time rows from play rows. -1 is
     * returned only when data is null, and getItemCount is then 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(data!=null){
            SoccerPlay play = data.get(position);
            return play.type.ordinal();
        }
        return -1;
    }

    /**
     * Holds the views of one row. Which fields are set depends on the view type passed to the
     * constructor, and the rest stay null.
     */
    public class PlaysRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView awayTitle;
        TextView awaySubTitle;
        TextView homeTitle;
        TextView homeSubTitle;
        TextView time;
        ImageView awayIcon;
        ImageView homeIcon;
        ImageView timeIcon;
        View playView;
        View verticalLine;

        public PlaysRecyclerViewHolder(View v, int type) {

            super(v);
            playView = v;
            if(type == SoccerPlay.PlayType.T.ordinal()){

                time = v.findViewById(R.id.soccer_play_time_text);
                timeIcon = v.findViewById(R.id.soccer_play_time_icon);
                verticalLine = v.findViewById(R.id.soccer_play_vertical_line);

            }else{

                awayIcon = v.findViewById(R.id.soccer_play_away_icon);
                awayTitle = v.findViewById(R.id.soccer_play_away_title);
                awaySubTitle = v.findViewById(R.id.soccer_play_away_subtitle);
                homeTitle = v.findViewById(R.id.soccer_play_home_title);
                homeSubTitle = v.findViewById(R.id.soccer_play_home_subtitle);
                homeIcon = v.findViewById(R.id.soccer_play_home_icon);
                time = v.findViewById(R.id.soccer_play_time);

            }

        }
    }


}
