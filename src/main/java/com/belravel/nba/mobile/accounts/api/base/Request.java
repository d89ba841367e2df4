package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.network.ConnectionFactory;

import java.util.Map;

/**
 * One HTTP call to the YC account server, as built by a rest method and run by {@link RestClient}.
 */
public class Request
{
	public final ConnectionFactory.RequestMethod method;
	public final String url;
	public final Map<String, String> headers;
	public final Map<String, String> params;
	public final String body;

	public Request(ConnectionFactory.RequestMethod method, String url, Map<String, String> headers,
				   Map<String, String> params, String body)
	{
		this.method = method;
		this.url = url;
		this.headers = headers;
		this.params = params;
		this.body = body;
	}
}
