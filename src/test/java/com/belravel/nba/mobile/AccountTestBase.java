package com.belravel.nba.mobile;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the app tests that sign in on the account stand-in: each starts and ends signed out. */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    @After
    public void signedOut() {
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication());
    }

    /** Signs the stand-in's fan in, as the login form does, and waits until it is done. */
    protected static void signInFan() throws InterruptedException {
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, null,
                new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
        waitFor(BelravelAccountManager::isUserAuthenticated);
    }
}
