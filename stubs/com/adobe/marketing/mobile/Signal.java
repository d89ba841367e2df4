// Stand-in for com.adobe.marketing.mobile.Signal (Adobe Experience Platform Mobile SDK, ACP 1.x,
// which no registry here serves).
package com.adobe.marketing.mobile;

public class Signal {
    private Signal() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("Signal");
    }
}
