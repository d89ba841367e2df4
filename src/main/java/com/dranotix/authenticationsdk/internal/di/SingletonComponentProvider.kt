/*
 * Process-wide map from API key to the last-built component.
 */
package com.dranotix.authenticationsdk.internal.di

internal object SingletonComponentProvider {
    internal val componentsMap: MutableMap<String, SingletonComponentInterface> = mutableMapOf()
}
