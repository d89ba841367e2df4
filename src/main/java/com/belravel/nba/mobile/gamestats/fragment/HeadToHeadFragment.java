/*
 * Shows a game's box-score stats as head-to-head bar graphs, with a sponsor watermark image above
 * them. The factories put the game id and optional res values into the arguments, onCreate copies
 * the res values into fields, and onCreateView binds the views and hands those values to the
 * watermark frame. loadWithNode parses a Node into BoxScoreData through setData, and populate for
 * TYPE then draws the graphs, subscribes for the watermark ad and notifies the parent fragment.
 * The ad's URL and id are kept in fields so that a later populate can show the image again, and
 * onDestroy cancels the latest subscription.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStatList;
import com.belravel.nba.mobile.gamestats.view.HeadToHeadLinearLayout;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HeadToHeadFragment extends GameLoadingFragment<BoxScoreData>
{
    public static final String TAG = HeadToHeadFragment.class.getSimpleName();

    /**
     * Passed to the base constructor, and the only type that populate and loadWithNode act on.
     */
    private static final int TYPE = 2;

    public final static String ARG_RES_MAJOR = "Argument res major";
    public final static String ARG_RES_MINOR = "Argument res minor";

    /**
     * The res values are forwarded both to the watermark ad request and to the watermark frame.
     * The game id is stored under a literal key rather than a constant of this class.
     */
    public static HeadToHeadFragment newInstance(String game_id, String res_major, String res_minor)
    {
        Bundle args = new Bundle();
        args.putSerializable("ARG_GAME_ID", game_id);
        args.putString(ARG_RES_MAJOR, res_major);
        args.putString(ARG_RES_MINOR, res_minor);
        HeadToHeadFragment fragment = new HeadToHeadFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Without res keys, onCreate leaves res_major and res_minor null, and those nulls are what the
     * ad request and the watermark frame receive.
     */
    public static HeadToHeadFragment newInstance(String game_id)
    {
        Bundle args = new Bundle();
        args.putSerializable("ARG_GAME_ID", game_id);
        HeadToHeadFragment fragment = new HeadToHeadFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private String res_major;
    private String res_minor;
    private Subscription subscription;
    /**
     * Set by the ad callback, and read again on each populate so an ad that has already arrived is
     * shown at once.
     */
    public String watermark_url;
    public String watermarkAdId;

    public HeadToHeadFragment()
    { super(TYPE); }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Assumes arguments were set, as both newInstance methods do; a missing key simply leaves
        // its field null.
        Bundle args = getArguments();

        if(args.containsKey(ARG_RES_MAJOR))
        {
            res_major = args.getString(ARG_RES_MAJOR);
        }

        if(args.containsKey(ARG_RES_MINOR))
        {
            res_minor = args.getString(ARG_RES_MINOR);
        }

        // Runs after the res fields are assigned, so they are already set when the base onCreate
        // runs.
        super.onCreate(savedInstanceState);
    }

    FontTextView mAwayTeamLabel;

    FontTextView mHomeTeamLabel;

    ViewGroup mGraphFrame;

    HeadToHeadLinearLayout mWatermarkFrame;

    FontTextView mHeader;

    private void bind(View view)
    {
        mWatermarkFrame = (HeadToHeadLinearLayout) view.findViewById(R.id.watermark_frame);
        mAwayTeamLabel = (FontTextView) view.findViewById(R.id.box_score_graph_away_team);
        mHomeTeamLabel = (FontTextView) view.findViewById(R.id.box_score_graph_home_team);
        mGraphFrame = (ViewGroup) view.findViewById(R.id.graph_frame);
        mHeader = (FontTextView) view.findViewById(R.id.head_to_head_header);
    }

    /**
     * Does nothing until data with stat sections exists, then sets the team labels and rebuilds
     * every graph row.
     */
    private void populateHeadToHead()
    {
        BoxScoreData content = getData();

        if (content == null || content.statsSections == null)
        {
            return;
        }

        String away_team_initials;
        String home_team_initials;

        String away_team_name;
        String home_team_name;
        // For NRL the left label shows the home team and the right the away team, but the colors
        // below still come from awayTeam for the left and homeTeam for the right.
        if (Config.isNRLApp())
        {
            // NRL shows the teams swapped
            away_team_initials = content.homeTeam.triCode.toUpperCase();
            home_team_initials = content.awayTeam.triCode.toUpperCase();
            away_team_name = content.homeTeam.full_name.toUpperCase();
            home_team_name = content.awayTeam.full_name.toUpperCase();
        }
        else
        {
            away_team_initials = content.awayTeam.triCode.toUpperCase();
            home_team_initials = content.homeTeam.triCode.toUpperCase();
            away_team_name = content.awayTeam.full_name.toUpperCase();
            home_team_name = content.homeTeam.full_name.toUpperCase();
        }

        mAwayTeamLabel.setText(away_team_initials);
        mHomeTeamLabel.setText(home_team_initials);
        mAwayTeamLabel.setContentDescription(away_team_name);
        mHomeTeamLabel.setContentDescription(home_team_name);

        final int color1 = LogoFactory.primaryColorIntForTriCode(content.awayTeam.triCode);
        final int color2 = LogoFactory.primaryColorIntForTriCode(content.homeTeam.triCode);

        // The labels are already set at this point; only the graph rebuild is skipped when the
        // fragment has no context.
        Context context = getContext();

        if (context == null)
        {
            return;
        }

        // Cleared first because populate can run again on auto-update; without this, each refresh
        // would append a second copy of every row.
        mGraphFrame.removeAllViews();

        // setAccessibilityHeading exists only from API 28 (P).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
        {
            mHeader.setAccessibilityHeading(true);
        }

        // Each stat adds one graph view, and each section ends with an inflated spacer that
        // inflate attaches to mGraphFrame. For example, sections of 3 and 4 stats give 3+1+4+1 = 9
        // children.
        for(BoxScoreStatList section : content.statsSections)
        {
            for (BoxScoreStat element : section.stats)
            {
                LinearGraphStatView statsView = new LinearGraphStatView(context);
                statsView.setLeftHeader(away_team_name);
                statsView.setRightHeader(home_team_name);
                statsView.setColors(color1, color2);
                statsView.setValue(element, LinearGraphStatView.Type.BOX_SCORE);

                mGraphFrame.addView(statsView);
            }
            LayoutInflater.from(context).inflate(R.layout.head_to_head_space, mGraphFrame);

        }
    }

    @Override
    protected void populate(int type)
    {
        // The base populate runs first, then only TYPE is handled here.
        super.populate(type);
        switch(type)
        {
            case TYPE:
                populateHeadToHead();
                // The ad is fetched on a new thread and delivered on the main thread, so the
                // callback may touch views; it checks mWatermarkFrame because the view may not
                // have been created.
                subscription = AdService.getGameWatermarkAdObservable(res_major, res_minor).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread()).subscribe(new Action1<AdsData.Ad>() {
                            @Override
                            public void call(AdsData.Ad ad) {
                                if(mWatermarkFrame != null)
                                {
                                    mWatermarkFrame.adId = ad.id;
                                }
                                watermark_url = ad.image_url;
                                watermarkAdId = ad.id;
                                if(mWatermarkFrame != null) {
                                    Picasso.get().load(watermark_url).into(mWatermarkFrame);
                                }
                            }
                        });

                // If an earlier subscription already stored an ad, it is reapplied here without
                // waiting for the new one.
                if (watermark_url != null)
                {
                    mWatermarkFrame.adId = watermarkAdId;
                    Picasso.get().load(watermark_url).into(mWatermarkFrame);
                }

                // The parent is told that loading finished, with TAG identifying this fragment,
                // only if it implements LoadingCompleteListener.
                Fragment fragment = getParentFragment();

                if (fragment != null && fragment instanceof LoadingCompleteListener)
                {
                    ((LoadingCompleteListener)fragment).onLoadingComplete(TAG);
                }

                break;
            default:
                // do nothing
        }
    }

    @Override
    protected int getLoadingPath()
    { return R.string.LOADING_PATH_GAMESTATS_BOXSCORE; }

    /**
     * Any other type is ignored, so setData is called only for TYPE.
     */
    @Override
    protected void loadWithNode(int type, Node node)
    {
        switch(type)
        {
            case TYPE:
                setData(new BoxScoreData(node));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.head_to_head_view, container, false);
        bind(view);
        // The res values from the arguments go to the watermark frame, which onCreate has already
        // read by this point.
        mWatermarkFrame.resMajor = res_major;
        mWatermarkFrame.resMinor = res_minor;

        ImageView headerIcon = view.findViewById(R.id.head_to_head_icon);
        // SRC_IN keeps the icon's shape and replaces its colors with team_primary.
        headerIcon.setColorFilter(getResources().getColor(R.color.team_primary), PorterDuff.Mode.SRC_IN);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {

        // Stops the ad callback from running after the fragment is destroyed; only the
        // subscription from the latest populate is held here.
        if(subscription!=null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean shouldAutoupdate()
    {
        // Opting into auto-update means populate can run repeatedly, which is why
        // populateHeadToHead clears the frame first.
        return true;
    }
}
