package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract class representing a call to the YC Account Manager Server.<br>
 * Provides all the logic for executing a REST operation against one of the
 * server's endpoints.
 */
public abstract class AbstractSSORestMethod<T extends SSOResource>
{
	/**
	 * Passed to RestClient on every call; it stays false unless a subclass changes it.
	 */
	protected boolean bypassCache = false;
	/**
	 * The type of request being made.<br>
	 * Subclasses should set this in their constructors.
	 */
	protected AccountRequestType mRequestType;

	public SSORestMethodResult<T> execute()
	{
		final Request req = buildRequest();
		SSOResponse res = new RestClient().execute(req, bypassCache);

		final Node responseNode = res.getResponseNode();
		DLog.v("YCAuth|RestMethod", "SERVER RESPONSE for type [" + mRequestType + "]: "
								  + (responseNode != null ? responseNode.toNetworkString() : "response node is null"));

		T resource;
		
		
		// Only status 200 counts as success; any other code, including other 2xx, leaves the
		// resource null and the caller must inspect the response.
		if (res.getHttpResponseCode() == 200)
		{
			resource = handleSuccessfulResponse(res);
		}
		else
		{
			resource = null;
		}

		// The raw response is always returned alongside the resource so that error details stay
		// available on failure.
		return new SSORestMethodResult<T>(res, resource);
	}

	/**
	 * Build the endpoint-specific {@link Request} object from the implenting subclass.
	 */
	protected abstract Request buildRequest();
	/**
	 * Handle a successful response from the implementing subclass.<br>
	 */
	protected abstract T handleSuccessfulResponse(SSOResponse result);

	public AccountRequestType getRequestType()
	{
		return this.mRequestType;
	}

	// ===========================
	// Helpers
	// ===========================


	protected final Map<String, String> getDefaultHeaders()
	{
		final Map<String, String> defaultHeaders = new HashMap<String, String>();
		defaultHeaders.put("Content-Type", "application/xml");
		defaultHeaders.put("Accept", "application/xml");
		// Asks the server to close the connection after each request instead of reusing it.
		defaultHeaders.put("Connection", "close");

		// The ticket header is added only for an authenticated user, so register calls made before
		// login go out without it.
		if(BelravelAccountManager.isUserAuthenticated())
			defaultHeaders.put("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
		else
			DLog.v("SSO|RestMethod", "SSO Ticket Header NOT set because not authenticated");

		return defaultHeaders;
	}
}
