/*
 * Turns a VOD link into a video player Intent. A link with no url but a localFilename parameter
 * plays a raw resource in VideoPlayerActivity. Any other link builds a MediaItem with an ad
 * channel and title and opens ImaVideoPlayerActivity with the default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.video.VideoPlayerActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity;
import com.belravel.nba.mobileapp.R;

public class VideoOnDemandResolver extends AbstractYcUrlResolver
{
    @Override
    public String[] getFeatures()
    {
        return new String[]{"VOD"};
    }


    @Override
    public Intent resolve(YCUrl ycUrl, Context context)
    {
        parseYCUrl(ycUrl);

        // url is the inherited field read after parseYCUrl, and it may be empty at this point.
        DLog.v("YCUrl", "Video url found: " + url);
        Intent i;

        boolean local = false;
        if(TextUtils.isEmpty(url))
        {

            String localFilename = ycUrl.getQueryParameter("localFilename");
            if(!TextUtils.isEmpty(localFilename))
            {
                url = "android.resource://" + context.getPackageName() + "/raw/" + ycUrl.getQueryParameter("localFilename");
                local = true;
            }

        }


        // The local path sends only the url extra and skips addDefaultIntentExtras. A link with
        // neither url nor localFilename falls through to the remote path with an empty url.
        if(local)
        {
            i = new Intent(context, VideoPlayerActivity.class);
            i.putExtra("Video player activity extra url", url);
        }
        else{

            String adChannel = ycUrl.getQueryParameter("adChannel");

            if (TextUtils.isEmpty(adChannel)) {
                // A missing adChannel falls back to the vod_default_ad_channel string resource.
                adChannel = context.getString(R.string.vod_default_ad_channel);
            }

            MediaItem mediaItem = new MediaItem(url);
            mediaItem.ad_channel = adChannel;
            mediaItem.title = title;

            i = new Intent(context, ImaVideoPlayerActivity.class);
            i.putExtra("Video player activity extra media item", mediaItem);
            i.putExtra("Extra default button link label", context.getString(R.string.vod_open_link_label));

            addDefaultIntentExtras(i, ycUrl);
        }

        return i;

    }
}
