package com.belravel.nba.mobile.onboarding;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.OnboardingSettingsChecker;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;

/**
 * Tells the onboarding which pages ask for something the user already allowed: the location
 * permission, or opting in to notifications.
 */
public class DefaultOnboardingSettingsChecker implements OnboardingSettingsChecker
{
	private final Context context;

	public DefaultOnboardingSettingsChecker(Context context)
	{
		this.context = context.getApplicationContext();
	}

	@Override
	public boolean isEnabled(OnboardingPage.PageActionType type)
	{
		switch (type)
		{
			case LOCATION:
				return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
			case PUSH:
				return BetterC2DMManager.HAS_OPTED_IN;
			default:
				return false;
		}
	}
}
