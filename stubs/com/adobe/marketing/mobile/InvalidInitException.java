// Stand-in for com.adobe.marketing.mobile.InvalidInitException (Adobe Experience Platform Mobile
// SDK, ACP 1.x, which no registry here serves).
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("Extension registration failed");
    }
}
