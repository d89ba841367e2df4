/*
 * Resolves the base URL for an environment and region by passing the call to that region's mapper,
 * and holds the path segments the regional mappers append to their hosts.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

class UrlMapper {
    internal fun toUrl(environment: TMXDeploymentEnvironment, region: TMXDeploymentRegion): String {
        return when (region) {
            TMXDeploymentRegion.US -> USUrlMapper().toUrl(environment)
            TMXDeploymentRegion.UK -> UKUrlMapper().toUrl(environment)
        }
    }

    companion object {
        const val PROD_PATH = "tmx-prod/v1/"
        const val PREPROD_PATH = "tmx-preprod/v1/"
    }
}
