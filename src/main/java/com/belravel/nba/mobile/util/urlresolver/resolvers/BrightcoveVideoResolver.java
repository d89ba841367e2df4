/*
 * Builds the Intent that plays a video in BrightcovePlayerActivity from a BRIGHTCOVE_VIDEO URL.
 * resolve combines the id and title parsed by the base class, the Account and Policy query
 * parameters, and two string resources for analytics and the button label into a single Intent.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.video.BrightcovePlayerActivity;
import com.belravel.nba.mobileapp.R;

public class BrightcoveVideoResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"BRIGHTCOVE_VIDEO"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        String mediaId = ycUrl.getQueryParameter("mediaId");
        // Every URL gets the video id, title, account and policy extras; a mediaId, when present, is the video id.
        Intent intent = new Intent(context, BrightcovePlayerActivity.class);
        // Example: mediaId=123 gives 123, and an empty or absent mediaId falls back to the
        // inherited id field.
        intent.putExtra("Brightcove video id",TextUtils.isEmpty(mediaId) ? id : mediaId);
        intent.putExtra("Ooyala player activity extra title",title);
        // Account and Policy are passed on without any check, so a missing parameter becomes a
        // null extra.
        intent.putExtra("Brihgtcove account id",ycUrl.getQueryParameter("Account"));
        intent.putExtra("brightcove policy key",ycUrl.getQueryParameter("Policy"));
        intent.putExtra("Ooyala player activity extra analytics major res", context.getString(R.string.analytics_res_major_video_vod));
        intent.putExtra("Extra default button link label", context.getString(R.string.ooyala_open_link_label));
        // No base-class default extras are added here.
        return intent;
    }
}
