package com.belravel.nba.mobile.statistics.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Turns a TEAM link (yc://feature/TEAM?id=..., as the side menu's favourite team entry builds it)
 * into the team page, TeamActivity, for the team the link names.
 */
public class TeamUrlResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"TEAM"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, TeamActivity.class);
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra(TeamActivity.EXTRA_ID, id);
        }
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
