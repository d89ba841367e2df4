/*
 * Builds the rows of a mixed list: media items, schedule and score games, highlights, ads,
 * sub-menu tiles, a team feature panel and play-by-play rows. getView picks a private builder from
 * each HomeRow's type. Each builder reuses the recycled view when there is one, inflates a layout
 * otherwise, and fills it from the row. Images already in ThumbnailCache or ImageCache are applied
 * at once. Missing images get a placeholder or a hidden view, and a fetch is started with the
 * handler and listener given to setCacheListener, tagged with the model object or ImageView to
 * refresh. The adapter is also the click listener for tickets, watch, sub-menu and leader views,
 * and onClick branches on the tag stored on the clicked view.
 */
package com.belravel.nba.mobile.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ImageCache.ImageCacheListener;
import com.belravel.common.android.util.ImageFormatter;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam;
import com.belravel.nba.mobile.gamestats.player.fragment.StatsGroupView;
import com.belravel.nba.mobile.gamestats.schedule.GamestatsScheduleActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.live.highlights.list.HighlightAdapter;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.nba.mobile.roster.RedesignedSortRosterActivity;
import com.belravel.nba.mobile.standings.StandingsTabActivity;
import com.belravel.nba.mobile.statistics.TeamStatisticsActivity;
import com.belravel.nba.mobile.statistics.team.StandingsStatsTable;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.SubMenuEntry;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Builders reuse any non-null convert view without checking which layout it holds. That relies on
 * getItemViewType and getViewTypeCount keeping one view type per HomeRow.Type, so a recycled view
 * always comes from the same builder.
 */
public class HomeListAdapter extends ArrayListAdapter<HomeRow> implements OnClickListener {

    /**
     * Map handed in by setThumbMap; only the reference is stored.
     */
    private HashMap<String, Bitmap> thumbMap;

    /**
     * Handler and listener passed to every ThumbnailCache fetch that has no listener of its own
     * (media, schedule, score, sub-menu and badge images). Both stay null until setCacheListener
     * is called.
     */
    private Handler handler;
    private ImageCacheListener imageListener;

    /**
     * Box score teams stored by setTeams; the reference is kept, not a copy.
     */
    private BoxScoreTeam homeTeam;
    private BoxScoreTeam awayTeam;

    /**
     * Items and context go to ArrayListAdapter; the inherited context, items, inflate and format
     * fields used below come from there.
     */
    public HomeListAdapter(Context context, ArrayList<HomeRow> items) {
        super(context, items);
    }

    /**
     * Replaces both team references; either may be null.
     */
    public void setTeams(BoxScoreTeam homeTeam, BoxScoreTeam awayTeam)
    {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    /**
     * Call this before the list binds rows that load images, so that each deferred fetch has a
     * handler and listener. The listener gets back the tag given to retreiveImage, which may be a
     * MediaItem, ScheduleGameStats, ScoresGame, SubMenuEntry or ImageView. It has to find and
     * refresh the matching row itself, because the builders here only show images that are already
     * cached.
     */
    public void setCacheListener(ImageCacheListener imageListener, Handler handler)
    {
        this.imageListener = imageListener;
        this.handler = handler;
    }

    /**
     * Returns false only in NCAA and NRL builds, so only there is the list told that some rows may
     * be disabled.
     */
    @Override
    public boolean areAllItemsEnabled()
    {
        return !Config.isNCAAApp() && !Config.isNRLApp();
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Outside the home's schedule tab (and on other screens using this adapter, such as
        // ScoresActivity) every row is enabled; on the schedule tab, only game rows with a box
        // score that are not byes can be tapped.
        if (!(context instanceof HomeActivity) || !((HomeActivity)context).getCurrentTabId().equals(HomeData.ListType.getId(HomeData.ListType.SCHEDULE)))
        {
            // Not hosted by HomeActivity, or HomeActivity showing a tab other than the schedule:
            // every position is tappable.
            return true;
        }
        else if (items.get(position) != null && items.get(position).game != null && !items.get(position).game.disable_boxscore && !items.get(position).game.type.equals(ScheduleGameStats.Type.BYE))
        {
            // On the schedule tab a row counts only if it has a game whose box score is not
            // disabled and whose type is not BYE. For example, a header row (game null) or a BYE
            // week returns false.
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Stores the map reference for this adapter; the map is not copied.
     */
    public void setThumbMap(HashMap<String, Bitmap> thumbMap) {
        this.thumbMap = thumbMap;
    }

    /**
     * Dispatches on item.type to a builder that returns the bound row view. A SCHEDULE row has
     * three layouts: the NCAA check comes first, then an APP_ID containing "USAB", then the
     * default. A type with no case returns the convert view unchanged, which is null when nothing
     * was recycled.
     */
    @Override
    protected View getView(View v, HomeRow item, int position) {

        switch(item.type)
        {
            case AWAY_PLAY:
                return getAwayPlayView(v, item);
            case HOME_PLAY:
                return getHomePlayView(v, item);
            case NEUTRAL_PLAY:
                return getNeutralPlayView(v, item);
            case CAMERAS:
                return getCamerasView(v);
            case PLAY_HEADER:
                return getPlayHeaderView(v, item);
            case NO_PLAYS:
                return getNoPlayView(v, item);
            case REWIND:
                return getRewindView(v, item);
            case HEADER:
                return getHeaderView(v, item);
            case NEWS:
                return getNewsView(v, item);
            case NEWS_LG:
                return getLargeNewsView(v, item);
            case PHOTOS:
                return getPhotosView(v, item);
            case PHOTOS_LG:
                return getLargePhotosView(v, item);
            case AUDIO:
                return getAudioView(v, item);
            case AUDIO_LG:
                return getLargeAudioView(v, item);
            case VIDEO:
                return getVideoView(v, item);
            case VIDEO_LG:
                return getLargeVideoView(v, item);
            case SCHEDULE:
                // Checked first, so an NCAA build gets the NCAA layout even if its APP_ID also
                // contains "USAB".
                if (Config.isNCAAApp() )
                {
                    return getNCAAScheduleView(v, item);
                }
                else if (Config.APP_ID.contains("USAB"))
                {
                    return getUSABScheduleView(v, item);
                }
                else
                {
                    return getScheduleView(v, item);
                }

            case HIGHLIGHT:
                return getHighlightView(v, item);
            case NO_HIGLIGHTS:
                return getNoHighlightsView(v, item);
            case SUBMENU_ITEM:
                return getSubmenuItemView(v, item);
            case TEAM_FEATURE:
                return getTeamFeatureView(v, item);
            case SCORES_GAME:
                return getScoresGameView(v, item);
            case INLINE_AD:
                return getInlineAdView(v, item);
            default:
                return v;
        }
    }

    /**
     * Shows the ad image and makes the whole row open the ad's clickthrough. A cached bitmap is
     * applied now. Otherwise a fetch starts with the ImageView as tag, and its callback formats
     * that view when the image arrives.
     */
    private View getInlineAdView(View convertView, final HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {

            v = inflate.inflate(R.layout.inline_ad, null);

        }

        ImageView iv = (ImageView) v.findViewById(R.id.ad_image);

        // Captured so the anonymous image callback below can pass the ad's height rules to
        // setAdBitmap.
        final AdsData.Ad ad = item.ad;

        if (ThumbnailCache.containsImageForUrl(item.ad.image_url))
        {
            setAdBitmap(context, iv, ThumbnailCache.cachedImageForUrl(item.ad.image_url), ad);
        }
        else
        {
            ThumbnailCache.retreiveImage(handler, item.ad.image_url, new ImageCache.ImageCacheListener() {
                @Override
                public void onImageRetreived(String url, Bitmap bitmap, Object tag) {
                    ImageView iv = (ImageView) tag;

                    if (iv != null)
                    {
                        // Reads the bitmap back from ThumbnailCache by URL rather than using the
                        // callback's bitmap argument.
                        setAdBitmap(context, iv, ThumbnailCache.cachedImageForUrl(url), ad);
                    }
                }
            }, iv);
        }

        // The click handler reads the row from this tag, not from the captured item. A recycled
        // view is re-tagged on every bind, so it always acts for the ad it currently shows.
        v.setTag(item);

        v.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                HomeRow row = (HomeRow) arg0.getTag();
                // The inline click is logged before any navigation, even when the ad has no
                // clickthrough URL.
                AnalyticsManager.registerInlineClickEvent(
                        context.getResources().getString(R.string.analytics_res_major_home),
                        null, row.ad.id,
                        context.getResources().getString(R.string.app_id));

                // take the configured action to do

                if (!TextUtils.isEmpty(row.ad.clickthrough_url))
                {
                    Intent intent = null;
                    // Matches both http and https URLs, which open in WebActivity with the ad
                    // title and id as extras. Any other scheme goes through the app URL resolver.
                    if (row.ad.clickthrough_url.startsWith("http"))
                    {
                        intent = new Intent(context, WebActivity.class);

                        intent.putExtra("YinzMenuActivity url param", row.ad.clickthrough_url);
                        intent.putExtra("YinzMenuActivity title param", row.ad.title);
                        intent.putExtra("YinzMenuActivity major res param", "AD_WEB");
                        intent.putExtra("YinzMenuActivity minor res param", row.ad.id);
                    }
                    else
                    {
                        // DO_NOT_LAUNCH makes the resolver return an intent instead of starting
                        // it, so the same null check and startActivity serve both branches.
                        intent = YCUrlResolver.get().intentForUrl(row.ad.clickthrough_url, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
                    }


                    // A null intent leaves the click with no navigation.
                    if (intent != null)
                    {
                        context.startActivity(intent);
                    }
                }

            }
        });

        return v;
    }

    /**
     * A static title row; no data from the item is bound.
     */
    private View getPlayHeaderView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {

            v = inflate.inflate(R.layout.plays_activity_list_title, null);

        }

        return v;

    }

