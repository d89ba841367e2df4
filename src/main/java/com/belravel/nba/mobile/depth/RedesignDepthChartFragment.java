/*
 * Shows a team's depth chart as a field of positions, with a list of player cards for whichever
 * position is tapped. Loaded DepthChartData arrives through onDataAvailable, which labels and
 * wires the three segment selectors and then selects offense. Choosing a side stores that side's
 * Team, reinitializes the FieldView with its position ids and labels, and highlights the matching
 * segment. The field reports taps back through onPositionClick, which looks the position up in the
 * current Team and rebuilds the player list, using the card layout named by the preset argument.
 * The views found in onCreateView are used directly by onDataAvailable, so they must exist before
 * data arrives.
 */
package com.belravel.nba.mobile.depth;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.depth.data.DepthChartData;
import com.belravel.nba.mobile.depth.data.Player;
import com.belravel.nba.mobile.depth.data.Position;
import com.belravel.nba.mobile.depth.data.Team;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;


/**
 * Display the depth as a field view.
 */
public class RedesignDepthChartFragment extends RxLoadingFragment<DepthChartData> implements OnPositionClickListener {

    /**
     * These keys are written into the arguments Bundle by getInstance and read back in onCreate.
     */
    public static final String EXTRA_TEAM_ID = "depth chart activity extra team id";
    public static final String PLAYER_CARD_PRESET = "player card preset";

    /**
     * The currently selected team
     */
    private enum SelectedTeam {Offense, Defense, Special};

    /**
     * Member variables
     */
    private LinearLayout player_frame;
    /**
     * Segment labels for offense, defense and special teams, from left to right; onClick maps each
     * one back to a SelectedTeam, and setSegButtons marks exactly one of them as selected.
     */
    private TextView selectorLeft, selectorCenter, selectorRight;

    private FieldView field;

    /**
     * Side currently shown on the field; it stays null until the first selectTeam call, and
     * onPositionClick ignores taps while it is null.
     */
    private Team team;
    private DepthChartData data;

    private String teamId;
    /**
     * Picks the card layout in populatePlayers: F35, F2, or the default roster row for any other
     * value.
     */
    private String playerCardPreset;

    /**
     * Starts as null, so the first selectTeam call always gets past its same-side check.
     */
    private SelectedTeam selectedTeam = null;
    private Map<Player, ImageView> player_thumb_views;
    private Map<View, String> player_stats_buttons;

    /**
     * Team id and card preset travel in the fragment arguments, so they come back when the system
     * recreates the fragment.
     */
    public static RedesignDepthChartFragment getInstance(String teamId, String cardPreset ){

        RedesignDepthChartFragment fragment = new RedesignDepthChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TEAM_ID, teamId);
        bundle.putString(PLAYER_CARD_PRESET, cardPreset);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Basic lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (getArguments() != null) {

            teamId = getArguments().getString(EXTRA_TEAM_ID);
            // Without arguments both fields stay null; getLoadingIdObservable then sends an empty
            // id in place of the null teamId.
            playerCardPreset = getArguments().getString(PLAYER_CARD_PRESET, "");

        }

