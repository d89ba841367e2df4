/*
 * Immutable settings; Builder setters return the builder so calls chain.
 */
package com.dranotix.voltron

/** Settings Voltron starts with; built through [Builder]. */
class VoltronConfig private constructor(
    val loggingEnabled: Boolean,
    val threadPoolEnabled: Boolean,
    val strictModeEnabled: Boolean
) {
    class Builder {
        private var loggingEnabled = false
        /**
         * Unset, the thread pool stays enabled while logging and strict mode stay off.
         */
        private var threadPoolEnabled = true
        private var strictModeEnabled = false

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }
        fun setThreadPoolEnabled(enabled: Boolean) = apply { threadPoolEnabled = enabled }
        fun setStrictModeEnabled(enabled: Boolean) = apply { strictModeEnabled = enabled }
        /**
         * Each build takes the current values; later setter calls don't change it.
         */
        fun build() = VoltronConfig(loggingEnabled, threadPoolEnabled, strictModeEnabled)
    }
}
