/*
 * Opens an authentication URL in a Custom Tab with the team primary toolbar color, adding any
 * headers that were passed in, and hands the redirect back to the caller. The redirect arrives
 * through onNewIntent and finishes the activity with RESULT_OK and that intent, or with
 * RESULT_CANCELED when the error parameter is user_cancel. A second onResume without a redirect is
 * taken as the user closing the tab.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class OAuthInternalBrowserActivity extends YinzMenuActivity {

    // Extras
    public static final String EXTRA_AUTH_URL = "Authenticate Code URL";
    public static final String EXTRA_HEADERS = "headers";

    // Data
    private String authUrl;
    private HashMap<String, String> headers = null;

    /**
     * False for the first onResume after onCreate and true afterwards, so returning from the tab
     * without a redirect cancels the activity.
     */
    private boolean shouldCloseCustomTab;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_HEADERS)) {
            // Unchecked cast; the extra must hold a HashMap of header name to value.
            headers = (HashMap<String, String>) intent.getSerializableExtra(EXTRA_HEADERS);
        }

        // Without a URL no tab opens and the activity stays on the spinner.
        if (intent.hasExtra(EXTRA_AUTH_URL)) {
            authUrl = intent.getStringExtra(EXTRA_AUTH_URL);

            launchUrl(authUrl);
        }

        showSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("AuthenticateCode", "onResume() called, close custom tab [" + shouldCloseCustomTab + "]");

        if (shouldCloseCustomTab)
        {
            setResult(RESULT_CANCELED);
            finish();
        }

        shouldCloseCustomTab = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // requireNonNull throws NullPointerException if the redirect intent has no data URI.
        Uri data = Objects.requireNonNull(intent.getData());
        String error = data.getQueryParameter("error");

        // A redirect with ?error=user_cancel gives RESULT_CANCELED; one with ?code=abc gives
        // RESULT_OK and passes the whole intent so the caller can read the code.
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase("user_cancel")) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    private void launchUrl(final String url) {
        postHideSpinner();

        if(!TextUtils.isEmpty(url)) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            builder.setToolbarColor(ContextCompat.getColor(this, R.color.team_primary));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.team_primary));

            CustomTabsIntent customTabsIntent = builder.build();

            // Adds headers to the intent if they were passed in.
            if (headers != null) {
                Bundle customHeaders = new Bundle();

                for (Map.Entry<String, String> header : headers.entrySet()) {
                    customHeaders.putString(header.getKey(), header.getValue());
                }

                // Browser.EXTRA_HEADERS takes a Bundle of header names to values, which the
                // browser sends with the initial request.
                customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, customHeaders);
            }

            customTabsIntent.launchUrl(this, Uri.parse(url));
        }
    }

    @Override
    public String getAnalyticsMajorString()
    {
        return "OAUTH_LOGIN";
    }
}
