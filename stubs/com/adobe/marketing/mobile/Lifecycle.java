// Stand-in for com.adobe.marketing.mobile.Lifecycle (Adobe Experience Platform Mobile SDK, ACP
// 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

public class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("Lifecycle");
    }
}
