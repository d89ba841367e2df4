package com.belravel.common.android.onboarding;

import android.app.Activity;

/** Makes the action of an onboarding page's button for a page; null when it has none. */
public interface OnboardingPageActionFactory {
    OnboardingPageAction create(OnboardingPage page, Activity activity);
}
