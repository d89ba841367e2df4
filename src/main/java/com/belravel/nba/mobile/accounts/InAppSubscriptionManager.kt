/*
 * Sends a Play subscription payload to the account service's subscription update endpoint for a
 * signed-in user and broadcasts the outcome. The blocking HTTP call runs inside an Rx callable on
 * the IO scheduler. Its HTTP status and escaped body are packed into a YCWebPurchaseObject. The
 * subscriber then runs on the main thread, posts that object on RxBus and forces a segmentation
 * token refresh. Errors thrown by the call are only logged.
 */
package com.belravel.nba.mobile.accounts

import android.util.Log
import com.belravel.common.android.bus.events.YCWebInAppPurchaseReceiptEvent
import com.belravel.common.android.bus.events.YCWebPurchaseObject
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.common.android.util.RxBus
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object InAppSubscriptionManager {

    fun updatePlaySubscription(body: RequestBody) {

        // Signed-out users get no request, no event and no token refresh.
        if (!BelravelAccountManager.isUserAuthenticated()) {
            return
        }

        // execute() below blocks, so the callable runs on Schedulers.io() and only its result is
        // observed on the main thread.
        Observable.fromCallable {
            val url = ConnectionFactory.addQueryParameters(BelravelAccountManager.YC_AUTH_BASE_URL + "/subscription/update", ConnectionFactory.DEFAULT_PARAMETERS)
            val request = Request.Builder()
                .headers(ConnectionFactory.DEFAULT_HEADERS.toHeaders())
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header(
                    "X-BelraVel-Ticket",
                    if (BelravelAccountManager.isUserAuthenticated()) BelravelAccountManager.getCachedAccessTicket() else ""
                )
                .post(body)
                .url(url)
                .build()
            val client = OkConnectionFactory.getCachedClient()
            val response = client.newCall(request).execute()
            val pseudoResponse = YCWebPurchaseObject()
            pseudoResponse.isSuccess = true
            // Any HTTP status, such as 404 or 500, still reaches onNext with its code stored here;
            // only an exception thrown by the call itself goes to onError.
            pseudoResponse.status = response.code
            response.body?.let {
                val string = it.string()
                Log.d("YinzBillingClient", "call() called  [$string]")
                // Double and single quotes each get a backslash in front, so a body {"a":"b"}
                // becomes {\"a\":\"b\"}.
                val strZ = string.replace("\"", "\\\"").replace("'", "\\'")
                Log.d("YinzBillingClient", "call() called  [$strZ]")

                pseudoResponse.response = strZ
            }
            pseudoResponse
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<YCWebPurchaseObject?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    Log.d("YinzBillingClient", "onError() called with: e = [$e]")
                }

                // The receipt event is posted before the segmentation token refresh is forced, and
                // a null response does neither.
                override fun onNext(response: YCWebPurchaseObject?) {
                    Log.d("YinzBillingClient", "onNext() called with: response")
                    response?.let {
                        RxBus.getInstance().post(YCWebInAppPurchaseReceiptEvent(it))
                        BelravelAccountManager.forceRefreshSegmentationToken()
                    }
                }
            })
    }

}
