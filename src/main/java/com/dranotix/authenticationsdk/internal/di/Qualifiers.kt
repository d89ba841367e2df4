/*
 * Qualifier annotations that let Dagger tell apart the several String bindings in one graph (API
 * key, unique id, app name, base URL, two preference file names), plus the environment value.
 */
package com.dranotix.authenticationsdk.internal.di

import javax.inject.Qualifier

internal class Qualifiers {

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ApiKey

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Environment

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class UniqueId

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MASharedPreferences

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CommonSharedPreferences

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AppName

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BaseUrl

}
