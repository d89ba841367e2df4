/*
 * Decides, from how far the scroll view has been scrolled, which content module should next be
 * reported as viewed, and emits the outcome as ModuleVisibilityState values. The viewedModules set
 * is only read here. The next index advances only if whoever collects RegisterViewAsAlreadyViewed
 * adds that view to the set.
 */
package com.dranotix.tickets.event_tickets

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import java.util.HashSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModuleVisibilityActionHandler {
    operator fun invoke(
        viewedModules: HashSet<View>,
        scrollView: ScrollView,
        modulesContainer: LinearLayout
    ): Flow<ModuleVisibilityState> = flow {
        // Early exit if all modules are already reported
        if (viewedModules.size >= modulesContainer.childCount) {
            // Also taken when the container has no children, because a size of 0 already meets a
            // child count of 0.
            emit(ModuleVisibilityState.Idle)
            return@flow
        }

        val scrollBounds = Rect()
        // The same Rect is later filled in by getLocalVisibleRect, so a collector keeping this
        // reference sees the updated bounds.
        emit(ModuleVisibilityState.InitScrollBounds(scrollBounds))

        // Looks at the index equal to the set's size: with 2 views seen, it checks and
        // registers child 2.
        val nextIndex = viewedModules.size
        val nextChild = modulesContainer.getChildAt(nextIndex)

        // Report visible module
        if (nextChild?.getLocalVisibleRect(scrollBounds) == true) {
            // ReportModulesShown fires only for the first module seen.
            if (viewedModules.size == 0) {
                emit(ModuleVisibilityState.ReportModulesShown)
            }
            // Module numbers are 1-based: with 2 seen, this reports 3.
            emit(ModuleVisibilityState.ReportSpecificModuleViewed(viewedModules.size + 1))
            emit(ModuleVisibilityState.RegisterViewAsAlreadyViewed(modulesContainer.getChildAt(viewedModules.size)))
        }

        // Final module reached
        if (!scrollView.canScrollVertically(SCROLL_DOWN)) {
            emit(ModuleVisibilityState.ReportSpecificModuleViewed(modulesContainer.childCount))
            val finalChild = modulesContainer.getChildAt(modulesContainer.childCount - 1)
            finalChild?.let {
                emit(ModuleVisibilityState.RegisterViewAsAlreadyViewed(it))
            }
        }
    }
    private companion object {
        /**
         * A positive direction for canScrollVertically means down.
         */
        const val SCROLL_DOWN = 1
    }
}
