/*
 * Loads the team's lines by team id and draws one unit at a time into linesFrame. select is the
 * only drawing path: populate calls it with the remembered segment, and each segment button calls
 * it with its own position. It updates the buttons' selected state even before data arrives, then
 * clears the frame and inflates a header and one row per line, pair or goalie. Short lines leave
 * slots empty through player and showPlayer. loadRequired returns true only while no data is held,
 * so data already loaded is not fetched again.
 */
package com.belravel.nba.mobile.lines;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.Titlebar;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.depth.data.Player;
import com.belravel.nba.mobile.lines.data.LinesData;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.LinesActivityBinding;
import com.belravel.nba.mobileapp.databinding.LinesHeaderLcrBinding;
import com.belravel.nba.mobileapp.databinding.LinesRowLcrBinding;
import com.belravel.nba.mobileapp.databinding.LinesRowListBinding;
import com.belravel.nba.mobileapp.databinding.LinesRowLrBinding;

import java.util.ArrayList;

/**
 * A hockey team's lines: the segmented buttons switch between the forward lines (left wing,
 * center, right wing), the defense pairs and the goalies. A tap on a player opens his page.
 */
public class LinesActivity extends LoadingActivity {

    public static final String EXTRA_TEAM_ID = "lines activity extra team id";

    private String teamId;
    private LinesData data;
    private LinesActivityBinding binding;
    /**
     * Remembered segment; it starts on forwards and is what populate draws once data has loaded.
     */
    private Titlebar.Position selected = Titlebar.Position.LEFT;

    @Override
    protected void onCreate(Bundle icicle) {
        // A missing extra leaves teamId null, which getLoadingId turns into an empty id.
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        super.onCreate(icicle);
    }

    @Override
    protected void populateViews() {
        binding = LinesActivityBinding.inflate(inflate);
        setContentView(binding.getRoot());
        binding.linesSegButtons.buttonSegmentedLeft.setText(R.string.forwards_upper);
        binding.linesSegButtons.buttonSegmentedCenter.setText(R.string.defense_upper);
        binding.linesSegButtons.buttonSegmentedRight.setText(R.string.goalies_upper);
        binding.linesSegButtons.buttonSegmentedLeft.setOnClickListener(v -> select(Titlebar.Position.LEFT));
        binding.linesSegButtons.buttonSegmentedCenter.setOnClickListener(v -> select(Titlebar.Position.CENTER));
        binding.linesSegButtons.buttonSegmentedRight.setOnClickListener(v -> select(Titlebar.Position.RIGHT));
    }

