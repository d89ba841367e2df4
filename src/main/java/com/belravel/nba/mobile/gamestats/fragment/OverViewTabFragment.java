/*
 * Builds the overview tab of a game's stats screen: it inflates one layout and fills its frames
 * with child fragments, picking the set per league from Config flags (score grid and head-to-head
 * always; scoring and injuries, game flow, shot tracker or scoring plays by league; related media
 * in the D League app). Each child created fresh is recorded in pendingLoading as still loading,
 * and the spinner stays up until onLoadingComplete has received that child's tag. Children already
 * held by the child fragment manager are reused by tag and not recorded, so a rebuilt view does
 * not wait on them. The game id comes from the arguments set in newInstance and read in onCreate,
 * which must run before onCreateView.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.BoxPlayersActivity;
import com.belravel.nba.mobile.gamestats.gameflow.GameFlowFragment;
import com.belravel.nba.mobile.injury.InjuryFragment;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Map;

public class OverViewTabFragment extends GameStatsTabFragment implements View.OnClickListener, LoadingCompleteListener {
    private static final String ADD_PLAYER_BTN_ARG = "add players btn arg";
    private static final String TAG_SCORE_GRID_FRAGMENT = "SCORE_GRID_FRAGMENT";
    private static final String TAG = "OverViewTabFragment";
    private boolean addPlayerButton;
    private String gameId;
    ProgressSpinner mProgressSpinner;
    View mSpinnerFrame;


    /**
     * Maps a child fragment tag to true while that child is still loading and to false once it has
     * reported; entries are never removed, so they persist across view rebuilds of the same
     * instance.
     */
    private Map<String, Boolean> pendingLoading = new HashMap<>();

    private void bind(View root) {
        mProgressSpinner = root.findViewById(R.id.yinz_menu_activity_spinner);
        mSpinnerFrame = root.findViewById(R.id.yinz_menu_activity_spinner_frame);
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * The game id is stored under the key that onCreate and getAnalyticsMinorString read back; the
     * flag decides whether the player stats button is wired up or hidden.
     */
    public static Fragment newInstance(String gameId, boolean addPlayerButton) {
        Bundle args = new Bundle();
        args.putSerializable("Game Stats Tab Fragment Game Id", gameId);
        args.putBoolean(ADD_PLAYER_BTN_ARG, addPlayerButton);
        Fragment fragment = new OverViewTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bundle bundle = getArguments();
        // A String stored with putSerializable reads back with getString because it is the same
        // value in the bundle.
        this.gameId = bundle.getString("Game Stats Tab Fragment Game Id");
        addPlayerButton = bundle.getBoolean(ADD_PLAYER_BTN_ARG);

    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 dpi baseline, for example xdpi
     * 320 gives 2.0, so dpToPx(5) returns 10.
     */
    private int dpToPx(int dp){
        float density = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        int pixels = Math.round((float) dp * density);
        return pixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.game_stats_overview, container, false);
        bind(v);
        if (Config.isNBADLeagueApp()) {
            addRelatedMediaFragment();
        }
        ((ImageView)v.findViewById(R.id.gameflow_icon)).setColorFilter(getResources().getColor(R.color.team_primary), PorterDuff.Mode.SRC_IN );

        FragmentManager fm = getChildFragmentManager();
        boolean pendingAdd = false;

        // A child already attached under this tag, for example after the view is recreated, is
        // reused; only a new child is marked pending and triggers the spinner, and replace runs
        // either way to put it into the new view's container.
        Fragment scoreGridFragment = fm.findFragmentByTag(ScoreGridFragment.TAG);

        if (scoreGridFragment == null) {
            scoreGridFragment = ScoreGridFragment.newInstance(gameId);
            pendingLoading.put(ScoreGridFragment.TAG, true);
            pendingAdd = true;
        }
        replaceFragment(R.id.score_grid, scoreGridFragment, ScoreGridFragment.TAG);

        YCUrl leaderUrl = new YCUrl("yc://feature/GAME_LEADERS?id=" + gameId);

        // The leaders button depends on whether the URL resolver supports the game leaders URL for
        // this game.
        boolean leadersUrlSupported = YCUrlResolver.get().isYCUrlSupported(leaderUrl);

        // The shared button row appears when at least one of the two buttons will be shown.
        if(addPlayerButton || leadersUrlSupported)
            v.findViewById(R.id.overview_plyerstats_btn_layout).setVisibility(View.VISIBLE);
        if(addPlayerButton) {
            TextView addPlayerButton = v.findViewById(R.id.overview_plyerstats_btn);
            addPlayerButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BoxPlayersActivity.class);
                    intent.putExtra("boc players activity game id extra", gameId);
                    startActivity(intent);
                }
            });
            Drawable d = getResources().getDrawable(R.drawable.icon_players);
            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            // The icon is tinted with the related media text colour and padded 5 dp from the
            // label.
            DrawableCompat.setTint(wrappedDrawable.mutate(), getResources().getColor(R.color.related_media_text_tint));
            addPlayerButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            addPlayerButton.setCompoundDrawablePadding(dpToPx(5));
        }
        else {
            View playerStatsBtn = v.findViewById(R.id.overview_plyerstats_btn);
            if(playerStatsBtn != null)
                playerStatsBtn.setVisibility(View.GONE);
        }
        if(leadersUrlSupported) {
            TextView leadersStatsButton = v.findViewById(R.id.overview_leaders_btn);
            leadersStatsButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    YCUrlResolver.get().resolveUrl(new YCUrl("yc://feature/GAME_LEADERS?id=" + gameId), getContext());
                }
            });
            Drawable d = getResources().getDrawable(R.drawable.icon_statistics);
            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            DrawableCompat.setTint(wrappedDrawable.mutate(), getResources().getColor(R.color.related_media_text_tint));
            leadersStatsButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            leadersStatsButton.setCompoundDrawablePadding(dpToPx(5));
        }
        else {
            View leadersBtn = v.findViewById(R.id.overview_leaders_btn);
            if(leadersBtn != null)
                leadersBtn.setVisibility(View.GONE);
        }


        // NFL, CFL, AHL and NHL configurations hide the game flow card; NFL fills the scoring and
        // injury cards instead.
        if(Config.isNFLApp() || Config.isCFLApp() || Config.isAHLApp() || Config.isNHLApp()) v.findViewById(R.id.game_flow_card).setVisibility(View.GONE);
        if(Config.isNFLApp()){
            Fragment scoringFragment = fm.findFragmentByTag(ScoringFragment.TAG);
            if(scoringFragment == null) {
                scoringFragment = ScoringFragment.newInstance(gameId);
                pendingLoading.put(ScoringFragment.TAG, true);
                pendingAdd = true;

            }
            replaceFragment(R.id.scoring_frame, scoringFragment, ScoringFragment.TAG);

            // The injury child is never put into pendingLoading, so the spinner does not wait for
            // it.
            InjuryFragment injuryFragment = (InjuryFragment)fm.findFragmentByTag(InjuryFragment.TAG);
            if(injuryFragment == null) {
                injuryFragment = InjuryFragment.createFragment(2,gameId,false);
            }

            replaceFragment(R.id.injury_frame, injuryFragment , InjuryFragment.TAG);

            View injuryCard = v.findViewById(R.id.injury_card);
            if (injuryCard != null ){
                injuryCard.setVisibility(View.VISIBLE);
                injuryCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the injury card opens the injury feature for this game through
                        // the URL resolver.
                        YCUrl toResolve = new YCUrl("yc://feature/INJ?gameID="+gameId);
                        YCUrlResolver.get().resolveUrl(toResolve, getContext());
                    }
                });
            }

            View scoringCard = v.findViewById(R.id.scoring_frame);
            if (scoringCard != null ){
                scoringCard.setVisibility(View.VISIBLE);
            }

        } else {
            // Leagues other than NHL and AHL get the game flow chart; NHL and AHL hide its frame.
            if(!Config.isNHLApp() && !Config.isAHLApp()) {
                Fragment gameFlowFragment = fm.findFragmentByTag(GameFlowFragment.TAG);
                if(gameFlowFragment == null) {
                    gameFlowFragment = GameFlowFragment.newInstance(gameId, false);
                    pendingLoading.put(GameFlowFragment.TAG, true);
                    pendingAdd = true;
                }
                replaceFragment(R.id.game_flow, gameFlowFragment, GameFlowFragment.TAG);
            } else {
                v.findViewById(R.id.game_flow).setVisibility(View.GONE);
            }

            View injuryCard = v.findViewById(R.id.injury_card);
            if (injuryCard != null ){
                injuryCard.setVisibility(View.GONE);
            }

            View scoringCard = v.findViewById(R.id.scoring_frame);
            if (scoringCard != null ){
                scoringCard.setVisibility(View.GONE);
            }

        }

        Fragment headToHeadFragment = fm.findFragmentByTag(HeadToHeadFragment.TAG);
        if(headToHeadFragment == null) {
            // Head-to-head is added for every league and receives this tab's analytics strings.
            headToHeadFragment =HeadToHeadFragment.newInstance(gameId, getAnalyticsMajorString(), getAnalyticsMinorString());
            pendingLoading.put(HeadToHeadFragment.TAG, true);
            pendingAdd = true;
        }
        replaceFragment(R.id.head_to_head, headToHeadFragment, HeadToHeadFragment.TAG);

        // The shot tracker frame is hidden for NFL and CFL, holds scoring plays for NHL and AHL,
        // and holds the shot tracker for every other league.
        if (Config.isNFLApp() || Config.isCFLApp()) v.findViewById(R.id.shot_tracker).setVisibility(View.GONE);
        else if (Config.isNHLApp() || Config.isAHLApp()) {
            Fragment scoringPlaysFragment = fm.findFragmentByTag(ScoringPlaysFragment.TAG);
            if(scoringPlaysFragment == null) {
                scoringPlaysFragment = ScoringPlaysFragment.newInstance(gameId);
                pendingLoading.put(ScoringPlaysFragment.TAG, true);
                pendingAdd = true;
            }
            replaceFragment(R.id.shot_tracker, scoringPlaysFragment, ScoringPlaysFragment.TAG);
        } else {
            Fragment shotTrackerFragment = fm.findFragmentByTag(ShotTrackerFragment.TAG);
            if(shotTrackerFragment == null) {
                shotTrackerFragment = ShotTrackerFragment.newInstance(gameId);
                pendingLoading.put(ShotTrackerFragment.TAG, true);
                pendingAdd = true;
            }
            replaceFragment(R.id.shot_tracker, shotTrackerFragment, ShotTrackerFragment.TAG);
        }

        // The spinner is started only when at least one child was newly created in this pass.
        if(pendingAdd) {
            mSpinnerFrame.setVisibility(View.VISIBLE);
            mProgressSpinner.startAnimation();
        }
        // Passing null marks nothing and only re-checks the map, so if every entry is already
        // false, for example when all children were reused, the spinner is hidden at once.
        onLoadingComplete(null);
        return v;
    }



    /**
     * Looks the child up by container id rather than by tag; it is never put into pendingLoading,
     * so the spinner does not wait for it.
     */
    private void addRelatedMediaFragment() {
        FragmentManager fm = getChildFragmentManager();
        Fragment f = fm.findFragmentById(R.id.related_media_frame);
        if(f == null)
            f = RelatedMediaFragment.createFragment(gameId);
        fm.beginTransaction().replace(R.id.related_media_frame ,f).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call commits its own transaction; commit schedules the change, so the child is attached
     * after this method returns, not during it.
     */
    private void replaceFragment(int frameId, Fragment fragment, String tag){
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(frameId, fragment, tag);
        ft.commit();
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gs_box;
    }

    /**
     * Falls back to the arguments when gameId is still empty, so a call made before onCreate still
     * yields the id.
     */
    @Override
    public String getAnalyticsMinorString() {
        if(TextUtils.isEmpty(gameId)) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                gameId = bundle.getString("Game Stats Tab Fragment Game Id");
            }
        }
        return gameId;
    }

    /**
     * Does nothing while the fragment is not attached; it refreshes only the score grid, game
     * flow, head-to-head, shot tracker and scoring children that are found by tag, and leaves the
     * scoring plays, injury and related media children as they are.
     */
    public void refresh() {
        if(!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();

        ScoreGridFragment scoreFragment = (ScoreGridFragment)fragmentManager.findFragmentByTag(ScoreGridFragment.TAG);
        if(scoreFragment != null)
            scoreFragment.refresh();

        GameFlowFragment gameFlowFragment = (GameFlowFragment)fragmentManager.findFragmentByTag(GameFlowFragment.TAG);
        if(gameFlowFragment != null)
            gameFlowFragment.refresh();

        HeadToHeadFragment headToHeadFragment = (HeadToHeadFragment)fragmentManager.findFragmentByTag(HeadToHeadFragment.TAG);
        if(headToHeadFragment != null)
            headToHeadFragment.refresh();

        ShotTrackerFragment shotTrackerFragment = (ShotTrackerFragment)fragmentManager.findFragmentByTag(ShotTrackerFragment.TAG);
        if(shotTrackerFragment != null)
            shotTrackerFragment.refresh();

        ScoringFragment scoringFragment = (ScoringFragment)fragmentManager.findFragmentByTag(ScoringFragment.TAG);
        if(scoringFragment != null)
            scoringFragment.refresh();
    }

    /**
     * Children report with their own tag. For example, with the score grid and head-to-head
     * pending, a report from the score grid leaves head-to-head true and the spinner running; the
     * later head-to-head report makes every entry false and hides it. An unknown tag is added as
     * false and changes nothing.
     */
    @Override
    public void onLoadingComplete(String tag) {
        Log.d(TAG, "Loading complete for: " + tag);

        if(tag != null)
            pendingLoading.put(tag, false);

        boolean invisible = true;
        for(Boolean b : pendingLoading.values()) {
            if(b) {
                invisible = false;
                break;
            }
        }

        if(invisible) {
            mSpinnerFrame.setVisibility(View.GONE);
            mProgressSpinner.stopAnimation();
        }
    }
}
