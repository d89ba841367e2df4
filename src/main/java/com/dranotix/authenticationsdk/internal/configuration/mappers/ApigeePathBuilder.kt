/*
 * Picks the path for fetching public keys; UK with Preproduction gets its own path and every other
 * pairing shares one.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

class ApigeePathBuilder {

    /**
     * Constructs path to Apigee for public-keys retrieval
     */
    fun build(environment: TMXDeploymentEnvironment, region: TMXDeploymentRegion): String {
        // Both conditions must hold, so US Preproduction still gets the shared path.
        return if (region == TMXDeploymentRegion.UK && environment == TMXDeploymentEnvironment.Preproduction) {
            "/presence-sdk-preprod/keys"
        } else {
            "/presence-sdk/keys"
        }
    }

}
