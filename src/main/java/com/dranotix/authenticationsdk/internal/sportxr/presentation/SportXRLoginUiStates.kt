/*
 * Holds the immutable login screen state; a default instance starts on the pre-screen, unfinished,
 * error-free, with default token data.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import com.dranotix.authenticationsdk.AccessTokenData

class SportXRLoginUiStates {

    data class LoginScreen(
        val showPreScreen: Boolean = true,
        val finish: Boolean = false,
        val error: Boolean = false,
        val accessTokenData: AccessTokenData = AccessTokenData(),
    )
}