    /**
     * Picks the image sizing for an ad. The ad's own height is used only when the ad service
     * reports major version 1.5 or later and the ad has a network height. That height is read as
     * dips and converted to pixels, with a center crop. For example, version 1.4 always takes the
     * full-width path. Returns true when the resulting image specs have a positive width and
     * height; the calls in this adapter do not read it.
     */
    private boolean setAdBitmap(Context context, ImageView iv, Bitmap b, AdsData.Ad ad)
    {
        ImageFormatter.ImageSpecs is;

        if (AdService.majorVersionFloat() >= 1.5 && ad.hasNetworkHeight())
        {
            is = ImageFormatter.setImageWithHeight(context, b, iv, UiUtils.pixelsFromDips(ad.height, context), ImageView.ScaleType.CENTER_CROP);
        }
        else
        {
            is = ImageFormatter.setFullWidthImage(b, iv, context);
        }


        return (is.width > 0 && is.height > 0);
    }

    /**
     * Row with no bound data; a tap resolves a fixed app URL for the rewind camera feature and
     * lets the resolver launch it.
     */
    private View getRewindView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.highlight_row_rewind, null);
        }

        v.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                String rewindUrl = "yc://feature/CAMS_LIVE?path=/Live/Cameras/Rewind&title=REWIND";

                YCUrlResolver.get().resolveUrl(new YCUrl(rewindUrl), context);
            }

        });

        return v;
    }

    /**
     * Binds a sub-menu tile: the title text, an image, and a button that routes to onClick. The
     * row itself is tagged with the entry title, while the button carries the SubMenuEntry that
     * onClick needs.
     */
    private View getSubmenuItemView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.submenu_image_item_view, null);
        }

        ImageView iv = (ImageView) v.findViewById(R.id.submenu_item_image);

        v.setTag(item.menuEntry.title);

        format.formatTextView(v, R.id.submenu_item_title, item.menuEntry.title);

        // A background image URL takes priority and loads through Picasso, even when the icon is
        // already cached; only this path checks that the ImageView exists.
        if (!TextUtils.isEmpty(item.menuEntry.backgroundImageUrl) && iv != null)
        {
            Picasso.get().load(item.menuEntry.backgroundImageUrl).into(iv);
        }
        else if (ThumbnailCache.containsImageForUrl(item.menuEntry.icon_uri))
        {
            format.formatImageView(v, R.id.submenu_item_image, ThumbnailCache.cachedImageForUrl(item.menuEntry.icon_uri));
        }
        else
        {
            ImageView ivTemp = (ImageView) v.findViewById(R.id.submenu_item_image);
            // Clears the recycled image first so a previous tile's icon is not shown while the
            // shared listener waits for this entry's icon, tagged with the SubMenuEntry.
            ivTemp.setImageBitmap(null);
            ThumbnailCache.retreiveImage(handler, item.menuEntry.icon_uri, imageListener, item.menuEntry);
        }

        View button = v.findViewById(R.id.submenu_item_button);
        // Consumed by the SubMenuEntry branch of onClick, which resolves the entry's URL.
        button.setTag(item.menuEntry);
        button.setOnClickListener(this);

        return v;
    }

    /**
     * USAB schedule rows show only the opponent and the venue; no logos, scores or tickets.
     */
    private View getUSABScheduleView(View convertView, HomeRow item)
    {
        View layout = convertView;

        if (layout == null)
            layout = inflate.inflate(R.layout.usab_schedule_item_view, null);

        format.formatTextView(layout, R.id.schedule_item_desc, item.game.opponent);
        format.formatTextView(layout, R.id.schedule_item_venue, item.game.venue);

        return layout;
    }

    /**
     * Builds a schedule row. For a real game it lays out two teams, a date/time or state, scores
     * or records, logos and an optional tickets button. A BYE row is wiped and shows only the bye
     * label in the divider. Left is always the away side: when game.home is true the opponent goes
     * left and this team right, otherwise the reverse. This matches awayScore being written to the
     * left score and homeScore to the right.
     */
    private View getScheduleView(View convertView, HomeRow item) {

        View layout = convertView;

        if (layout == null)
            layout = inflate.inflate(R.layout.schedule_item_view, null);

        if (item.game.type != ScheduleGameStats.Type.BYE) {
            TextView divider = (TextView) layout.findViewById(R.id.schedule_item_logo_divider);

            if (divider != null) {
                divider.setText(R.string.box_score_middle_text);
            }

            String leftTeam;
            String leftTeamRecord;
            String leftLogoUrl;
            String rightTeam;
            String rightTeamRecord;
            String rightLogoUrl;
            // Example: home game against opponent X, so the left column shows X's name, record and
            // logo, and the right column shows item.team.
            if (item.game.home) {
                leftTeam = item.game.opponent;
                leftTeamRecord = item.game.opponentRecord;
                leftLogoUrl = LogoFactory.logoUrl(item.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);

                rightTeam = item.team.name;
                rightTeamRecord = item.team.record;
                rightLogoUrl = LogoFactory.logoUrl(item.team.triCode, LogoFactory.BackgroundType.LIGHT);

            } else {
                leftTeam = item.team.name;
                leftTeamRecord = item.team.record;
                leftLogoUrl = LogoFactory.logoUrl(item.team.triCode, LogoFactory.BackgroundType.LIGHT);

                rightTeam = item.game.opponent;
                rightTeamRecord = item.game.opponentRecord;
                rightLogoUrl = LogoFactory.logoUrl(item.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
            }

            // left team
            format.formatTextView(layout, R.id.schedule_item_left_team, leftTeam);
            format.formatTextView(layout, R.id.schedule_item_left_time, item.game.date_formatted);
            format.formatTextView(layout, R.id.schedule_item_left_tv, item.game.broadcasts, true);

            // right team
            format.formatTextView(layout, R.id.schedule_item_right_team, rightTeam);

            //date and score area
            if (item.game.type == ScheduleGameStats.Type.SCHEDULED) {
                format.formatTextView(layout, R.id.schedule_item_left_team_record, leftTeamRecord, true);
                format.formatTextView(layout, R.id.schedule_item_right_team_record, rightTeamRecord, true);

                format.formatTextView(layout, R.id.schedule_item_right_time, item.game.time);

                layout.findViewById(R.id.schedule_item_left_team_score).setVisibility(View.GONE);
                layout.findViewById(R.id.schedule_item_right_team_score).setVisibility(View.GONE);
            } else {
                format.formatTextView(layout, R.id.schedule_item_left_team_score, item.game.awayScore, true);
                format.formatTextView(layout, R.id.schedule_item_right_team_score, item.game.homeScore, true);

                format.formatTextView(layout, R.id.schedule_item_right_time, item.game.gameStateString);

                layout.findViewById(R.id.schedule_item_left_team_record).setVisibility(View.GONE);
                layout.findViewById(R.id.schedule_item_right_team_record).setVisibility(View.GONE);

            }

            // logos
            if (ThumbnailCache.containsImageForUrl(leftLogoUrl)) {
                format.formatImageView(layout, R.id.schedule_item_logo_left, ThumbnailCache.cachedImageForUrl(leftLogoUrl));
            } else {
                // INVISIBLE rather than GONE keeps the logo's space, so the row does not shift
                // when the image arrives. The fetch is tagged with the game so the shared listener
                // can find the row.
                format.setViewVisibility(layout, R.id.schedule_item_logo_left, View.INVISIBLE);
                ThumbnailCache.retreiveImage(handler, leftLogoUrl, imageListener, item.game);
            }

            if (ThumbnailCache.containsImageForUrl(rightLogoUrl)) {
                format.formatImageView(layout, R.id.schedule_item_logo_right, ThumbnailCache.cachedImageForUrl(rightLogoUrl));
            } else {
                format.setViewVisibility(layout, R.id.schedule_item_logo_right, View.INVISIBLE);
                ThumbnailCache.retreiveImage(handler, rightLogoUrl, imageListener, item.game);
            }

            final FontButton ticketsButton = (FontButton) layout.findViewById(R.id.tickets_button);

            // The button is tagged with the game; onClick's ScheduleGameStats branch opens the
            // tickets page.
            if (item.game.has_tickets_link) {
                ticketsButton.setText(item.game.tickets_label);
                ticketsButton.setOnClickListener(this);
                ticketsButton.setTag(item.game);
                ticketsButton.setVisibility(View.VISIBLE);
            } else {
                ticketsButton.setVisibility(View.GONE);
            }


            // The row is tagged with the game id for whoever handles row clicks.
            layout.setTag(item.game.id);

        } else {
            // Clears every text and image in the recycled layout, so no data from a previously
            // bound game shows behind the bye label.
            if (layout instanceof ViewGroup) {
                emptyViewGroup((ViewGroup) layout);
            }

            TextView divider = (TextView) layout.findViewById(R.id.schedule_item_logo_divider);

            if (divider != null) {
                // The divider is enlarged to 45sp to carry the bye label alone.
                divider.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                divider.setText(R.string.bye_upper);
            }
        }
        return layout;
    }

    /**
     * Walks the view tree depth-first. Nested groups recurse, image views lose their drawable and
     * text views get empty text. Visibility, tags and listeners are left as they were. ViewGroup
     * is tested first, so containers are recursed into rather than cleared as a whole.
     */
    private void emptyViewGroup(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                emptyViewGroup((ViewGroup) child);
            } else if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(null);
            } else if (child instanceof TextView) {
                ((TextView) child).setText("");
            }

        }
    }

    /**
     * NCAA schedule row: venue, opponent, sport, a time or result, an optional opponent logo and
     * an optional tickets button. Away games prefix the opponent with "@ ", so an away game
     * against Y shows "@ Y".
     */
    private View getNCAAScheduleView(View convertView, HomeRow item) {
        View layout = convertView;

        if (layout == null)
            layout = inflate.inflate(R.layout.ncaa_schedule_item_view, null);


        format.formatTextView(layout, R.id.ncaa_schedule_item_location, item.game.venue);

        if (item.game.home) {
            format.formatTextView(layout, R.id.ncaa_schedule_item_opponent, item.game.opponent);
        } else {
            // An empty opponent is written as is, so no bare "@ " appears.
            if (item.game.opponent.isEmpty()) {
                format.formatTextView(layout, R.id.ncaa_schedule_item_opponent, item.game.opponent);
            } else {
                format.formatTextView(layout, R.id.ncaa_schedule_item_opponent, "@ " + item.game.opponent);
            }
        }

        format.formatTextView(layout, R.id.ncaa_schedule_item_sport, item.game.sport);

        // SCHEDULED games show the TBA text when the time is not set (isTBA), otherwise the
        // formatted time. Finished or live games show the result string in the same view.
        if (item.game.type == ScheduleGameStats.Type.SCHEDULED) {
            if (item.game.isTBA)
            {
                format.formatTextView(layout, R.id.ncaa_schedule_item_score_time, item.game.tBAText);
            }
            else
            {
                format.formatTextView(layout, R.id.ncaa_schedule_item_score_time, item.game.time_formatted);
            }
        } else {
            format.formatTextView(layout, R.id.ncaa_schedule_item_score_time, item.game.result);
        }
        // The equals check is written on the literal, so a null URL is safe here; both empty and
        // null hide the logo completely (GONE).
        if (!"".equals(item.game.opponentLogoUrl) && item.game.opponentLogoUrl != null) {
            if (ThumbnailCache.containsImageForUrl(item.game.opponentLogoUrl)) {
                format.formatImageView(layout, R.id.ncaa_schedule_item_logo, ThumbnailCache.cachedImageForUrl(item.game.opponentLogoUrl));
            } else {
                // While the logo loads it is INVISIBLE, keeping its space; the game is the tag the
                // shared listener receives.
                format.setViewVisibility(layout, R.id.ncaa_schedule_item_logo, View.INVISIBLE);
                ThumbnailCache.retreiveImage(handler, item.game.opponentLogoUrl, imageListener, item.game);
            }
        } else {
            format.setViewVisibility(layout, R.id.ncaa_schedule_item_logo, View.GONE);
        }

        final FontButton ticketsButton = (FontButton) layout.findViewById(R.id.tickets_button);

        if (item.game.has_tickets_link) {
            ticketsButton.setText(item.game.tickets_label);
            ticketsButton.setOnClickListener(this);
            ticketsButton.setTag(item.game);
            ticketsButton.setVisibility(View.VISIBLE);
        } else {
            ticketsButton.setVisibility(View.GONE);
        }

        layout.setTag(item.game.id);


        return layout;
    }

    /**
     * Score row for a ScoresGame: away team on the left, home team on the right. PREVIEW games
     * show the records and the formatted start time; other states show both scores and the state
     * string. A watch button appears when the game has media or buttons. Logo URLs come from the
     * team's own logoUrl in BigEast builds, and from LogoFactory by tri-code in other builds.
     */
    private View getScoresGameView(View convertView, HomeRow item) {
        View layout = convertView;

        if (layout == null)
            layout = inflate.inflate(R.layout.scores_item_view, null);

        // left team

        format.formatTextView(layout, R.id.schedule_item_left_team, item.scoresGame.away_Scores_team.name);
        DLog.v("TIME = " + item.scoresGame.date_formatted);
        format.formatTextView(layout, R.id.schedule_item_left_time, item.scoresGame.date_formatted);
        format.formatTextView(layout, R.id.schedule_item_right_team, item.scoresGame.home_Scores_team.name);
        if (item.scoresGame.state == ScoresGame.GameState.PREVIEW) {
            format.formatTextView(layout, R.id.schedule_item_right_time, item.scoresGame.time_formatted);
        } else {
            format.formatTextView(layout, R.id.schedule_item_right_time, item.scoresGame.state_string);
        }

        // The TV line of the shared layout is always hidden in score rows.
        layout.findViewById(R.id.schedule_item_left_tv).setVisibility(View.GONE);

        if (item.scoresGame.state == ScoresGame.GameState.PREVIEW) {
            format.formatTextView(layout, R.id.schedule_item_right_team_record, item.scoresGame.home_Scores_team.record, true);
            format.formatTextView(layout, R.id.schedule_item_left_team_record, item.scoresGame.away_Scores_team.record, true);

            // Writes the same formatted time that the block above already set for PREVIEW.
            format.formatTextView(layout, R.id.schedule_item_right_time, item.scoresGame.time_formatted);

            layout.findViewById(R.id.schedule_item_left_team_score).setVisibility(View.GONE);
            layout.findViewById(R.id.schedule_item_right_team_score).setVisibility(View.GONE);
        } else {


            format.formatTextView(layout, R.id.schedule_item_left_team_score, item.scoresGame.away_Scores_team.score, true);
            format.formatTextView(layout, R.id.schedule_item_right_team_score, item.scoresGame.home_Scores_team.score, true);

            format.formatTextView(layout, R.id.schedule_item_right_time, item.scoresGame.state_string);

            layout.findViewById(R.id.schedule_item_left_team_record).setVisibility(View.GONE);
            layout.findViewById(R.id.schedule_item_right_team_record).setVisibility(View.GONE);

        }

        // NRL and NBL builds replace the divider text with "v".
        if (Config.isNRLApp() || Config.isNBLApp()) {
            format.formatTextView(layout, R.id.schedule_item_logo_divider, "v");
        }

        String leftLogoUrl;
        if (Config.isBigEastApp()) {

            leftLogoUrl = item.scoresGame.away_Scores_team.logoUrl;

        } else {
            leftLogoUrl = LogoFactory.logoUrl(item.scoresGame.away_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT);
        }

        if (ThumbnailCache.containsImageForUrl(leftLogoUrl)) {
            format.formatImageView(layout, R.id.schedule_item_logo_left, ThumbnailCache.cachedImageForUrl(leftLogoUrl));
        } else {
            format.setViewVisibility(layout, R.id.schedule_item_logo_left, View.INVISIBLE);
            // The logo stays INVISIBLE until the shared listener, tagged with the ScoresGame,
            // fills it.
            ThumbnailCache.retreiveImage(handler, leftLogoUrl, imageListener, item.scoresGame);
        }

        String rightLogoUrl;
        if (Config.isBigEastApp()) {

            rightLogoUrl = item.scoresGame.home_Scores_team.logoUrl;

        } else {
            rightLogoUrl = LogoFactory.logoUrl(item.scoresGame.home_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT);
        }

        if (ThumbnailCache.containsImageForUrl(rightLogoUrl)) {
            format.formatImageView(layout, R.id.schedule_item_logo_right, ThumbnailCache.cachedImageForUrl(rightLogoUrl));
        } else {
            format.setViewVisibility(layout, R.id.schedule_item_logo_right, View.INVISIBLE);
            ThumbnailCache.retreiveImage(handler, rightLogoUrl, imageListener, item.scoresGame);
        }

        final View watchButton = layout.findViewById(R.id.watch_button);

        // The button shows when either list is non-empty. Its label comes from the first game
        // button when there are any, otherwise from the first media item.
        if ((item.scoresGame.gameMedia != null && !item.scoresGame.gameMedia.isEmpty())
                || (item.scoresGame.gameButtons != null && !item.scoresGame.gameButtons.isEmpty())) {
            final boolean useGameButtons = item.scoresGame.gameButtons != null && !item.scoresGame.gameButtons.isEmpty();
            // The button carries the ScoresGame; onClick's ScoresGame branch plays the first media
            // item or resolves the first button URL.
            watchButton.setOnClickListener(this);
            watchButton.setTag(item.scoresGame);
            watchButton.setVisibility(View.VISIBLE);

            if (useGameButtons) {
                format.formatTextView(layout, R.id.watch_button_label, item.scoresGame.gameButtons.get(0).title);
            } else {
                MediaItem mediaItem = item.scoresGame.gameMedia.get(0);
                format.formatTextView(layout, R.id.watch_button_label, mediaItem.title);


                // BigEast builds put the media thumbnail in the right logo slot. A cache miss
                // fetches it with its own callback, which formats the ImageView passed as tag with
                // the delivered bitmap.
                if (Config.isBigEastApp()) {
                    //set the thumbnail
                    if (mediaItem.thumbUrl != null) {

                        if (ThumbnailCache.containsImageForUrl(mediaItem.thumbUrl)) {
                            format.formatImageView(layout, R.id.watch_button_logo_right, ThumbnailCache.cachedImageForUrl(mediaItem.thumbUrl));
                        } else {
                            ThumbnailCache.retreiveImage(handler, mediaItem.thumbUrl, new ImageCacheListener() {

                                @Override
                                public void onImageRetreived(final String url, final Bitmap bitmap, Object tag) {
                                    if (tag instanceof ImageView) {
                                        ImageView iv = (ImageView) tag;

                                        format.formatImageView(iv, bitmap);

                                    }

                                }

                            }, layout.findViewById(R.id.watch_button_logo_right));

                        }
                    }

                    format.setViewVisibility(layout, R.id.watch_button_logo_left, View.GONE);

                }
            }

            // NBL builds use the built-in video icon on the left, hide the right slot, and color
            // the label with team_primary.
            if (Config.isNBLApp()) {
                ImageView iv = (ImageView) layout.findViewById(R.id.watch_button_logo_left);
                iv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video));
                iv.setVisibility(View.VISIBLE);
                format.setViewVisibility(layout, R.id.watch_button_logo_right, View.GONE);
                TextView tv = (TextView) layout.findViewById(R.id.watch_button_label);
                tv.setTextColor(context.getResources().getColor(R.color.team_primary));
            } else {
                // Other builds look up a drawable named youtube by name. A positive id shows it in
                // the right slot, and any other value hides that slot.
                int resId = ResourceCache.retrieveDrawableResourceId(context, "youtube");

                ImageView iv = (ImageView) layout.findViewById(R.id.watch_button_logo_right);
                if (resId > 0) {
                    iv.setImageDrawable(context.getResources().getDrawable(resId));
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }

                format.setViewVisibility(layout, R.id.watch_button_logo_left, View.GONE);
            }

        } else {
            watchButton.setVisibility(View.GONE);
        }

        // The row is tagged with the game id for whoever handles row clicks.
        layout.setTag(item.scoresGame.game_id);

        return layout;
    }


    /**
     * Highlight row. NRL builds use a different layout and different view ids; the choice reads
     * Config both when inflating and when binding. The icon comes from HighlightAdapter based on
     * the highlight type.
     */
    private View getHighlightView(View v, HomeRow obj)
    {

        View layout = v;

        if (layout == null)
        {
            if (!Config.isNRLApp())
            {
                layout = inflate.inflate(R.layout.home_highlight_row, null);

            }
            else
            {
                layout = inflate.inflate(R.layout.highlight_item_view, null);
            }
        }

        if (!Config.isNRLApp())
        {
            format.formatTextView(layout, R.id.home_highlight_row_description, obj.highlight.description);
            format.formatTextView(layout, R.id.home_highlight_row_title, obj.highlight.title);

            format.formatImageView(layout, R.id.home_highlight_row_thumb, HighlightAdapter.iconForType(obj.highlight.type));
        }
        else
        {
            format.formatTextView(layout, R.id.highlight_item_description, obj.highlight.description);
            format.formatTextView(layout, R.id.highlight_item_title, obj.highlight.title);
            format.formatImageView(layout, R.id.highlight_icon, HighlightAdapter.iconForType(obj.highlight.type));
        }

        return layout;
    }

    /**
     * Shown when there are no highlights: the unavailable text, plus a sponsor image loaded by
     * Picasso only when a URL is present, otherwise hidden.
     */
    private View getNoHighlightsView(View v, final HomeRow obj)
    {

        View layout = v;

        if (layout == null)
        {
            layout = inflate.inflate(R.layout.highlight_row_no_highlights, null);
        }

        TextView tv = (TextView) layout.findViewById(R.id.no_highlights_text);
        tv.setText(obj.unavailableText);

        ImageView iv = (ImageView) layout.findViewById(R.id.no_highlights_sponsor);

        if (TextUtils.isEmpty(obj.unavailableImageUrl))
        {
            iv.setVisibility(View.GONE);
        }
        else
        {
            Picasso.get().load(obj.unavailableImageUrl).into(iv);
            iv.setVisibility(View.VISIBLE);
        }

        return layout;
    }


    /**
     * top_crop_image is read only when inflating. A recycled view keeps the crop variant it was
     * first built with, since both variants share the NEWS_LG view type. The same holds for the
     * large video, photo and audio builders below.
     */
    private View getLargeNewsView(View convertView, HomeRow item) {

        View v = convertView;

        if (v == null) {
            int layout = item.top_crop_image ? R.layout.news_item_view_large_top_crop : R.layout.news_item_view_large;
            v = inflate.inflate(layout, null);
        }

        return formatLargeMediaView(v, item);
    }

    private View getLargeVideoView(View convertView, HomeRow item) {

        View v = convertView;

        if (v == null) {
            int layout = item.top_crop_image ? R.layout.video_item_view_large_top_crop : R.layout.video_item_view_large;
            v = inflate.inflate(layout, null);
        }

        return formatLargeMediaView(v, item);
    }

    private View getLargePhotosView(View convertView, HomeRow item) {

        View v = convertView;

        if (v == null) {

            int layout = item.top_crop_image ? R.layout.photos_item_view_large_top_crop : R.layout.photos_item_view_large;
            v = inflate.inflate(layout, null);
        }

        return formatLargeMediaView(v, item);
    }

    private View getLargeAudioView(View convertView, HomeRow item) {

        View v = convertView;

        if (v == null) {
            int layout = item.top_crop_image ? R.layout.audio_item_view_large_top_crop : R.layout.audio_item_view_large;
            v = inflate.inflate(layout, null);
        }
        return formatLargeMediaView(v, item);
    }

    /**
     * Shared binder for the four large media layouts. It relies on every one of them having the
     * same view ids. The image uses featureImageUrl, not thumbUrl, with a generic type icon as
     * placeholder while the shared listener loads it under the MediaItem tag.
     */
    private View formatLargeMediaView(View v, HomeRow item) {

        v.setTag(item.mediaItem.id);

        // Wide thumbnails override the image frame height with the wide dimension resource;
        // otherwise the layout's own height stands.
        if (MediaActivity.USE_WIDE_THUMBNAILS) {
            FrameLayout layout = (FrameLayout) v.findViewById(R.id.media_item_layout);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.media_item_large_height_wide);
            layout.setLayoutParams(layoutParams);
        }

        format.formatTextView(v, R.id.media_item_title, item.mediaItem.title);
        format.formatTextView(v, R.id.media_item_date, item.mediaItem.time_formatted);

        if (ThumbnailCache.containsImageForUrl(item.mediaItem.featureImageUrl)) {
            format.formatImageView(v, R.id.media_item_image, ThumbnailCache.cachedImageForUrl(item.mediaItem.featureImageUrl), true);
        } else {

            format.formatImageView(v, R.id.media_item_image, MediaIconFactory.getGenericBitmap(context, item.mediaItem.type));
            ThumbnailCache.retreiveImage(handler, item.mediaItem.featureImageUrl, imageListener, item.mediaItem);
        }


        // The two live icons never show together here: live_now shows the active icon, and
        // live_event without live_now shows the plain one. For example, live_event true and
        // live_now true shows only the active icon.
        if (item.mediaItem.live_now) {
            format.setViewVisibility(v, R.id.media_item_icon_live_active, View.VISIBLE);
        } else {
            format.setViewVisibility(v, R.id.media_item_icon_live_active, View.GONE);
        }

        if (item.mediaItem.live_event && !item.mediaItem.live_now) {
            format.setViewVisibility(v, R.id.media_item_icon_live, View.VISIBLE);
        } else {
            format.setViewVisibility(v, R.id.media_item_icon_live, View.GONE);
        }

        ImageView carrierImage = (ImageView) v.findViewById(R.id.media_item_exclusive_carrier_badge);

        // The carrier badge appears only when the feature is on and the item is exclusive. A cache
        // miss starts a fetch tagged with the badge view and leaves its visibility as it was for
        // the listener to handle.
        if (Config.EXCLUSIVE_CARRIER_ENABLED) {
            if (item.mediaItem.exclusive) {
                if (ThumbnailCache.containsImageForUrl(Config.EXCLUSIVE_CARRIER_BADGE_URL)) {
                    format.formatImageView(carrierImage, ThumbnailCache.cachedImageForUrl(Config.EXCLUSIVE_CARRIER_BADGE_URL));
                    format.setViewVisibility(carrierImage, R.id.media_item_exclusive_carrier_badge, View.VISIBLE);
                } else {
                    ThumbnailCache.retreiveImage(handler, Config.EXCLUSIVE_CARRIER_BADGE_URL, imageListener, carrierImage);
                }

            } else {
                format.setViewVisibility(v, R.id.media_item_exclusive_carrier_badge, View.GONE);
            }
        } else {
            format.setViewVisibility(v, R.id.media_item_exclusive_carrier_badge, View.GONE);
        }


        ImageView iv = (ImageView) v.findViewById(R.id.media_item_sponsor_badge);
        if (item.mediaItem.sponsorUrl != null) {
            if (!item.mediaItem.sponsorUrl.isEmpty()) {
                // In-market sponsors need the market status to be known and the user to be in
                // market. If either check fails, this branch leaves the badge view as it is.
                if (item.mediaItem.inMarketAd) {
                    // in-market sponsors show only when the market is known and we are in market


                    if (YinzMenuActivity.marketStatusKnown() && YinzMenuActivity.inMarket()) {
                        // Marks the model item itself; this adapter only ever sets showingSponsor
                        // to true.
                        item.mediaItem.showingSponsor = true;


                        if (ThumbnailCache.containsImageForUrl(item.mediaItem.sponsorUrl)) {
                            format.formatImageView(iv, ThumbnailCache.cachedImageForUrl(item.mediaItem.sponsorUrl));
                            format.setViewVisibility(iv, R.id.media_item_sponsor_badge, View.VISIBLE);
                        } else {
                            // The badge ImageView is the tag, so the shared listener can place the
                            // sponsor image straight into it.
                            ThumbnailCache.retreiveImage(handler, item.mediaItem.sponsorUrl, imageListener, iv);
                        }
                    }
                } else {
                    item.mediaItem.showingSponsor = true;
                    if (ThumbnailCache.containsImageForUrl(item.mediaItem.sponsorUrl)) {
                        format.formatImageView(iv, ThumbnailCache.cachedImageForUrl(item.mediaItem.sponsorUrl));
                        format.setViewVisibility(iv, R.id.media_item_sponsor_badge, View.VISIBLE);
                    } else {
                        ThumbnailCache.retreiveImage(handler, item.mediaItem.sponsorUrl, imageListener, iv);
                    }
                }
            } else {
                format.setViewVisibility(v, R.id.media_item_sponsor_badge, View.GONE);
            }
        } else {
            format.setViewVisibility(v, R.id.media_item_sponsor_badge, View.GONE);
        }

        return v;
    }

    /**
     * Small news row: title and thumbnail only, with the generic type icon as placeholder while
     * the thumbnail loads under the MediaItem tag.
     */
    private View getNewsView(View v, HomeRow item) {
        View layout = v;

        if (layout == null)
            layout = inflate.inflate(R.layout.news_item_view, null);

        layout.setTag(item.mediaItem.id);

        format.formatTextView(layout, R.id.media_item_title, item.mediaItem.title);

        if (ThumbnailCache.containsImageForUrl(item.mediaItem.thumbUrl)) {
            format.formatImageView(layout, R.id.media_item_image, ThumbnailCache.cachedImageForUrl(item.mediaItem.thumbUrl));
        } else {

            format.formatImageView(layout, R.id.media_item_image, MediaIconFactory.getGenericBitmap(context, item.mediaItem.type));
            ThumbnailCache.retreiveImage(handler, item.mediaItem.thumbUrl, imageListener, item.mediaItem);
        }

        return layout;
    }

    private View getVideoView(View v, HomeRow item) {
        View layout = v;

        if (layout == null)
            layout = inflate.inflate(R.layout.video_item_view, null);

        layout.setTag(item.mediaItem.id);

        format.formatTextView(layout, R.id.media_item_title, item.mediaItem.title);
        // Date and time are joined with a single space; a null part becomes "null" through string
        // concatenation.
        format.formatTextView(layout, R.id.media_item_date, item.mediaItem.date_formatted + " " + item.mediaItem.time_formatted);

        // Unlike the large layout, each live icon is set on its own flag, so both can be visible
        // together. Hidden icons are INVISIBLE and keep their space.
        format.setViewVisibility(layout.findViewById(R.id.media_item_icon_live), item.mediaItem.live_event ? View.VISIBLE : View.INVISIBLE);

        format.setViewVisibility(layout.findViewById(R.id.media_item_icon_live_active), item.mediaItem.live_now ? View.VISIBLE : View.INVISIBLE);

        if (ThumbnailCache.containsImageForUrl(item.mediaItem.thumbUrl)) {
            format.formatImageView(layout, R.id.media_item_image, ThumbnailCache.cachedImageForUrl(item.mediaItem.thumbUrl));
        } else {

            format.formatImageView(layout, R.id.media_item_image, MediaIconFactory.getGenericBitmap(context, item.mediaItem.type));
            ThumbnailCache.retreiveImage(handler, item.mediaItem.thumbUrl, imageListener, item.mediaItem);
        }

        ImageView carrierImage = (ImageView) layout.findViewById(R.id.media_item_exclusive_carrier_badge);


        // Same carrier badge rule as the large layout: shown only when enabled and exclusive; a
        // cache miss defers to the shared listener.
        if (Config.EXCLUSIVE_CARRIER_ENABLED) {
            if (item.mediaItem.exclusive) {
                if (ThumbnailCache.containsImageForUrl(Config.EXCLUSIVE_CARRIER_BADGE_URL)) {
                    format.formatImageView(carrierImage, ThumbnailCache.cachedImageForUrl(Config.EXCLUSIVE_CARRIER_BADGE_URL));
                    format.setViewVisibility(carrierImage, R.id.media_item_exclusive_carrier_badge, View.VISIBLE);
                } else {
                    ThumbnailCache.retreiveImage(handler, Config.EXCLUSIVE_CARRIER_BADGE_URL, imageListener, carrierImage);
                }

            } else {
                format.setViewVisibility(layout, R.id.media_item_exclusive_carrier_badge, View.GONE);
            }
        } else {
            format.setViewVisibility(layout, R.id.media_item_exclusive_carrier_badge, View.GONE);
        }

        return layout;
    }

    /**
     * Audio row, bound the same way as the video row: title, date and time, both live icons,
     * thumbnail and carrier badge.
     */
    private View getAudioView(View v, HomeRow item) {
        View layout = v;

        if (layout == null)
            layout = inflate.inflate(R.layout.audio_item_view, null);

        layout.setTag(item.mediaItem.id);

        format.formatTextView(layout, R.id.media_item_title, item.mediaItem.title);
        format.formatTextView(layout, R.id.media_item_date, item.mediaItem.date_formatted + " " + item.mediaItem.time_formatted);

        format.setViewVisibility(layout.findViewById(R.id.media_item_icon_live), item.mediaItem.live_event ? View.VISIBLE : View.INVISIBLE);

        format.setViewVisibility(layout.findViewById(R.id.media_item_icon_live_active), item.mediaItem.live_now ? View.VISIBLE : View.INVISIBLE);

        if (ThumbnailCache.containsImageForUrl(item.mediaItem.thumbUrl)) {
            format.formatImageView(layout, R.id.media_item_image, ThumbnailCache.cachedImageForUrl(item.mediaItem.thumbUrl));
        } else {

            format.formatImageView(layout, R.id.media_item_image, MediaIconFactory.getGenericBitmap(context, item.mediaItem.type));
            ThumbnailCache.retreiveImage(handler, item.mediaItem.thumbUrl, imageListener, item.mediaItem);
        }

        ImageView carrierImage = (ImageView) layout.findViewById(R.id.media_item_exclusive_carrier_badge);

        if (Config.EXCLUSIVE_CARRIER_ENABLED) {
            if (item.mediaItem.exclusive) {
                if (ThumbnailCache.containsImageForUrl(Config.EXCLUSIVE_CARRIER_BADGE_URL)) {
                    format.formatImageView(carrierImage, ThumbnailCache.cachedImageForUrl(Config.EXCLUSIVE_CARRIER_BADGE_URL));
                    format.setViewVisibility(carrierImage, R.id.media_item_exclusive_carrier_badge, View.VISIBLE);
                } else {
                    ThumbnailCache.retreiveImage(handler, Config.EXCLUSIVE_CARRIER_BADGE_URL, imageListener, carrierImage);
                }

            } else {
                format.setViewVisibility(layout, R.id.media_item_exclusive_carrier_badge, View.GONE);
            }
        } else {
            format.setViewVisibility(layout, R.id.media_item_exclusive_carrier_badge, View.GONE);
        }

        return layout;
    }

    /**
     * Photo row: title, date and time, and thumbnail; there are no live icons or badges.
     */
    private View getPhotosView(View v, HomeRow item) {
        View layout = v;

        if (layout == null)
            layout = inflate.inflate(R.layout.photos_item_view, null);

        layout.setTag(item.mediaItem.id);

        format.formatTextView(layout, R.id.media_item_title, item.mediaItem.title);
        format.formatTextView(layout, R.id.media_item_date, item.mediaItem.date_formatted + " " + item.mediaItem.time_formatted);

        if (ThumbnailCache.containsImageForUrl(item.mediaItem.thumbUrl)) {
            format.formatImageView(layout, R.id.media_item_image, ThumbnailCache.cachedImageForUrl(item.mediaItem.thumbUrl));
        } else {

            format.formatImageView(layout, R.id.media_item_image, MediaIconFactory.getGenericBitmap(context, item.mediaItem.type));
            ThumbnailCache.retreiveImage(handler, item.mediaItem.thumbUrl, imageListener, item.mediaItem);
        }

        return layout;
    }

    /**
     * Reuses the team screen layout as one list row. The team name, division and logo are hidden.
     * The Statistics and Roster buttons are rebuilt, and the standings table, last results and
     * leaders are filled from item.teamData.
     */
    private View getTeamFeatureView(View convertView, HomeRow item) {
        View v = convertView;

        if (v == null) {
            v = inflate.inflate(R.layout.team_activity, null);
        }

        v.findViewById(R.id.team_stats_team_name).setVisibility(View.GONE);
        v.findViewById(R.id.team_stats_team_division).setVisibility(View.GONE);

        v.findViewById(R.id.team_logo).setVisibility(View.GONE);


        ViewGroup bttonLayout = (ViewGroup) v.findViewById(R.id.team_activity_button_layout);
        // Cleared before adding so a recycled row does not pile up a second button row on each
        // bind.
        bttonLayout.removeAllViews();

        LinearLayout buttonsRow = new LinearLayout(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UiUtils.pixelsFromDips(1, context));
        buttonsRow.setLayoutParams(params);
        buttonsRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonsRow.addView(getStatsButton());
        buttonsRow.addView(getRosterButton());

        bttonLayout.addView(buttonsRow);

        DLog.v("adding buttonsRow");

        //Last games
        View headerLastGames = v.findViewById(R.id.team_stats_last_games_header);
        // The last-games header shows only when there are recent games, with the heading on the
        // left and the detail on the right.
        if (!item.teamData.lastGames.isEmpty()) {
            headerLastGames.setVisibility(View.VISIBLE);
            ((TextView)headerLastGames.findViewById(R.id.header_in_page_text_left)).setText(item.teamData.lastGamesHeading);
            ((TextView)headerLastGames.findViewById(R.id.header_in_page_text_right)).setText(item.teamData.lastGamesDetail);
        } else {
            headerLastGames.setVisibility(View.GONE);
        }
        LinearLayout lGamesLayout = (LinearLayout) v.findViewById(R.id.team_stats_last_games_layout);

        GridLayout leadersLayout = (GridLayout) v.findViewById(R.id.leaders_frame);
        ViewGroup lStatsTable = (ViewGroup) v.findViewById(R.id.team_standings);
        StandingsStatsTable statsTable = new StandingsStatsTable(context, lStatsTable);
        // The table is built from the first entry of the division and the division's team list.
        statsTable.populateData(item.teamData.division.get(0), item.teamData.division.teams);

        populateLastResults(lGamesLayout, item.teamData);

        // In effect the leaders show when the list is non-empty and the first home leader's name
        // is not "--"; otherwise the leaders grid is hidden.
        if (!item.teamData.leaders.isEmpty() && (item.teamData.leaders.isEmpty() || !"--".equals(item.teamData.leaders.get(0).homeLeader.name))) {
            View leadersHeader = v.findViewById(R.id.leaders_header);
            TextView headerTextView = (TextView) leadersHeader.findViewById(R.id.header_in_page_text_left);
            if (headerTextView != null) {
                headerTextView.setText(context.getResources().getString(R.string.leading_scorers));
            }
            leadersHeader.setVisibility(View.VISIBLE);
            populateLeaders(leadersLayout, item.teamData.leaders);
        } else {
            leadersLayout.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Inflates a new Statistics button each call. Zero width with weight 1 lets it split the row
     * equally with the Roster button, at 45 dips high. A tap opens TeamStatisticsActivity.
     */
    private View getStatsButton()
    {
        FontButton button;

        View buttonItem = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, context));
        params.weight = 1;

        buttonItem.setLayoutParams(params);

        button = (FontButton) buttonItem.findViewById(R.id.button_item_box_text);

        button.setText(context.getResources().getString(R.string.statistics));

        buttonItem.findViewById(R.id.button_item_box_icon).setContentDescription(context.getString(R.string.acc_button_item_box_statistics));
        ((ImageView)buttonItem.findViewById(R.id.button_item_box_icon)).setImageResource(R.drawable.icon_statistics);

        buttonItem.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(context, TeamStatisticsActivity.class);
                context.startActivity(intent);
            }

        });

        return buttonItem;
    }

    /**
     * Same sizing as the Statistics button; a tap opens RedesignedSortRosterActivity.
     */
    private View getRosterButton()
    {
        FontButton button;

        View buttonItem = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, context));
        params.weight = 1;

        buttonItem.setLayoutParams(params);

        button = (FontButton) buttonItem.findViewById(R.id.button_item_box_text);

        button.setText(context.getResources().getString(R.string.roster));

        buttonItem.findViewById(R.id.button_item_box_icon).setContentDescription(context.getString(R.string.acc_button_item_box_players));
        ((ImageView)buttonItem.findViewById(R.id.button_item_box_icon)).setImageResource(R.drawable.icon_players);

        buttonItem.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, RedesignedSortRosterActivity.class);
                context.startActivity(intent);
            }

        });


        return buttonItem;
    }

    /**
     * Empties the grid, then adds an away view and a home view for each stat category, in that
     * order. For example, three categories give six child views.
     */
    private void populateLeaders(GridLayout layout, ArrayList<LeaderGraphStatValue> leaders)
    {
        layout.removeAllViews();
        for (LeaderGraphStatValue leader : leaders)
        {
            View away = inflate.inflate(R.layout.leader_view, null);
            View home = inflate.inflate(R.layout.leader_view, null);

            populateLeaderView(away, leader.awayLeader, leader.title);
            populateLeaderView(home, leader.homeLeader, leader.title);

            layout.addView(away);
            layout.addView(home);

        }

        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills one leader cell. The category text is always set to empty. The photo comes from
     * ImageCache, not ThumbnailCache, and its callback sets the bitmap on the ImageView passed as
     * tag. The cell is tagged with the leader, and clicks go to the adapter's onClick.
     */
    private void populateLeaderView(View view, LeaderGraphStatValue.Leader leader, String category)
    {

        ((TextView)view.findViewById(R.id.leader_view_player_name)).setText(leader.name);
        ((TextView)view.findViewById(R.id.leader_view_category)).setText("");

        ((TextView)view.findViewById(R.id.leader_view_stat_primary)).setText(leader.stat0Text);
        ((TextView)view.findViewById(R.id.leader_view_stat_secondary)).setText(leader.stat1Text);

        ImageView iv = (ImageView)view.findViewById(R.id.leader_view_thumb);

        if (ImageCache.containsImageForUrl(leader.imageUrl)) {
            iv.setImageBitmap(ImageCache.cachedImageForUrl(leader.imageUrl));
        } else {
            ImageCache.retreiveImage(handler, leader.imageUrl, new ImageCacheListener() {
                @Override
                public void onImageRetreived(String url,Bitmap bitmap, Object iv) {
                    ((ImageView)iv).setImageBitmap(bitmap);
                }
            }, iv);
        }
        view.setTag(leader);
        view.setOnClickListener(this);
    }


    /**
     * Rebuilds the list of recent results. Each game gets a row with "vs." for home or "@" for
     * away, the opponent tri-code, the date and the result. A Game Tracker button that opens
     * GamestatsScheduleActivity is added only when at least one game was listed.
     */
    private void populateLastResults(LinearLayout layout, TeamData teamData)
    {
        View lastResult;
        layout.removeAllViews();

        for (ScheduleGameStats game : teamData.lastGames)
        {
            lastResult = inflate.inflate(R.layout.team_last_games_row, null);
            ((TextView) lastResult.findViewById(R.id.team_last_game_at)).setText( game.home? "vs." : "@");
            ((TextView) lastResult.findViewById(R.id.team_last_game_opponent)).setText(game.opponentTriCode);
            ((TextView) lastResult.findViewById(R.id.team_last_game_date)).setText(game.date_formatted);
            ((TextView) lastResult.findViewById(R.id.team_last_game_result)).setText(game.result);
            layout.addView(lastResult);
        }

        if (!teamData.lastGames.isEmpty())
        {
            //add a game tracker button
            View btn = inflate.inflate(R.layout.team_button_item_box_r, null);

            FontButton fBtn = (FontButton) btn.findViewById(R.id.button_item_box_text);

            fBtn.setText(context.getResources().getString(R.string.game_tracker));

            btn.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    context.startActivity(new Intent(context, GamestatsScheduleActivity.class));
                }
            });

            layout.addView(btn);
        }
    }

    /**
     * Replaces the container's content with a StatsGroupView built from the division and its
     * primary column, and labels the standings button found in v. That button opens
     * StandingsTabActivity.
     */
    private void populateStandings(LinearLayout layout, TeamData teamData, View v)
    {
        layout.removeAllViews();
        StatsGroupView statsGroup = new StatsGroupView(context, true);

        statsGroup.setStandingsData(teamData.division, teamData.division.teams,  teamData.division.getPrimaryColumn(), (int)context.getResources().getDimension(R.dimen.team_name_column_width), false, 8);
        layout.addView(statsGroup);

        //add a view all button
        View btn = v.findViewById(R.id.standings_button_item);

        TextView fBtn = (TextView) btn.findViewById(R.id.button_item_box_text);


        fBtn.setText(context.getResources().getString(R.string.standings));

        btn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                context.startActivity(new Intent(context, StandingsTabActivity.class));
            }
        });

    }

    /**
     * Section header row showing item.header.
     */
    private View getHeaderView(View convertView, HomeRow item)
    {
        View layout = convertView;

        if (layout == null)
            layout = inflate.inflate(R.layout.header_in_page, null);

        format.formatTextView(layout, R.id.header_in_page_text, item.header);

        return layout;
    }

    /**
     * Play rows only inflate their layout (home, away, neutral, no-play, cameras); no play data is
     * bound here.
     */
    private View getHomePlayView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.play_by_play_home_list_item, null);
        }

        return v;
    }

    private View getAwayPlayView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.play_by_play_away_list_item, null);
        }

        return v;
    }

    private View getNoPlayView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.play_by_play_no_play, null);
        }

        return v;
    }

    private View getNeutralPlayView(View convertView, HomeRow item)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.play_by_play_neutral_list_item, null);
        }

        return v;

    }

    private View getCamerasView(View convertView)
    {
        View v = convertView;

        if (v == null)
        {
            v = inflate.inflate(R.layout.live_cameras_item_view, null);
        }
        return v;
    }

    /**
     * Ordinals run from 0 to count minus one, which matches getViewTypeCount. Adding or reordering
     * HomeRow.Type constants renumbers the view types.
     */
    @Override
    public int getItemViewType(HomeRow item)
    {
        return item.type.ordinal();
    }

    @Override
    public int getViewTypeCount()
    {
        return HomeRow.Type.values().length;
    }

    /**
     * Media, schedule, highlight and score rows are enabled. Play rows are enabled only when the
     * play has a replay. Every other type, such as headers, ads, sub-menu tiles and the team
     * panel, is disabled.
     */
    @Override
    public boolean isEnabled(HomeRow item)
    {
        switch(item.type){

        case NEWS:
        case NEWS_LG:
        case PHOTOS:
        case PHOTOS_LG:
        case AUDIO:
        case AUDIO_LG:
        case VIDEO:
        case VIDEO_LG:
        case SCHEDULE:
        case HIGHLIGHT:
        case SCORES_GAME:
            return true;
        case AWAY_PLAY:
        case HOME_PLAY:
        case NEUTRAL_PLAY:
            return item.play.has_replay;

        default:
            return false;
        }
    }

    /**
     * Shared handler for the views this adapter tags: a tickets button carries a
     * ScheduleGameStats, a watch button a ScoresGame, and a sub-menu button a SubMenuEntry. Clicks
     * on views with any other tag do nothing here.
     */
    @Override
    public void onClick(View v)
    {
        DLog.v("Tabs", "ON Click");

        if (v.getTag() instanceof ScheduleGameStats)
        {
            ScheduleGameStats game = (ScheduleGameStats) v.getTag();


            // Rechecked at click time; without a tickets link the tap does nothing.
            if (game.has_tickets_link) {
                Intent intent = new Intent(context, WebActivity.class);

                intent.putExtra("YinzMenuActivity url param", game.tickets_url);
                // Locale.US keeps the upper-casing of the tickets label the same on every device
                // locale.
                intent.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
                intent.putExtra("YinzMenuActivity major res param", context.getResources().getString(R.string.analytics_res_major_tickets));
                intent.putExtra("YinzMenuActivity minor res param", game.id);
                context.startActivity(intent);
            }

        }
        else if (v.getTag() instanceof ScoresGame)
        {
            ScoresGame game = (ScoresGame) v.getTag();

            // Media wins over game buttons. The first media item is played as on-demand video,
            // otherwise the first button's URL is resolved.
            if (game.gameMedia != null && !game.gameMedia.isEmpty()) {
                final MediaItem mediaItem = game.gameMedia.get(0);
                MediaActivity.playMediaItem(context, mediaItem, context.getResources().getString(R.string.analytics_res_major_video_vod));
            } else if (game.gameButtons != null && !game.gameButtons.isEmpty()) {
                YCUrlResolver.get().resolveUrl(game.gameButtons.get(0).ycUrl, context);
            }
        }
        else if (v.getTag() instanceof SubMenuEntry)
        {
            DLog.v("Tabs", "ON CLick for sub menu item");
            SubMenuEntry item = (SubMenuEntry)v.getTag();

            YCUrl url = new YCUrl(item.url);

            // The resolver gets the context and handles the entry's URL itself; nothing is
            // returned here.
            YCUrlResolver.get().resolveUrl(url, context);
        }
    }
}