        player_thumb_views = new HashMap<Player, ImageView>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.redesign_depth_chart_fragment,container, false);

        player_frame = (LinearLayout) contentView.findViewById(R.id.depth_chart_activity_flinger);

        field = (FieldView) contentView.findViewById(R.id.depth_chart_activity_field);
        field.setOnPositionClickListener(this);
        field.setIsRedesign(true);

        selectorLeft = (TextView) contentView.findViewById(R.id.gamestats_activity_titlebar_segmented_left);
        selectorCenter = (TextView) contentView.findViewById(R.id.gamestats_activity_titlebar_segmented_center);
        selectorRight = (TextView) contentView.findViewById(R.id.gamestats_activity_titlebar_segmented_right);

        return contentView;
    }

    @Override
    protected void onDataAvailable(DepthChartData data) {
        // The data is kept so that selectTeam can pull the offense, defense or special Team from
        // it on later segment taps.
        this.data = data;

        selectorLeft.setText(this.getResources().getString(R.string.offense_upper));
        selectorLeft.setOnClickListener(this);

        selectorCenter.setText(this.getResources().getString(R.string.defense_upper));
        selectorCenter.setOnClickListener(this);

        selectorRight.setText(this.getResources().getString(R.string.special_teams_upper));
        selectorRight.setOnClickListener(this);

        // Offense is the starting side; on the first load selectedTeam is still null, so
        // selectTeam goes on to initialize the field.
        setSegButtons(SelectedTeam.Offense);
        selectTeam(SelectedTeam.Offense);
    }

    /**
     * Builds the default card, where number and position share one line separated by two spaces
     * (for example, number 12 at QB gives "12  QB"), followed by the name, two stat lines and a
     * thumbnail.
     */
    private View getPlayerView(Player player, String positionLabel) {

        // Get layout
        View player_view = inflate.inflate(R.layout.roster_player_nfl, null, false);

        // Populate number, followed by the position
        String numberAndPosition = String.format("%s  %s", player.number, positionLabel);
        ((TextView)player_view.findViewById(R.id.roster_player_number)).setText(numberAndPosition);

        // Populate name
        ((TextView)player_view.findViewById(R.id.roster_player_name)).setText(player.name);

        // Populate stats
        DLog.v("stat1 = " + player.stat1);
        format.formatTextView(player_view, R.id.roster_player_stat1, player.stat1, true);
        format.formatTextView(player_view, R.id.roster_player_stat2, player.stat2, true);

        // Load image
        ImageView player_thumb_view = (ImageView)player_view.findViewById(R.id.roster_player_thumb);

        // The thumbnail is requested only while the fragment is attached to an activity; otherwise
        // the card is left without an image.
        if(getActivity() != null) {

            Picasso.get()
                    .load(player.image_url)
                    .into(player_thumb_view);

        }

        return player_view;
    }

    /**
     * F2 card: a white card with a faded position label and one info line holding number, height
     * and weight, so number 12, height 6-2 and weight 210 give "#12 6-2, 210".
     */
    private View getF2PlayerView(Player player, String positionLabel){
        View player_view = inflate.inflate(R.layout.card_roster_f2_player_layout, null);


        // Look up views
        TextView playerPosition = (TextView) player_view.findViewById(R.id.card_roster_player_position);
        TextView playerName = (TextView) player_view.findViewById(R.id.card_roster_player_name);
        TextView playerInfo = (TextView) player_view.findViewById(R.id.card_roster_player_info);
        ImageView imageView = (ImageView) player_view.findViewById(R.id.card_roster_player_image);

        player_view.setBackgroundColor(Color.WHITE);
        playerName.setText(player.name);
        playerPosition.setText(positionLabel);
        playerPosition.setAlpha(0.15f);
        playerInfo.setText("#" + player.number + " " + player.height + ", " + player.weight);

        if(getActivity() != null) {

            Picasso.get().load(player.image_url).into(imageView);
        }


        return player_view;
    }

    /**
     * F35 card: like F2, but the number has its own view, so the info line holds only height and
     * weight, for example "6-2, 210".
     */
    private View getF35PlayerView(Player player, String positionLabel)
    {
        View player_view = inflate.inflate(R.layout.card_roster_f35_player_layout, null);


        // Look up views
        TextView playerPosition = (TextView) player_view.findViewById(R.id.card_roster_player_position);
        TextView playerName = (TextView) player_view.findViewById(R.id.card_roster_player_name);
        TextView playerInfo = (TextView) player_view.findViewById(R.id.card_roster_player_info);
        TextView playerNumber = (TextView) player_view.findViewById(R.id.card_roster_player_number);
        ImageView imageView = (ImageView) player_view.findViewById(R.id.card_roster_player_image);

        player_view.setBackgroundColor(Color.WHITE);
        playerName.setText(player.name);
        playerNumber.setText(player.number);
        playerPosition.setText(positionLabel);
        playerPosition.setAlpha(0.15f);
        playerInfo.setText(player.height + ", " + player.weight);

        if(getActivity() != null) {

            Picasso.get().load(player.image_url).into(imageView);
        }


        return player_view;
     }

    /**
     * Handle click actions
     */
    @Override
    public void onClick(View v) {

        // Selector taps switch sides and any other view falls through; every click is still passed
        // to the superclass afterward.
        if(v.equals(selectorCenter))
            selectTeam(SelectedTeam.Defense);
        else if(v.equals(selectorLeft))
            selectTeam(SelectedTeam.Offense);
        else if(v.equals(selectorRight))
            selectTeam(SelectedTeam.Special);

        super.onClick(v);
    }


    /**
     * Replaces the list with one card per player of pos, in the order of pos.players; the frame is
     * emptied before the null check, so a null position leaves the list blank.
     */
    private void populatePlayers(final Position pos, final String positionLabel) {

        player_stats_buttons = new HashMap<View, String>();

        player_frame.removeAllViews();
        player_thumb_views.clear();

        if(pos == null) {
            DLog.v("Positoin is null in populatePlayers()");
            return;
        }

        for(final Player player : pos.players) {

            View player_view = null;

            // Any preset other than F35 or F2 falls to the default roster card.
            switch (playerCardPreset) {

                case "F35":
                    player_view = getF35PlayerView(player, positionLabel);
                    break;
                case "F2":
                    player_view = getF2PlayerView(player, positionLabel);
                    break;
                default:
                    player_view = getPlayerView(player, positionLabel);
                    break;

            }

            player_frame.addView(player_view);

            // A non-empty clickthrough URL on the player's card data takes priority over opening
            // the player's own page; the activity check skips taps that arrive after the fragment
            // is detached.
            player_view.setOnClickListener(v -> {

                if(getActivity() != null) {

                    if(!TextUtils.isEmpty(player.getCardData().getClickthroughURL()))
                        YCUrlResolver.get().resolveUrl(player.getCardData().getClickthroughURL(), getActivity());
                    else{

                        startActivity(PlayerActivity.getIntent(getActivity(), player.id));

                    }
                }
            });
        }
    }

    @Override
    public void onPositionClick(String posId) {
        DLog.v("Calling onPositionClick for pos: " + posId);

        // Taps that come before any side has been selected are ignored.
        if(team == null)
            return;

        final Position pos = team.positions.get(posId);

        // An id that is not found in the current side leaves the list as it was.
        if(pos != null)
            populatePlayers(pos, pos.name);
    }

    /**
     * Reselecting the side already shown returns at once, so tapping the active segment neither
     * rebuilds the field nor touches the player list.
     */
    private void selectTeam(SelectedTeam team) {

        /// Check the current team
        if(team.equals(selectedTeam))
            return;

        selectedTeam = team;

        switch(selectedTeam) {

            case Defense:
                this.team = data.defense;
                // Each side seeds the field with its position ids and labels, plus the label that
                // getPositionLabel returns for that side's reference position string (lde, qb or
                // kr here).
                field.init(this.team.getIds(), this.team.labels, this.team.getPositionLabel(this.getResources().getString(R.string.lde)));
                setSegButtons(SelectedTeam.Defense);
                break;

            case Offense:
                this.team = data.offense;
                field.init(this.team.getIds(), this.team.labels, this.team.getPositionLabel(this.getResources().getString(R.string.qb)));
                setSegButtons(SelectedTeam.Offense);
                break;

            case Special:
                this.team = data.special;
                field.init(this.team.getIds(), this.team.labels, this.team.getPositionLabel(this.getResources().getString(R.string.kr)));
                setSegButtons(SelectedTeam.Special);
                break;
        }

    }
    /**
     * Marks exactly one segment as selected to match the chosen side; selectTeam calls it on each
     * real switch.
     */
    private void setSegButtons(SelectedTeam seg) {

        switch(seg){

            case Defense:
                selectorLeft.setSelected(false);
                selectorCenter.setSelected(true);
                selectorRight.setSelected(false);
                break;

            case Offense:
                selectorLeft.setSelected(true);
                selectorCenter.setSelected(false);
                selectorRight.setSelected(false);
                break;

            case Special:
                selectorLeft.setSelected(false);
                selectorCenter.setSelected(false);
                selectorRight.setSelected(true);
                break;
        }

    }

    @Override
    protected Class<DepthChartData> getClazz() {
        return DepthChartData.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.just(getResources().getString(R.string.LOADING_PATH_DEPTH));
    }

    @Override
    protected Observable<String> getLoadingIdObservable() {
        // A missing id is sent as an empty string, so the observable always emits exactly one
        // value.
        if(teamId == null){
            return Observable.just("");
        }
        return Observable.just(teamId);
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_depth;
    }

    @Override
    public boolean shouldAutoUpdate() {
        return true;
    }
}
