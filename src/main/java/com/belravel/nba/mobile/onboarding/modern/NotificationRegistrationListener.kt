package com.belravel.nba.mobile.onboarding.modern

import com.belravel.nba.mobile.c2dm.BetterC2DMManager

/**
 * Push opt-in from web onboarding: once registered, the tags the page selected are switched on,
 * and the page is told whether notifications ended up authorized or denied.
 */
class NotificationRegistrationListener(
    private val selectedTags: Array<String>,
    private val webInterface: OnboardingWebInterface
) : BetterC2DMManager.RegistrationListener {

    override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) {
        if (selectedTags.isEmpty()) {
            webInterface.updateOnboardingPermission("notification", "authorized")
        } else {
            BetterC2DMManager.updateSetting(selectedTags, BooleanArray(selectedTags.size) { true }, this)
        }
    }

    override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) {
        webInterface.updateOnboardingPermission("notification", "denied")
    }

    override fun onSettingsUpdateSuccess() {
        webInterface.updateOnboardingPermission("notification", "authorized")
    }

    override fun onSettingsUpdateError() {
        // Registered, but the tags did not stick: notifications are still allowed.
        webInterface.updateOnboardingPermission("notification", "authorized")
    }
}
