/*
 * Shows one invited event and lets the user accept the transfer or leave the screen. The event
 * arrives as a Serializable extra set by newInstance. When that extra is missing or of another
 * type, no details are shown and the accept button is not wired. Accepting goes to the screen
 * controller from the DI factory. After the buttons are wired, onCreate starts listening to the
 * invite and polling.
 */
package com.dranotix.tickets.transfer.inapp.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseActivity
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.tickets.transfer.inapp.details.di.EventDetailsDIFactory
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import java.io.Serializable

/**
 * The event details view for user that is invited to accepts or declines transfer.
 */
class TransferInAppDetailsActivity : TmxBaseActivity() {
    override val toolbar: MaterialToolbar by lazy {
        findViewById(R.id.tickets_tb_transfer_inapp_details)
    }

    /**
     * Built lazily the first time onCreate uses it, so the activity context is available by then.
     */
    private val diFactory by lazy {
        EventDetailsDIFactory(
            this,
            TmxNetworkRequestQueue.getInstance(this)
        )
    }

    private val event: EventDetailUIModel? by lazy {
        (intent.extras?.getSerializable(EXTRA_EVENT_DETAILS) as? EventDetailUIModel)
    }

    companion object {

        const val EXTRA_EVENT_DETAILS = "EVENT_DETAILS"

        fun newInstance(from: Fragment, eventDetails: EventDetailUIModel) {
            val intent = Intent(from.activity, TransferInAppDetailsActivity::class.java)
            intent.putExtra(EXTRA_EVENT_DETAILS, eventDetails as Serializable)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.tickets_fragment_transfer_inapp_details)
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            InvitesState()
            finish()
        }

        event?.let { event ->
            diFactory.uiActions.showDetails(event)
            // Each tap forwards the invite, event and order ids and the source, all taken from the
            // intent extra.
            findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button).setOnClickListener {
                diFactory.screenController.acceptTicket(
                    event.inviteId,
                    event.eventId,
                    event.orderId,
                    event.source
                )
            }
        }

        // Deny only closes the screen; no request is sent from here.
        findViewById<View>(R.id.tickets_transfer_inapp_details_deny_button).setOnClickListener {
            InvitesState()
            finish()
        }

        // Runs on every onCreate, including after recreation, once the click listeners are set.
        diFactory.screenController.listenInvite()
        diFactory.screenController.observePolling()
    }
}
