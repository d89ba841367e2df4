/*
 * Links a social or ticketing account to the account backend by POSTing an XML body. The
 * constructor builds the body once from the given credentials. A root element gets one child
 * element chosen by the account type, holding a token or an id and password, plus the configured
 * app id for most types. buildRequest sends that body to the link path under the auth base URL,
 * with the default query parameters and headers. Element names and the path are read from Android
 * string resources, so the application instance must be available both at construction and when
 * the request is built.
 */
package com.belravel.nba.mobile.accounts.api;

import android.content.res.Resources;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

/**
 * Call which is responsible to link a social or ticketing account with the BelraVel account backend.
 */

public class LinkAccountMethod extends AbstractSSORestMethod<SSOResource>
{
    private String mBody;

    public LinkAccountMethod(AccountCredentials accountCredentials)
    {
        mRequestType = AccountRequestType.LINK_ACCOUNT;
        mBody = getLinkAccountRequestXml(accountCredentials);
    }

    @Override
    protected Request buildRequest()
    {
        // The link path comes from a string resource rather than a constant, so it is resolved
        // each time a request is built.
        String url = BelravelAccountManager.YC_AUTH_BASE_URL + BaseApplication.getInstance().getResources().getString(R.string.SSO_LINK);
        url = ConnectionFactory.addQueryParameters(url, ConnectionFactory.DEFAULT_PARAMETERS);
        return new Request(ConnectionFactory.RequestMethod.POST, url, getDefaultHeaders(), null, mBody);
    }

    @Override
    protected SSOResource handleSuccessfulResponse(SSOResponse response)
    {
        DLog.v("SSO|RestMethod", "Successful response for /link");

        // The response body is not parsed: a successful link yields null, so callers cannot use a
        // non-null result to detect success.
        return null;
    }

