/*
 * Factory whose old-configuration variant builds the ConfigurationSetter that supplies the
 * ConfigManager-backed Apigee setter.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

internal interface ConfigurationAbstractFactory {
    fun createConfigurationFactory(): ConfigurationSetter

    class OldConfigurationFactory : ConfigurationAbstractFactory {
        override fun createConfigurationFactory(): ConfigurationSetter = ConfigurationSetter.OldConfigurationHolder()
    }
}
