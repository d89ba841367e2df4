// Stand-in for com.adobe.marketing.mobile.AdobeCallbackWithError (Adobe Experience Platform Mobile
// SDK, ACP 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
