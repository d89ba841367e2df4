/*
 * Builds onboarding pages from small XML snippets and checks what the factory's action does for
 * each page type against a bare Robolectric activity. A location page requests fine location with
 * request code 2 unless the permission is already granted. A page with no action only invokes its
 * callback. The settings checker is checked alongside and reports location as enabled only once it
 * has been granted.
 */
package com.belravel.nba.mobile.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.belravel.common.android.onboarding.Action0;
import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.OnboardingPageAction;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** What the onboarding pages' buttons do, and which pages count as already allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultOnboardingPageActionFactoryTest
{
	/**
	 * The action string becomes the page's Action attribute; the id and the title are fixed.
	 */
	private static OnboardingPage page(String action)
	{
		Node node = NodeFactory.nodeFromString("<Page Id=\"p1\" Action=\"" + action + "\"><Title>T</Title></Page>");
		return new OnboardingPage(node);
	}

	/**
	 * Counts how many times the action invoked its callback, so a test can assert that it moved on
	 * exactly once.
	 */
	private static class Called implements Action0
	{
		int count;

		@Override
		public void call()
		{
			count++;
		}
	}

	@Test
	public void locationPageAsksForLocationWithRequestCode2()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		OnboardingPageAction action = new DefaultOnboardingPageActionFactory().create(page("LOCATION"), activity);
		Called callback = new Called();

		action.call(callback);

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(2, request.requestCode);
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		// The flow waits for the permission result instead of moving on from the callback.
		assertTrue(((LocationPermissionRequestor) action).locationPermissionRequested());
		// The callback has still run once here, even with the permission request pending.
		assertEquals(1, callback.count);
	}

	@Test
	public void locationAlreadyAllowedMovesOnWithoutAsking()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The permission is granted before the action is created, so the action finds it already
		// allowed and skips the request.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		OnboardingPageAction action = new DefaultOnboardingPageActionFactory().create(page("LOCATION"), activity);

		action.call(new Called());

		assertNull(shadowOf(activity).getLastRequestedPermission());
		assertFalse(((LocationPermissionRequestor) action).locationPermissionRequested());
		assertTrue(new DefaultOnboardingSettingsChecker(activity).isEnabled(OnboardingPage.PageActionType.LOCATION));
	}

	@Test
	public void pageWithoutActionJustMovesOn()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Called callback = new Called();

		new DefaultOnboardingPageActionFactory().create(page("NONE"), activity).call(callback);

		assertEquals(1, callback.count);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		// Nothing was granted in this test, so the checker reports location as not enabled.
		assertFalse(new DefaultOnboardingSettingsChecker(activity).isEnabled(OnboardingPage.PageActionType.LOCATION));
	}
}
