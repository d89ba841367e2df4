/*
 * Exposes four methods to JavaScript in an Android WebView. Each method takes a JSON string and
 * forwards cleaned results to the current UnifiedAnalyticsListener. Page views and actions are
 * flattened and cleaned with UalUtils. Transaction and add-to-cart events are first parsed with
 * Gson and reported only when UalUtils builds a non-null Transaction or Cart. The listener can be
 * replaced or cleared, after which calls still parse but deliver nothing.
 */
package com.dranotix.prepurchase.analytics

import android.webkit.JavascriptInterface
import com.github.wnameless.json.flattener.JsonFlattener
import com.google.gson.Gson
import com.dranotix.prepurchase.data.cart.AddToCartEvent
import com.dranotix.prepurchase.data.transaction.TransactionEvent
import com.dranotix.prepurchase.internal.mapper.UALPageViewMapper
import org.json.JSONException

class UnifiedAnalyticsJsInterface(
    listener: UnifiedAnalyticsListener,
    private val mapper: UALPageViewMapper
) : IUnifiedAnalyticsJsInterface {

    /**
     * Kept as a nullable var, separate from the constructor parameter, so setListener can swap or
     * clear it.
     */
    private var listener: UnifiedAnalyticsListener? = listener

    fun setListener(listener: UnifiedAnalyticsListener?) {
        this.listener = listener
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun appviewLogPageView(json: String) {
        // Page views are flattened by the injected mapper, not JsonFlattener, and are then
        // filtered and prefixed.
        val flattenedAttributes = mapper.jsonStringToMap(json)
        listener?.didViewPage(UalUtils.cleanMap(flattenedAttributes))
    }

    @JavascriptInterface
    override fun appviewLogAction(json: String) {
        val flattenedAttributes = JsonFlattener.flattenAsMap(json)
        listener?.didPerformActionWith(UalUtils.cleanAction(flattenedAttributes))
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(json: String) {
        val gson = Gson()
        // The JSON is read twice: Gson gives the typed event used for validation and the product
        // list, and JsonFlattener gives the flat keys used to match product attributes by
        // productID. Flattening happens only after the event passes getTransaction.
        val transactionEvent = gson.fromJson(json, TransactionEvent::class.java)
        UalUtils.getTransaction(transactionEvent)?.let {
            val flattenedAttributes = JsonFlattener.flattenAsMap(json)
            listener?.didTransaction(
                it,
                UalUtils.cleanProductsList(
                    transactionEvent.transaction?.products,
                    flattenedAttributes
                ),
                UalUtils.cleanTransaction(flattenedAttributes)
            )
        }
    }

    @JavascriptInterface
    override fun appviewAddToCartEvent(json: String) {
        val gson = Gson()
        val addToCartEvent = gson.fromJson(json, AddToCartEvent::class.java)
        // Same flow as transactions, but validated by getCart and cleaned with the cart-specific
        // key filter.
        UalUtils.getCart(addToCartEvent)?.let {
            val flattenedAttributes = JsonFlattener.flattenAsMap(json)
            listener?.didAddToCart(
                it,
                UalUtils.cleanProductsList(
                    addToCartEvent.cart?.products,
                    flattenedAttributes
                ),
                UalUtils.cleanAddToCart(flattenedAttributes)
            )
        }
    }
}
