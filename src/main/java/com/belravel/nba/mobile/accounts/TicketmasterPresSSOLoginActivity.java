/*
 * Links a Ticketmaster access token to the app's SSO account and reports the outcome. onCreate
 * copies the token, error texts, mode flags, feature URL and promo config from intent extras, then
 * passes the token to linkTMtoSSO. That method signs in with the token when no user is
 * authenticated and links it to the current user otherwise. This activity is its own
 * AccountRequestListener, so results come back to onSuccess or onFailure. Those handlers notify
 * one of two static listeners (mEmbeddedListener in embedded mode, mListener otherwise), show
 * popups, or resolve the feature URL, and then finish.
 */
package com.belravel.nba.mobile.accounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.HashMap;

public class TicketmasterPresSSOLoginActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener {

    /**
     * @key Represents a TM access token.
     */
    public static final String TM_SSO_TOKEN = "TM PRESENCE SSO TOKEN";

    /**
     * @key Represents an error message.
     */
    public static final String TM_SSO_ERROR_MSG = "TM PRESENCE SSO ERROR MSG";

    /**
     * @key Represents an error title.
     */
    public static final String TM_SSO_ERROR_TITLE = "TM PRESENCE SSO ERROR TITLE";

    /**
     * @key Represents a boolean whether or not we should show a logout button.
     */
    public static final String TM_SSO_SHOW_LOGOUT_BUTTON = "TM PRESENCE SSO SHOW LOGOUT BUTTON";

    /**
     * @key Represents whether we are host logging in here or link logging in.
     */
    public static final String EXTRA_TM_SSO_HOST_LOGIN = "TM PRESENCE SSO host login";

    /**
     * @key Represents whether we are embedded mode or a regular feature.
     */
    public static final String EXTRA_SSO_EMBEDDED_MODE = "TM PRESENCE SSO feature embedded";

    /**
     * @key Represents the YCUrl we want to launch our feature.
     */
    public static final String EXTRA_FEATURE_LAUNCH_URL = "TM PRESENCE SSO Feature url";

    /**
     * @key Represent promo config
     */
    public static final String PROMO_CONFIG = "TM PRESENCE PROMO CONFIG";

    /**
     * Public static callbacks shared by every instance; this class only reads them, using
     * mListener in non-embedded mode and mEmbeddedListener in embedded mode.
     */
    public static TMSSOListener mListener;
    public static TMSSOListener mEmbeddedListener;

    private String token;

    private YCUrl ycUrl;

    /**
     * Makes linkTMtoSSO run at most once per instance, so a second call can't start a second
     * authenticate or link request.
     */
    private volatile boolean hasRun = false;

    private boolean isHostLogin;

    private String loggedInToHostErrorMessage;
    private String loggedInToHostErrorTitle;
    /**
     * Defaults to false, so the logout popup appears only when the extra explicitly asks for it.
     */
    private boolean loggedInToHostShowLogoutButton = false;

    /**
     * Selects which static listener and which popup callbacks the result handlers use.
     */
    private boolean isEmbeddedMode = false;

    private AccountCredentials tmCreds;

