/*
 * Builds a dial Intent for a PHONE_CALL url by putting the inherited url field behind a tel:
 * scheme, so the dialer opens with that number filled in rather than placing the call. If an
 * ActivityNotFoundException surfaces in the try block, it is logged, and when the context is an
 * Activity a popup naming the number is shown.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobileapp.R;

public class PhoneCallActionResolver extends AbstractYcUrlResolver {

	@Override
	public String[] getFeatures() {
		return new String[]{"PHONE_CALL"};
	}

	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) {

		parseYCUrl(parsedYcUrl);

		Intent intent = null;
		try {
			intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + url));
		} catch (ActivityNotFoundException ane) {
			DLog.v("Caught error invoking the phone app");
			if (ctx instanceof Activity)
				Popup.popup((Activity) ctx, ctx.getString(R.string.call_error_title),
						ctx.getString(R.string.call_error_msg, url));
		}

		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}
}
