/*
 * Starts the sender flow for an assign in its own activity, either creating a new assign for an
 * event or editing one already in progress. Callers build the launching intent with newAssign or
 * editAssign, which store the flow type and the parcelable UI models under private keys. On
 * creation the activity sets up the sender dependencies through AssignInjector, turns those extras
 * into the matching starting event and shows AssignSheet with it. Each navigation out of the sheet
 * hands off to the sender navigation manager and then finishes this activity.
 */
package com.dranotix.tickets.newarchitecture.assign.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.toDomain
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity.Companion.FlowType

class AssignSenderActivity : ComponentActivity() {
    companion object {
        const val PARAM: String = "assign_params"

        private const val EXTRA_OPERATION = "assign_operation"
        private const val EXTRA_EVENT = "assign_event"
        private const val EXTRA_ASSIGN_IN_PROGRESS = "assign_in_progress"

        /**
         * Stored in the intent as a Serializable value through putExtra and read back with
         * getSerializableExtra to pick the starting event.
         */
        enum class FlowType {
            NEW,
            EDIT
        }

        /**
         * Sets only the operation and the event and leaves out the in-progress extra, which
         * matches the NEW branch reading only EXTRA_EVENT.
         */
        fun newAssign(context: Context, event: EventUI): Intent {
            return Intent(context, AssignSenderActivity::class.java).apply {
                putExtra(EXTRA_OPERATION, FlowType.NEW)
                putExtra(EXTRA_EVENT, event)
            }
        }

        /**
         * Adds EXTRA_ASSIGN_IN_PROGRESS on top of what newAssign sets, because the EDIT branch
         * reads it alongside the event.
         */
        fun editAssign(
            context: Context,
            event: EventUI,
            assignInProgress: AssignInProgressUI,
        ): Intent {
            return Intent(context, AssignSenderActivity::class.java).apply {
                putExtra(EXTRA_OPERATION, FlowType.EDIT)
                putExtra(EXTRA_EVENT, event)
                putExtra(EXTRA_ASSIGN_IN_PROGRESS, assignInProgress)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val psdkBridge = AssignInjector.getPSDKBridge()
        // Setup and content happen only when a bridge is available; when getPSDKBridge() returns
        // null, the activity sets no content. initAssignSender runs before setContent, so it comes
        // before every read of assignSenderViewModel and senderNavigationManager below.
        if (psdkBridge != null) {
            AssignInjector.initAssignSender(
                activity = this,
                psdkBridge = psdkBridge
            )

            setContent {
                MaterialTheme {
                    Surface(color = MaterialTheme.colorScheme.background) {
                        val assignEvent: AssignSenderEvents = when (intent.getSerializableExtra(
                            EXTRA_OPERATION
                        ) as FlowType) {
                            FlowType.NEW -> AssignSenderEvents.NewAssign(
                                intent.getParcelableExtra<EventUI>(EXTRA_EVENT)!!.toDomain()
                            )

                            FlowType.EDIT -> AssignSenderEvents.EditAssign(
                                event = intent.getParcelableExtra<EventUI>(EXTRA_EVENT)!!.toDomain(),
                                assignInProgress = intent.getParcelableExtra<AssignInProgressUI>(
                                    EXTRA_ASSIGN_IN_PROGRESS
                                )!!.toDomain()
                            )
                        }

                        AssignSheet(
                            viewModel = AssignInjector.assignSenderViewModel,
                            initialEvent = assignEvent,
                            navigator = object : AssignSenderNavigator {
                                override fun toFaqs() {
                                    AssignInjector.senderNavigationManager.navigateToFaq()
                                    this@AssignSenderActivity.finish()
                                }

                                override fun toTransfer() {
                                    AssignInjector.senderNavigationManager.navigateToTransfer()
                                    this@AssignSenderActivity.finish()
                                }

                                override fun toMyTicketsScreen() {
                                    AssignInjector.senderNavigationManager.navigateToMyTickets()
                                    this@AssignSenderActivity.finish()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
