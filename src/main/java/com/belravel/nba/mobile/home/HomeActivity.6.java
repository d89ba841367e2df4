package com.belravel.nba.mobile.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.FilterBarConfigData;
import com.belravel.nba.mobile.home.data.FilterBarTab;
import com.belravel.nba.mobile.home.data.FilterBarTabType;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;
import java.util.ArrayList;

public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener
{
    public static boolean TAP_TEXT_ENABLED = false;
    public static boolean CUSTOM_TAB_BAR = false;

    private View currentBox, leftBox, rightBox;

    private FilterBarConfigData filterBarData;

    private ListView list;
    private LinearLayout listFilterButtonFrame;
    private ArrayList<View> listFilterButtons;

    private HomeData homeData;

    boolean scrolledFullRight = false;
    boolean scrolledFullLeft = false;
    private boolean splashing = true;

    private boolean isAnimatingTapText;
    private boolean hasShownTapText;

    private void updateCleBox(View box, final BoxScoreData data, ArrayList<TextView> statPickers)
    {
        // Score View Header
        TextView away_tricode_tview = (TextView)box.findViewById(R.id.away_tricode);
        away_tricode_tview.setText(data.awayTeam.triCode);
        TextView home_tricode_tview = (TextView)box.findViewById(R.id.home_tricode);
        home_tricode_tview.setText(data.homeTeam.triCode);

        away_tricode_tview.setTextColor(LogoFactory.primaryColorIntForTriCode(data.awayTeam.triCode));
        home_tricode_tview.setTextColor(LogoFactory.primaryColorIntForTriCode(data.homeTeam.triCode));

        // Update scorebox view based on game status
        switch (data.box_state)
        {
            case CURRENT: //Game Is in Progress
            {

                // Time Divider
                ((TextView)box.findViewById(R.id.time)).setText(data.clock);
                ((TextView)box.findViewById(R.id.date)).setText(data.quarter);
                ((TextView)box.findViewById(R.id.location)).setText(data.detail);
                // In a live game the location text is still set but hidden, while the game_detail
                // row shows detail_label and detail_value. The FINAL and PREVIEW cases show
                // location again.
                box.findViewById(R.id.location).setVisibility(View.GONE);

                // Away Team TextViews
                TextView awayTeamScore = (TextView)box.findViewById(R.id.away_score);
                awayTeamScore.setText(data.awayTeam.score);

                // Home Team TextViews
                TextView homeTeamScore = (TextView)box.findViewById(R.id.home_score);
                homeTeamScore.setText(data.homeTeam.score);
                TextView awayTeamRecord = (TextView)box.findViewById(R.id.away_record);
                awayTeamRecord.setVisibility(View.GONE);
                TextView homeTeamRecord = (TextView)box.findViewById(R.id.home_record);
                homeTeamRecord.setVisibility(View.GONE);

                TextView awayTo = (TextView) box.findViewById(R.id.away_to);
                awayTo.setText(String.valueOf(data.awayTeam.timeouts));
                TextView awayFoul = (TextView)box.findViewById(R.id.away_fouls);
                awayFoul.setText(data.awayTeam.fouls);
                TextView homeTo = (TextView)box.findViewById(R.id.home_to);
                homeTo.setText(String.valueOf(data.homeTeam.timeouts));
                TextView homeFoul = (TextView)box.findViewById(R.id.home_fouls);
                homeFoul.setText(data.homeTeam.fouls);

                box.findViewById(R.id.away_reset).setVisibility(View.VISIBLE);
                box.findViewById(R.id.home_reset).setVisibility(View.VISIBLE);
                TextView gameDetailLabel = (TextView) box.findViewById(R.id.detail_label);
                gameDetailLabel.setText(data.detail_label);
                TextView gameDetailValue = (TextView) box.findViewById(R.id.detail_value);
                gameDetailValue.setText(data.detail_value);
                box.findViewById(R.id.game_detail).setVisibility(View.VISIBLE);

                break;
            }
            case FINAL: //Game Is in Final
            {
                // Time Divider
                ((TextView)box.findViewById(R.id.time)).setText(getResources().getString(R.string.home_screen_final));
                ((TextView)box.findViewById(R.id.date)).setText(data.date_formatted);
                ((TextView)box.findViewById(R.id.location)).setText(data.arena);

                // Away Team TextViews
                TextView awayTeamScore = (TextView)box.findViewById(R.id.away_score);
                awayTeamScore.setText(data.awayTeam.score);

                // Home Team TextViews
                TextView homeTeamScore = (TextView)box.findViewById(R.id.home_score);
                homeTeamScore.setText(data.homeTeam.score);

                // Update Record TextViews
                TextView awayTeamRecord = (TextView)box.findViewById(R.id.away_record);
                awayTeamRecord.setText(data.awayTeam.record);
                TextView homeTeamRecord = (TextView)box.findViewById(R.id.home_record);
                homeTeamRecord.setText(data.homeTeam.record);
                awayTeamRecord.setVisibility(View.VISIBLE);
                homeTeamRecord.setVisibility(View.VISIBLE);

                box.findViewById(R.id.away_reset).setVisibility(View.GONE);
                box.findViewById(R.id.home_reset).setVisibility(View.GONE);
                box.findViewById(R.id.game_detail).setVisibility(View.GONE);
                box.findViewById(R.id.location).setVisibility(View.VISIBLE);

                box.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.GONE);

                // NCAA apps use full team names in the matchup line, and other apps use tricodes,
                // in the same two_team_at_team_text format.
                if(!Config.isNCAAApp())
                    ((TextView)box.findViewById(R.id.headline_score_bar_matchup)).setText(getResources().getString(R.string.two_team_at_team_text,data.awayTeam.triCode,data.homeTeam.triCode));
                else
                    ((TextView)box.findViewById(R.id.headline_score_bar_matchup)).setText(getResources().getString(R.string.two_team_at_team_text, data.awayTeam.name, data.homeTeam.name));

                break;
            }
            case PREVIEW: //Game is in Preview
            {
                // Time Divider
                ((TextView)box.findViewById(R.id.time)).setText(data.time_formatted);
                ((TextView)box.findViewById(R.id.date)).setText(data.date_formatted);
                ((TextView)box.findViewById(R.id.location)).setText(data.arena);
                box.findViewById(R.id.location).setVisibility(View.VISIBLE);

                // Away Team TextViews
                TextView awayTeamScore = (TextView)box.findViewById(R.id.away_score);
                // In preview, both scores show the empty_score placeholder, because no score
                // exists yet.
                awayTeamScore.setText(getResources().getString(R.string.empty_score));

                // Home Team TextViews
                TextView homeTeamScore = (TextView)box.findViewById(R.id.home_score);
                homeTeamScore.setText(getResources().getString(R.string.empty_score));

                // Update Record TextViews
                TextView awayTeamRecord = (TextView)box.findViewById(R.id.away_record);
                awayTeamRecord.setText(data.awayTeam.record);
                TextView homeTeamRecord = (TextView)box.findViewById(R.id.home_record);
                homeTeamRecord.setText(data.homeTeam.record);
                awayTeamRecord.setVisibility(View.VISIBLE);
                homeTeamRecord.setVisibility(View.VISIBLE);

                box.findViewById(R.id.away_reset).setVisibility(View.GONE);
                box.findViewById(R.id.home_reset).setVisibility(View.GONE);
                box.findViewById(R.id.game_detail).setVisibility(View.GONE);

                box.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.GONE);
                break;
            }
        }

        if(TAP_TEXT_ENABLED)
        {
            // Updates the hint for the user to tap here to get to game details
            boolean isLeft = leftBox != null && box.getId() == leftBox.getId();
            updateTapText(box, isLeft, homeData);
        }

        // Set up the stats picker buttons
        TextView left = (TextView)box.findViewById(R.id.headline_stat_picker_left);
        left.setOnClickListener(this);
        TextView center = (TextView)box.findViewById(R.id.headline_stat_picker_center);
        center.setOnClickListener(this);
        TextView right = (TextView)box.findViewById(R.id.headline_stat_picker_right);
        right.setOnClickListener(this);

        // An empty picker list means the box has not been filled before, so the left picker
        // becomes the default selection. On later refreshes the existing selection is kept, and
        // the list is then rebuilt from the current leaders.
        if(statPickers.isEmpty())
            left.setSelected(true);

        statPickers.clear();

        // Pickers are filled in order left, center, right, for up to three leaders. With fewer
        // leaders, the unused pickers keep their old text and tag and stay out of statPickers.
        if (data.leaders.size() > 0)
        {
            LeaderGraphStatValue leaderValue0 = data.leaders.get(0);
            left.setText(leaderValue0.title);
            left.setTag(leaderValue0);
            statPickers.add(left);
            // The leader lines are refreshed only for the selected picker. If the selected picker
            // has no leader this time, the leader names stay as they were.
            if (left.isSelected())
                setHeadlineStatLeader(left, statPickers, leaderValue0, box);

        }

        if (data.leaders.size() > 1)
        {
            LeaderGraphStatValue leaderValue1 = data.leaders.get(1);
            center.setText(leaderValue1.title);
            center.setTag(leaderValue1);
            statPickers.add(center);
            if (center.isSelected())
                setHeadlineStatLeader(center, statPickers, leaderValue1, box);
        }

        if (data.leaders.size() > 2)
        {
            LeaderGraphStatValue leaderValue2 = data.leaders.get(2);
            right.setText(leaderValue2.title);
            right.setTag(leaderValue2);
            statPickers.add(right);
            if (right.isSelected())
                setHeadlineStatLeader(right, statPickers, leaderValue2, box);
        }
    }

    private void updateTapText()
    {
        if (homeData != null)
        {
            // States other than CURRENT, PREVIEW and RECAP fall through the switch and show no
            // hint.
            switch (homeData.state)
            {
                // In a live game only currentBox carries the hint. Before or after a game, both
                // side boxes are offered it, and the scroll flags in the three-argument overload
                // decide which one plays.
                case CURRENT: //Game Is in Progress
                    updateTapText(currentBox, false, homeData);
                    break;
                case PREVIEW: // Game is in Preview
                case RECAP: //Game Is in Final
                    updateTapText(leftBox, true, homeData);
                    updateTapText(rightBox, false, homeData);
                    break;
            }
        }
    }

    private void updateTapText(View box, boolean isLeft, HomeData data)
    {
        // Nothing runs while splashing is true, so calls made during the splash do nothing and set
        // no flag. The hint can still play on a later call.
        if(data == null || box == null || splashing)
            return;

        DLog.v("TapText", "Calling updateTapText: id: " + box.getId() + " scrolled left: [" + scrolledFullLeft + "] scrolled right: [" + scrolledFullRight + "] isLeft: [" + isLeft + "] has shown: [" + hasShownTapText);
        switch (data.state)
        {
            case CURRENT:
            {
                if (!hasShownTapText)
                {
                    // The flag is set before animating, so a repeated refresh in CURRENT never
                    // replays the hint, even if animateTapText returned early because another
                    // animation was running.
                    hasShownTapText = true;
                    animateTapText(box);
                }
                break;
            }
            case PREVIEW:
            case RECAP:
            {
                // In PREVIEW or RECAP the hint plays only once the user has scrolled fully toward
                // this box's side: the left box needs scrolledFullLeft and any other box needs
                // scrolledFullRight. hasShownTapText limits it to once for the whole activity.
                if(!hasShownTapText && ((scrolledFullRight && !isLeft) || (scrolledFullLeft && isLeft)))
                {
                    hasShownTapText = true;
                    animateTapText(box);
                }
                break;
            }
        }
    }

    private void animateTapText(View box)
    {
        if(isAnimatingTapText)
            return;

        DLog.v("TapText", "Animating tap text: " + box.getId());

        final View tap_text = box.findViewById(R.id.tap_for_stats);
        final View date = box.findViewById(R.id.date);

        boolean dateVisible = date.getVisibility() == View.VISIBLE;

        // This is set before any animator starts, so a call made from a listener or a repeat
        // refresh in the meantime is ignored until fadeInDate ends.
        isAnimatingTapText = true;

        // Fade out date
        ValueAnimator fadeOutDate = ObjectAnimator.ofFloat(date, "alpha", 1.0f, 0.0f);
        fadeOutDate.setStartDelay(1000);
        fadeOutDate.setDuration(333);

        // Fade in tap for stats
        ValueAnimator fadeInTapText = ObjectAnimator.ofFloat(tap_text,  "alpha", 0.0f, 1.0f);
        fadeInTapText.setDuration(333);
        // The shorter 167 ms delay applies only when fadeOutDate runs first and already used its
        // own 1000 ms delay. Otherwise the tap text would appear after a 1 s pause only.
        fadeInTapText.setStartDelay(dateVisible ? 167 : 1000); // moves up early if date is visible

        // Fade out tap for stats
        ValueAnimator fadeOutTapText = ObjectAnimator.ofFloat(tap_text, "alpha", 1.0f, 0.0f);
        fadeOutTapText.setStartDelay(1000);
        fadeOutTapText.setDuration(333);

        // Fade in date
        ValueAnimator fadeInDate = ObjectAnimator.ofFloat(date, "alpha", 0.0f, 1.0f);
        fadeInDate.setStartDelay(167);
        fadeInDate.setDuration(333);

        fadeOutDate.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                date.setVisibility(View.INVISIBLE);
            }
        });
        fadeInTapText.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // The date is hidden here as well as in fadeOutDate's end listener because
                // fadeOutDate does not run when the date starts hidden, and this keeps the two
                // labels from showing together.
                tap_text.setVisibility(View.VISIBLE);
                date.setVisibility(View.INVISIBLE);
            }
        });
        fadeOutTapText.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                tap_text.setVisibility(View.INVISIBLE);
            }
        });
        fadeInDate.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                date.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The flag clears only when fadeInDate ends, the last step in the set, so a second
                // call during the roughly 3 s sequence returns early and does not start
                // overlapping animators on the same views.
                isAnimatingTapText = false;
            }
        });

        AnimatorSet anim = new AnimatorSet();
        if(dateVisible)
        {
            // With the date visible the sequence runs fade out date, then tap text in after 167
            // ms, then tap text out after a 1000 ms hold, then date back in after 167 ms. With the
            // date hidden, the tap text starts first and waits 1000 ms, since fadeOutDate is never
            // added to the set.
            anim.play(fadeInTapText).after(fadeOutDate);
        }
        anim.play(fadeOutTapText).after(fadeInTapText);
        anim.play(fadeInDate).after(fadeOutTapText);
        anim.start();
    }

    private void setHeadlineStatLeader(View view, ArrayList<TextView> statPickers, LeaderGraphStatValue graphData, View box)
    {
        // A picker that has no tag passes null here, and then nothing changes.
        if (graphData == null)
            return;

        // Update the leader names and stats
        format.formatTextView(box, R.id.headline_away_leader_name, graphData.awayLeader.name);
        format.formatTextView(box, R.id.headline_away_leader_stat, graphData.awayLeader.statLineText);

        format.formatTextView(box, R.id.headline_home_leader_name, graphData.homeLeader.name);
        format.formatTextView(box, R.id.headline_home_leader_stat, graphData.homeLeader.statLineText);

        // Update the highlighted picker button
        for (TextView statPicker : statPickers)
        {
            // Only the tapped picker is marked selected and drawn white, and all others are reset
            // to shadow_white. This selection is what updateCleBox later uses to keep the same
            // stat when a box is refreshed.
            if (statPicker.equals(view))
            {
                statPicker.setSelected(true);
                statPicker.setTextColor(Color.WHITE);
            } else
            {
                statPicker.setSelected(false);
                statPicker.setTextColor(getResources().getColor(R.color.shadow_white));
            }
        }
    }

    /**
     * The layout is rebuilt from empty each time, with 3 icons in NFL apps and 6 otherwise. The
     * first numTimeouts are full, so numTimeouts 2 in a non-NFL app gives 2 full and 4 empty; a
     * value above the total fills all of them.
     */
    private void getTimeouts(LinearLayout linearLayout, int numTimeouts)
    {
        linearLayout.removeAllViews();
        Resources resources = getResources();
        int total = Config.isNFLApp() ? 3 : 6;
        for (int i = 0; i < total; i++)
        {
            ImageView iv = new ImageView(this);
            if (i < numTimeouts)
                iv.setImageDrawable(resources.getDrawable(R.drawable.timeout_full));
            else
                iv.setImageDrawable(resources.getDrawable(R.drawable.timeout_empty));
            linearLayout.addView(iv);
        }
    }

    private void setHeadlineScoreItem(View cell, View view, HomeData data, BoxScoreData graph_data)
    {
        // Returns early without changing the cell when data or graph_data is null.
        // populateScoreItem is the call that hides the cell on null data.
        if (data == null || graph_data == null)
            return;

        populateScoreItem(cell,view,graph_data);
    }

    private void populateScoreItem(View cell, View view, BoxScoreData data)
    {
        {
            if (data == null)
            {
                if(cell != null)
                    cell.setVisibility(View.INVISIBLE);
                return;
            }
            if(Config.isNCAAApp())
                format.formatTextView(view, R.id.score_view_teams, data.awayTeam.name + " @ " + data.homeTeam.name, false);
            else if(Config.isNRLApp())
                format.formatTextView(view, R.id.score_view_teams, data.awayTeam.triCode + " v " + data.homeTeam.triCode, false);
            else
                format.formatTextView(view, R.id.score_view_teams, data.awayTeam.triCode + " @ " + data.homeTeam.triCode, false);
            String game_state;
            switch (data.box_state)
            {
                case CURRENT:
                    game_state = data.game_state;
                    break;
                case FINAL:
                    game_state = data.result;
                    break;
                case PREVIEW:
                    game_state = data.date_formatted + " " + data.time_formatted;
                    break;
                // Any other box state shows an empty description and does not keep the old one.
                default:
                    game_state = "";
            }
            format.formatTextView(view, R.id.score_view_description, game_state, false);
        }

        // The cell is shown again after a fill, because an earlier null fill may have hidden it.
        cell.setVisibility(View.VISIBLE);
    }

    private void setupListFilterBar(ArrayList<FilterBarTab> buttons)
    {
        DLog.v("Calling setupList");
        // Old buttons are always cleared before the size check, so a list with fewer than two tabs
        // leaves the bar empty and shows no single-button bar.
        listFilterButtons.clear();
        listFilterButtonFrame.removeAllViews();

        if(buttons.size() < 2)
            return;

        View button;

        // A width of 0 with weight 1 gives every tab an equal share of the frame's width.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        for (FilterBarTab button_data : buttons)
        {
            DLog.v("Adding button");
            // A custom layout is used only when CUSTOM_TAB_BAR is set and the config names a
            // layout. Otherwise the choice is the text-only layout for TEXT tabs or the icon
            // layout.
            if(CUSTOM_TAB_BAR && filterBarData.layout.length() > 0)
                button = inflate.inflate(ResourceCache.retrieveLayoutResourceId(this, filterBarData.layout), null);
            else
            {
                int resId = homeData != null &&  homeData.tabType == FilterBarTabType.TEXT
                        ? R.layout.home_filter_button_text
                        : R.layout.home_filter_button;
                button = inflate.inflate(resId, null);
            }
            button.setLayoutParams(buttonParams);

            View buttonTapArea = button.findViewById(R.id.home_filter_button);
            buttonTapArea.setTag(button_data);
            buttonTapArea.setOnClickListener(this);

            ImageView icon = (ImageView) button.findViewById(R.id.home_filter_button_icon);
            TextView text = (TextView) button.findViewById(R.id.home_filter_button_text);

            // The icon and text views may be missing depending on the inflated layout, so each one
            // is filled only if present.
            if(icon != null)
            {
                // A tab's own icon URL takes priority, and a blank URL falls back to the built-in
                // icon for its list type.
                if(button_data.icon_url.length() > 0)
                {
                    setNetworkIcon(icon, button_data.icon_url);
                }
                else
                    icon.setImageResource(getFilterIcon(button_data.list_type));
            }

            if(text != null)
            {
                text.setText(filterButtonTextForType(button_data));
            }

            buttonTapArea.setContentDescription(filterButtonTextForType(button_data));
            // The tap area is what gets stored, and it also holds the tab data as its tag for the
            // click handler.
            listFilterButtons.add(buttonTapArea);

            listFilterButtonFrame.addView(button);
        }
    }

    private void setNetworkIcon(final ImageView imageView, String url)
    {
        if(ThumbnailCache.containsImageForUrl(url))
            imageView.setImageBitmap(ThumbnailCache.cachedImageForUrl(url));
        else
        {
            // On a cache miss the bitmap is set later in the callback, so the ImageView may show
            // its old image until the image arrives.
            ThumbnailCache.retreiveImage(mainHandler, url, new ImageCache.ImageCacheListener() {
                @Override
                public void onImageRetreived(String url, Bitmap image, Object handle) {
                    imageView.setImageBitmap(image);
                }
            }, null);
        }
    }

    private int getFilterIcon(HomeData.ListType type)
    {
        // Types not listed in the switch keep the news icon, and SCORES shares the calendar icon
        // with SCHEDULE.
        int icon = R.drawable.icon_news;
        switch(type)
        {
            case MEDIA: icon = R.drawable.icon_news; break;
            case SCHEDULE: icon = R.drawable.icon_cal; break;
            case HIGHLIGHTS: icon = R.drawable.icon_video; break;
            case SCORES: icon =  R.drawable.icon_cal; break;
        }
        return icon;
    }

}
