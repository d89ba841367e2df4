package com.belravel.common.android.bus.events

import okhttp3.RequestBody

/**
 * Carries only the prepared request body; the purchase result comes back through
 * YCWebInAppPurchaseReceiptEvent.
 */
class YCInAppPurchaseEvent(val body: RequestBody)
/**
 * YCInAppPurchaseEvent carries the request body of an in-app purchase network call.
 * @see YCWebInAppPurchaseReceiptEvent for the Event Bus event that passes back the purchase result
 * @see YCWebPurchaseObject which encapsulates the data passed back
 */
