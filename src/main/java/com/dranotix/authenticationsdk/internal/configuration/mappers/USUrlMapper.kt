/*
 * Maps a deployment environment to a US base URL by pairing one of two hosts with one of the two
 * paths defined in UrlMapper.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment

class USUrlMapper {

    /**
     * Test has no URL of its own and reuses the Development one, which is the staging host with
     * the preproduction path.
     */
    internal fun toUrl(environment: TMXDeploymentEnvironment) = when (environment) {
        TMXDeploymentEnvironment.Production -> getProductionUrl()
        TMXDeploymentEnvironment.Staging -> getStagingUrl()
        TMXDeploymentEnvironment.Preproduction -> getPreprodUrl()
        TMXDeploymentEnvironment.Development -> getDevelopmentUrl()
        TMXDeploymentEnvironment.Test -> getDevelopmentUrl()
    }

    private fun getDevelopmentUrl() = US_STAGING_HOST + UrlMapper.PREPROD_PATH
    private fun getPreprodUrl() = US_PROD_HOST + UrlMapper.PREPROD_PATH
    private fun getProductionUrl() = US_PROD_HOST + UrlMapper.PROD_PATH
    /**
     * Staging pairs the staging host with the production path, which is the reverse of
     * Preproduction's production host with the preproduction path.
     */
    private fun getStagingUrl() = US_STAGING_HOST + UrlMapper.PROD_PATH

    companion object {
        private const val US_PROD_HOST = "https://us-app.example/"
        private const val US_STAGING_HOST = "https://staging-gateway.example/"
    }
}
