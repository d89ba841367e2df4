/*
 * Implements AnalyticsApi as one shared instance that turns a subset of tracking calls into events
 * for an AnalyticsQueue, while the remaining calls do nothing. Each active track method builds a
 * JSONObject, usually holding a pipe-joined label under "el", wraps it with
 * AnalyticsQueue.makeAnalyticsEvent and hands it to putEvent. Batching, caching, sending and the
 * API key go straight to the queue. A device description is built once at construction and reused
 * by every trackDevice call.
 */
package com.dranotix.tickets.eventanalytic

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.WindowManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.newarchitecture.util.text.isNfcSupported
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import org.json.JSONObject

/**
 * The private constructor forces creation through getInstance, so every caller shares one queue.
 */
class TmxProxyAnalyticsApi private constructor(context: Context) : AnalyticsApi {
    /**
     * The queue receives the context exactly as passed to the first getInstance call, whereas
     * mContext keeps only the application context.
     */
    private val queue: AnalyticsQueue = AnalyticsQueue(context)
    private val mContext: Context = context.applicationContext

    /**
     * Runs after both property initializers, so mContext is already set when prepareDeviceInfo
     * reads it. When TokenManager yields no HMAC id, deviceInfo is set to null, and this class
     * does not rebuild it, so trackDevice then passes null to makeAnalyticsEvent.
     */
    init {
        queue.deviceInfo = TokenManager.getInstance(context).getHmacId()?.let {
            prepareDeviceInfo(
                it
            )
        }
    }

    override fun setApiKey(consumerKey: String) {
        queue.setApiKey(consumerKey)
    }

    companion object {
        private val TAG: String = "AnalyticsQueue"
        @Volatile
        private var analyticsApiInstance: AnalyticsApi? = null
        @JvmStatic
        fun getInstance(context: Context): AnalyticsApi {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second read inside synchronized keeps two threads that both saw null from
            // creating two instances. Only the first caller's context is used.
            return analyticsApiInstance ?: synchronized(this) {
                analyticsApiInstance
                    ?: TmxProxyAnalyticsApi(context).also {
                        analyticsApiInstance = it
                    }
            }
        }
    }

