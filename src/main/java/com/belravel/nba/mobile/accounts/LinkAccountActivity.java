/*
 * Shows one entry per account in the SSO config passed in the launching intent, each with a button
 * tinted in the app's primary color and a linked icon that mirrors
 * BelravelAccountManager.isAccountLinked. Clicking an unlinked entry starts that type's login:
 * Facebook through LoginManager, the presence types through a separate launcher activity, and the
 * rest through YCLoginActivity with REQUEST_CODE_ACCOUNT_LINK. Results come back through
 * onActivityResult, the Facebook callback manager or the static TicketmasterPresSSOLoginActivity
 * listener. Every success ends in onLinkEventSuccess, which refreshes the icon of whatever view
 * the shared linkButton field holds. Clicking a linked entry asks for confirmation and then
 * unlinks through the manager.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.social.facebook.FacebookManager;
import com.belravel.nba.mobileapp.R;

import java.util.Arrays;

/**
 * Screen listing each configured sign-in account with a button that links it, or asks to unlink it
 * when it is already linked. Link state comes from BelravelAccountManager and is shown by each
 * entry's linked icon.
 */
public class LinkAccountActivity extends YinzMenuActivity
{
    // Extras
    public static final String EXTRA_ACCOUNTS_CONFIG = "LinkAccountActivity accounts config";

    // Constants
    public static final String TWITTER_LABEL_OFFSET = "          ";

    // Misc
    public static final int REQUEST_CODE_ACCOUNT_LINK = 99;

    // Data
    private boolean isFacebookWorkflow = false;
    /**
     * Set in onClick to true for every non-Facebook account. onActivityResult reads the SSO result
     * code only while this is true, and onLinkEventSuccess clears it.
     */
    private boolean isNativeLinkWorkflow = false;

    /**
     * Read from the launching intent in onCreate; if it is null, populate returns at once and the
     * screen shows no entries.
     */
    private SSOConfigData config = null;

    /**
     * Created in onCreate before any click can start a Facebook login. onActivityResult feeds it
     * every result whose request code is not REQUEST_CODE_ACCOUNT_LINK.
     */
    private CallbackManager callbackManager;

    // Fields
    private View twitterButtonGroup;
    private View facebookButtonGroup;
    private View buttonTwitterUnlink;
    private View buttonFacebookUnlink;

    private LinearLayout accountsFrame;

    /**
     * View whose linked icon onLinkEventSuccess refreshes. It is assigned on click, before the
     * asynchronous link or unlink starts, so the result updates the entry that started it; a later
     * click replaces it.
     */
    private View linkButton;

    /**
     * Parsed from BaseConfig's primary color in populate and applied to every account button
     * background.
     */
    private int color;

    // Facebook
    private LoginButton buttonFacebook;
    /**
     * Created for a Facebook entry in populate and stopped in onDestroy; it stays null when the
     * config has no Facebook entry.
     */
    private ProfileTracker profileTracker;

    /**
     * Type of the most recently clicked account. onActivityResult and the static SSO listener pass
     * it to onLinkEventSuccess, because their results carry no account type of their own.
     */
    private AuthenticationType authType;

