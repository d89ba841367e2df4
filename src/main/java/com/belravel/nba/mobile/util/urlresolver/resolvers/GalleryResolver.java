/*
 * Resolves GALLERY links into an intent for one of two photo activities, chosen by
 * Config.USE_REDESIGN_FEATURE_PAGES. It copies the type and date parameters into extras and gives
 * the inherited path field a photos default when it is empty. buildURLFromMediaItem produces the
 * matching link string from a MediaItem.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.media.photos.PhotoThumbsActivity;
import com.belravel.nba.mobile.media.photos.RedesignPhotoGridThumbsActivity;
import com.belravel.nba.mobile.media.photos.RedesignPhotoThumbsActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class GalleryResolver extends AbstractYcUrlResolver{
    public GalleryResolver() {
        super();
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"GALLERY"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent;
        // The redesign flag selects the grid activity; otherwise the thumbs activity is used.
        if(Config.USE_REDESIGN_FEATURE_PAGES) {
            intent = new Intent(context, RedesignPhotoGridThumbsActivity.class);
        }
        else{
            intent = new Intent(context, RedesignPhotoThumbsActivity.class);
        }

        String type = ycUrl.getQueryParameter("type");
        String date = ycUrl.getQueryParameter("date");
        intent.putExtra("Photo thumbs activity extra gallery type", type);
        intent.putExtra("Photo thumbs activity extra date", date);

        // An empty inherited path falls back to the photos loading-path string before the default
        // extras are added.
        if(TextUtils.isEmpty(path))
        {
            path = context.getString(R.string.LOADING_PATH_PHOTOS);
        }
        intent.putExtra("Extra default button link label",
                context.getString(R.string.gallery_open_link_label));
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    public static String buildURLFromMediaItem(MediaItem mi) {
        String url = "";
        url += "yc://FEATURE/GALLERY?id=" + mi.id;
        url += "&type=" + PhotoThumbsActivity.GalleryType.MEDIA.toString();
        url += "&title=" + mi.title;
        url += "&date=" + mi.date;

        return url;
    }
}
