// Stand-in for com.adobe.marketing.mobile.MobileServices (Adobe Experience Platform Mobile SDK,
// ACP 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

public class MobileServices {
    private MobileServices() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("MobileServices");
    }
}
