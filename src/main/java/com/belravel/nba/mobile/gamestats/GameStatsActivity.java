/*
 * Base class of the three stats screens of one game: box score, players and play-by-play. onCreate
 * reads the game id before the base setup so that getLoadingId can pass it on. populateTitlebar
 * adds three buttons once, all disabled, and a subclass calls enableTitlebarButtons when its
 * screen is ready. A tap on a button starts the matching screen for the same game. loadWithNode
 * here only sets sport and the title from whichever data field a subclass has already filled.
 */
package com.belravel.nba.mobile.gamestats;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.player.GamePlayerFragmentActivity;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerData;
import com.belravel.nba.mobile.gamestats.plays.PlayByPlayActivity;
import com.belravel.nba.mobile.gamestats.plays.data.PlaysData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * A stats screen of one game (box score, players or plays). The game id comes in the
 * "YinzMenuActivity id param" extra; the titlebar holds three buttons that move between the
 * game's screens, enabled once the screen has loaded.
 */
public abstract class GameStatsActivity extends LoadingActivity implements View.OnClickListener {

    /**
     * Every stats screen takes the game id under this key; openScreen reuses it, while
     * play-by-play has its own key.
     */
    public static final String EXTRA_GAME_ID = "YinzMenuActivity id param";

    public enum GameStatsActivityType { BOX, PLAYER, PLAYS }

    /**
     * Bundled feeds per game id, used when a canned response is asked for.
     */
    protected static final HashMap<String, List<Integer>> canned_resources = new HashMap<>();

    /**
     * Read from the intent in onCreate, and both the loading id and every screen this one opens
     * are built from it.
     */
    protected String gameId;
    protected String sport;
    /**
     * These data fields are filled by subclasses; the code shown here only reads them.
     */
    protected BoxScoreData dataBoxScore;
    protected GamePlayerData dataPlayer;
    protected PlaysData playsData;

    protected TextView titlebarButtonLeft;
    protected TextView titlebarButtonCenter;
    protected TextView titlebarButtonRight;

    protected abstract GameStatsActivityType getType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the game id is available when the base class asks for the
        // loading id.
        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getLoadingId() {
        return gameId;
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // The guard adds the buttons only once, even if populateTitlebar runs again, and skips
        // them entirely on screens without a titlebar.
        if (titlebar == null || titlebarButtonLeft != null) {
            return;
        }
        View buttons = inflate.inflate(R.layout.gamestats_activity_titlebar_segmented, null);
        titlebarButtonLeft = buttons.findViewById(R.id.gamestats_activity_titlebar_segmented_left);
        titlebarButtonCenter = buttons.findViewById(R.id.gamestats_activity_titlebar_segmented_center);
        titlebarButtonRight = buttons.findViewById(R.id.gamestats_activity_titlebar_segmented_right);
        titlebarButtonLeft.setText("Box");
        titlebarButtonCenter.setText("Players");
        titlebarButtonRight.setText(getResources().getString(R.string.play_by_play));
        titlebarButtonLeft.setOnClickListener(this);
        titlebarButtonCenter.setOnClickListener(this);
        titlebarButtonRight.setOnClickListener(this);
        // Buttons start disabled until enableTitlebarButtons runs for this screen.
        titlebarButtonLeft.setEnabled(false);
        titlebarButtonCenter.setEnabled(false);
        titlebarButtonRight.setEnabled(false);
        titlebar.setAdditionalRightView(this, buttons, true);
    }

    /**
     * Titles the screen "AWY @ HOM" from whichever of the game's documents this screen loaded.
     */
    @Override
    protected void loadWithNode(Node node) {
        // Box score data wins over plays data and also supplies sport; either way a title that was
        // already set is kept. For example, away "BOS" and home "NYK" give "BOS @ NYK". Plays data
        // is used only when it has an away team, and its home team is then read without a check.
        if (dataBoxScore != null) {
            sport = dataBoxScore.sport;
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = dataBoxScore.awayTeam.triCode + " @ " + dataBoxScore.homeTeam.triCode;
            }
        } else if (playsData != null && TextUtils.isEmpty(mTitle) && playsData.awayTeam != null) {
            mTitle = playsData.awayTeam.triCode + " @ " + playsData.homeTeam.triCode;
        }
    }

    /**
     * Enables the buttons for the other screens; the button of this screen stays selected.
     */
    protected void enableTitlebarButtons() {
        // Does nothing when the buttons were never added, for example on a screen without a
        // titlebar.
        if (titlebarButtonLeft == null) {
            return;
        }
        GameStatsActivityType type = getType();
        // Example: on the PLAYER screen, Box and play-by-play are enabled, while Players is
        // disabled and shown as selected.
        titlebarButtonLeft.setEnabled(type != GameStatsActivityType.BOX);
        titlebarButtonCenter.setEnabled(type != GameStatsActivityType.PLAYER);
        titlebarButtonRight.setEnabled(type != GameStatsActivityType.PLAYS);
        titlebarButtonLeft.setSelected(type == GameStatsActivityType.BOX);
        titlebarButtonCenter.setSelected(type == GameStatsActivityType.PLAYER);
        titlebarButtonRight.setSelected(type == GameStatsActivityType.PLAYS);
    }

    /**
     * Replaces the content with the plain no-content layout.
     */
    protected void setNoContentView() {
        setContentView(R.layout.no_content_plain);
    }

    @Override
    public void onClick(View v) {
        if (v == titlebarButtonLeft) {
            // In the NCAA app the box score opens the NCAA box score screen.
            openScreen(Config.isNCAAApp() ? NCAABoxScoreActivity.class : BoxScoreActivity.class);
        } else if (v == titlebarButtonCenter) {
            openScreen(GamePlayerFragmentActivity.class);
        } else if (v == titlebarButtonRight) {
            Intent intent = new Intent(this, PlayByPlayActivity.class);
            intent.putExtra(PlayByPlayActivity.EXTRA_GAME_ID, gameId);
            // The NCAA basketball flag is true only in the NCAA app and only when sport contains
            // "Basketball"; sport stays null unless box score data was loaded, and then the flag
            // is false.
            intent.putExtra(PlayByPlayActivity.EXTRA_IS_NCAA_BASKETBALL, sport != null && sport.contains("Basketball") && Config.isNCAAApp());
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Starts a stats screen that reads the game id under this class's key.
     */
    private void openScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        startActivity(intent);
    }
}
