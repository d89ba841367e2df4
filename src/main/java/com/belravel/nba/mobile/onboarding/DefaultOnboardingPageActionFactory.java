package com.belravel.nba.mobile.onboarding;

import android.app.Activity;

import com.belravel.common.android.onboarding.Action0;
import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.OnboardingPageAction;
import com.belravel.common.android.onboarding.OnboardingPageActionFactory;

/**
 * The app's onboarding page actions: the push page opts in to notifications, the location page
 * asks for the location permission; any other page just goes on.
 */
public class DefaultOnboardingPageActionFactory implements OnboardingPageActionFactory
{
	@Override
	public OnboardingPageAction create(OnboardingPage page, Activity activity)
	{
		switch (page.action)
		{
			case PUSH:
				return new PushOnboardingPageAction(activity);
			case LOCATION:
				return new LocationOnboardingPageAction(activity);
			default:
				return new OnboardingPageAction()
				{
					@Override
					public void call(Action0 callback)
					{
						callback.call();
					}
				};
		}
	}
}
