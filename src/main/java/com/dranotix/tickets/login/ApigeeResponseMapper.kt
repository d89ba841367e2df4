package com.dranotix.tickets.login

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.tickets.login.config.TMLoginConfiguration

/**
 * Maps a TMApigeeConfig into TMLoginConfiguration; every missing string value falls back to ""
 * rather than null.
 */
class ApigeeResponseMapper {

    /**
     * Host login reads keys from federated.host; apiKey comes from the launch action's URL viewer
     * type.
     */
    fun buildHostTMLoginConfiguration(configuration: TMApigeeConfig): TMLoginConfiguration {
        return TMLoginConfiguration(
            consumerKey = configuration.federated?.host?.consumerKey
                ?: "",
            consumerSecret = configuration.federated?.host?.consumerSecret
                ?: "",
            redirectUri = configuration.federated?.host?.redirectURL
                ?: "",
            uwdKey = configuration.base.uwdKey ?: "",
            apiKey = configuration.launchAction?.typeOfLaunchActionUrlViewer
                ?: "",
            webViewUri = configuration.launchAction?.webviewURL
                ?: ""
        )
    }

    /**
     * Archtics login reads keys from federated.archtics and uses teamName as the Archtics domain.
     */
    fun buildArchticsTMLoginConfiguration(
        configuration: TMApigeeConfig,
        teamName: String
    ): TMLoginConfiguration {
        // Venue and attraction filters stay null when absent, otherwise joined as "1, 2, 3".
        return TMLoginConfiguration(
            consumerKey = configuration.federated?.archtics?.consumerKey
                ?: "",
            consumerSecret = configuration.federated?.archtics?.consumerSecret
                ?: "",
            redirectUri = configuration.federated?.archtics?.redirectURL
                ?: "",
            uwdKey = configuration.base.uwdKey ?: "",
            archticsKey = configuration.federated?.archtics?.apiKey
                ?: "",
            archticsDomain = teamName,
            venueIdFilter = configuration.base.venueIdFilter?.joinToString(", "),
            eventIdFilter = configuration.base.attractionIdFilter?.joinToString(", ")
        )
    }

}
