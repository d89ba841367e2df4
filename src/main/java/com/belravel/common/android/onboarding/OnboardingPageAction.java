package com.belravel.common.android.onboarding;

/** What an onboarding page's button does (ask for a permission, opt in...); then runs callback. */
public interface OnboardingPageAction {
    void call(Action0 callback);
}
