package com.belravel.nba.mobile.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.belravel.common.android.onboarding.Action0;
import com.belravel.common.android.onboarding.OnboardingPageAction;

import java.lang.ref.WeakReference;

/**
 * The location page's button: asks for the location permission with request code 2, whose result
 * the onboarding activity handles; when it is already granted the flow just goes on.
 */
class LocationOnboardingPageAction implements OnboardingPageAction, LocationPermissionRequestor
{
	private final WeakReference<Activity> activity;
	private boolean requested;

	LocationOnboardingPageAction(Activity activity)
	{
		this.activity = new WeakReference<>(activity);
	}

	@Override
	public void call(Action0 callback)
	{
		Activity a = activity.get();
		requested = a != null && ActivityCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
		if (requested)
			ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
		callback.call();
	}

	@Override
	public boolean locationPermissionRequested()
	{
		return requested;
	}
}
