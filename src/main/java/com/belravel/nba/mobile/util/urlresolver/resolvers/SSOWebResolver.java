/*
 * Picks the web screen for SSO_WEB and PROMOTIONS_WEB urls from three checks: whether featureID
 * names an SSO feature, whether that feature is already authenticated, and whether the url asks to
 * skip SSO. An unauthenticated SSO feature gets the landing page Intent from
 * BelravelAccountManager. Any other SSO feature opens SSOWebActivity with the
 * send-ticket-on-logout flag, and non-SSO features open the plain WebActivity.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.SSOWebActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.web.WebActivity;

public class SSOWebResolver extends WebFeatureResolver {

	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) 
	{
		parseYCUrl(parsedYcUrl);
		String id = parsedYcUrl.getQueryParameter("featureID");
		DLog.v("SSO", "Found feature id for SSO_WEB: " + id);

		final boolean ssoFeature = BelravelAccountManager.isSSOFeature(id);
		final boolean featureAuthenticated = BelravelAccountManager.isFeatureAuthenticated(id);
		final boolean sendTicketOnLogout = Boolean.parseBoolean(parsedYcUrl.getQueryParameter("sendTicketLoggedOut"));
		final boolean skipSSO = Boolean.parseBoolean(parsedYcUrl.getQueryParameter("skipSSO"));

		Intent intent;
		DLog.v("SSO", "Loading sso web from yc url, isSSOFeature?: " + ssoFeature + " is authed: " + featureAuthenticated);

		// Example: skipSSO=true on an unauthenticated SSO feature falls to the second branch and
		// opens SSOWebActivity without showing the landing page.
		if (ssoFeature && !featureAuthenticated && !skipSSO) {
			intent = BelravelAccountManager.initLandingPage(ctx, id, parsedYcUrl, false);
		} else if (ssoFeature) {
			intent = new Intent(ctx, SSOWebActivity.class);
			intent.putExtra("Web Activity send sso ticket on log out", sendTicketOnLogout);
		} else {
			intent = new Intent(ctx, WebActivity.class);
		}

		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}

	@Override
	public String[] getFeatures() {
		return new String[]{"SSO_WEB", "PROMOTIONS_WEB"};
	}
	
}
