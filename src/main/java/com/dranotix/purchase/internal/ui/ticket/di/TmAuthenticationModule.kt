/*
 * Registers a Koin factory that turns a TMAuthenticationParams, supplied when the builder is
 * resolved, into a configured but unbuilt TMAuthentication.Builder. The API key, client name and
 * region are always set. Each nullable field is applied only when it is present, so an absent
 * value leaves the builder's own default in place.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.foundation.entity.toColors
import org.koin.dsl.module

val tmAuthenticationModule = module {
    // Because this is a factory, each resolution gets a fresh builder, and settings never carry
    // over between callers.
    factory<TMAuthentication.Builder> { parametersHolder ->
        val params: TMAuthenticationParams = parametersHolder.get()
        TMAuthentication.Builder()
            .apiKey(params.apiKey)
            .clientName(params.clientName)
            .region(params.region)
            .apply {
                params.environment?.let {
                    this.environment(it)
                }
                // A color theme needs both palettes, so if either lightColors or darkColors is
                // null, no theme is set.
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
                params.quickLogin?.let {
                    this.modernAccountsQuickLogin(
                        it
                    )
                }
                params.autoQuickLogin?.let {
                    this.modernAccountsAutoQuickLogin(
                        it
                    )
                }
                params.hostModernLoginParameters?.let {
                    this.hostModernAccountsLoginParameters(
                        it
                    )
                }
                params.archticsModernLoginParameters?.let {
                    this.archticsModernAccountsLoginParameters(
                        it
                    )
                }
                params.forceNewSession?.let {
                    this.forceNewSession(
                        it
                    )
                }
            }
    }
}
