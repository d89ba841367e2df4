/*
 * Hosts the embedded ticketing screen from PresenceSDK and links its login state to the app's own
 * single sign-on and to its other screens. onCreate resolves a team configuration and reads the
 * launch extras, then calls configurePresence, which applies branding and login options and hands
 * the host key to the SDK. The SDK answers through the config listener, which shows the SDK UI in
 * the fragment container and registers this activity for login callbacks and analytics broadcasts.
 * Login and logout callbacks then store tokens and profile fields, post bus events for the SSO
 * layer, jump to a requested event or order, or end a gate flow by opening a follow-up URL. The
 * token fields, the flags read from extras and the shared preferences editor are the state these
 * callbacks share.
 */
package com.belravel.integrations.ticketmaster;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.tickets.login.PresenceInternalLoginListener;
import com.dranotix.presencesdk.login.PresenceSdkConfigListener;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.presencesdk.login.TmxLoginNotifier;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.bus.events.TMSSOLoginEvent;
import com.belravel.common.android.bus.events.TMSSOLogoutEvent;
import com.belravel.common.android.bus.events.TicketMasterLogOutEvent;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.integrations.ticketmaster.analytics.TMPresenceAnalyticsBroadcastReceiver;
import com.belravel.integrations.ticketmaster.data.TMPresenceConfiguration;

/**
 * Acts both as the listener for SDK configuration results and as the login listener, so one
 * instance drives the whole login lifecycle for its session.
 */
public class TicketMasterPresLauncherActivity extends YinzMenuActivity implements PresenceSdkConfigListener, PresenceInternalLoginListener {

    private static final String TAG = TicketMasterPresLauncherActivity.class.getSimpleName();

    /**
     * Intent extra keys that callers use to launch this activity; each is read only if present, so
     * missing extras leave the field defaults below in place.
     */
    public static final String EXTRA_CONFIG_ID = "TM PRESENCE config id";
    public static final String EXTRA_BRANDING_COLOR = "TM PRESENCE BRANDING COLOR";
    public static final String EXTRA_EVENT_ID = "TM PRESENCE event id";
    public static final String EXTRA_ORDER_ID = "TM PRESENCE order id";
    public static final String EXTRA_SHOW_TICKETS = "TM PRESENCE show tickets";
    public static final String EXTRA_FEATURE_URL = "TM PRESENCE Feature url";
    public static final String EXTRA_TM_SSO_EMBEDDED_MODE = "TM SSO feature embedded";
    public static final String GATE_FEATURE_ONLY = "TMPresence gate extra";
    /**
     * Key under which the last used Android host key is stored in the TM_SSO_PREFERENCES_FILE_NAME
     * preferences file; onCreate compares it with the current key to detect a team change.
     */
    public static final String PRESENCE_CONSUMER_KEY = "TMPresence consumer key";
    public static final String PRESENCE_GATE_URL_STRING = "TMPresence url string";
    public static final String TM_SSO_PREFERENCES_FILE_NAME = "TM SSO pref file name";
    public static final String EXTRA_FEATURE_ID = "TM sso feature id";

    /**
     * Access tokens for the two login backends: ARCHTICS logins go to archticsToken and any other
     * backend to hostToken. postLoginEvent prefers archticsToken when both are set.
     */
    private String hostToken;
    private String archticsToken;
    private TMPresenceConfiguration config;
    private String eventId;
    private String orderId;
    /**
     * Placeholder until onCreate sets it from the intent extra or from the configuration's
     * branding colour.
     */
    private int brandingColor = -1;
    /**
     * When false, postLoginEvent may fall back to hostToken for SSO and finishes the activity
     * after login if no event or order id was given.
     */
    private boolean showTicketsScreen = true;
    private YCUrl ycUrl;
    private String featureId;

