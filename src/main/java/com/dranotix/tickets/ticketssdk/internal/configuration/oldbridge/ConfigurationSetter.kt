/*
 * Resolves, from a Context, the object that receives Apigee configuration; the old holder returns
 * the ConfigManager singleton for that context.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context

import com.dranotix.tickets.login.ConfigManager

internal interface ConfigurationSetter {
    fun getConfigurator(context: Context): ApigeeSetter

    class OldConfigurationHolder : ConfigurationSetter {
        override fun getConfigurator(context: Context): ApigeeSetter = ConfigManager.getInstance(context)
    }
}
