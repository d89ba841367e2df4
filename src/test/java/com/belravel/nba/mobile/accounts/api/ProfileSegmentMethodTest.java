/*
 * Checks ProfileSegmentMethod both by executing it against the test server and by inspecting the
 * Request it builds. A read of segment FAN returns entries carrying a value and a segment. An
 * unknown segment gives a failed result with a 404 and no resource. An update posts the fields as
 * XML entries with a MERGE operation, and the force flag adds force_update to that request's URL
 * only. setUp points the account manager's static base URL at the server and signs out.
 */
package com.belravel.nba.mobile.accounts.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSORestMethodResult;
import com.belravel.nba.mobile.accounts.data.ProfileData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** Reading and writing a user profile segment on the YC account server (content stand-in). */
public class ProfileSegmentMethodTest extends AppTestBase
{
	@Before
	public void setUp() throws Exception
	{
		BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
		BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication());
	}

	@Test
	public void readsTheSegmentEntries()
	{
		// execute runs on the test thread and returns the finished result directly, with no
		// listener or looper.
		SSORestMethodResult<ProfileData> result = new ProfileSegmentMethod("FAN").execute();

		assertTrue(result.isSuccess());
		ProfileData profile = result.getResource();
		// Several values come back as one comma-separated string, not as a list.
		assertEquals("203507,1629029", profile.get("favorite_players").value);
		assertEquals("CHI", profile.get("favorite_team").value);
		assertEquals("FAN", profile.get("favorite_team").segment);
	}

	@Test
	public void missingSegmentGivesNoResource()
	{
		SSORestMethodResult<ProfileData> result = new ProfileSegmentMethod("NO_SUCH_SEGMENT").execute();

		assertFalse(result.isSuccess());
		assertEquals(404, result.getResponse().getHttpResponseCode());
		assertNull(result.getResource());
	}

	@Test
	public void updatePostsTheFieldsAsEntriesWithMerge()
	{
		ArrayList<KeyValuePair> fields = new ArrayList<>();
		fields.add(new KeyValuePair<String>("favorite_team", "CHI"));
		// With the third argument true, the body holds a MERGE operation; the fourth, false here,
		// is the force flag checked in the last test.
		Request request = new ProfileSegmentMethod("FAN", fields, true, false).buildRequest();

		assertEquals(ConnectionFactory.RequestMethod.POST, request.method);
		// The check uses startsWith because query parameters may follow the segment path.
		assertTrue(request.url.startsWith(server.getUrl() + "/ycauth/profile2/user/segments/FAN"));
		assertTrue(request.body.contains("<Entry><Key>favorite_team</Key><Value>CHI</Value></Entry>"));
		assertTrue(request.body.contains("<Operation>MERGE</Operation>"));
	}

	@Test
	public void forceUpdateDoesNotChangeTheSharedDefaultParameters()
	{
		// Both null and an empty list are accepted as the field list.
		Request forced = new ProfileSegmentMethod("FAN", null, false, true).buildRequest();
		Request plain = new ProfileSegmentMethod("FAN", Collections.<KeyValuePair>emptyList(), false, false).buildRequest();

		assertTrue(forced.url.contains("force_update=true"));
		assertFalse(plain.url.contains("force_update"));
		// DEFAULT_PARAMETERS is a static map that requests share; the force flag must reach only
		// the forced request's URL, because if it were written into the map it would appear on
		// every later request, which both the plain request and this check would catch.
		assertFalse(ConnectionFactory.DEFAULT_PARAMETERS.containsKey("force_update"));
	}
}
