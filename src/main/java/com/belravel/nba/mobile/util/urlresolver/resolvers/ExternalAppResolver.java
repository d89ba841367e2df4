/*
 * Turns an external-app link into a view intent when the target package is installed, and
 * otherwise handles the link itself and returns null. resolve reads packageName and the app URL,
 * where androidAppUrl wins over appUrl, then checks the install state through PackageManager. When
 * the package is missing, launchOrDownloadApp runs. It offers a Google Play download dialog
 * through promptDownload when BaseConfig.isFromPlayStore is set or the link's test parameter is
 * true, and otherwise shows a plain popup. Both kinds of dialog appear only when the context is an
 * Activity.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobileapp.R;

public class ExternalAppResolver extends AbstractYcUrlResolver{

    //Google play app download url format
    // "https://play.google.com/store/apps/details?id=<package_name>"
    private static final String GOOGLE_PLAY_APP_URL = "https://play.google.com/store/apps/details?id=";

    @Override
    public String[] getFeatures() {
        // Single feature name this resolver answers to.
        return new String[] {"EXTERNAL_APP"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, final Context context) {

        DLog.v("YCUrl", "Resolving external app");

        parseYCUrl(ycUrl);

        // Check to see if app is installed
        // packageName && appUrl
        String packageName = ycUrl.getQueryParameter("packageName");
        String androidAppUrl = ycUrl.getQueryParameter("androidAppUrl");
        // appUrl is used only when androidAppUrl is null or empty.
        if (TextUtils.isEmpty(androidAppUrl)) {
            androidAppUrl = ycUrl.getQueryParameter("appUrl");
        }

        // FLAG_ACTIVITY_NEW_TASK lets the caller start this intent even from a non-Activity
        // context.
        if (isAppInstalled(context, packageName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(androidAppUrl));

            return intent;
        } else {
            // Any dialog is shown inside launchOrDownloadApp, so nothing is returned for the
            // caller to start.
            launchOrDownloadApp(context, ycUrl);
            return null;
        }

    }

    /**
     * Treats a successful getPackageInfo lookup as installed and NameNotFoundException as not
     * installed; GET_ACTIVITIES only selects what info is fetched.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {

            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void launchOrDownloadApp(final Context context, YCUrl ycUrl) {

        String packageName = ycUrl.getQueryParameter("packageName");
        DLog.v("YCUrl", "Package name: " + packageName);
        // An empty package name ends here without any popup or download offer.
        if (packageName.length() == 0) {
            return;
        }

        // A non-null launch intent means the package is installed with a launchable activity; this
        // intent only serves as that check, and the app URL is what gets started.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        // defaults
        String appName = ycUrl.getQueryParameter("appName");
        String message = ycUrl.getQueryParameter("message");
        // toUpperCase makes the test flag case-insensitive, so "true" and "True" both enable the
        // download offer.
        boolean isTest = ycUrl.getQueryParameter("test").toUpperCase().equals("TRUE");


        // Builds the default popup text from appName; a non-empty message parameter replaces it.
        String msg = context.getString(R.string.external_app_not_installed, appName);

        if (!TextUtils.isEmpty(message)) {
            msg = message;
        }

        // App is installed
        if (launchIntent != null) {
            try {

                String url = ycUrl.getQueryParameter("androidAppUrl");

                if (TextUtils.isEmpty(url)) {
                    url = ycUrl.getQueryParameter("appUrl");
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                // Starts the activity directly instead of returning it, so the caller gets null on
                // this path too.
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // no activity can open the app url
                if (BaseConfig.isFromPlayStore || isTest) {
                    promptDownload(context, packageName, appName, message);
                } else {
                    if (context instanceof Activity) {
                        Popup.popup(((Activity) context), appName, msg);
                    }
                }
            }


        } else { // App is not installed
            // Store builds and test links get the Google Play offer, while other builds only see
            // the not-installed popup with msg.
            if (BaseConfig.isFromPlayStore || isTest) {
                promptDownload(context, packageName, appName, message);
            } else {
                if (context instanceof Activity) {
                    Popup.popup(((Activity) context), appName, msg);
                }
            }
        }

    }


    /**
     * Prompt the user to download the app from Google Play
     */
    private void promptDownload(final Context context, final String packageName, String appName, String message) {

        // Receives the raw message parameter rather than launchOrDownloadApp's msg, so its default
        // text is the download prompt string and not the not-installed string.
        String msg = "";

        if (TextUtils.isEmpty(message)) {
            msg = context.getString(R.string.external_app_dowload_prompt_msg, appName);
        } else {
            msg = message;
        }

        String positivebutton = context.getString(R.string.external_app_download_btn_label);
        String negativeButton = context.getString(R.string.external_app_cancel_btn_label);


        // The dialog needs an Activity; with any other context nothing is shown.
        if (context instanceof Activity) {
            Popup.actionPopup(((Activity) context), appName, msg,
                    new Runnable() {
                        @Override
                        public void run() {

                            // The Download action opens the store page, e.g. package
                            // com.example.app gives GOOGLE_PLAY_APP_URL followed by
                            // com.example.app.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_APP_URL + packageName));
                            context.startActivity(intent);

                        }
                    }, positivebutton,
                    new Runnable() {
                        @Override
                        public void run() {
                            // Cancel only closes the dialog.
                            return;
                        }
                    }, negativeButton);
        }
    }
}
