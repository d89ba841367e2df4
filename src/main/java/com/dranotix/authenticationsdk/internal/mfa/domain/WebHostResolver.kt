/*
 * Maps each deployment environment to the host name of its authentication web pages.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment.Development
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment.Preproduction
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment.Production
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment.Staging
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment.Test

class WebHostResolver {

    fun getWebHost(environment: TMXDeploymentEnvironment): String {
        // The when has no else branch, so a new environment constant fails to compile here until
        // it is mapped. Staging shares the production host, and Development and Test share one
        // host.
        return when (environment) {
            Production, Staging -> {
                "auth.dranotix.com"
            }

            Preproduction -> {
                "auth.tmus.preprod.ticketmaster.net"
            }

            Development, Test -> "auth-qa.nonprod.ticketmaster.net"
        }
    }
}
