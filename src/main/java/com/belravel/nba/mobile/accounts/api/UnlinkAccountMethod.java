/*
 * Sends an unlink request for one authentication type. The constructor builds an XML body from
 * resource-defined element names and adds a subtype element for one type only. buildRequest posts
 * that body to a resource-defined path under the auth base URL. The base class's execute calls
 * handleSuccessfulResponse only on HTTP 200, and that method returns no resource, so callers read
 * the outcome from the response carried in the result.
 */
package com.belravel.nba.mobile.accounts.api;

import android.content.res.Resources;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobileapp.R;

/**
 * Method for calling the /unlink endpoint in the SSO API.
 */
public class UnlinkAccountMethod extends AbstractSSORestMethod<SSOResource>
{
	/**
	 * Request body sent with the unlink request.
	 */
	private String mBody;
	
	/**
	 * The body is built once here, from the string form of authType.
	 */
	public UnlinkAccountMethod(AuthenticationType authType)
	{
		mRequestType = AccountRequestType.UNLINK_ACCOUNT;
		mBody = getUnlinkAccountRequestXml(authType);
	}

	@Override
	protected Request buildRequest()
	{
		// The endpoint path comes from a string resource rather than a constant, so the
		// application instance must be available when the request is built.
		final String urlPart = BaseApplication.getInstance().getResources().getString(R.string.SSO_UNLINK);
		final String url     = ConnectionFactory.addQueryParameters(BelravelAccountManager.YC_AUTH_BASE_URL
																				  + urlPart,
																	ConnectionFactory.DEFAULT_PARAMETERS);
		return new Request(ConnectionFactory.RequestMethod.POST, url, getDefaultHeaders(), null, mBody);
	}

	@Override
	protected SSOResource handleSuccessfulResponse(SSOResponse result)
	{
		DLog.v("SSO|RestMethod", "Successful response for /unlink");
		// Nothing is parsed; callers judge success from the HTTP code kept in the returned result.
		return null;
	}

	// ===========================
	// Body Building methods
	// ===========================
	private String getUnlinkAccountRequestXml(AuthenticationType authType)
	{
		final Resources r   = BaseApplication.getInstance().getResources();
		final Node requestNode      = new Node(r.getString(R.string.unlink_request_node));
		final Node requestSourceType= new Node(r.getString(R.string.type_node));
		
		// The type element's text is the enum's string form, and the subtype check below compares
		// against that same form.
		requestSourceType.text = authType.toString();
		
		requestNode.addChild(requestSourceType);
		
		// Janrain accounts also carry the social provider as a subtype
		if(requestSourceType.text.equals(AuthenticationType.JANRAIN.toString())) {
			// The subtype is fixed to a single provider resource string, so no other provider can
			// be sent from this method.
			Node requestSourceSubType = new Node(r.getString(R.string.subtype_node));
			requestSourceSubType.text = r.getString(R.string.social_provider_facebook);
			DLog.v("YCAuth|SSO", "Attempting unlink account of type: " + requestSourceSubType.text);
			requestNode.addChild(requestSourceSubType);
		}
		
		DLog.v("YCAuth|SSO", "Auth xml: " + requestNode.toNetworkString());
		// An XML declaration is prefixed to the serialized node; the log line above shows the node
		// without it.
		return "<?xml version=\"1.0\"?>" + requestNode.toNetworkString();
	}
}
