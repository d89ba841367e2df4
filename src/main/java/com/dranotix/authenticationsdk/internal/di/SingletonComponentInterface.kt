/*
 * Shared by all three flow components: injects TMAuthentication.Builder and exposes the color
 * theme.
 */
package com.dranotix.authenticationsdk.internal.di

import com.dranotix.authenticationsdk.TMAuthentication

internal interface SingletonComponentInterface {
    fun injectAuthenticationBuilder(builder: TMAuthentication.Builder)

    val sdkColors: TMAuthentication.ColorTheme
}
