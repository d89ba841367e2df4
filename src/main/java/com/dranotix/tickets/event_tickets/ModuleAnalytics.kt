/*
 * Sends module-view analytics for the modules in a scrolling container. Each scroll change starts
 * a coroutine that collects states from ModuleVisibilityActionHandler, given the shared
 * viewedModules set, the scroll view and the container. Each state either fills the scroll bounds,
 * records a view as viewed, or sends an analytics event. Calling invoke attaches the listener, and
 * each call adds another.
 */
package com.dranotix.tickets.event_tickets

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.LifecycleCoroutineScope
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import kotlinx.coroutines.launch

class ModuleAnalytics(
    private val analytics: UserAnalyticsDelegate.Handler,
    private val moduleVisibilityActionHandler: ModuleVisibilityActionHandler,
    private val coroutineScope: LifecycleCoroutineScope,
    private val scrollView: ScrollView,
    private val modulesContainer: LinearLayout
) {

    // Modules already reported as viewed, shared across all scroll events
    private val viewedModules: HashSet<View> = hashSetOf()

    operator fun invoke() {
        // Every scroll change launches a separate collection on the lifecycle scope, so several
        // may run at once.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            coroutineScope.launch {
                moduleVisibilityActionHandler(viewedModules, scrollView, modulesContainer).collect {
                    when {
                        it is ModuleVisibilityState.Idle
                        -> {
                            // do nothing
                        }
                        it is ModuleVisibilityState.InitScrollBounds
                        -> {
                            // Fills the state's rect with the scroll view's hit rectangle, its
                            // bounds in parent coordinates.
                            scrollView.getHitRect(it.rect)
                        }
                        it is ModuleVisibilityState.RegisterViewAsAlreadyViewed
                        -> {
                            // The set is the same one passed to the handler on later scroll
                            // events.
                            viewedModules.add(it.view)
                        }
                        it is ModuleVisibilityState.ReportModulesShown
                        -> {
                            analytics.sendAnalyticsEvent(
                                UserAnalyticsDelegate.AnalyticsData(FIRST_MODULE_VIEWED)
                            )
                        }
                        it is ModuleVisibilityState.ReportSpecificModuleViewed
                        -> {
                            analytics.sendAnalyticsEvent(
                                UserAnalyticsDelegate.AnalyticsData(MODULE_VIEWED + " " + (it.index))
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val FIRST_MODULE_VIEWED = "FIRST MODULE VIEWED"
        private const val MODULE_VIEWED = "MODULE VIEWED: "
    }

}
