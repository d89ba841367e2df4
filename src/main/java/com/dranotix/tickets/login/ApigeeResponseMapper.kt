/*
 * Builds a TMLoginConfiguration from a TMApigeeConfig, taking credentials from either the
 * federated host block or the federated archtics block.
 */
package com.dranotix.tickets.login

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.tickets.login.config.TMLoginConfiguration

class ApigeeResponseMapper {

    fun buildHostTMLoginConfiguration(configuration: TMApigeeConfig): TMLoginConfiguration {
        // Each missing nested value becomes an empty string, never null, and the last two
        // arguments come from the launch action block rather than the federated one.
        return TMLoginConfiguration(
            configuration.federated?.host?.consumerKey
                ?: "",
            configuration.federated?.host?.consumerSecret
                ?: "",
            configuration.federated?.host?.redirectURL
                ?: "",
            configuration.base.uwdKey ?: "",
            configuration.launchAction?.typeOfLaunchActionUrlViewer
                ?: "",
            configuration.launchAction?.webviewURL
                ?: ""
        )
    }

    fun buildArchticsTMLoginConfiguration(
        configuration: TMApigeeConfig,
        teamName: String
    ): TMLoginConfiguration {
        // The filters are joined with ", " (["12","34"] gives "12, 34") and stay null when the
        // list is absent, while teamName passes through unchanged.
        return TMLoginConfiguration(
            configuration.federated?.archtics?.consumerKey
                ?: "",
            configuration.federated?.archtics?.consumerSecret
                ?: "",
            configuration.federated?.archtics?.redirectURL
                ?: "",
            configuration.base.uwdKey ?: "",
            configuration.federated?.archtics?.apiKey
                ?: "",
            teamName,
            configuration.base.venueIdFilter?.joinToString(", "),
            configuration.base.attractionIdFilter?.joinToString(", ")
        )
    }

}
