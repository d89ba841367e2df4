// Stand-in for com.adobe.marketing.mobile.AdobeCallback (Adobe Experience Platform Mobile SDK, ACP
// 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