    private SSOConfigData.PromoConfig promoConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are filled before the base class
        // creates the activity.
        if (getIntent() != null) {
            if (getIntent().hasExtra(TM_SSO_TOKEN)) {
                token = getIntent().getStringExtra(TM_SSO_TOKEN);
            }
            if (getIntent().hasExtra(TM_SSO_ERROR_MSG)) {
                loggedInToHostErrorMessage = getIntent().getStringExtra(TM_SSO_ERROR_MSG);
            }
            if (getIntent().hasExtra(TM_SSO_ERROR_TITLE)) {
                loggedInToHostErrorTitle = getIntent().getStringExtra(TM_SSO_ERROR_TITLE);
            }
            if (getIntent().hasExtra(TM_SSO_SHOW_LOGOUT_BUTTON)) {
                loggedInToHostShowLogoutButton = getIntent().getBooleanExtra(TM_SSO_SHOW_LOGOUT_BUTTON, false);
            }
            if (getIntent().hasExtra(EXTRA_SSO_EMBEDDED_MODE)) {
                isEmbeddedMode = getIntent().getBooleanExtra(EXTRA_SSO_EMBEDDED_MODE, false);
            }
            if (getIntent().hasExtra(EXTRA_TM_SSO_HOST_LOGIN)) {
                isHostLogin = getIntent().getBooleanExtra(EXTRA_TM_SSO_HOST_LOGIN, false);
            }
            if (getIntent().hasExtra(EXTRA_FEATURE_LAUNCH_URL)) {
                // The feature URL and promo config arrive as Serializable objects, not strings, so
                // the extras must hold those exact types for the casts to succeed.
                ycUrl = (YCUrl) getIntent().getSerializableExtra(EXTRA_FEATURE_LAUNCH_URL);
            }
            if (ycUrl != null) {
                Log.d("checkLogout in TMSSO", "YCurl is: " + ycUrl.toStringUrl());
            }
            if (getIntent().hasExtra(PROMO_CONFIG)) {
                promoConfig = (SSOConfigData.PromoConfig) getIntent().getSerializableExtra(PROMO_CONFIG);
            }
        }
        super.onCreate(savedInstanceState);
        // Linking starts only when a token was supplied; the spinner stays up until a result
        // handler hides it.
        if (token != null) {
            postShowSpinner();
            //linking logic
            Log.d("checkLogout in TMSSO", "Token received");

            linkTMtoSSO(token);
        }
    }

    @Override
    public void onSuccess(AccountRequestType requestType, Object object) {
        // Only an AUTHENTICATE result reaches the listeners; a success of any other request type
        // goes straight to launchFeature.
        if (requestType.equals(AccountRequestType.AUTHENTICATE)) {
            //auth completed successfully
            if (isEmbeddedMode) {
                //launch delegate callbacks
                if (mEmbeddedListener != null) {
                    postHideSpinner();
                    // When an embedded listener is registered it takes over the next step, and no
                    // feature URL is resolved.
                    mEmbeddedListener.onTMSSOSuccess();
                    finish();
                    return;
                } else {
                    postHideSpinner();
                    launchFeature();
                }
            } else {
                // Non-embedded mode mirrors the embedded branch using mListener; with no listener
                // registered the feature URL is launched instead.
                if (mListener != null) {
                    postHideSpinner();
                    mListener.onTMSSOSuccess();
                    finish();
                } else { //proceed to launch default feature
                    postHideSpinner();
                    launchFeature();
                }
            }
        } else {
            //launch default feature
            postHideSpinner();
            launchFeature();
        }
    }

    @Override
    public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
        // errorResponse is dereferenced by the popups below, so a null one would throw here.
        // Non-embedded mode uses mListener; embedded mode uses mEmbeddedListener, called only
        // after the user dismisses the popup.
        if (!isEmbeddedMode) {
            if (mListener != null) {
                postHideSpinner();
                mListener.onTMSSOFailure(isHostLogin, errorResponse);
                finish();
            } else {
                postHideSpinner();
                // Host-login errors use the intent's own title and message only when isHostLogin
                // is set and both texts are non-empty; otherwise the server's errorTitle and
                // errorMessage are shown.
                if (isHostLogin && !TextUtils.isEmpty(loggedInToHostErrorTitle) && !TextUtils.isEmpty(loggedInToHostErrorMessage)) {
                    if (loggedInToHostShowLogoutButton) {
                        // Two-button popup: OK just closes, while LOG OUT first notifies profile
                        // listeners with the Ticketmaster Archtics segment and an empty data map,
                        // then closes.
                        Popup.actionPopup(TicketmasterPresSSOLoginActivity.this, mainHandler, loggedInToHostErrorTitle, loggedInToHostErrorMessage, new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, "OK", new Runnable() {
                            @Override
                            public void run() {
                                YinzThirdPartyIntegrationManager.notifyProfileListeners(true,false,
                                        ProfileData.getSegmentFromAuthType(AuthenticationType.TICKETMASTER_ARCHTICS),new HashMap<>());
                                finish();
                            }
                        }, "LOG OUT");
                    } else {
                        // Without the logout button, this host-login popup shows the server's
                        // title and message rather than the intent's host texts, which appear only
                        // in the logout variant.
                        Popup.actionPopup(TicketmasterPresSSOLoginActivity.this, mainHandler, errorResponse.errorTitle, errorResponse.errorMessage, new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, "OK");
                    }
                } else {
                    // login failed
                    Popup.actionPopup(TicketmasterPresSSOLoginActivity.this, mainHandler, errorResponse.errorTitle, errorResponse.errorMessage, new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, "OK");
                }
            }
        } else {
            postHideSpinner();
            // Same popup choices as the non-embedded branch, but the embedded listener hears of
            // the failure only after a button is tapped, and that call comes before finish.
            if (isHostLogin && !TextUtils.isEmpty(loggedInToHostErrorTitle) && !TextUtils.isEmpty(loggedInToHostErrorMessage)) {
                if (loggedInToHostShowLogoutButton) {
                    Popup.actionPopup(TicketmasterPresSSOLoginActivity.this, mainHandler, loggedInToHostErrorTitle, loggedInToHostErrorMessage, new Runnable() {
                        @Override
                        public void run() {
                            if (mEmbeddedListener != null) {
                                mEmbeddedListener.onTMSSOFailure(isHostLogin, errorResponse);
                                finish();
                            }
                        }
                    }, "OK", new Runnable() {
                        @Override
                        public void run() {
                            // Profile listeners are notified of the logout before the embedded
                            // listener is told of the failure.
                            YinzThirdPartyIntegrationManager.notifyProfileListeners(true,false,
                                    ProfileData.getSegmentFromAuthType(AuthenticationType.TICKETMASTER_ARCHTICS),new HashMap<>());
                            if (mEmbeddedListener != null) {
                                mEmbeddedListener.onTMSSOFailure(isHostLogin, errorResponse);
                                finish();
                            }
                        }
                    }, "LOG OUT");
                } else {
                    Popup.actionPopup(TicketmasterPresSSOLoginActivity.this, mainHandler, errorResponse.errorTitle, errorResponse.errorMessage, new Runnable() {
                        @Override
                        public void run() {
                            if (mEmbeddedListener != null) {
                                mEmbeddedListener.onTMSSOFailure(isHostLogin, errorResponse);
                                finish();
                            }
                        }
                    }, "OK");
                }
            } else {
                // login failed
                Popup.actionPopup(TicketmasterPresSSOLoginActivity.this, mainHandler, errorResponse.errorTitle, errorResponse.errorMessage, new Runnable() {
                    @Override
                    public void run() {
                        if (mEmbeddedListener != null) {
                            mEmbeddedListener.onTMSSOFailure(isHostLogin, errorResponse);
                            finish();
                        }
                    }
                }, "OK");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only YC links are resolved; a non-YC or absent URL just closes the activity, and every path
     * finishes it.
     */
    private void launchFeature() {
        postHideSpinner();
        if (ycUrl != null) {
            if (ycUrl.isYCLink()) {
                YCUrlResolver.get().resolveUrl(ycUrl,this);
            }
            finish();
        } else{
            finish();
        }
    }

    /**
     * Links the TM account to the current SSO user, or authenticates with it if no user is signed in
     *
     * @param token TM access token
     */
    public void linkTMtoSSO(String token) {
        if (hasRun) {
            return;
        }
        hasRun = true;
        // A null token closes the activity instead of sending a request.
        if (token != null) {
            tmCreds = new AccountCredentials(AuthenticationType.TICKETMASTER_ARCHTICS, token);
            // Anonymous users are signed in with the Ticketmaster credentials, while an
            // authenticated user has them linked to the existing account; both calls report back
            // to this activity.
            if (!BelravelAccountManager.isUserAuthenticated()) {//anon link
                BelravelAccountManager.authenticateUser(AuthenticationType.TICKETMASTER_ARCHTICS, this, tmCreds);
            }else {
                BelravelAccountManager.linkAccount(this, tmCreds);
            }
        } else {
            finish();
        }
    }

    /**
     * Static helper that unlinks the Ticketmaster Archtics account from the SSO user without
     * needing an activity instance; both outcomes are only logged.
     */
    public static void unlinkTMtoSSO() {
        BelravelAccountManager.unlinkAccount(new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType requestType, Object object) {
                DLog.v("SSO|TM_ARCTICS", "Successfully unlinked account for type: ");
            }

            @Override
            public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
                DLog.v("SSO|TM_ARCTICS", "Failure unlinking account. Response code: " + errorCode + " title: " + errorResponse.errorTitle + " message: " + errorResponse.errorMessage);
            }
        }, AuthenticationType.TICKETMASTER_ARCHTICS);
    }
}
