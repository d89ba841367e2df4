/*
 * Sealed set of module-visibility steps: idle, mark one view already seen, set scroll bounds,
 * report all modules shown, or report one module by index.
 */
package com.dranotix.tickets.event_tickets

import android.graphics.Rect
import android.view.View

sealed interface ModuleVisibilityState {
    object Idle : ModuleVisibilityState

    data class RegisterViewAsAlreadyViewed(val view: View) : ModuleVisibilityState

    data class InitScrollBounds(val rect: Rect) : ModuleVisibilityState

    object ReportModulesShown : ModuleVisibilityState

    data class ReportSpecificModuleViewed(val index: Int) : ModuleVisibilityState
}
