// Stand-in for com.adobe.marketing.mobile.UserProfile (Adobe Experience Platform Mobile SDK, ACP
// 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

public class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("UserProfile");
    }
}
