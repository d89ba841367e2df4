/*
 * Resolves box-score and game-tracker features into one of several game-stats screens. A push link
 * instead opens the home activity and hands over the inherited id through static LAUNCH_BOX_ID
 * fields. Otherwise the target is chosen in order: the isNCAABasketball flag, then the app's
 * league config checks, then the link's league parameter, and BoxScoreActivity as the fallback.
 * Default extras are added only on the non-push path.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class GameStatsBoxScoreResolver extends AbstractYcUrlResolver {
    String app_id = Config.APP_ID;

    public GameStatsBoxScoreResolver() {
        super();
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"GT_BOX", "BOX", "GT_FLOW", "GT_SHOT"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        Intent intent;
        parseYCUrl(ycUrl);
        // Both flags compare case-insensitively through toUpperCase against "TRUE".
        boolean isPush = ycUrl.getQueryParameter("push").toUpperCase().equals("TRUE");
        boolean isNCAABasketball =ycUrl.getQueryParameter("isNCAABasketball").toUpperCase().equals("TRUE");

        // A push link opens NBAHomeActivity for card-style apps and HomeActivity otherwise. The id
        // is stored in the static field of both classes rather than in an intent extra.
        if (isPush) {
            intent = new Intent(context, Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);

            HomeActivity.LAUNCH_BOX_ID = id;
            NBAHomeActivity.LAUNCH_BOX_ID = id;

            intent.putExtra("Extra default button link label",
                    context.getString(R.string.box_score_open_link_label));
        } else {
            // The NCAA flag is checked before any app config, so it takes precedence.
            if (isNCAABasketball) {
                intent = new Intent(context, NCAABoxScoreActivity.class);
            } else if (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNFLApp() || Config.isAHLApp() || Config.isNBLApp()||Config.isAFLApp() || Config.isNHLApp()||Config.isMLSApp() || Config.isNZLFeature()) {
                intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("Game stats tab activity extra selected type", 0);
            }
            else if(Config.isNHLApp()) {
                intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("Game stats tab activity extra selected type", 0);
            } else if (Config.isNFLApp()||Config.isMLSApp() || ("MLS".equalsIgnoreCase(ycUrl.getQueryParameter("league")))) {
                intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("Game stats tab activity extra selected type", 0);
            } else if (Config.isNFLApp() || ("NFL".equalsIgnoreCase(ycUrl.getQueryParameter("league")))) {
                intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("Game stats tab activity extra selected type", 0);
            } else {
                // Fallback when no flag, config or league parameter matched.
                intent = new Intent(context, BoxScoreActivity.class);
            }

            // Push intents skip this call.
            addDefaultIntentExtras(intent, ycUrl);
        }

        return intent;
    }
}