    override fun trackDevice() {
        // Sends the device description captured at construction, not a fresh snapshot.
        val `object` = AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.DEVICE_INFO, queue.deviceInfo)
        queue.putEvent(`object`)
    }

    override fun trackDatetimeChanged() {
        val `object` = AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.DATETIME_CHANGED)
        queue.putEvent(`object`)
    }

    override fun trackNtpTimeSync(serverPool: String, syncSucceeded: Boolean, hasNetworkAccess: Boolean, offset: Long) {
        val `object` = JSONObject()
        try {
            // The label joins four values with pipes: pool "p", success true, no network and
            // offset -12 give "p|true|false|-12". If put throws, the event is still queued with an
            // empty object.
            `object`.put("el", "$serverPool|$syncSucceeded|$hasNetworkAccess|$offset")
        } catch (e: Exception) {
            Log.e(TAG, "Error building analytics Event for DEVICE_INFO type")
        }
        val event = AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.NTP_SYNC, `object`)
        queue.putEvent(event)
    }
    override fun trackSecureViewNotRefreshed() {
        val `object` = AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.SECURE_VIEW_NOT_REFRESHED)
        queue.putEvent(`object`)
    }

    override fun trackLogin(type: TMLoginApi.BackendName, teamClientId: String, success: Boolean) {
        val `object` = JSONObject()
        try {
            // The label is the bare team client id, with no separators.
            `object`.put("el", teamClientId)
        } catch (e: Exception) {
            Log.e(TAG, "Error building analytics Event")
        }
        val event =
            AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.LOGIN, `object`)
        queue.putEvent(event)
    }

    override fun trackLogout(email: String, backendName: TMLoginApi.BackendName) {
        // Not implemented
    }

    override fun trackEventDetails(eventDetails: AnalyticsConstants.EventDetails) {
        // Not implemented for proxy analytics API
    }

    override fun trackEntryMethod(eventId: String, entryType: AnalyticsConstants.EntryType) {
        // Not implemented
    }

    override fun trackWallet(eventId: String) {
        // Not implemented
    }

    override fun trackTicketDetails(eventId: String) {
        // Not implemented
    }

    override fun trackTransferInit(ticketsNumber: Int) {
        // Not implemented
    }

    override fun trackTransferCancel(ticketsNumber: Int) {
        // Not implemented
    }

    override fun trackPostingInitiated(postingDetails: AnalyticsConstants.PostingDetails) {
        // Not implemented
    }

    override fun trackPostingEdit(postingDetails: AnalyticsConstants.PostingDetails) {
        // Not implemented
    }

    override fun trackPostingCancelled(ticketsNumber: Int, postingId: String) {
        // Not implemented
    }

    override fun trackAccountDetails(accountDetails: AnalyticsConstants.AccountDetails) {
        // Not implemented
    }

    /**
     * All puts share one try block, so a failure partway, such as getPackageInfo throwing, keeps
     * the keys already written and drops the rest. The partial object is still returned.
     */
    private fun prepareDeviceInfo(hmacId: String): JSONObject {
        val `object` = JSONObject()
        try {
            `object`.put("did", AnalyticsUtils.getUniqueDeviceId(mContext))
            `object`.put("db", Build.BRAND)
            `object`.put("dm", Build.MODEL)
            `object`.put("ot", "Android")
            `object`.put("ov", Build.VERSION.RELEASE)
            `object`.put("apn", mContext.applicationInfo.name)
            `object`.put("apid", mContext.packageName)
            `object`.put("hhmac", hmacId)
            val appVersion = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            `object`.put("apv", appVersion)
            `object`.put("sv", CommonUtils.getPsdkVersionString())
            val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = Resources.getSystem().displayMetrics
            val screenHeight = dm.heightPixels
            val screenWidth = dm.widthPixels
            // Converts pixels to density-independent pixels by dividing by density: 1080 px at
            // density 2.625 is 411.4, truncated to 411 by toInt.
            val xdpi = dm.widthPixels / dm.density
            val ydpi = dm.heightPixels / dm.density
            val screenHeightDp = ydpi.toInt()
            val screenWidthDp = xdpi.toInt()
            // Both strings put height first, for example "2340x1080" in pixels and "891x411" in
            // dp.
            `object`.put("rpx", screenHeight.toString() + "x" + +screenWidth)
            `object`.put("rdp", screenHeightDp.toString() + "x" + screenWidthDp)
            `object`.put("nfc", mContext.isNfcSupported())
        } catch (e: Exception) {
            Log.e(TAG, "Error building analytics Event for DEVICE_INFO type")
        }
        return `object`
    }

    override fun renderBarcode(isFirstTime: Boolean, ticketId: String?, eventId: String?) {
        val `object` = JSONObject()
        // A missing id becomes "-1", so the label keeps three fields: renderBarcode(true, null,
        // "e7") yields "true|-1|e7".
        val ticketIdExist = if (ticketId == null) "-1" else ticketId
        val eventIdExist = if (eventId == null) "-1" else eventId
        try {
            `object`.put("el", "$isFirstTime|$ticketIdExist|$eventIdExist")
        } catch (e: Exception) {
            Log.e(TAG, "Error building analytics Event")
        }
        val event =
            AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.RENDER_BARCODE, `object`)
        queue.putEvent(event)
    }

    override fun screenshotTaken() {
        val `object` = AnalyticsQueue.makeAnalyticsEvent(AnalyticsQueue.AnalyticsEventType.RET_SCREENSHOT)
        queue.putEvent(`object`)
    }

    override fun clearCache() {
        queue.clearCache()
    }

    override fun setBatchSize(batchSize: Int) {
        queue.setBatchSize(batchSize)
    }

    /**
     * Triggers queue.send on demand. clearCache and setBatchSize likewise pass straight through to
     * the queue.
     */
    override fun forceSend() {
        queue.send()
    }
}
