package com.belravel.nba.mobile.veritix;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;

/** The Veritix ticketing account, which is reached through the YC account it is linked to. */
public class VeritixManager
{
	/** The e-mail of the YC account the Veritix account is linked to; "" when none is linked. */
	public static String getUserEmail()
	{
		return BelravelAccountManager.isAccountLinked(AuthenticationType.VERITIX) ? BelravelAccountManager.getUserEmail() : "";
	}
}
