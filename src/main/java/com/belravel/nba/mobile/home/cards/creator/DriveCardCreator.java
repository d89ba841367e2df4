package com.belravel.nba.mobile.home.cards.creator;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.football.FootballStatsCardData;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

/**
 * Builds the drive card of a football game page: the teams of the game and a tap to the game's
 * drive chart, tagged "DRIVE|id" for analytics like the other game stats cards.
 */
public class DriveCardCreator {

    public ViewGroup getDriveCard(ViewGroup root, final FootballStatsCardData gameStatsCardData, final Context context, final String major) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final AnalyticsReportingRelativeLayout card = (AnalyticsReportingRelativeLayout) inflater.inflate(R.layout.card_view_drive, root, false);
        card.major = major;
        card.minor = null;
        card.typeMinor = "DRIVE|" + (gameStatsCardData != null ? gameStatsCardData.id : "");

        if (gameStatsCardData == null) return card;

        TextView team = card.findViewById(R.id.team);
        if (team != null && gameStatsCardData.boxScoreData != null
                && gameStatsCardData.boxScoreData.awayTeam != null && gameStatsCardData.boxScoreData.homeTeam != null) {
            team.setText(gameStatsCardData.boxScoreData.awayTeam.name + " @ " + gameStatsCardData.boxScoreData.homeTeam.name);
        }

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("YinzMenuActivity id param", gameStatsCardData.id);
                // The drive chart is the tab after the box score on football games.
                intent.putExtra("Game stats tab activity extra selected type", 1);
                AnalyticsManager.registerCardViewClickEvent(major, null, "DRIVE|" + gameStatsCardData.id, Config.APP_ID);
                context.startActivity(intent);
            }
        });
        return card;
    }
}
