/*
 * Shows the per-player statistics of one game. The loading path depends on whether the app is
 * configured as NCAA. Each loaded node becomes a GamePlayerData, and its unavailable text is kept
 * for later. In populate, a game whose box score is still in preview gets the no-content view with
 * that text. Any other game gets a layout whose scrolling frame holds a BoxPlayersFragment built
 * from the already-parsed data. The LoadListener callbacks show and hide the spinner, and
 * loadRequired always returns false.
 */
package com.belravel.nba.mobile.gamestats.player;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.fragment.support.SupportLoadingFragment;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerData;
import com.belravel.nba.mobile.gamestats.player.fragment.BoxPlayersFragment;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class GamePlayerFragmentActivity extends GameStatsActivity implements View.OnClickListener, SupportLoadingFragment.LoadListener {

    /**
     * Intent extra key for a boolean that onCreate reads, defaulting to false.
     */
    public static String EXTRA_IS_NCAA_BASKETBALL = "Game Player Fragment Activity Extra Is NCAA Basketball";

    private View topFrame;
    private View boxButton;
    private View playerButton;
    private View playsButton;
    private View shotsButton;
    private View rootView;

    private String unavailable_text;

    private BoxPlayersFragment playersFragment;

    private boolean isNCAABasketball;
    private BoxType selectedType;

    public enum BoxType {
        BOX,
        PLAYER,
        PLAYS,
        SHOTS
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is read before super.onCreate runs, so it is already set for any code the
        // superclass runs from there.
        isNCAABasketball = getIntent().getBooleanExtra(EXTRA_IS_NCAA_BASKETBALL, false);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateTitlebar () {
        super.populateTitlebar ();

        // With this customization all three titlebar tabs are hidden; each button is null-checked
        // because any of them may be absent.
        if (getAppCustomizations().noTabsOnPlayerStatsPage()) {
            if (titlebarButtonLeft != null) titlebarButtonLeft.setVisibility(View.GONE);
            if (titlebarButtonCenter != null) titlebarButtonCenter.setVisibility(View.GONE);
            if (titlebarButtonRight != null) titlebarButtonRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLoadingPath() {
        if (!Config.isNCAAApp()) {
            return R.string.LOADING_PATH_GAMESTATS_PLAYER;
        } else {
            return R.string.LOADING_PATH_NCAA_GAMESTATS_PLAYER;
        }
    }

    @Override
    protected int getCannedLoadingId() {
        // Takes the first canned resource listed for this game id.
        return canned_resources.get(gameId).get(0);
    }

    @Override
    protected void loadWithNode(Node node) {
        // The text is copied before the superclass handles the node, so populate can show it in
        // the preview case.
        dataPlayer = new GamePlayerData(node, gameId);
        unavailable_text = dataPlayer.unavailable_text;
        super.loadWithNode(node);
    }

    @Override
    protected void populate() {

        //NCAA basketball labels the right titlebar button "play by play"
        if (isNCAABasketball) {
            // Only the right button's label changes; the other buttons keep the superclass text.
            titlebarButtonRight.setText(getResources().getString(R.string.play_by_play));
        }

        // A game still in preview has no player stats, show no content msg
        if (dataBoxScore != null && dataBoxScore.box_state == BoxScoreData.BoxState.PREVIEW) {
            // dataBoxScore may be null, and then the normal view is built.
            setNoContentView();
            TextView nocontent = findViewById(R.id.no_content_text);
            nocontent.setText(unavailable_text);
        } else {
            //normal view
            setContentView(R.layout.game_player_fragment_activity);

            rootView = findViewById(R.id.game_player_activity_root);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            // The fragment gets the parsed data along with the id. On its first load with non-null
            // data, its own loader reports that no load is needed.
            playersFragment = BoxPlayersFragment.newInstance(gameId, dataPlayer);
            // Replace swaps out any fragment already in the scrolling frame and tags the new one
            // "playerFrag".
            transaction.replace(R.id.game_player_activity_scrolling_frame, playersFragment, "playerFrag");
            transaction.commit();
        }

        // The titlebar buttons are enabled in both branches, including the no-content case.
        enableTitlebarButtons();
    }


    @Override
    protected GameStatsActivityType getType() {
        return GameStatsActivityType.PLAYER;
    }

    @Override
    public void onLoadBegin() {
        super.postShowSpinner();
    }

    @Override
    public void onLoadComplete() {
        // The buttons are enabled again after hiding the spinner.
        super.postHideSpinner();
        enableTitlebarButtons ();
    }

    @Override
    protected boolean loadRequired() {
        return false;
    }
}
