// Stand-in for com.adobe.marketing.mobile.Analytics (Adobe Experience Platform Mobile SDK, ACP
// 1.x, which no registry here serves).
// With no configuration the Analytics extension has no tracking or visitor identifier.
package com.adobe.marketing.mobile;

public class Analytics {
    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("Analytics");
    }

    public static void getTrackingIdentifier(AdobeCallback<String> callback) {
        AdobeSdk.answerMissing(callback, null);
    }

    public static void getVisitorIdentifier(AdobeCallback<String> callback) {
        AdobeSdk.answerMissing(callback, null);
    }
}
