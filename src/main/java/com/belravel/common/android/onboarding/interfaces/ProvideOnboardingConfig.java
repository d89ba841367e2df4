package com.belravel.common.android.onboarding.interfaces;

/**
 * Implemented by the application when it has onboarding pages.
 */
public interface ProvideOnboardingConfig {

    OnboardingConfig provideInstance();
}
