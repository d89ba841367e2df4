/*
 * Holds the MFA screen state: page address, error text and loading flag.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

internal class MFAUIStates {
    data class UiState(
        val url: String? = null,
        val error: String? = null,
        val isLoading: Boolean = false
    )
}
