/*
 * Koin components extending this class resolve dependencies from the SDK's own Koin instance
 * instead of the global context.
 */
package com.dranotix.authenticationsdk.internal.di.koin

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

public abstract class AuthSdkKoinComponent : KoinComponent {
    override fun getKoin(): Koin = AuthSdkKoinContext.koin
}