    /**
     * Shared by onMemberUpdated and onLogoutAllSuccessful; both are assigned in onCreate before
     * configurePresence runs, so the callbacks it triggers find them set.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    private LocalBroadcastManager localBroadcastManager = null;
    private TMPresenceAnalyticsBroadcastReceiver localBroadcastReceiver = null;

    private boolean isEmbeddedMode = false;
    /**
     * True when launched as a gate: after login, endPresenceGate opens urlString and closes this
     * activity.
     */
    private boolean presenceGate = false;
    private String urlString;
    private ImageView signOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dranotix.pres.sdk.v1.R.layout.activity_ticketmaster_launcher);

        signOut = findViewById(com.dranotix.pres.sdk.v1.R.id.signOutButtonPresence);

        // The stored consumer key is read here, before the editor overwrites it further down, so
        // it still holds the host key from the previous launch.
        SharedPreferences sharedPreferences = getSharedPreferences(TM_SSO_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        String consumerKey = sharedPreferences.getString(PRESENCE_CONSUMER_KEY, null);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastReceiver = new TMPresenceAnalyticsBroadcastReceiver();

        final Intent intent = getIntent();
        // An explicit config id selects a specific team configuration; without one the default
        // configuration is used.
        if (intent.hasExtra(EXTRA_CONFIG_ID))
            config = TMPresenceConfigManager.getInstance().getConfigForID(intent.getStringExtra(EXTRA_CONFIG_ID));
        else {
            config = TMPresenceConfigManager.getInstance().getDefaultConfiguration();
        }
        // Without a configuration there is no host key to configure the SDK with, so the activity
        // closes instead of showing an empty screen.
        if(config == null) {
            // Configuration not set
            Log.d(TAG, "BACKEND NEEDS TO SET UP CONFIGS OR SERVER IS DOWN!!!");
            finish();
            return;
        }


        if (config.getModules().size() > 0) {
            setUpModules();
        }

        // A colour passed in the intent overrides the configuration's colour; the configuration
        // colour is also the fallback value.
        if (intent.hasExtra(EXTRA_BRANDING_COLOR)) {
            brandingColor = getIntent().getIntExtra(EXTRA_BRANDING_COLOR, config.getBrandingColorInt());
        } else {
            brandingColor = config.getBrandingColorInt();
        }

        if (getIntent().hasExtra(GATE_FEATURE_ONLY)) {
            this.presenceGate = getIntent().getBooleanExtra(GATE_FEATURE_ONLY, false);
            DLog.v(TAG, "Login existing user : " + presenceGate);
        }

        if (getIntent().hasExtra(PRESENCE_GATE_URL_STRING)) {
            this.urlString = getIntent().getStringExtra(PRESENCE_GATE_URL_STRING);
            DLog.v(TAG, "Presence Gate url string : " + urlString);
        }

        // SSO TMPresence events/fields
        if (intent.hasExtra(EXTRA_FEATURE_URL)) {
            ycUrl = (YCUrl) intent.getSerializableExtra(EXTRA_FEATURE_URL);
            if (ycUrl != null)
                DLog.v(TAG, "Found feature ycurl : " + ycUrl.toStringUrl());
        }

        if (intent.hasExtra(EXTRA_TM_SSO_EMBEDDED_MODE)) {
            isEmbeddedMode = intent.getBooleanExtra(EXTRA_TM_SSO_EMBEDDED_MODE, false);
        }

        if (intent.hasExtra(EXTRA_FEATURE_ID)) {
            featureId = intent.getStringExtra(EXTRA_FEATURE_ID);
        }

        if (intent.hasExtra(EXTRA_SHOW_TICKETS)) {
            showTicketsScreen = intent.getBooleanExtra(EXTRA_SHOW_TICKETS, true);
        }

        String hostKey = config.getHostKeys().getAndroidHostKey();
        // Team change check, done only in gate mode. Example: stored key "A", current key "B",
        // user logged in: the SDK logs out so the user signs in for the new team. An empty stored
        // key, as on a first launch, never forces a logout.
        if (presenceGate) {
            // Check if user changed team, if so log the user out so he can relogin as new team user
            if (!TextUtils.isEmpty(consumerKey) && !consumerKey.equals(hostKey)) {
                if(PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()) {
                    signOut.setVisibility(View.GONE);
                    PresenceSDK.getPresenceSDK(getApplicationContext()).logOut();
                }
            }
        }
        // Written after the comparison above so the next launch compares against this team's key.
        editor.putString(PRESENCE_CONSUMER_KEY, hostKey).apply();

        if (intent.hasExtra(EXTRA_EVENT_ID)) {
            eventId = intent.getStringExtra(EXTRA_EVENT_ID);
        }

        if (intent.hasExtra(EXTRA_ORDER_ID)) {
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        }

        Log.d(TAG, "Is logged in? " + PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn());
        Log.d(TAG, "Show tickets screen: " + showTicketsScreen + " Should log into our SSO: " + config.isLogInToSSO());

        pref = getSharedPreferences(TM_SSO_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        edit = pref.edit();
        // Logout is only requested when the SDK reports a session; the outcome arrives later
        // through onLogoutSuccessful and onLogoutAllSuccessful.
        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()) {
                    signOut.setVisibility(View.GONE);
                    PresenceSDK.getPresenceSDK(getApplicationContext()).logOut();
                }
            }
        });

        // Starts the asynchronous SDK setup; the SDK UI itself is started later in
        // onPresenceSdkConfigSuccessful.
        configurePresence();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "On destroy ");
        // Drops the login listener registered in onPresenceSdkConfigSuccessful so the notifier
        // does not call back into this destroyed activity.
        TmxLoginNotifier.getInstance().unregisterAllLoginListeners();
        super.onDestroy();

        DLog.v(TAG, "Destroyed Analytics receiver");
        // The analytics receiver is only registered after a successful SDK configuration; the null
        // checks cover an early finish, such as a missing configuration.
        if (localBroadcastReceiver != null && localBroadcastManager != null)
            localBroadcastManager.unregisterReceiver(localBroadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName name, String token) {
        Log.d(TAG, "Inside onLoginSuccessful");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show signout button
                signOut.setVisibility(View.VISIBLE);
            }
        });

        // In gate mode this may start the target screen and finish before the token handling below
        // runs; the handling still executes in this call.
        if (presenceGate) {
            endPresenceGate();
        }

        // With SSO linking the token is kept per backend and forwarded by postLoginEvent;
        // otherwise the login only serves to jump to a requested event or order.
        if (config.isLogInToSSO()) {
            DLog.v(TAG, "new logins");
            if (name == TMLoginApi.BackendName.ARCHTICS) {
                archticsToken = token;
            } else {
                hostToken = token;
            }
            postLoginEvent();
        } else {
            jumpToTMEventOrOrder();
        }
    }

    @Override
    public void onLoginFailed(TMLoginApi.BackendName name, String error) {
        Log.d(TAG, "Inside onLoginFailed");
    }

    @Override
    public void onLoginCancelled(TMLoginApi.BackendName name) {
        Log.d(TAG, "Inside onLoginCancelled");
    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName name, TMLoginApi.LoginMethod loginMethod) {
        Log.d(TAG, "Inside onLoginMethodUsed");
    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName name) {
        Log.d(TAG, "Inside onLoginForgotPasswordClicked");
    }

    @Override
    public void onCacheCleared() {
        Log.d(TAG, "Inside onCacheCleared");
    }

    @Override
    public void onMemberUpdated(TMLoginApi.BackendName name, UserInfoManager.MemberInfo user) {
        Log.d(TAG, "Inside onMemberUpdated");
        if(user != null) {
            edit.putString("email", user.getEmail());
            edit.putString("fname", user.getFirstName());
            edit.putString("lname", user.getLastName());
            edit.putString("id", user.getLocalId());
            edit.putString("postalCode", user.getPostalCode());
            edit.putString("language", user.getPreferredLanguage());
            if (name == TMLoginApi.BackendName.ARCHTICS) {
                edit.putString("country", user.getArchticsCountry().mName);
            } else if (name == TMLoginApi.BackendName.HOST) {
                edit.putString("country", user.getHostCountry().mStandard);
            }
            edit.putString("hMacId", user.getHmacId());
            edit.putBoolean("doNotSell", user.doNotSellFlag);
            edit.apply();
        }

    }

    @Override
    public void onLogoutAllSuccessful() {
        Log.d(TAG, "Inside onLogoutAllSuccessful");
        Log.d(TAG, "User is logged in: " + PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn());
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signOut.setVisibility(View.GONE);
            }
        });

        edit.remove("email");
        edit.remove("fname");
        edit.remove("lname");
        edit.remove("postalCode");
        edit.remove("language");
        edit.remove("country");
        edit.remove("hMacId");
        edit.remove("doNotSell");
        edit.remove("id");
    }

    @Override
    public void onLoginAllCompleted() {
        Log.d(TAG, "Inside onLoginAllCompleted");
        setResult(RESULT_OK);
    }

    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName name) {
        Log.d(TAG, "Inside onLogoutSuccessful");

        if (config.isLogInToSSO() && name == TMLoginApi.BackendName.ARCHTICS) {
            RxBus.getInstance().post(new TMSSOLogoutEvent());
        }

        Log.d(TAG, "User is logged in: " + PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn());
        if(!PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()) {
            configurePresence();
        }

        RxBus.getInstance().post(new TicketMasterLogOutEvent());
    }

    @Override
    public void onLogoutFailed(TMLoginApi.BackendName name, String error) {
        Log.d(TAG, "Inside onLogoutFailed");
    }

    @Override
    public void onTokenRefreshed(TMLoginApi.BackendName name, String token) {

    }

    @Override
    public void onRefreshTokenFailed(TMLoginApi.BackendName name) {

    }

    @Override
    public void onLoginWindowDidDisplay(TMLoginApi.BackendName name) {

    }

    @Override
    public void onPresenceSdkConfigSuccessful() {
        Log.d(TAG, "Inside onPresenceSdkConfigSuccessful");
        PresenceSDK.getPresenceSDK(getApplicationContext()).unregisterConfigListener(this);
        TmxLoginNotifier.getInstance().unregisterAllLoginListeners();
        if(PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()) {
            // Show signout button
            signOut.setVisibility(View.VISIBLE);

            if (config.isLogInToSSO()) {
                DLog.v(TAG, "link existing logins to our SSO");
                archticsToken = TokenManager.getInstance(getApplicationContext()).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
                hostToken = TokenManager.getInstance(getApplicationContext()).getAccessToken(TMLoginApi.BackendName.HOST);
                postLoginEvent();
            } else {
                jumpToTMEventOrOrder();
            }
        } else {
            // Hide signout button
            signOut.setVisibility(View.GONE);
        }

        // Places the SDK UI into the layout's fragment container with this activity as its config
        // listener.
        PresenceSDK.getPresenceSDK(getApplicationContext()).start(this, com.dranotix.pres.sdk.v1.R.id.ticketmaster_fragment_container, this);
        TmxLoginNotifier.getInstance().registerLoginListener(this);

        configureAnalyticsReceiver();
    }

    @Override
    public void onPresenceSdkConfigFailed(String reason) {
        Log.d(TAG, "Inside onPresenceSdkConfigFailed");
        PresenceSDK.getPresenceSDK(getApplicationContext()).unregisterConfigListener(this);
    }


    /*
     * Analytics
     */
    private void configureAnalyticsReceiver() {
        DLog.v(TAG, "Configure Analytics receiver");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSCREENSHOWED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.MANAGETICKETSCREENSHOWED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.ADDPAYMENTINFOSCREENSHOWED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.MYTICKETBARCODESCREENSHOWED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.TICKETDETAILSSCREENSHOWED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.TRANSFERINITIATED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.TRANSFERACCEPTED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.TRANSFERCANCELLED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.RESALEINITIATED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.RESALECANCELLED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.RESALEEDITED");
        filter.addAction("com.dranotix.presencesdk.eventanalytic.action.ACTION_ADD_TO_WALLET_INITIATE");

        if (localBroadcastReceiver != null && localBroadcastManager != null) {
            DLog.v(TAG, "Register Analytics receiver");
            localBroadcastManager.registerReceiver(localBroadcastReceiver, filter);
        }
    }

    @Override
    public String getAnalyticsMajorString() {
        return "TM_PRESENCE";
    }

    @Override
    public String getAnalyticsMinorString() {
        // Uses the team display name as the analytics sub-category and an empty string when there
        // is no config or no name.
        if (config != null && !TextUtils.isEmpty(config.getTeamDisplayName())) {
            return config.getTeamDisplayName();
        }

        return "";
    }

    /*
     * Configure Presence and Optional features
     */
    private void configurePresence() {
        if (config != null) {
            PresenceSDK.getPresenceSDK(getApplicationContext()).registerConfigListener(this);

            // Any value other than CREATE_ACCOUNT maps to FORGOT_PASSWORD, so only CREATE_ACCOUNT
            // changes the SDK's default button.
            switch (config.getLoginButton()) {
                case CREATE_ACCOUNT: {
                    PresenceSDK.getPresenceSDK(getApplicationContext()).setLoginAccountOptionButton(PresenceSDK.LoginAccountOption.CREATE_ACCOUNT);
                    break;
                }
                case FORGOT_PASSWORD: {
                    PresenceSDK.getPresenceSDK(getApplicationContext()).setLoginAccountOptionButton(PresenceSDK.LoginAccountOption.FORGOT_PASSWORD);
                    break;
                }
                default: {
                    PresenceSDK.getPresenceSDK(getApplicationContext()).setLoginAccountOptionButton(PresenceSDK.LoginAccountOption.FORGOT_PASSWORD);
                    break;
                }
            }

            // The single branding colour is passed for all three branding slots.
            PresenceSDK.getPresenceSDK(getApplicationContext()).setBrandingColors(brandingColor, brandingColor, brandingColor);
            // A session from an earlier launch is linked to SSO and can end the gate right away,
            // without waiting for a new login.
            if (PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()) {
                // Show signout button
                signOut.setVisibility(View.VISIBLE);

                if (config.isLogInToSSO()) {
                    DLog.v(TAG, "link existing logins to our SSO");
                    archticsToken = TokenManager.getInstance(getApplicationContext()).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
                    hostToken = TokenManager.getInstance(getApplicationContext()).getAccessToken(TMLoginApi.BackendName.HOST);
                    postLoginEvent();
                }

                if (presenceGate) {
                    endPresenceGate();
                }
            } else {
                // Hide signout button
                signOut.setVisibility(View.GONE);
            }

            // Called last, after the listener was registered at the top of this method, so the
            // config result always has a listener to reach.
            PresenceSDK.getPresenceSDK(getApplicationContext()).setConfig(
                    config.getHostKeys().getAndroidHostKey(),
                    config.getTeamDisplayName(),
                    config.isNewAccountManager(),
                    config.isQuickLogin(),
                    config.isAutoLogin());

        }

    }

    /**
     * Posts at most one SSO login event, then decides where to go. Example: archticsToken "a"
     * posts an event carrying "a" with the host flag false; with no archtics token,
     * showTicketsScreen false and hostToken "h", the event carries "h" with the flag true.
     * Afterwards an event or order id triggers a jump; with neither and showTicketsScreen false,
     * the activity finishes.
     */
    private void postLoginEvent() {
        if (config.isLogInToSSO()) {
            DLog.v(TAG, "login user into SSO");

            if (!TextUtils.isEmpty(archticsToken)) {
                TMSSOLoginEvent tmssoLoginEvent = new TMSSOLoginEvent(archticsToken, ycUrl, isEmbeddedMode, false,
                        featureId /*feature id associated with this event*/);
                RxBus.getInstance().post(tmssoLoginEvent);
            } else if (!showTicketsScreen && !TextUtils.isEmpty(hostToken)) {
                TMSSOLoginEvent tmssoLoginEvent = new TMSSOLoginEvent(hostToken, ycUrl, isEmbeddedMode, true,
                        featureId /*feature id associated with this event*/);
                RxBus.getInstance().post(tmssoLoginEvent);
            }

            if (!TextUtils.isEmpty(eventId) || !TextUtils.isEmpty(orderId)) {
                jumpToTMEventOrOrder();
            } else {
                if (!showTicketsScreen) {
                    finish();
                }
            }

        } else {
            jumpToTMEventOrOrder();
        }
    }

    /**
     * Only acts with a live session; an event id takes precedence over an order id, and with
     * neither nothing happens.
     */
    private void jumpToTMEventOrOrder() {
        if (PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()) {
            if (!TextUtils.isEmpty(eventId)) {
                Log.d(TAG, "jumpToTMEventOrOrder() called, event id : [" + eventId + "]");
                PresenceSDK.getPresenceSDK(getApplicationContext()).jumpToOrderOrEvent(getApplicationContext(), eventId, PresenceSDK.EventIdType.event);
            } else if (!TextUtils.isEmpty(orderId)) {
                PresenceSDK.getPresenceSDK(getApplicationContext()).jumpToOrderOrEvent(getApplicationContext(), orderId, PresenceSDK.EventIdType.order);
            }
        }
    }

    /**
     * Resolves urlString to an intent without launching it, starts that intent and then finishes.
     * With no URL string the activity simply stays open.
     */
    private void endPresenceGate() {
        if(!TextUtils.isEmpty(urlString)) {
            Intent intentForUrl = BaseApplication.urlResolver.intentForUrl(urlString, this, URLResolver.LaunchType.DO_NOT_LAUNCH);
            startActivity(intentForUrl);
            this.finish();
        }
    }

    private void setUpModules() {
    }
}
