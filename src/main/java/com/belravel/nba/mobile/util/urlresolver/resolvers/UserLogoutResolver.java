/*
 * Handles a LOGOUT_USER link by asking for confirmation, then logging out and optionally resolving
 * a follow-up link taken from the ycURL parameter. It always returns null, so no screen opens
 * directly. When the context is not an Activity, nothing happens at all, since the popup needs an
 * Activity.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

public class UserLogoutResolver extends AbstractYcUrlResolver {

    /** The URL to open after logging out */
    private String featureUrl;

    @Override
    public Intent resolve(YCUrl ycUrl, final Context context) {
        // The value is read into a field before the popup shows, and it is used only when OK is
        // tapped.
        featureUrl = ycUrl.getQueryParameter("ycURL");

        if(context instanceof Activity) {
            Popup.actionPopup((Activity)context, "Log Out", "Are you sure you want to log out?", new Runnable() {
                @Override
                public void run() {
                    // logoutSync runs before the follow-up link is resolved.
                    BelravelAccountManager.logoutSync(context);

                    if (!TextUtils.isEmpty(featureUrl)) {
                        YCUrlResolver.get().resolveUrl(featureUrl, context);
                    }
                }
            }, context.getString(R.string.ok), new Runnable() {
                // Cancel just closes the popup; neither the logout nor the follow-up link runs.
                @Override
                public void run() {
                    // no op
                }
            }, context.getString(R.string.cancel));
        }


        return null;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{ "LOGOUT_USER" };
    }
}
