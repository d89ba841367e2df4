/*
 * Immutable state for the modern accounts login screen, which starts on PreScreen. ScreenState
 * chooses between a custom tab, which needs a browser package, and an in-app web view.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

internal data class ModernAccountsUiState(
    val screenState: ScreenState? = ScreenState.PreScreen,
    val fromDeeplink: Boolean = false,
    val url: String? = null,
    val errorMessage: String? = null,
    val nextAction: LoginInteractor.NextAction? = null,
) {
   internal sealed class ScreenState {
      object PreScreen : ScreenState()

      data class CustomTabClient(val url: String, val browserPackageName: String) : ScreenState()

      data class WebView(val url: String) : ScreenState()
   }
}
