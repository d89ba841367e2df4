/*
 * Maps a deployment environment to a UK base URL by joining the UK host to one of the two paths
 * defined in UrlMapper.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment

class UKUrlMapper {

    /**
     * Production and Staging share the production URL, and the other three environments share the
     * preproduction URL.
     */
    internal fun toUrl(environment: TMXDeploymentEnvironment) = when (environment) {
        TMXDeploymentEnvironment.Production -> getProductionUrl()
        TMXDeploymentEnvironment.Staging -> getProductionUrl()
        TMXDeploymentEnvironment.Preproduction -> getPreprodUrl()
        TMXDeploymentEnvironment.Development -> getPreprodUrl()
        TMXDeploymentEnvironment.Test -> getPreprodUrl()
    }

    private fun getPreprodUrl() = UK_HOST + UrlMapper.PREPROD_PATH
    private fun getProductionUrl() = UK_HOST + UrlMapper.PROD_PATH

    companion object {
        private const val UK_HOST = "https://uk-app.example/"
    }
}