    /**
     * Gets the link account request xml.
     *
     * @param accountCredentials Account Credentials
     * @return The link account request xml
     */
    private String getLinkAccountRequestXml(AccountCredentials accountCredentials)
    {
        // Every element name below is looked up from resources, so the wire format is changed by
        // editing string resources, not this code.
        Resources res = BaseApplication.getInstance().getResources();
        Node requestNode = new Node(res.getString(R.string.link_request_node));
        // This runs before any child is added, so only the bare root element is logged.
        DLog.v("SSO", " GetLinkAccountReqXml " + requestNode.toNetworkString());
        // Types not listed here add no child, and the bare root is still sent. A null accountType
        // makes this enum switch throw NullPointerException.
        switch (accountCredentials.accountType)
        {
            // Despite its name, janrainNode holds the facebook element here. The variable is
            // reused by the next case. Facebook sends only the access token, with no app id.
            case FACEBOOK:
                Node janrainNode = new Node(res.getString(R.string.facebook_node));
                Node accessTokenNode = new Node(res.getString(R.string.access_token_node));
                accessTokenNode.text = accountCredentials.token;
                DLog.v("YCAuth|SSO", "Attempting Link FB Account with Access Token");
                janrainNode.addChild(accessTokenNode);
                requestNode.addChild(janrainNode);
                break;
            // Child order is provider, social token, then app id. The provider text is always the
            // facebook provider string, whatever social network issued the token.
            case JANRAIN:
                janrainNode = new Node(res.getString(R.string.janrain_node));
                Node socialTokenNode = new Node(res.getString(R.string.social_token_node));
                socialTokenNode.text = accountCredentials.token;

                Node socialProviderNode = new Node(res.getString(R.string.social_provider_node));
                socialProviderNode.text = res.getString(R.string.social_provider_facebook);

                Node appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;

                DLog.v("YCAuth|SSO", "Attempting Link Janrain Account with Social Token for app: " + appIdNode.text);
                janrainNode.addChild(socialProviderNode);
                janrainNode.addChild(socialTokenNode);
                janrainNode.addChild(appIdNode);
                requestNode.addChild(janrainNode);
                break;

            // accountPass goes into the password element and accountId into the email element.
            // Child order is password, email, app id.
            case VERITIX:
                Node veritixNode = new Node(res.getString(R.string.veritix_node));
                Node pinNode = new Node(res.getString(R.string.pw_node));
                Node emailNode = new Node(res.getString(R.string.email_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                pinNode.text = accountCredentials.accountPass;
                emailNode.text = accountCredentials.accountId;
                DLog.v("YCAuth", "Attempting Link Veritix Account with creds: \n Email: " + emailNode.text);
                veritixNode.addChild(pinNode);
                veritixNode.addChild(emailNode);
                veritixNode.addChild(appIdNode);
                requestNode.addChild(veritixNode);
                break;

            // The pin element takes accountPass and the account id element takes accountId. Child
            // order is pin, account id, app id.
            case TICKETMASTER:
                Node tmNode = new Node(res.getString(R.string.ticketmaster_node));
                pinNode = new Node(res.getString(R.string.pin_node));
                Node accountNode = new Node(res.getString(R.string.account_id_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                pinNode.text = accountCredentials.accountPass;
                accountNode.text = accountCredentials.accountId;
                DLog.v("YCAuth", "Attempting Link TM Account with creds: \n Account: " + accountNode.text);
                tmNode.addChild(pinNode);
                tmNode.addChild(accountNode);
                tmNode.addChild(appIdNode);
                requestNode.addChild(tmNode);
                break;

            case ONESPORT:
                Node oneSportNode = new Node(res.getString(R.string.one_sport_node));
            // Child order here is email, password, app id, the reverse of the Veritix cases, which
            // put the password first.
            case CLEENG:
                Node cleengNode = new Node(res.getString(R.string.cleeng_node));
                pinNode = new Node(res.getString(R.string.pw_node));
                emailNode = new Node(res.getString(R.string.email_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                emailNode.text = accountCredentials.accountId;
                pinNode.text = accountCredentials.accountPass;
                DLog.v("YCAuth", "Attempting Link OneSport or Cleeng Account with creds: \n Email: " + emailNode.text);
                cleengNode.addChild(emailNode);
                cleengNode.addChild(pinNode);
                cleengNode.addChild(appIdNode);
                requestNode.addChild(cleengNode);
                break;

            // Same shape as the Cleeng case: email from accountId, password from accountPass, then
            // app id, inside the five-hundred-friends element.
            case FIVE_HUNDRED_FRIENDS:
                Node ffNode = new Node(res.getString(R.string.ff_node));
                pinNode = new Node(res.getString(R.string.pw_node));
                emailNode = new Node(res.getString(R.string.email_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                emailNode.text = accountCredentials.accountId;
                pinNode.text = accountCredentials.accountPass;
                DLog.v("YCAuth", "Attempting Link 500F Account with creds: \n Email: " + emailNode.text);
                ffNode.addChild(emailNode);
                ffNode.addChild(pinNode);
                ffNode.addChild(appIdNode);
                requestNode.addChild(ffNode);
                break;

            // accountId fills the customer proxy element and accountPass fills the access token
            // element. This type sends no app id.
            case AMEX:
                Node amexNode = new Node(res.getString(R.string.amex_node));
                Node customProxyNode = new Node(res.getString(R.string.customer_proxy_node));
                accessTokenNode = new Node(res.getString(R.string.access_token_node));
                customProxyNode.text = accountCredentials.accountId;
                accessTokenNode.text = accountCredentials.accountPass;

                DLog.v("YCAuth", "Attempting Link Amex Account with creds: \n Proxy: " + customProxyNode.text);
                amexNode.addChild(customProxyNode);
                amexNode.addChild(accessTokenNode);
                requestNode.addChild(amexNode);
                break;
            // Same layout as the Veritix case, under the Veritix2 element: password, email, app
            // id.
            case VERITIX2:
                Node veritix2Node = new Node(res.getString(R.string.veritix2_node));
                pinNode = new Node(res.getString(R.string.pw_node));
                emailNode = new Node(res.getString(R.string.email_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                pinNode.text = accountCredentials.accountPass;
                emailNode.text = accountCredentials.accountId;
                DLog.v("YCAuth", "Attempting Link Veritix2 Account with creds: \n Email: " + emailNode.text);
                veritix2Node.addChild(pinNode);
                veritix2Node.addChild(emailNode);
                veritix2Node.addChild(appIdNode);
                requestNode.addChild(veritix2Node);
                break;
            // Same layout as the Veritix cases, under the Invision element.
            case INVISION:
                Node invisionTicketsNode = new Node(res.getString(R.string.invision_node));
                pinNode = new Node(res.getString(R.string.pw_node));
                emailNode = new Node(res.getString(R.string.email_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                pinNode.text = accountCredentials.accountPass;
                emailNode.text = accountCredentials.accountId;
                DLog.v("YCAuth", "Attempting Link Invision Account with creds: \n Email: " + emailNode.text);
                invisionTicketsNode.addChild(pinNode);
                invisionTicketsNode.addChild(emailNode);
                invisionTicketsNode.addChild(appIdNode);
                requestNode.addChild(invisionTicketsNode);
                break;
            // appIdNode is reused. The first node added is the app id; the variable is then
            // pointed at a new access-token node holding the token. So two distinct children are
            // added, app id first.
            case TICKETMASTER_ARCHTICS:
                Node ticketMasterArcticsNode = new Node(res.getString(R.string.tm_archtic_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                ticketMasterArcticsNode.addChild(appIdNode);
                appIdNode = new Node(res.getString(R.string.access_token_node));
                appIdNode.text = accountCredentials.token;
                ticketMasterArcticsNode.addChild(appIdNode);
                DLog.v("YCAuth", "Attempting Link TM Arctics Account with token");
                requestNode.addChild(ticketMasterArcticsNode);
                break;
            // Same pattern as the Ticketmaster Archtics case: the app id node, then a new
            // access-token node holding the token, both under the SeatGeek element.
            case SEATGEEK:
                Node seatGeekNode = new Node(res.getString(R.string.seatgeek_node));
                appIdNode = new Node(res.getString(R.string.app_id_node));
                appIdNode.text = Config.APP_ID;
                seatGeekNode.addChild(appIdNode);
                appIdNode = new Node(res.getString(R.string.access_token_node));
                appIdNode.text = accountCredentials.token;
                seatGeekNode.addChild(appIdNode);
                DLog.v("YCAuth", "Attempting Link SeatGeek Account with token");
                requestNode.addChild(seatGeekNode);
                break;
        }

        // The XML declaration is prepended by hand to the serialized root, including when no child
        // was added.
        return "<?xml version=\"1.0\"?>" + requestNode.toNetworkString();
    }
}
