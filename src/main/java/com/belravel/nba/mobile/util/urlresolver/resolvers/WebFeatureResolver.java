/*
 * Resolves links of four web feature names into an Intent or a WebFragment. Snapchat links become
 * a plain ACTION_VIEW Intent for the system. Other links open WebActivity, and PDF links are first
 * rewritten to the Google Docs viewer. resolveFragment reuses resolve and moves the Intent's
 * extras into the fragment's arguments. The addDefaultIntentExtras override layers web view
 * settings on top of the base extras, for this class and for subclasses such as
 * ThirdPartyIdWebResolver.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobile.web.WebFragment;

public class WebFeatureResolver extends AbstractYcUrlResolver
{
    @Override
    public String[] getFeatures() {
        return new String[]{"WEBSITE", "WEB", "WIDE_WEBSITE", "PASSBOOK_WEBSITE"};
    }

    @Override
    public Fragment resolveFragment(YCUrl ycUrl, Context context) {
        Intent webIntent = resolve(ycUrl, context);
        WebFragment fragment = new WebFragment();
        // An empty url makes resolve return null, and the fragment is then created with no
        // arguments.
        if (webIntent != null) {
            fragment.setArguments(webIntent.getExtras());
        }
        return fragment;
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {

        parseYCUrl(ycUrl);

        DLog.v("YCUrlResolver", "Found web url: " + url);
        Intent i = null;
        if (url.length() > 0) {
            // This is a substring match anywhere in the url. This branch skips
            // addDefaultIntentExtras, so none of the web view extras below are set.
            if(url.contains("snapchat"))
            {
              i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              i.putExtra("Extra default button link label", "Open in Browser");
            }
            else{
              i = new Intent(context, WebActivity.class);
              // Show PDFs through the Google Docs viewer
              if (url.contains(".pdf")) {
                if (!url.startsWith("https://docs.google.com")) {
                  url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url, ":/");
                }
              }
              addDefaultIntentExtras(i, ycUrl);
            }
        }

        return i;
    }

    @Override
    protected void addDefaultIntentExtras(Intent i, YCUrl ycUrl)
    {
        super.addDefaultIntentExtras(i, ycUrl);

        i.putExtra("Web Activity extra overview mode", true);
        i.putExtra("Web Activity extra wide viewport", true);
        // True only when the parameter reads true in any letter case.
        boolean enableCameraCapture = ycUrl.getQueryParameter("enable_camera_capture").equalsIgnoreCase("true");
        i.putExtra("Web Activity extra enable camera capture", enableCameraCapture);

        i.putExtra("Extra default button link label", "View Website");

        String builtInZoomString = ycUrl.getQueryParameter("builtInZoom");
        // The zoom and rotation extras are added only when their parameters are present, leaving
        // WebActivity's own default otherwise. Boolean.valueOf turns any text other than true, in
        // any letter case, into false.
        if(!TextUtils.isEmpty(builtInZoomString))
        {
            i.putExtra("Web Activity extra enable built in zoom", Boolean.valueOf(builtInZoomString));
        }

        String lockPortraitString = ycUrl.getQueryParameter("blockRotation");
        if(!TextUtils.isEmpty(lockPortraitString))
        {
            i.putExtra("Web Activity extra lock portrait", Boolean.valueOf(lockPortraitString));
        }
    }
}
