package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;

/**
 * The device token the YC account server hands out for a device without a signed-in user.
 */
public class DeviceToken implements SSOResource
{
	public final String token;

	public DeviceToken(Node node)
	{
		this.token = node != null ? node.getTextForChild("Token") : "";
	}
}
