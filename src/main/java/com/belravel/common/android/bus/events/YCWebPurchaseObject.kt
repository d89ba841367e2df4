package com.belravel.common.android.bus.events

import com.google.gson.JsonObject

class YCWebPurchaseObject() {
    val jsonObject: JsonObject = JsonObject()
    val method: String = "GOOGLE_PLAY"

    /**
     * Each setter adds or overwrites one key in jsonObject, so calling it again replaces the
     * earlier value.
     */
    var status: Int = 0
        set(responseCode) {
            field = responseCode
            jsonObject.addProperty("status", responseCode)
        }

    /**
     * A null response is stored as JSON null rather than leaving the key out.
     */
    var response: String? = null
        set(response) {
            field = response
            jsonObject.addProperty("response", response)
        }

    var isSuccess: Boolean = false
        set(success) {
            field = success
            jsonObject.addProperty("success", success)
        }

    /**
     * A null reason is likewise stored as JSON null.
     */
    var reason: String? = null
        set(reason) {
            field = reason
            jsonObject.addProperty("reason", reason)
        }
}

/**
 * YCWebPurchaseObject reaps optional data that can then be obtained from the YCWebInAppPurchaseReceiptEvent Event Bus Event's purchaseObject.
 * @see YCWebInAppPurchaseReceiptEvent for the receiving Event Bus Event
 * @see YCInAppPurchaseEvent for the sending Event Bus Event
 */
