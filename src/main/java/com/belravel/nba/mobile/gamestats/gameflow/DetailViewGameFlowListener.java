/*
 * Fills a detail panel looked up once from the root view. populate shows the selected point, or
 * the data's latest point when none is selected, and hides the whole panel when neither exists.
 * Each text line and the picture are hidden when empty, so the panel shows only what the point
 * has.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobileapp.R;

/**
 * Fills the detail box under the game flow chart with the selected point: period and time, what
 * happened and the player involved.
 */
public class DetailViewGameFlowListener extends GameFlowListener {

    private final View detailView;

    public DetailViewGameFlowListener(View rootView, int detailViewId) {
        this.detailView = rootView.findViewById(detailViewId);
    }

    @Override
    public void populate(GameFlowData data, Point activePoint) {
        // When the id isn't found under the root view, every populate call does nothing.
        if (detailView == null) {
            return;
        }
        Point point = activePoint != null ? activePoint : data.getLatestPoint();
        if (point == null) {
            detailView.setVisibility(View.GONE);
            return;
        }
        detailView.setVisibility(View.VISIBLE);
        // Period and time are joined by a space, e.g. "Q2" and "5:31" give "Q2 5:31"; an empty
        // period leaves only the time.
        String when = TextUtils.isEmpty(point.period) ? point.time : point.period + " " + point.time;
        setText(R.id.game_flow_detail_line_1, when);
        setText(R.id.game_flow_detail_line_2, point.description);
        setText(R.id.player_name, point.playerName);
        setText(R.id.player_detail, point.playerDetail);
        ImageView picture = detailView.findViewById(R.id.profile_pic);
        if (picture != null) {
            if (TextUtils.isEmpty(point.imageUrl)) {
                picture.setVisibility(View.GONE);
            } else {
                picture.setVisibility(View.VISIBLE);
                // Picasso loads the image in the background and sets it on the view when it
                // arrives.
                Picasso.get().load(point.imageUrl).into(picture);
            }
        }
    }

    private void setText(int id, String text) {
        TextView view = detailView.findViewById(id);
        if (view != null) {
            view.setText(text);
            // Missing views are skipped, and a line with empty or null text is hidden instead of
            // leaving a blank row.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
