/*
 * Global registry set up by with: stores the application context, the config and the services by
 * class.
 */
package com.dranotix.voltron

import android.content.Context

/** Holds the application context, the config and the services (Discovery, GoogleAnalytics) in use. */
object Voltron {
    private var appContext: Context? = null
    var config: VoltronConfig? = null
        private set
    private val services = mutableMapOf<Class<*>, Any>()

    @JvmStatic
    fun with(context: Context?, config: VoltronConfig, vararg services: Any) {
        appContext = context?.applicationContext ?: context
        this.config = config
        // Keyed by runtime class: a same-class service replaces the earlier one, and lookup by a
        // supertype finds nothing.
        services.forEach { this.services[it.javaClass] = it }
    }

    @JvmStatic
    fun getAppContext(): Context? = appContext

    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T? = type.cast(services[type])
}
