/*
 * Shows an event's tickets grouped into seat groups and lets the user pick seats for a transfer or
 * a resale. The factory methods pack a ticket file name, the operation and an optional
 * preselection of ticket ids and group key into the arguments. The fragment reads these lazily,
 * registers itself with the presenter and starts it with an initial selection; the presenter works
 * through the view methods this class implements. Taps in the adapter go to the presenter, and the
 * different-groups dialog either resubmits the tap or restarts the presenter. Each selection is
 * also handed to the parent fragment when that parent is a transfer dialog.
 */
package com.dranotix.tickets.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentSpecificSeatSelectionBinding
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.moreticketactions.getEventTicketsFromTicketIds
import com.dranotix.tickets.moreticketactions.subscribeMoreTicketActions
import com.dranotix.tickets.transfer.TmxTransferDialogView
import com.dranotix.tickets.util.PresenceSdkFileUtils

class TmxSpecificSeatSelectionView : Fragment(), TmxSeatSelectionContract.View {
    /**
     * Stored with putSerializable under TICKET_OPERATION and read back through an is-check in
     * ticketOperation.
     */
    enum class TicketOperation {
        TRANSFER, RESELL
    }

    companion object {
        private const val TICKET_OPERATION = "ticket_operation"
        private const val SELECTED_TICKETS = "selected_tickets"
        private const val SELECTED_GROUP_KEYS = "selected_group_keys"

        /**
         * The selected tickets are ticket ids, not ticket objects; onViewCreated turns them into
         * tickets from the loaded file. It uses them only when both the id list and the group key
         * are non-empty.
         */
        fun newInstanceWithPreselectedSeats(
            fileName: String?,
            operation: TicketOperation?,
            selectedTickets: ArrayList<String>?,
            selectedGroupKey: String?
        ): TmxSpecificSeatSelectionView {
            return Bundle().apply {
                // This literal key must match the one read in eventTickets, since it is not shared
                // through a constant.
                putString("event_tickets", fileName)
                putSerializable(TICKET_OPERATION, operation)
                putStringArrayList(SELECTED_TICKETS, selectedTickets)
                putString(SELECTED_GROUP_KEYS, selectedGroupKey)
            }.let {
                newInstance(it)
            }
        }

        /**
         * Without preselected seats, onViewCreated starts the presenter with whatever the adapter
         * currently has selected.
         */
        fun newInstanceWithoutPreselectedSeats(
            fileName: String?,
            operation: TicketOperation?
        ): TmxSpecificSeatSelectionView {
            return Bundle().apply {
                putString("event_tickets", fileName)
                putSerializable(TICKET_OPERATION, operation)
            }.let {
                newInstance(it)
            }
        }

        private fun newInstance(arguments: Bundle) = TmxSpecificSeatSelectionView().apply {
            setArguments(arguments)
        }
    }

    private var _binding: TicketsFragmentSpecificSeatSelectionBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use with requireContext, so it must not be touched before the fragment is
     * attached. It is a fragment field, so it and its selection outlive a destroyed view.
     */
    private val adapter: TmxSpecificSeatGroupAdapter by lazy {
         TmxSpecificSeatGroupAdapter(
            requireContext()
        ) { clickedGroupKey, clickedTicket, currentSelectedGroupKey, currentSelectedTickets ->
            onSeatGroupSelected(
                clickedGroupKey,
                clickedTicket,
                currentSelectedGroupKey,
                currentSelectedTickets
            )
        }
    }

    /**
     * Both getters read the adapter on every access, so they always return its latest selection
     * rather than a snapshot.
     */
    private val selectedTickets get() = adapter.selectedTickets
    private val selectedGroupId get() = adapter.selectedGroupId

    /**
     * A missing argument or any value that is not a TicketOperation gives null.
     */
    private val ticketOperation by lazy {
        val data = arguments?.getSerializable(TICKET_OPERATION)
        if (data is TicketOperation) {
            data
        } else {
            null
        }
    }

    /**
     * A missing or empty file name gives null without reading a file; otherwise the list is loaded
     * once per fragment instance, on first access.
     */
    private val eventTickets by lazy {
        arguments?.getString("event_tickets")?.takeIf { eventTicketsPassedFileName ->
            eventTicketsPassedFileName.isNotEmpty()
        }?.let {
            PresenceSdkFileUtils.retrieveTicketList(context, it)
        }
    }

    private val presenter by lazy {
        TmxSeatSelectionPresenter(
            TmxSeatSelectionModel(
                ConfigManager.getInstance(requireContext()),
                requireContext().resources
            )
        )
    }

    private var transferParentFragment: TmxTransferDialogView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TicketsFragmentSpecificSeatSelectionBinding.inflate(inflater, container, false)
        // A safe cast: when the parent is not a transfer dialog this stays null, and selectSeats
        // skips forwarding.
        transferParentFragment = parentFragment as? TmxTransferDialogView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before start so the presenter already has a view when it begins calling back.
        presenter.setView(this)

