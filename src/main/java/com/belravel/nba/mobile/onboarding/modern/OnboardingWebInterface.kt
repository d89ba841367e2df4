/*
 * Connects JavaScript calls from the onboarding web page to native permission prompts, the push
 * opt-in and URL routing. Each exposed method sets ModernOnboardingActivity.isWebOnboarding to
 * true. The location and microphone triggers register a one-shot RxBus listener for
 * PermissionGrantedEvent, then request the permission. Results are sent back to the page through
 * updateOnboardingPermission, which runs a javascript: URL on the UI thread. The notification
 * trigger asks for confirmation in a popup before opting in through BetterC2DMManager.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.Manifest
import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import com.belravel.common.android.bus.events.PermissionGrantedEvent
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.Popup
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.accounts.YCNativeWebInterface
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import rx.Subscription

/**
 * Uses the activityRef and webView it inherits from YCNativeWebInterface; when activityRef is
 * null, every trigger does nothing beyond setting the flag.
 */
class OnboardingWebInterface(activity: Activity?, web: WebView?) : YCNativeWebInterface(activity, web) {

    @JavascriptInterface
    fun ycOnboardingTriggerLocation() {
        DLog.v("Onboarding|Web|JS", "Calling location prompt")
        ModernOnboardingActivity.isWebOnboarding = true
        // Declared nullable before register so the listener lambda can refer to its own
        // subscription and unsubscribe after the first event it receives.
        var locSubscription: Subscription? = null
        // A local copy of the property lets the null check smart-cast it for requestPermissions.
        var activityRef = activityRef
        if (activityRef != null) {
            locSubscription = RxBus.getInstance().register(PermissionGrantedEvent::class.java) { event ->
                if ((event.permissionType == Manifest.permission.ACCESS_FINE_LOCATION || event.permissionType == Manifest.permission.ACCESS_BACKGROUND_LOCATION) && event.granted) {
                    updateOnboardingPermission("location", "authorized")
                } else {
                    updateOnboardingPermission("location", "denied")
                }
                locSubscription?.let {
                    if(!it.isUnsubscribed) {
                        it.unsubscribe()
                    }
                }
            }
            // The listener is registered before this request so it is already in place when the
            // prompt produces an event.
            ActivityCompat.requestPermissions(activityRef, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1004)
        }
    }


    @JavascriptInterface
    fun ycOnboardingTriggerMicrophone() {
        DLog.v("Onboarding|Web|JS", "Calling Microphone prompt")
        ModernOnboardingActivity.isWebOnboarding = true
        var subscription: Subscription? = null
        var activityRef = activityRef
        if (activityRef != null) {
            subscription = RxBus.getInstance().register(PermissionGrantedEvent::class.java) { event ->
                if (event.permissionType == Manifest.permission.RECORD_AUDIO && event.granted) {
                    updateOnboardingPermission("microphone", "authorized")
                } else {
                    updateOnboardingPermission("microphone", "denied")
                }
                subscription?.let {
                    if(!it.isUnsubscribed) {
                        it.unsubscribe()
                    }
                }
            }
            // The request is for RECORD_AUDIO under the same code as the location prompt, matching
            // the handler's check.
            ActivityCompat.requestPermissions(activityRef, arrayOf(Manifest.permission.RECORD_AUDIO), 1004)
        }

    }

    @JavascriptInterface
    fun ycOnboardingTriggerNotification(selectedTags: Array<String>) {
        DLog.v("Onboarding|Web|JS", "Calling Push Notification prompt")
        ModernOnboardingActivity.isWebOnboarding = true
        // "Enable" opts in with the selected tags; "Cancel" reports "denied" to the page without
        // opting in.
        activityRef?.let {
            Popup.actionPopupNoCancel(it, "Push Notifications",
                    it.resources.getString(R.string.push_app_name) + " would like to send you push notifications.  Would you like to enable now?", {
                // Here this is the enclosing OnboardingWebInterface, passed on so the listener can
                // report the registration result.
                ycOnboardingTriggerNotificationLambda(selectedTags, this);
            }, "Enable", {
                BetterC2DMManager.HAS_ACKED = true
                updateOnboardingPermission("notification", "denied")
            }, "Cancel", false)
        }
    }

    private fun ycOnboardingTriggerNotificationLambda(ss: Array<String>, webInterface : OnboardingWebInterface) {
        // HAS_ACKED is set on both popup branches, so the prompt counts as answered whichever
        // button is chosen.
        BetterC2DMManager.HAS_ACKED = true
        BetterC2DMManager.optIn(true, NotificationRegistrationListener(ss, webInterface))
    }

    fun updateOnboardingPermission(type: String, value: String) {
        ModernOnboardingActivity.isWebOnboarding = true
        DLog.v("Onboarding|Web|JS", "Passing onboarding permissions to Web " + " via ycOnboardingPermissionUpdate(): \n$type\nValue: $value")
        // The arguments are inserted inside single quotes, so ("location","authorized") becomes
        // javascript:ycOnboardingPermissionUpdate('location','authorized'); loadUrl is posted to
        // the UI thread because JavascriptInterface calls arrive on another thread.
        activityRef?.runOnUiThread { webView?.loadUrl("javascript:ycOnboardingPermissionUpdate('$type','$value')") }
    }

    @JavascriptInterface
    fun ycOnboardingPostOnboardingActions(action: String?) {
        ModernOnboardingActivity.isWebOnboarding = true
        // Null or empty actions are ignored, so no blank entries are queued.
        if(!action.isNullOrEmpty()) ModernOnboardingActivity.addPostOnboardingAction(action)
    }

    @JavascriptInterface
    fun ycOnboardingActions(action: String?) {
        ModernOnboardingActivity.isWebOnboarding = true
        if(!action.isNullOrEmpty()) {
            activityRef?.let {
                // REPLACE_TOP launch type is passed so the resolver replaces the top screen
                // instead of stacking a new one.
                YCUrlResolver.get().resolveUrl(YCUrl(action), it, URLResolver.LaunchType.REPLACE_TOP)
            }

        }
    }
}
