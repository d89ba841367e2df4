/*
 * Exercises the account manager's static API against the test server's account endpoints. The
 * tests cover a sign-in through authenticateUser with a listener and reading back the stored
 * ticket and profile. They also cover handing out a stored ticket while the server is stopped, a
 * failed sign-in against an unserved path, and logoutSync clearing the shared preferences. Result
 * records whichever callback fires, and await pumps the main looper until one does. setUp and
 * tearDown both sign out, so no test sees a ticket left by another.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.AuthTicketInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import server.content.ContentServer;

/**
 * Signing in to the YC account server (the content stand-in serving stubs/server/data/ycauth)
 * and the stored access ticket that decides whether the user counts as signed in.
 */
public class BelravelAccountManagerTest extends AppTestBase
{
	/**
	 * Keeps the arguments of the last callback. Both callbacks set type, so a non-null type marks
	 * that an answer came; failureCode stays null on success.
	 */
	private static class Result implements BelravelAccountManager.AccountRequestListener
	{
		AccountRequestType type;
		Object data;
		Integer failureCode;
		SSOErrorResponse error;

		@Override
		public void onSuccess(AccountRequestType type, Object data)
		{
			this.type = type;
			this.data = data;
		}

		@Override
		public void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse)
		{
			this.type = type;
			this.failureCode = statusCode;
			this.error = errorResponse;
		}

		/** Runs the main looper until the answer arrives. */
		Result await() throws InterruptedException
		{
			// Polls for up to 20 seconds, idling the main looper each pass so callbacks posted
			// there run; if time runs out, the assertion below fails instead of the test hanging.
			long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
			while (type == null && System.currentTimeMillis() < end)
			{
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertNotNull("no answer from the account manager", type);
			return this;
		}
	}

	@Before
	public void setUp() throws Exception
	{
		// Static and shared, so it must be set before each sign-in; logoutSync then clears any
		// ticket a previous test stored.
		BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
		BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown()
	{
		BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication());
	}

	@Test
	public void signInStoresTheTicketAndProfile() throws Exception
	{
		assertFalse(BelravelAccountManager.isUserAuthenticated());

		Result result = new Result();
		BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, result,
				new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
		result.await();

		assertEquals(AccountRequestType.AUTHENTICATE, result.type);
		AuthTicketInfo info = (AuthTicketInfo) result.data;
		assertEquals("YC-TICKET-7f3a91", info.ticket);
		assertTrue(info.isSessionValid());
		assertTrue(BelravelAccountManager.isUserAuthenticated());
		assertEquals("YC-TICKET-7f3a91", BelravelAccountManager.getCachedAccessTicket());
		assertEquals("YZ-1001", BelravelAccountManager.getYinzId());
		assertEquals("Jordan Reyes", BelravelAccountManager.getBestDisplayName());
	}

	@Test
	public void storedTicketStillValidIsHandedOutWithoutSigningInAgain() throws Exception
	{
		BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, new Result(),
				new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
		// wait for the stored state
		long end = System.currentTimeMillis() + 20000;
		while (!BelravelAccountManager.isUserAuthenticated() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		// The port is kept so the server can be restarted on the same one at the end, where the
		// app's configuration expects it.
		int port = server.getPort();
		// With the server stopped any network request fails, so a ticket returned below can only
		// come from storage.
		server.stop();

		// The server is gone: a valid stored ticket must still be handed out.
		Result result = new Result();
		// There is no await here: the assertions that follow require the listener to be answered
		// synchronously from the stored ticket.
		BelravelAccountManager.getCachedUserTicket(result, false);
		assertEquals(AccountRequestType.AUTHENTICATE, result.type);
		assertEquals("YC-TICKET-7f3a91", ((AuthTicketInfo) result.data).ticket);
		// back on the same port, where the app's config points
		server = ContentServer.start(port, new File("stubs/server/data"));
	}

	@Test
	public void failedSignInLeavesTheUserSignedOut() throws Exception
	{
		// The server doesn't serve this path, so the sign-in gets a 404 response, which reaches
		// the listener as failureCode.
		BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/no-such-account-server";

		Result result = new Result();
		BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, result,
				new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "wrong"));
		result.await();

		assertEquals(AccountRequestType.AUTHENTICATE, result.type);
		assertEquals(Integer.valueOf(404), result.failureCode);
		assertFalse(BelravelAccountManager.isUserAuthenticated());
		// With no ticket stored, getCachedAccessTicket yields an empty string, not null.
		assertEquals("", BelravelAccountManager.getCachedAccessTicket());
	}

	@Test
	public void signOutForgetsTheTicket() throws Exception
	{
		Result result = new Result();
		BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, result,
				new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
		result.await();
		assertTrue(BelravelAccountManager.isUserAuthenticated());

		Context context = RuntimeEnvironment.getApplication();
		BelravelAccountManager.logoutSync(context);

		assertFalse(BelravelAccountManager.isUserAuthenticated());
		// Reads the preference file directly, so the ticket must be removed from storage and not
		// only from memory.
		assertFalse(context.getSharedPreferences("YCAuth account manager", Context.MODE_PRIVATE).contains("access ticket"));
	}
}
