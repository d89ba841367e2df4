package com.belravel.common.android.onboarding;

/** Tells whether what an onboarding page asks for is already granted (so the page is skipped). */
public interface OnboardingSettingsChecker {
    boolean isEnabled(OnboardingPage.PageActionType type);
}
