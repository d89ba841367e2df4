// Stand-in for com.adobe.marketing.mobile.MobileCore (Adobe Experience Platform Mobile SDK, ACP
// 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

public class MobileCore {
    private MobileCore() {
    }

    public static void setApplication(Application application) {
        AdobeSdk.application = application;
    }

    /** Starts the event hub; the callback runs on the SDK thread once it has started. */
    public static void start(AdobeCallback<?> completionCallback) {
        if (AdobeSdk.application == null) {
            throw new IllegalStateException("MobileCore.setApplication must be called before start");
        }
        if (completionCallback != null) {
            AdobeSdk.run(() -> completionCallback.call(null));
        }
    }

    /** Records the Launch app id; its remote configuration is not fetched here. */
    public static void configureWithAppID(String appId) {
        AdobeSdk.appId = appId;
        AdobeSdk.log("configureWithAppID " + appId, null);
    }

    public static void setAdvertisingIdentifier(String advertisingIdentifier) {
        AdobeSdk.advertisingIdentifier = advertisingIdentifier;
    }

    public static void trackState(String state, Map<String, String> contextData) {
        AdobeSdk.log("trackState " + state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        AdobeSdk.log("trackAction " + action, contextData);
    }
}
