/*
 * Hosts the recipient side of assigns in one Compose navigation graph that starts on the pending
 * transfers list and also holds the assign details screen. Both navigators and the launch-time
 * jump share one NavController, so every screen change goes through the same back stack. On a
 * fresh start, if the launching intent carries an event id, an assign id and a source, the
 * activity opens the details screen directly and drops the list beneath it.
 */
package com.dranotix.tickets.newarchitecture.assign.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.core.navigation.AssignDetailsNavigatorImpl
import com.dranotix.tickets.newarchitecture.assign.core.navigation.PendingAssignsNavigatorImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsRoutes
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui.assignDetailsNavGraph
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.navigation.pendingTransfersNavGraph
import kotlin.lazy

class AssignActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Remembered across recompositions, so the navigators built below and the launch
            // effect all act on the same controller.
            val navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = "pending_transfers",
            ) {
                pendingTransfersNavGraph(
                    viewModel = AssignInjector.pendingAssignsListViewModel,
                    navigator = PendingAssignsNavigatorImpl(navController),
                )

                // The details view model is wrapped in lazy, so
                // AssignInjector.assignDetailsViewModel is read only when the graph first takes
                // the value; the list view model above is read as soon as this builder runs.
                assignDetailsNavGraph(
                    viewModel = lazy { AssignInjector.assignDetailsViewModel },
                    navigator = AssignDetailsNavigatorImpl(
                        activity = this@AssignActivity,
                        navController = navController,
                        jumpToEventsScreen = { bundle ->
                            AssignInjector.getPSDKBridge()
                                ?.openTicketsScreenByEvent(bundle)
                        }),
                )
            }

            // Runs after NavHost has set up the graph, so navigate() can resolve the details
            // route. It runs once as an effect after composition, and only on a fresh start, since
            // the restored back stack already holds the details screen after recreation.
            if (savedInstanceState == null) {
                LaunchedEffect(Unit) {
                    this@AssignActivity.navigateToAssignDetailsIfExtrasPresent(intent, navController)
                }
            }
        }
    }

    private fun navigateToAssignDetailsIfExtrasPresent(
        intent: Intent,
        navController: NavController,
    ) {
        val eventId = intent.getStringExtra("eventId")
        val assignId = intent.getStringExtra("assignId")
        val source = intent.getStringExtra("source")
        // All three extras are required: with eventId and assignId set but no source, for example,
        // no navigation happens and the list stays shown.
        if (eventId != null && assignId != null && source != null) {
            navController.navigate(
                AssignDetailsRoutes.getAssignDetailsRoute(
                    eventId,
                    assignId,
                    source
                )
            ) {
                // Remove the entry point from the backstack
                popUpTo(navController.graph.startDestinationId) {
                    // Also pops the start destination itself, so back from the details screen
                    // finds no list entry to return to.
                    inclusive = true
                }
            }
        }
    }
}
