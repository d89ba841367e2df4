/*
 * Renders a list of InjuryRow items using four row layouts: header, player, updated and
 * no-players. getViewTypeCount and getItemViewType assign one view type per enum constant, so a
 * recycled view always matches its row kind. Only player rows are enabled for selection. Header
 * cells forward taps to the owning InjuryFragment's sortTable with the team name. Player rows show
 * the number, name, injury and three practice-day icons chosen by iconForParticipation.
 */
package com.belravel.nba.mobile.injury;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.nba.mobileapp.R;

public class InjuryAdapter extends ArrayListAdapter<InjuryRow> {
    InjuryFragment fragment;
    public boolean asc = false;

    public InjuryAdapter(Context context) {
        super(context);
    }

    /**
     * The fragment is needed only by the header click listeners; adapters built with the
     * one-argument constructor leave it null.
     */
    public InjuryAdapter(Context context, InjuryFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value returned by getItemViewType to be below this count, and
        // the enum ordinals satisfy that by construction.
        return InjuryRow.Type.values().length;
    }

    @Override
    public int getItemViewType(InjuryRow row) {
        return row.type.ordinal();
    }

    @Override
    public boolean isEnabled(InjuryRow element) {
        // UPDATED and NO_PLAYERS rows fall through to the default, so they are not clickable
        // either.
        switch (element.type) {
            case PLAYER:
                return true;
            case HEADER:
                return false;
            default:
                return false;
        }
    }

    @Override
    public View getView(View v, InjuryRow row, int position) {
        switch (row.type) {
            case PLAYER:
                return getPlayerView(v, row);
            case HEADER:
                return getHeaderView(v, row);
            case UPDATED:
                return getUpdatedView(v, row);
            case NO_PLAYERS:
                return getNoPlayersView(v, row);
            default:
                return v;
        }
    }

    /**
     * A non-null v can be reused directly, because the view-type mapping only hands back views
     * inflated for header rows.
     */
    private View getHeaderView(View v, InjuryRow row) {
        if (v == null) {
            v = inflate.inflate(R.layout.injury_row_header, null);
        }

        format.formatTextView(v, R.id.injury_team, row.team.name);

        // The team name is stored as the root view's tag, and this same root view is passed to
        // sortTable as parentView.
        v.setTag(row.team.name);

        TextView injuryTeam = (TextView) v.findViewById(R.id.injury_team);
        TextView injuryWed = (TextView) v.findViewById(R.id.injury_row_header_wed);
        TextView injuryThu = (TextView) v.findViewById(R.id.injury_row_header_thu);
        TextView injuryFri = (TextView) v.findViewById(R.id.injury_row_header_fri);

        // The team label and all three day columns get listeners, each passing its own cell, so
        // sortTable receives the exact cell that was tapped.
        setOnClickCustomListener(v, injuryTeam, row.team.name);
        setOnClickCustomListener(v, injuryWed, row.team.name);
        setOnClickCustomListener(v, injuryThu, row.team.name);
        setOnClickCustomListener(v, injuryFri, row.team.name);

        return v;
    }

    private View getPlayerView(View v, InjuryRow row) {
        if (v == null) {
            v = inflate.inflate(R.layout.injury_row_player, null);
        }

        format.formatTextView(v, R.id.injury_player_injury, row.player.injury);

        ((TextView) v.findViewById(R.id.injury_player_name)).setText(Html.fromHtml(row.player.number + "  <b>" + row.player.name + "</b>"));

        ImageView wedStatus = (ImageView) v.findViewById(R.id.injury_status_week_wed);
        ImageView thuStatus = (ImageView) v.findViewById(R.id.injury_status_week_thu);
        ImageView friStatus = (ImageView) v.findViewById(R.id.injury_status_week_fri);

        wedStatus.setImageResource(iconForParticipation(row.player.wed));
        thuStatus.setImageResource(iconForParticipation(row.player.thu));
        friStatus.setImageResource(iconForParticipation(row.player.fri));

        return v;
    }

    private View getNoPlayersView(View v, InjuryRow row) {
        if (v == null) {
            v = inflate.inflate(R.layout.injury_row_no_injuries, null);
        }

        return v;
    }


    private View getUpdatedView(View v, InjuryRow row) {
        if (v == null) {
            v = inflate.inflate(R.layout.injury_row_updated, null);
        }

        format.formatTextView(v, R.id.injury_activity_list_item_updated_updated, row.updated_text);

        return v;
    }

    /**
     * The status must not be null, because a switch on a null enum throws NullPointerException.
     * Any constant not listed falls to the partial icon, the same one used for LIMITED.
     */
    public static int iconForParticipation(InjuryPlayer.PracticeStatus status) {
        switch (status) {
            case NONE:
                return R.drawable.icon_injury_practice_none;
            case LIMITED:
                return R.drawable.icon_injury_practice_partial;
            case FULL:
                return R.drawable.icon_injury_practice_full;
            case UNKNOWN:
                return R.drawable.icon_injury_practice_pending;
            default:
                return R.drawable.icon_injury_practice_partial;
        }

    }

    /**
     * The listener captures the header root, the tapped cell and the team name, so each tap sorts
     * by that exact column and team.
     */
    private void setOnClickCustomListener(final View parentView, final View v, final String teamName) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                fragment.sortTable(parentView, v, teamName);
            }
        });
    }
}
