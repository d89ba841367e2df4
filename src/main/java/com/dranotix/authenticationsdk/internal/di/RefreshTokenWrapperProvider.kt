/*
 * Lets a caller fetch a component's bound RefreshTokenWrapper without knowing its flow.
 */
package com.dranotix.authenticationsdk.internal.di

import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

internal interface RefreshTokenWrapperProvider {
    val refreshTokenWrapper: RefreshTokenWrapper
}
