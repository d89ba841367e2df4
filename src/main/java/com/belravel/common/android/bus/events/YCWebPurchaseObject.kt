package com.belravel.common.android.bus.events

import com.google.gson.JsonObject

class YCWebPurchaseObject() {
    val jsonObject: JsonObject = JsonObject()
    val method: String = "GOOGLE_PLAY"

    /**
     * Each setter adds or overwrites one key in jsonObject, so calling it again replaces the
     * earlier value.
     */
    fun setStatus(responseCode : Int) {
        jsonObject.addProperty("status", responseCode)
    }

    /**
     * A null response is stored as JSON null rather than leaving the key out.
     */
    fun setResponse(response: String?) {
        jsonObject.addProperty("response", response)
    }

    fun setSuccess(success: Boolean) {
        jsonObject.addProperty("success", success)
    }

    /**
     * A null reason is likewise stored as JSON null.
     */
    fun setReason(reason:String?) {
        jsonObject.addProperty("reason", reason)
    }
}

/**
 * YCWebPurchaseObject reaps optional data that can then be obtained from the YCWebInAppPurchaseReceiptEvent Event Bus Event's purchaseObject.
 * @see YCWebInAppPurchaseReceiptEvent for the receiving Event Bus Event
 * @see YCInAppPurchaseEvent for the sending Event Bus Event
 */
