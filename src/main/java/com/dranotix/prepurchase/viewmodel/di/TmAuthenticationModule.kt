/*
 * Provides a configured TMAuthentication.Builder, not a built instance, from a
 * TMAuthenticationParams passed as a Koin parameter. Being a factory, each resolution builds a new
 * builder. The API key, client name and region are always set. Each nullable option is applied
 * only when present, so an absent value leaves the builder's own setting untouched.
 */
package com.dranotix.prepurchase.viewmodel.di

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.foundation.entity.toColors
import org.koin.core.error.DefinitionParameterException
import org.koin.dsl.module
import org.koin.ext.getFullName

val tmAuthenticationModule = module {
    // Resolution throws DefinitionParameterException when the caller supplies no
    // TMAuthenticationParams parameter.
    factory { params ->
        val params = params.getOrNull<TMAuthenticationParams>()
            ?: throw DefinitionParameterException("No value found for type '${TMAuthenticationParams::class.getFullName()}'")

        val builder = TMAuthentication.Builder().apply {
            apiKey(params.apiKey)
            clientName(params.clientName)
            region(params.region)
            params.environment?.let { environment(it) }
            // A colour theme is set only when both light and dark palettes are present; either one
            // alone is ignored.
            params.lightColors?.let { lightColors ->
                params.darkColors?.let { darkColors ->
                    colors(
                        TMAuthentication.ColorTheme(
                            lightColors.toColors(),
                            darkColors.toColors()
                        )
                    )
                }
            }
            params.quickLogin?.let { modernAccountsQuickLogin(it) }
            params.autoQuickLogin?.let { modernAccountsAutoQuickLogin(it) }
            params.hostModernLoginParameters?.let { hostModernAccountsLoginParameters(it) }
            params.archticsModernLoginParameters?.let { archticsModernAccountsLoginParameters(it) }
            params.forceNewSession?.let { forceNewSession(it) }
        }

        // The builder is returned unbuilt, leaving the call to build with the caller.
        builder
    }
}
