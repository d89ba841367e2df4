package com.dranotix.tickets.util

/**
 * Logging for the tickets SDK: every message goes to android.util.Log under the caller's tag.
 */
object Log {

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, tr: Throwable? = null) {
        android.util.Log.d(tag, msg ?: "", tr)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, tr: Throwable? = null) {
        android.util.Log.i(tag, msg ?: "", tr)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, tr: Throwable? = null) {
        android.util.Log.w(tag, msg ?: "", tr)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) {
        android.util.Log.e(tag, msg ?: "", tr)
    }
}
