/*
 * Activity that shows third-party ticket information. On create it inflates its layout and asks
 * its presenter to refresh the view. loadThirdPartyTicketInfoView places a TmxNotificationInfoView
 * fragment, built from the given bundle, into the layout's container.
 */
package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentTransaction

import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseActivity
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.tickets.databinding.TicketsActivityThirdpartyTicketInfoBinding

class TmxThirdPartyTicketInfoView : TmxBaseActivity() {
    private val binding by lazy { TicketsActivityThirdpartyTicketInfoBinding.inflate(layoutInflater) }
    private val presenter by lazy { TmxThirdPartyTicketInfoPresenter(this) }
    /**
     * Taken from the binding, so reading the toolbar also inflates the layout.
     */
    override val toolbar: MaterialToolbar by lazy { binding.ticketsTbThirdPartyTicketInfo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The content view is set before the refresh, so the fragment container is in place if the
        // refresh loads a fragment.
        presenter.refreshView()

    }

    /**
     * The home (up) button closes the activity, and every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        finish()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    /**
     * replace drops any fragment already in the container, so repeated calls leave only one,
     * tagged with the given tag, which may be null.
     */
    fun loadThirdPartyTicketInfoView(bundle: Bundle?, tag: String?) {
            val fragment = TmxNotificationInfoView.newInstance(bundle)
            supportFragmentManager.beginTransaction()
                .replace(R.id.tickets_fl_third_party_ticket_info, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
    }
}
