package com.belravel.common.android.onboarding.interfaces;

import com.belravel.common.android.onboarding.OnboardingPage;

/**
 * The onboarding pages the app offers the user.
 */
public interface OnboardingConfig {

    /** True when some page has not been shown to the user yet. */
    boolean hasOnBoardingPagesToShow();

    /** True when a page asks for the action type (location, Gimbal...). */
    boolean hasPage(OnboardingPage.PageActionType type);
}
