package com.belravel.common.android.bus.events

/**
 * Posted once the purchase call finishes, so subscribers read status, success and optional
 * response or reason from purchaseObject.
 */
class YCWebInAppPurchaseReceiptEvent(val purchaseObject: YCWebPurchaseObject)

/**
 * YCWebInAppPurchaseReceiptEvent holds Webpurchase object. The object is setup as follows:
 *
 * <pre>
 *     WebPurchaseObject.setStatus(responseCode);
 *     WebPurchaseObject.setResponse(response); //optional
 *     WebPurchaseObject.setReason(reason);  //optional
 *     WebPurchaseObject.setSuccess(success);
 * </pre>
 * @see YCWebPurchaseObject
 * @see YCInAppPurchaseEvent event holding the request body of the purchase network call.
 */