        val selectedTicketsPassed = arguments?.getStringArrayList(SELECTED_TICKETS)
        var selectedGroupKey: String? = arguments?.getString(SELECTED_GROUP_KEYS)
        var selectedGroupTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null

        // Preselected seats from the arguments win; otherwise the adapter's current selection is kept
        if (!selectedTicketsPassed.isNullOrEmpty() && !selectedGroupKey.isNullOrEmpty()) {
            // If the file gave no tickets, the group key is kept but the ticket list stays null.
            eventTickets?.let {
                selectedGroupTickets = it.getEventTicketsFromTicketIds(selectedTicketsPassed)
            }
        } else {
            // When the view is recreated on the same fragment, the surviving adapter supplies the
            // earlier selection here.
            selectedGroupKey = selectedGroupId
            selectedGroupTickets = selectedTickets
        }

        presenter.start(
            eventTickets,
            ticketOperation,
            selectedGroupKey,
            selectedGroupTickets
        )

        subscribeMoreTicketActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    internal fun onSeatGroupSelected(
        clickedGroupKey: String,
        clickedTicket: TmxEventTicketsResponseBody.EventTicket,
        currentSelectedGroupKey: String?,
        currentSelectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?
    ) {
        // The third argument is true for a direct tap; the Yes button of the different-groups
        // dialog repeats the same call with false.
        presenter.onSeatGroupSelected(
            clickedGroupKey,
            clickedTicket,
            true,
            currentSelectedGroupKey,
            currentSelectedTickets
        )
    }

    override fun showSeats(
        hashMap: Map<String, List<TmxEventTicketsResponseBody.EventTicket>>,
        seatingMessage: String?
    ) {
        // The layout manager is set before the adapter. The map goes from a string key to the
        // tickets under that key, and the seating message becomes the adapter's info text.
        binding.ticketsGroupSeatSelectionRv.layoutManager = LinearLayoutManager(requireContext())
        adapter.updateTicketsMap(hashMap)
        adapter.mInfoText = seatingMessage
        binding.ticketsGroupSeatSelectionRv.adapter = adapter
        binding.ticketsGroupSeatSelectionRv.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.tickets_seat_selection_divider
                )?.let { divider ->
                    it.setDrawable(divider)
                }
            }
        )
    }

    override fun showTitle(titleRes: Int) {
        binding.ticketsSeatSelectionTitle.setText(titleRes)
    }

    override fun selectSeats(
        selectedGroupKey: String?,
        selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?
    ) {
        adapter.selectGroup(selectedGroupKey, selectedTickets)
        // A null ticket list still updates the adapter but is not forwarded to the parent transfer
        // dialog.
        if (selectedTickets != null) {
            transferParentFragment?.setSelectedTickets(
                selectedTickets,
                selectedGroupKey
            )
        }
    }

    override fun showDialogContiguousSeatsError() {
        // The dialog is not cancelable, so only the OK button closes it.
        AlertDialog.Builder(
            requireContext(),
            R.style.TMTicketsBrandingColorDialogStyle
        ).setMessage(R.string.tickets_contigious_seats_warning)
            .setCancelable(false)
            .setPositiveButton(
                R.string.tickets_okay
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    override fun showDialogDifferentGroupsWarning(
        groupKey: String,
        ticket: TmxEventTicketsResponseBody.EventTicket,
        currentSelectedGroupKey: String?,
        currentSelectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?
    ) {
        // Yes resubmits the same click with false. No restarts the presenter with the adapter's
        // current group and tickets, so the view is redrawn from that selection.
        AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(R.string.tickets_seats_different_group_title)
            .setMessage(R.string.tickets_seats_different_group_message)
            .setCancelable(false)
            .setPositiveButton(R.string.tickets_yes) { _, _ ->
                presenter.onSeatGroupSelected(
                    groupKey,
                    ticket,
                    false,
                    currentSelectedGroupKey,
                    currentSelectedTickets
                )
            }
            .setNegativeButton(R.string.tickets_no) { dialog, _ ->
                presenter.start(
                    eventTickets,
                    ticketOperation,
                    selectedGroupId,
                    selectedTickets
                )
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Lets the more-ticket-actions flow supply its own group key and tickets in place of the
     * adapter's selection when restarting the presenter.
     */
    fun selectSeatsFromMoreTicketActionsFlow(groupKey: String?, tickets: List<TmxEventTicketsResponseBody.EventTicket>?) {
        presenter.start(
            eventTickets,
            ticketOperation,
            groupKey,
            tickets
        )
    }

    /**
     * Delegates to the adapter, which groups the given tickets into a map by seat group for the
     * transfer.
     */
    fun getTransferableSelectedSeatsForMoreTicketActionsFlow(
        selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>
    ): Map<String, List<TmxEventTicketsResponseBody.EventTicket>> {
        return adapter.getSelectedTicketsForTransferBySeatGroup(
            selectedTickets
        )
    }
}
