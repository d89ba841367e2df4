/*
 * Holds the immutable login screen state; its defaults describe an idle screen with no error and
 * default-constructed token data.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import com.dranotix.authenticationsdk.AccessTokenData

class FederatedLoginUiStates {
    data class LoginScreen(
        val siginInProgress: Boolean = false,
        val finish: Boolean = false,
        val error: Boolean = false,
        val accessTokenData: AccessTokenData = AccessTokenData()
    )
}
