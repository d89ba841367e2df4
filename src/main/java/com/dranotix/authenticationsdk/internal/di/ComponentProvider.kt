/*
 * Builds the Dagger graph for the configured login flow and records it for later lookup. provides
 * reads configuration.base.loginFlow and picks one of three private builders. Each builder gets
 * the same Retrofit, context, API key, unique id, environment, colors and an app name taken from
 * the context. The built component is stored in SingletonComponentProvider.componentsMap under the
 * API key before it is returned. Every call builds a fresh component and never reuses an existing
 * map entry.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context

import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.appName
import com.dranotix.authenticationsdk.internal.sportxr.domain.baseUrl

import retrofit2.Retrofit

internal class ComponentProvider(
    private val configuration: TMApigeeConfig,
    private val retrofit: Retrofit,
    private val applicationContext: Context
) {
    /**
     * The when is an expression with no else branch, so it must cover every LoginFlow value. A new
     * LoginFlow value stops compilation here until it is mapped.
     */
    fun provides(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ColorTheme
    ): SingletonComponentInterface =
        when (configuration.base.loginFlow) {
            LoginFlow.Federated -> getFederatedComponent(apiKey, uniqueId, environment, colors)

            // ModernAccounts and MicroFlex share one graph, so MicroFlex gets the ModernAccounts
            // repository, wrappers and MFA subcomponent.
            LoginFlow.ModernAccounts,
            LoginFlow.MicroFlex ->
                getModernAccountsComponent(apiKey, uniqueId, environment, colors)

            LoginFlow.SportXR -> {
                // clientName falls back to an empty string when configuration.sportXR is null.
                getSportXRComponent(
                    apiKey,
                    uniqueId,
                    environment,
                    colors,
                    clientName = configuration.sportXR?.clientName ?: ""
                )
            }
        }

    private fun getModernAccountsComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ColorTheme
    ): SingletonComponentInterface {
        val component = DaggerModernAccountsComponent.builder()
            .retrofit(retrofit)
            .consumerKey(apiKey)
            .uniqueId(uniqueId)
            .environment(environment)
            .applicationContext(applicationContext)
            .colors(colors)
            .appName(applicationContext.appName())
            .build()

        // The entry is keyed by API key, so a second component built for the same key replaces the
        // first.
        SingletonComponentProvider.componentsMap[apiKey] = component

        return component
    }

    private fun getSportXRComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ColorTheme,
        clientName: String
    ): SingletonComponentInterface {
        // Only the SportXR graph also gets a baseUrl: environment.baseUrl(), then clientName
        // between slashes. For example, base B with clientName club gives B/club/.
        val component = DaggerSportXRComponent.builder()
            .retrofit(retrofit)
            .consumerKey(apiKey)
            .uniqueId(uniqueId)
            .environment(environment)
            .applicationContext(applicationContext)
            .colors(colors)
            .appName(applicationContext.appName())
            .baseUrl("${environment.baseUrl()}/$clientName/")
            .build()

        SingletonComponentProvider.componentsMap[apiKey] = component

        return component
    }

    private fun getFederatedComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ColorTheme
    ): SingletonComponentInterface {
        val component = DaggerFederatedComponent.builder()
            .retrofit(retrofit)
            .consumerKey(apiKey)
            .uniqueId(uniqueId)
            .environment(environment)
            .applicationContext(applicationContext)
            .colors(colors)
            .appName(applicationContext.appName())
            .build()

        SingletonComponentProvider.componentsMap[apiKey] = component

        return component
    }
}
