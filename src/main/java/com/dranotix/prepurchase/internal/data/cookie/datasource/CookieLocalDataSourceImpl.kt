/*
 * Writes either a session cookie or a device-verification cookie into the WebView CookieManager
 * for each domain in the list, and suspends the caller until the manager has reported back on
 * those writes. Both save methods follow one pattern: enable cookie acceptance, count down a latch
 * from each asynchronous setCookie callback, then flush the store and resume the coroutine when
 * the count reaches zero. The cookie strings come from helpers that stamp an expiry one hour
 * ahead, using the injected Calendar, which is mutated on each call.
 */
package com.dranotix.prepurchase.internal.data.cookie.datasource

import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.dranotix.discoveryapi.utils.toGMT
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class CookieLocalDataSourceImpl(
    private val cookieManager: CookieManager,
    private val calendar: Calendar
): CookieLocalDataSource {
    override suspend fun saveAccessTokenCookies(
        domainList: List<String>,
        accessToken: String
    ): Unit = suspendCoroutine { cont ->
        cookieManager.setAcceptCookie(true)
        // One count per domain; whichever callback brings the count to zero flushes the store and
        // resumes the coroutine.
        val esdkCookieCount = CountDownLatch(domainList.size)
        domainList.forEach { esdkDomain ->
            cookieManager.setCookie(esdkDomain, getSOTCCookie(accessToken), object : ValueCallback<Boolean> {
                override fun onReceiveValue(status: Boolean?) {
                    Timber.i("Setting cookie for $esdkDomain with status $status ")
                    esdkCookieCount.countDown()
                    // The status is only logged, so a failed write still counts toward completion.
                    if (esdkCookieCount.count == 0L) {
                        Timber.i("Flusshing cookies")
                        cookieManager.flush()
                        cont.resume(Unit)
                    }
                }
            })
        }
    }

    override suspend fun saveMFACookies(
        domainList: List<String>,
        deviceVerificationToken: String
    ): Unit = suspendCoroutine { cont ->
        cookieManager.setAcceptCookie(true)
        val esdkCookieCount = CountDownLatch(domainList.size)
        domainList.forEach { esdkDomain ->
            cookieManager.setCookie(esdkDomain, getDvtCookie(deviceVerificationToken), object : ValueCallback<Boolean> {
                override fun onReceiveValue(status: Boolean?) {
                    Timber.i("Setting cookie for $esdkDomain with status $status ")
                    esdkCookieCount.countDown()
                    if (esdkCookieCount.count == 0L) {
                        Timber.i("Flusshing cookies")
                        cookieManager.flush()
                        cont.resume(Unit)
                    }
                }
            })
        }
    }

    /**
     * Holds the access token under the SOTC name, followed by the expiry, path and secure
     * attributes.
     */
    private fun getSOTCCookie(accessToken: String): String =
        "SOTC=$accessToken;${getCookieExpiryTime()};path='/'; secure=1"

    private fun getDvtCookie(dvtToken: String): String =
        "ma.dvt=$dvtToken; ${getCookieExpiryTime()}; path='/'; secure=1"

    /**
     * Each call resets the shared calendar to the current time and advances it by one hour. Each
     * cookie's expiry is therefore one hour after the current time.
     */
    private fun getCookieExpiryTime(): String {
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.HOUR, 1)
        return "expires=${calendar.time.toGMT()}"
    }
}