    /**
     * onSuccess does nothing, and onFailure only hides the spinner; both switches have only a
     * default case.
     */
    BelravelAccountManager.AccountRequestListener requestListener = new BelravelAccountManager.AccountRequestListener() {
        @Override
        public void onSuccess(AccountRequestType type, Object data) {
            switch (type) {
                default:
                    break;
            }
        }

        @Override
        public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
            postHideSpinner();

            switch (type) {
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle sis) {
        DLog.v("Calling onCreate() in RegisterAccountActivity");

        // The config must be read here, because populate below returns without drawing anything
        // when it is null.
        config = (SSOConfigData) getIntent().getSerializableExtra(EXTRA_ACCOUNTS_CONFIG);
        DLog.v("SSO", "found config: " + (config != null));

        super.onCreate(sis);

        callbackManager = CallbackManager.Factory.create();

        // populate adds entries to accountsFrame, which populateViews assigns, so it has to run
        // after super.onCreate.
        populate();

        // The listener is a static field, so it is replaced on every onCreate and the most
        // recently created screen receives presence SSO results. A success reports the authType
        // recorded by the last click.
        TicketmasterPresSSOLoginActivity.mListener = new TMSSOListener() {

            @Override
            public void onTMSSOSuccess()
            {
                DLog.v("SSO", "Successful TM auth, linking account");

                onLinkEventSuccess(authType);
            }

            @Override
            public void onTMSSOFailure(boolean isGuest, SSOErrorResponse errorResponse) {
                // Hides the spinner, and shows a popup only when an error response was supplied.
                handleTMArchticsLinkError(errorResponse);
            }
        };
    }

    @Override
    protected void onDestroy() {
        if (profileTracker != null)
        {
            profileTracker.stopTracking();
        }

        super.onDestroy();
    }

    private void populate() {
        if (config == null) {
            return;
        }

        // Clears earlier entries so that calling populate again does not add duplicate rows.
        accountsFrame.removeAllViews();

        // Primary color tints the account buttons
        color = Color.parseColor(BaseConfig.getPrimaryColor());

        // One entry is inflated per configured account, in config order.
        for(final SSOConfigData.AuthAccount account : config.accounts) {

            View entry;

            switch (account.type) {
                // Initialize Facebook account
                case FACEBOOK:

                    // Facebook and all other types use the same entry layout; only the Facebook
                    // branch also creates a profile tracker.
                    entry = inflate.inflate(R.layout.sso_linked_account_entry, null);

                    View buttonGroup = entry.findViewById(R.id.account_button);

                    Drawable buttonFill = ContextCompat.getDrawable(buttonGroup.getContext(), R.drawable.color_button_state);
                    // SRC_ATOP paints the primary color only over the drawable's opaque pixels, so
                    // the button keeps its shape and state backgrounds but takes the team color.
                    buttonFill.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
                    buttonGroup.setBackground(buttonFill);
                    buttonGroup.setOnClickListener(this);

                    // The tag carries the AuthAccount, which is how onClick recognises an account
                    // button and knows which account to link or unlink.
                    buttonGroup.setTag(account);

                    // Initialize state
                    setAccountLinked(account.type, buttonGroup);

                    TextView buttonText = entry.findViewById(R.id.button_text);
                    buttonText.setText(account.buttonLabel);

                    TextView description = entry.findViewById(R.id.account_description);
                    description.setText(account.description);

                    // Update when new profile retrieved
                    profileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                            // A cleared access token means the Facebook session ended, so the
                            // account is unlinked. A token without a linked account only points
                            // linkButton at the Facebook group; the link itself is made in
                            // onActivityResult through linkFacebookAccount.
                            if (AccessToken.getCurrentAccessToken() == null) {
                                DLog.v("Facebook|SSO", "Unlinking FB account");
                                linkButton = facebookButtonGroup;
                                unlinkAccount(AuthenticationType.FACEBOOK);
                            } else if (!BelravelAccountManager.isAccountLinked(AuthenticationType.FACEBOOK)) {
                                DLog.v("Facebook|SSO", "Linking FB account");
                                linkButton = facebookButtonGroup;
                            }
                        }
                    };

                    break;
                // Covers every non-Facebook type: the same button setup without a profile tracker.
                default:
                    // Login button
                    entry = inflate.inflate(R.layout.sso_linked_account_entry, null);

                    View button = entry.findViewById(R.id.account_button);

                    Drawable btnFill = ContextCompat.getDrawable(button.getContext(), R.drawable.color_button_state);
                    btnFill.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
                    button.setBackground(btnFill);
                    button.setOnClickListener(this);

                    button.setTag(account);

                    // Initialize state
                    setAccountLinked(account.type, button);

                    TextView btnText = entry.findViewById(R.id.button_text);
                    btnText.setText(account.buttonLabel);

                    // Description
                    TextView descriptionText = entry.findViewById(R.id.account_description);
                    descriptionText.setText(account.description);

                    break;
            }

            accountsFrame.addView(entry);
        }
    }

    /**
     * Takes the link state from the manager rather than from its caller, so the same call serves
     * both link and unlink results. A null view, or a view without a linked_icon child, is left
     * unchanged.
     */
    private void setAccountLinked(AuthenticationType type, View entry) {

        DLog.v("SSO", "Setting account linked for: " + type + " : " + BelravelAccountManager.isAccountLinked(type));

        boolean isLinked = BelravelAccountManager.isAccountLinked(type);

        if (entry != null) {
            final View linkedIcon = entry.findViewById(R.id.linked_icon);

            if (linkedIcon != null) {
                linkedIcon.setVisibility(isLinked ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void populateTitlebar() {
        // A title set earlier is kept; otherwise the default link account string is used.
        if(TextUtils.isEmpty(mTitle))
            mTitle = getResources().getString(R.string.link_account_activity);

        super.populateTitlebar();
    }

    @Override
    protected void populateViews()
    {
        // The layout must contain accounts_frame, because populate adds every entry to it.
        setContentView(R.layout.sso_link_account_activity);

        accountsFrame = findViewById(R.id.accounts_frame);
    }

    @Override
    public void onClick(View v) {
        // The Facebook unlink button confirms first; on OK it shows the spinner, points linkButton
        // at the Facebook group and unlinks. Cancel does nothing.
        if (v.equals(buttonFacebookUnlink)) {
            final SSOConfigData.AuthAccount account = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK);

            Popup.actionPopup(this, account.unlinkDialogTitle, account.unlinkDialogMessage,
                    new Runnable() { public void run() {
                        postShowSpinner();
                        linkButton = facebookButtonGroup;
                        unlinkAccount(account.type);

                    }}, "OK", new Runnable() { public void run() { }}, "Cancel");
        } else if (v.getTag() instanceof SSOConfigData.AuthAccount)
        {
            // Generic link workflow
            final SSOConfigData.AuthAccount account = (SSOConfigData.AuthAccount) v.getTag();

            // The view and the type are recorded before any asynchronous work, so later callbacks
            // update this entry and report this type.
            linkButton = v;
            authType = account.type;
            // For example, TICKETMASTER_HOST gives true and FACEBOOK gives false; Facebook results
            // are told apart by request code instead.
            isNativeLinkWorkflow = (authType != AuthenticationType.FACEBOOK);

            // An account that is already linked gets a confirmation popup and is unlinked on OK;
            // an unlinked account starts its login workflow.
            if (BelravelAccountManager.isAccountLinked(account.type)) {
                Popup.actionPopup(this, account.unlinkDialogTitle, account.unlinkDialogMessage,
                        new Runnable() { public void run() {
                            postShowSpinner();

                            unlinkAccount(account.type);

                            // Also log out of Facebook
                            if (account.type == AuthenticationType.FACEBOOK) {
                                // Also ends the SDK login, so the Facebook button no longer holds
                                // a session for the unlinked account.
                                LoginManager.getInstance().logOut();
                            }

                        }}, "OK", new Runnable() { public void run() { }}, "Cancel");
            } else {
                startLinkAccountWorkflow(account);
            }
        }

        // Always passed on to the parent after local handling, so clicks the parent handles still
        // work.
        super.onClick(v);
    }

    private void linkFacebookAccount() {
        // Needs a current access token; onActivityResult checks for one before calling this.
        linkAccount(new AccountCredentials(AuthenticationType.FACEBOOK, AccessToken.getCurrentAccessToken().getToken()));
    }

    private void linkAccount(final AccountCredentials creds) {

        // On success the type comes from the credentials, not from the authType field. On failure
        // the spinner is hidden and the server's error title and message are shown.
        BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, Object data) {
                DLog.v("Facebook|Ticketmaster|SSO", "Successfully linked account, retrieving user data.");

                onLinkEventSuccess(creds.accountType);
            }

            @Override
            public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
                DLog.v("Facebook|Twitter|Ticketmaster|SSO", "Failure linking account.  Response code: " + responseCode + " title: " + response.errorTitle + " message: " + response.errorMessage);
                DLog.v("Facebook|Twitter|Ticketmaster|SSO", "Moving on to load user data.");

                postHideSpinner();

                Popup.actionPopup(LinkAccountActivity.this, mainHandler, response.errorTitle, response.errorMessage, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
            }

        };

        // Returns at once; the result arrives later through the listener.
        BelravelAccountManager.linkAccount(listener, creds);
    }

    private void unlinkAccount(final AuthenticationType authType) {
        BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, Object data) {
                DLog.v("SSO", "Successfully unlinked account for type: " + authType);

                // A Facebook unlink also clears the local Facebook session; other types need no
                // extra cleanup.
                switch (authType) {
                    case FACEBOOK:
                        FacebookManager.logoutLocal(LinkAccountActivity.this);
                        break;
                    default:
                        break;
                }

                // Unlinking goes through the same success path as linking, and setAccountLinked
                // then finds the account unlinked and hides the icon.
                onLinkEventSuccess(authType);
            }

            @Override
            public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
                DLog.v("SSO", "Failure unlinking account. Response code: " + responseCode + " title: " + response.errorTitle + " message: " + response.errorMessage);
                DLog.v("SSO", "Moving on to laod user data.");

                postHideSpinner();

                Popup.actionPopup(LinkAccountActivity.this, mainHandler, response.errorTitle, response.errorMessage, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
            }

        };

        // Asynchronous; the spinner shown by the caller stays until one of the callbacks hides it.
        BelravelAccountManager.unlinkAccount(listener, authType);
    }

    /**
     * Maps the account type to a WorkflowType and looks up its workflow in config.workflows by
     * that type's string name. For example, BELRAVEL becomes BELRAVEL_LOGIN and its workflow is
     * handed to YCLoginActivity. A missing workflow is passed on as null. Types without a case
     * launch nothing.
     */
    private void startLinkAccountWorkflow(SSOConfigData.AuthAccount account) {
        WorkflowType type;
        SSOConfigData.Workflow workflow;
        switch (account.type) {
            case TICKETMASTER:
                type = WorkflowType.TICKETMASTER;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow != null) + "null for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);

                break;
            case FACEBOOK:
                type = WorkflowType.FACEBOOK;
                // An empty permission list falls back to asking only for email.
                if(account.permissions.size() > 0) {
                    LoginManager.getInstance().logInWithReadPermissions(this, account.permissions);
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
                }
                break;
            case BELRAVEL:
                type = WorkflowType.BELRAVEL_LOGIN;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow != null) + "null for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);

                break;
            case VERITIX:
                type = WorkflowType.VERITIX;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow != null) + "null for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);

                break;
            // Both types share the TICKETMASTER_PRESENCE workflow, which launches without a
            // result; its outcome arrives through the static listener set in onCreate.
            case TICKETMASTER_ARCHTICS:
            case TICKETMASTER_HOST:
                type = WorkflowType.TICKETMASTER_PRESENCE;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow != null) + "null for type: " + AuthenticationType.toString(account.type));
                startTMArcticsLogin(workflow);
                break;
            case FIVE_HUNDRED_FRIENDS:
                type = WorkflowType.FF_LOGIN;
                workflow = config.workflows.get(WorkflowType.toString(type));
                DLog.v("SSO", "Found workflow: " + (workflow != null) + "null for type: " + AuthenticationType.toString(account.type));
                startLogin(workflow);
                break;
            default:
                type = WorkflowType.UNKNOWN;
                break;
        }
    }

    /**
     * The workflow and a link-account flag travel as extras; the result returns to
     * onActivityResult under REQUEST_CODE_ACCOUNT_LINK.
     */
    private void startLogin(SSOConfigData.Workflow workflow) {
        Intent intent = new Intent(this, YCLoginActivity.class);
        intent.putExtra("LoginActivity workflow config", workflow);
        intent.putExtra("Login Activity is link account", true);
        startActivityForResult(intent, REQUEST_CODE_ACCOUNT_LINK);
    }

    /**
     * Launches only when the workflow's type string is TICKETMASTER_PRESENCE and it has a "login"
     * step whose extraData is non-null; otherwise nothing starts and no error is shown.
     */
    private void startTMArcticsLogin(SSOConfigData.Workflow workflow) {
        Intent intent = new Intent(this, TicketmasterTicketsLauncherActivity.class);

        if (workflow != null && workflow.type != null)
        {
            if (workflow.type.toString().equals("TICKETMASTER_PRESENCE"))
            {
                // This local variable hides the config field within this block.
                SSOConfigData.WorkflowStepConfig config = workflow.getStepConfig("login");
                if (config != null)
                {
                    if (config.extraData != null)
                    {
                        // Each value starts empty and is put as an extra only when it is
                        // non-empty, so a key missing from the config leaves no extra behind.
                        String showTicketsScreen = "", configId = "", brandingColor = "";

                        if (config.extraData.containsKey("showTicketsScreen"))
                        {
                            showTicketsScreen = config.extraData.get("showTicketsScreen").toString();
                        }

                        if (config.extraData.containsKey("id"))
                        {
                            configId = config.extraData.get("id").toString();
                        }

                        if (config.extraData.containsKey("brandingColor"))
                        {
                            brandingColor = config.extraData.get("brandingColor").toString();
                        }

                        if (!TextUtils.isEmpty(showTicketsScreen))
                        {
                            intent.putExtra("TM IGNITE show tickets", showTicketsScreen);
                        }

                        if (!TextUtils.isEmpty(configId))
                        {
                            intent.putExtra("TM IGNITE config id", configId);
                        }

                        if (!TextUtils.isEmpty(brandingColor))
                        {
                            // Sent as a parsed int; "#FF0000", for example, becomes 0xFFFF0000.
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse.
                            intent.putExtra("TM IGNITE branding color", Color.parseColor(brandingColor));
                        }

                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * The spinner is hidden even when no error response is supplied; the popup appears only when
     * one is.
     */
    private void handleTMArchticsLinkError(SSOErrorResponse errorResponse) {
        postHideSpinner();

        if (errorResponse != null)
        {
            Popup.actionPopup(this, mainHandler, errorResponse.errorTitle, errorResponse.errorMessage, new Runnable() {
                @Override
                public void run() {

                }
            }, "OK");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DLog.v("SSO",
                "onActivityResult request code: " + requestCode +
                " result code: " + resultCode +
                " isFacebook workflow: " + isFacebookWorkflow +
                " isNativeLinkWorkflow: " + isNativeLinkWorkflow);

        String resultCodeString = null;
        if (data != null) {
            resultCodeString = data.getStringExtra("YC SSO auth result code");

            DLog.v("SSO", "Found SSO result code: " + resultCodeString);
        }

        SSOResultCode resultCode2 = null;
        if(resultCodeString != null) {
            // valueOf throws IllegalArgumentException if the extra holds a name that is not an
            // SSOResultCode constant.
            resultCode2 = SSOResultCode.valueOf(resultCodeString);
        }

        // Any request code other than REQUEST_CODE_ACCOUNT_LINK is treated as a Facebook result.
        // The callback manager handles it first, and a current token then means login succeeded
        // and the account can be linked.
        if(requestCode != REQUEST_CODE_ACCOUNT_LINK) {
            DLog.v("SSO|Facebook", "onActivityResult() for Facebook or Twitter");
            callbackManager.onActivityResult(requestCode, resultCode, data);

            if (AccessToken.getCurrentAccessToken() != null) {
                DLog.v("SSO|Facebook", "onActivityResult() for FACEBOOK");
                // Stays true until onLinkEventSuccess clears it.
                isFacebookWorkflow = true;
                linkFacebookAccount();
            }
            else
            {
                DLog.v("SSO|Facebook", "Facebook session null");
            }
        } else {
            if (resultCode == RESULT_OK) {
                if(isFacebookWorkflow) {
                    DLog.v("SSO", "Successful FB auth and found existing account, so launching sso feature");
                }
                else if (isNativeLinkWorkflow)
                {
                    // A missing result code in an OK result is still treated as a failure and gets
                    // the generic popup.
                    if (resultCode2 != null)
                    {
                        switch (resultCode2)
                        {
                            case LINK_ACCOUNT_SUCCESS:
                                DLog.v("SSO", "Successful TM auth, linking account");

                                // Only LINK_ACCOUNT_SUCCESS counts as success; every other code
                                // shows the generic failure popup.
                                onLinkEventSuccess(authType);
                                break;
                            default:
                                Popup.actionPopup(this, mainHandler, "Problem Linking Account", "There was a problen linking this account.  Please try again later.", new Runnable() { public void run() { }}, "OK");

                                break;
                        }

                    }
                    else
                    {
                        DLog.v("SSO", "Bar");
                        Popup.actionPopup(this, mainHandler, "Problem Linking Account", "There was a problen linking this account.  Please try again later.", new Runnable() { public void run() { }}, "OK");
                    }
                }
                else
                {
                    DLog.v("SSO", "Foo");
                }
            }
            else {
                // Any result other than RESULT_OK, including a cancelled login, shows the generic
                // failure popup.
                Popup.actionPopup(this, mainHandler, "Problem Linking Account", "There was a problen linking this account.  Please try again later.", new Runnable() { public void run() { }}, "OK");
            }
        }
    }

    /**
     * Shared end point for link and unlink successes. Manager callbacks may run off the main
     * thread, so the icon update is posted to the UI thread. Both workflow flags are reset so the
     * next result is judged afresh.
     */
    private void onLinkEventSuccess(final AuthenticationType authType) {
        postHideSpinner();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setAccountLinked(authType, linkButton);
            }
        });

        isFacebookWorkflow = false;
        isNativeLinkWorkflow = false;
    }

    @Override
    public String getAnalyticsMajorString()
    {
        return "SSO_ACCOUNTS";
    }
}
