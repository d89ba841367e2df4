package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.thirdparty.AuthenticationType;

/**
 * Credentials that can be presented to the YC account server.
 */
public interface SSOCredentials
{
	AuthenticationType getAuthenticationType();
}
