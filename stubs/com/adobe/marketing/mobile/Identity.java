// Stand-in for com.adobe.marketing.mobile.Identity (Adobe Experience Platform Mobile SDK, ACP 1.x,
// which no registry here serves).
// With no Experience Cloud identity here, lookups answer with nothing (or fail, for callbacks
// that take an error) and URLs are left as they are.
package com.adobe.marketing.mobile;

public class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("Identity");
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        AdobeSdk.answerMissing(callback, null);
    }

    public static void getUrlVariables(AdobeCallback<String> callback) {
        AdobeSdk.answerMissing(callback, null);
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        AdobeSdk.answerMissing(callback, baseURL);
    }
}