    @Override
    protected void populateTitlebar() {
        // A title passed to the screen keeps priority; without one, the screen falls back to the
        // Lines string.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.lines);
        }
        super.populateTitlebar();
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_LINES;
    }

    @Override
    protected String getLoadingId() {
        return teamId == null ? "" : teamId;
    }

    @Override
    protected void loadWithNode(Node resultNode) {
        data = new LinesData(resultNode);
    }

    @Override
    protected boolean loadRequired() {
        // Once data is held, later populate calls reuse it rather than loading again.
        return data == null;
    }

    @Override
    protected void populate() {
        select(selected);
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.lines;
    }

    /** Shows the unit of the segment at position: forwards left, defense center, goalies right. */
    private void select(Titlebar.Position position) {
        selected = position;
        binding.linesSegButtons.buttonSegmentedLeft.setSelected(position == Titlebar.Position.LEFT);
        binding.linesSegButtons.buttonSegmentedCenter.setSelected(position == Titlebar.Position.CENTER);
        binding.linesSegButtons.buttonSegmentedRight.setSelected(position == Titlebar.Position.RIGHT);
        // Before data arrives only the button state changes; populate calls select again once
        // loading is done.
        if (data == null) {
            return;
        }
        // The tab is reported on every draw, including the draw from populate, as LEFT, CENTER or
        // RIGHT.
        registerTabChange(position.name());
        // Removes the previous unit's header and rows before the new ones are added.
        binding.linesFrame.removeAllViews();
        switch (position) {
            case LEFT:
                addHeader(data.forwardLabels);
                for (ArrayList<Player> line : data.forwards) {
                    // Inflating with attach set to true adds each row to linesFrame at once, so
                    // rows keep the order of the lines in the data.
                    LinesRowLcrBinding row = LinesRowLcrBinding.inflate(inflate, binding.linesFrame, true);
                    showPlayer(player(line, 0), row.linesPlayerLeft, row.linesPlayerNameLeft, row.linesPlayerStat1Left, row.linesPlayerStat2Left, row.linesPlayerThumbLeft);
                    showPlayer(player(line, 1), row.linesPlayerCenter, row.linesPlayerNameCenter, row.linesPlayerStat1Center, row.linesPlayerStat2Center, row.linesPlayerThumbCenter);
                    showPlayer(player(line, 2), row.linesPlayerRight, row.linesPlayerNameRight, row.linesPlayerStat1Right, row.linesPlayerStat2Right, row.linesPlayerThumbRight);
                }
                break;
            case CENTER:
                addHeader(data.defenseLabels);
                for (ArrayList<Player> pair : data.defense) {
                    LinesRowLrBinding row = LinesRowLrBinding.inflate(inflate, binding.linesFrame, true);
                    showPlayer(player(pair, 0), row.linesPlayerLeft, row.linesPlayerNameLeft, row.linesPlayerStat1Left, row.linesPlayerStat2Left, row.linesPlayerThumbLeft);
                    showPlayer(player(pair, 1), row.linesPlayerRight, row.linesPlayerNameRight, row.linesPlayerStat1Right, row.linesPlayerStat2Right, row.linesPlayerThumbRight);
                }
                break;
            case RIGHT:
                addHeader(data.goalieLabels);
                for (Player goalie : data.goalies) {
                    // Each goalie takes a row of its own, and the row's root acts as the clickable
                    // frame.
                    LinesRowListBinding row = LinesRowListBinding.inflate(inflate, binding.linesFrame, true);
                    showPlayer(goalie, row.getRoot(), row.linesPlayerName, row.linesPlayerStat1, row.linesPlayerStat2, row.linesPlayerThumb);
                }
                break;
        }
    }

    private void addHeader(String[] labels) {
        LinesHeaderLcrBinding header = LinesHeaderLcrBinding.inflate(inflate, binding.linesFrame, true);
        // All three labels are set for every unit, goalies included; LinesData always supplies
        // three, empty where the feed has none.
        header.headerInPageTextLeft.setText(labels[0]);
        header.headerInPageTextCenter.setText(labels[1]);
        header.headerInPageTextRight.setText(labels[2]);
    }

    private static Player player(ArrayList<Player> line, int index) {
        // An index past the end gives null: a forward line with two players gives null for index
        // 2, which hides the right-wing slot.
        return index < line.size() ? line.get(index) : null;
    }

    /** Fills one player slot; an empty slot (short line) is hidden. */
    private void showPlayer(Player player, View frame, TextView name, TextView stat1, TextView stat2, ImageView thumb) {
        // INVISIBLE rather than GONE keeps the empty slot's space, so the other slots in the row
        // stay in their columns.
        int visibility = player == null ? View.INVISIBLE : View.VISIBLE;
        for (View view : new View[] {frame, name, stat1, stat2, thumb}) {
            view.setVisibility(visibility);
        }
        if (player == null) {
            return;
        }
        // A number and a name are joined by two spaces; with no number, only the name shows.
        name.setText(player.number.isEmpty() ? player.name : player.number + "  " + player.name);
        stat1.setText(player.stat1);
        stat2.setText(player.stat2);
        if (TextUtils.isEmpty(player.image_url)) {
            thumb.setImageResource(R.drawable.stats_player_missing);
        } else {
            // The placeholder shows while the image loads.
            Picasso.get().load(player.image_url).placeholder(R.drawable.stats_player_missing).into(thumb);
        }
        // Without an id the slot opens nothing; with one, the frame, name and thumbnail all open
        // the same player page, and because rows are newly inflated on each select, no old
        // listener carries over.
        if (!TextUtils.isEmpty(player.id)) {
            View.OnClickListener open = v -> startActivity(PlayerActivity.getIntent(this, player.id));
            frame.setOnClickListener(open);
            name.setOnClickListener(open);
            thumb.setOnClickListener(open);
        }
    }
}
