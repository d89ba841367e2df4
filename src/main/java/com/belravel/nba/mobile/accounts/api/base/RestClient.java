package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

/**
 * Runs a {@link Request} against the YC account server and parses the XML body it answers with.
 */
public class RestClient
{
	private static final int TIMEOUT_MS = 30 * 1000;

	public SSOResponse execute(Request request, boolean bypassCache)
	{
		byte[] body = request.body != null ? request.body.getBytes() : null;
		// The rest methods add the default parameters to the url themselves; bypassing the cache
		// sends a no-cache header.
		Connection connection = ConnectionFactory.getConnection(request.url, request.method, body,
				request.headers, request.params, false, false, ConnectionFactory.USE_OS_PARAM, true,
				TIMEOUT_MS, TIMEOUT_MS, bypassCache);

		Node node = null;
		if (connection.data != null && connection.data.length > 0)
			node = NodeFactory.nodeFromBytes(connection.data);

		if (connection.code == 200)
			return new SSOResponse(node, connection.code);
		// a refused request's body is read by the connection into its error title and message
		if (node == null && connection.errorMessage != null)
			return new SSOErrorResponse(null, connection.code, connection.errorTitle, connection.errorMessage);
		return new SSOErrorResponse(node, connection.code);
	}
}
