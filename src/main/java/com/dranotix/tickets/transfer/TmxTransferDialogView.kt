/*
 * Runs a ticket-transfer flow inside a bottom-sheet dialog with three steps: pick seats, choose a
 * recipient, then confirm and send. The presenter decides which step to show by calling the show*
 * methods, and each of them sets the page, the bottom buttons and the child fragment. Child
 * fragments report user input back through public setters such as setSelectedTickets,
 * setContactName and setNote, and those setters forward it to the presenter. The presenter and
 * model are built lazily on first use in onViewCreated, and the transfer result goes to the parent
 * fragment's TmxInitiateTransferListener.
 */
package com.dranotix.tickets.transfer

import com.dranotix.tickets.network.TmxNetworkUtil
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.databinding.TicketsFragmentBaseBottomSheetBinding
import com.dranotix.tickets.event_tickets.EventTicketsInterface
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.moreticketactions.getTicketIdsFromEventTickets
import com.dranotix.tickets.moreticketactions.subscribeMoreTicketActions
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.tickets.util.TmxToast
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class TmxTransferDialogView : TmxBaseBottomSheetFragment(), TmxTransferDialogContract.View, TmxSendToView.Callback {
    private lateinit var binding: TicketsFragmentBaseBottomSheetBinding

    /**
     * Holds the fragment last passed to showFragment; the initiate button acts only while this is
     * a TmxSendTicketsView.
     */
    private var childFragment: Fragment? = null

    private enum class TransferPage {
        PAGE_SEAT_SELECTION,
        PAGE_SEND_TO,
        PAGE_SEND_TICKETS
    }

    /**
     * Stays null until the presenter shows the first step, and while null the back-key listener
     * treats the dialog like the seat-selection step.
     */
    private var page: TransferPage? = null

    /**
     * Name of the file holding the serialized tickets, read from the "event_tickets" argument; it
     * is null when getInstance received no bundle.
     */
    private val fileName: String? by lazy {
        arguments?.getString("event_tickets")
    }

    /**
     * Loaded from that file only when the model is first built, so the arguments must already be
     * set by then.
     */
    private val tickets: List<EventTicket> by lazy {
        PresenceSdkFileUtils.retrieveTicketList(context, fileName)
    }

    private val userInfoManager: UserInfoManager by lazy {
        UserInfoManager.getInstance(requireContext())
    }

    private val transferDetailsRepo: TmxTransferDetailsRepo by lazy {
        TmxTransferDetailsRepoImpl(context)
    }

    private val emailPattern: Pattern by lazy {
        Pattern.compile(
            "[a-zA-Z0-9+._%-+]{1,256}" +
                "@" +
                "[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9-]{0,25}" +
                ")+"
        )
    }

    private val requestQueue: TmxNetworkRequestQueue by lazy {
        TmxNetworkRequestQueue.getInstance(requireContext())
    }

    /**
     * The model is declared below, but because both values are lazy it is created here, on the
     * presenter's first access.
     */
    private val presenter: TmxTransferDialogPresenter by lazy {
        TmxTransferDialogPresenter(model)
    }

    /**
     * Uses requireContext, so the model must first be touched while the fragment is attached; it
     * is first touched in onViewCreated.
     */
    private val model: TmxTransferDialogModel by lazy {
        TmxTransferDialogModel(
            requireContext(), emailPattern, requestQueue, tickets, transferDetailsRepo, userInfoManager
        )
    }

    /**
     * Resolved once on first use; if the parent does not implement the listener, the error is
     * logged and every callback below is skipped.
     */
    private val initiateTransferListener: TmxInitiateTransferListener? by lazy {
        try {
            parentFragment as TmxInitiateTransferListener
        } catch (e: ClassCastException) {
            // The parent fragment did not implement the required listener.
            null.also {
                Log.e(TAG, "TmxTicketsPagerView must implement TmxInitiateTransferListener", e)
            }
        }
    }

    /**
     * Reads connectivity at the moment of the click, so the presenter can choose between the
     * offline error and a transfer attempt; a null listener is passed through unchanged.
     */
    internal suspend fun onTransferClicked(isFormInputValid: Boolean) {
        presenter.onTransferClicked(TmxNetworkUtil.isDeviceConnected(), isFormInputValid, initiateTransferListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // Every show* method and setter uses binding, so none of them may run before this
        // assignment.
        binding = TicketsFragmentBaseBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before start, so the presenter already has a target for any view
        // calls it makes when it starts.
        presenter.setView(this)
        presenter.start()
        subscribeMoreTicketActions()
        // Sets the sheet height from HIGH_DIALOG (480).
        setHeight(HIGH_DIALOG)

        with(binding) {
            // Set listener for the initiate button.
            ticketsBtnInitiateTransfer.setOnClickListener {
                (childFragment as? TmxSendTicketsView)?.let {
                    // The send runs in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment's lifecycle is destroyed mid-request.
                    lifecycleScope.launch {
                        it.sendTickets(this@TmxTransferDialogView)
                    }
                }
            }
            CommonUtils.changeButtonsToBranding(requireContext(), ticketsBtnInitiateTransfer)

            ticketsTvBack.setOnClickListener { presenter.backToSeatsTapped() }

            // On the seat step, forward leads to the recipient step through nextScreen; the
            // seat-selection methods set this listener again each time they run.
            ticketsTvForward.apply {
                setText(R.string.tickets_transfer_send_to)

                setOnClickListener {
                    nextScreen()
                }
            }

            // Handle Android back button presses.
            requireDialog().setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // Returning true consumes the back key's ACTION_DOWN on the recipient and send
                    // steps. On the seat step, before any step, and for other key events, false
                    // leaves the key to the dialog.
                    val result = when (page) {
                        TransferPage.PAGE_SEAT_SELECTION -> false
                        TransferPage.PAGE_SEND_TO -> true
                        TransferPage.PAGE_SEND_TICKETS -> true
                        else -> false
                    }
                    return@OnKeyListener result
                }

                false
            })
        }
    }

    /**
     * Tells the parent the transfer UI closed, whether or not a transfer was sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        initiateTransferListener?.onTransferDismissed()
    }

    /**
     * The ticket list reaches the seat-selection fragment through a file: it is written under a
     * fixed name here and only that name goes into the fragment.
     */
    override fun showSeatSelectionFragment(eventTickets: List<EventTicket>?) {
        enableDragging()

        // Show the seat selection fragment.
        page = TransferPage.PAGE_SEAT_SELECTION

        binding.apply {
            // Back button is not displayed for seat selection.
            ticketsTvBack.visibility = View.GONE

            ticketsTvForward.apply {
                visibility = View.VISIBLE
                // Forward stays disabled until tickets are selected.
                isEnabled = false
                setOnClickListener { nextScreen() }
            }
        }

        PresenceSdkFileUtils.storeTicketList(context, eventTickets, "presence_sdk_tickets_for_barcode_view.ser")
        showFragment(
            TmxSpecificSeatSelectionView.newInstanceWithoutPreselectedSeats(
                "presence_sdk_tickets_for_barcode_view.ser", TmxSpecificSeatSelectionView.TicketOperation.TRANSFER
            )
        )
    }

    /**
     * Same setup as showSeatSelectionFragment, but the selected tickets are reduced to their ids
     * for preselection, and selectedGroupKey is passed through.
     */
    override fun showSeatSelectionFragmentWithPreselectedSeats(
        eventTickets: List<EventTicket>?,
        selectedTickets: List<EventTicket>?,
        selectedGroupKey: String?
    ) {
        enableDragging()
        page = TransferPage.PAGE_SEAT_SELECTION

        binding.apply {
            ticketsTvBack.visibility = View.GONE
            ticketsTvForward.apply {
                visibility = View.VISIBLE
                isEnabled = false
                setOnClickListener { nextScreen() }
            }
        }

        PresenceSdkFileUtils.storeTicketList(context, eventTickets, "presence_sdk_tickets_for_barcode_view.ser")
        showFragment(
            TmxSpecificSeatSelectionView.newInstanceWithPreselectedSeats(
                "presence_sdk_tickets_for_barcode_view.ser",
                TmxSpecificSeatSelectionView.TicketOperation.TRANSFER,
                selectedTickets?.getTicketIdsFromEventTickets(),
                selectedGroupKey
            )
        )
    }

    override fun showProgress(progress: Boolean) {
        // Locking the dialog while progress shows keeps it open until the request finishes.
        setDialogLocked(progress)

        binding.apply {
            // Show or hide the progress indicator.
            ticketsFlProgress.visibility = if (progress) View.VISIBLE else View.GONE

            // Disable underlying views (for example, buttons) when showing progress.
            ticketsResellOverlayMain.apply {
                visibility = if (progress) View.VISIBLE else View.GONE
                // The clickable overlay takes touches so the buttons under it cannot start a
                // second request.
                isClickable = progress
            }
        }
    }

    override fun showErrorMessageToRetry() {
        // Only the button label changes; pressing it again goes through the same send path.
        binding.ticketsBtnInitiateTransfer.setText(com.dranotix.tickets.R.string.tickets_transfer_initiate_retry)
    }

    override fun showOfflineError() {
        TmxToast.showLong(context, com.dranotix.tickets.R.string.tickets_tmx_error_view_offline_error)
    }

    override fun dismissWithStateLoss() {
        dismissAllowingStateLoss()
    }

    override fun showError(error: TmxTransferError?) {
        // A null error is dropped without notifying the listener.
        error?.let { initiateTransferListener?.onTransferInitiateError(error) }
    }

    /**
     * The recipient step hides the initiate button and the forward text; only back, to the seat
     * step, stays on the bottom bar.
     */
    override fun showSendToFragment() {
        enableDragging()

        page = TransferPage.PAGE_SEND_TO

        binding.apply {
            ticketsTvMessageSend.visibility = View.GONE
            ticketsBtnInitiateTransfer.visibility = View.GONE

            ticketsTvBack.apply {
                visibility = View.VISIBLE
                setOnClickListener { presenter.backToSeatsTapped() }
            }

            ticketsTvForward.apply {
                visibility = View.GONE
                // Announces the step title, because the visible forward label is hidden at this
                // point.
                announceForAccessibility(getString(com.dranotix.tickets.R.string.tickets_transfer_send_to))
            }
        }

        showFragment(TmxSendToView.newInstance())
    }

    override fun showSendTicketsFragment(
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        selectedTickets: List<EventTicket>?
    ) {
        // Dragging is turned off on the confirm step and turned back on by the other steps.
        disableDragging()

        page = TransferPage.PAGE_SEND_TICKETS

        binding.apply {
            ticketsBtnInitiateTransfer.visibility = View.VISIBLE

            ticketsTvBack.apply {
                visibility = View.VISIBLE
                // On this step, back calls nextScreen, which goes to presenter.sendToTapped, the
                // same call that forward makes on the seat step.
                setOnClickListener { nextScreen() }
            }

            ticketsTvForward.apply {
                visibility = View.GONE
                announceForAccessibility(getString(com.dranotix.tickets.R.string.tickets_transfer_send_tickets))
            }
        }
        // A null selection becomes an empty list before it reaches the send fragment.
        showFragment(TmxSendTicketsView.getInstance(firstName, lastName, email, phone, selectedTickets.orEmpty()))
    }

    override fun showNeedDifferentRecipientDialog() {
        DialogUtils.showNeedDifferentRecipientDialog(requireContext(), null)
    }

    private fun showFragment(fragment: Fragment) {
        // Saved before the commit, so the initiate button sees the new child even though the
        // commit runs later.
        childFragment = fragment
        childFragmentManager.beginTransaction().replace(
            com.dranotix.tickets.R.id.tickets_fragments_container,
            fragment
        ).commit()
    }

    /**
     * Handler for when user selects or deselects an event ticket.  This updates the selected
     * count and the forward button.
     */
    fun setSelectedTickets(eventTickets: List<EventTicket>, selectedGroupKey: String?) {
        // The text follows the size of the selection. With 3 tickets, the button and message use
        // the plural form for 3, the message shows and forward is enabled; with 0, the message is
        // hidden and forward is disabled.
        val selectedCnt = eventTickets.size

        binding.apply {
            // Show how many tickets are being transferred.
            ticketsBtnInitiateTransfer.text = resources.getQuantityString(
                R.plurals.tickets_button_text_send_tickets_plural,
                selectedCnt,
                selectedCnt
            )

            ticketsTvMessageSend.apply {
                // Describe how many tickets are being transferred.
                text = resources.getQuantityString(R.plurals.tickets_transfer_quantity_selected_plural, selectedCnt, selectedCnt)
                announceForAccessibility(getString(R.string.tickets_transfer_quantity_selected_to_transfer, selectedCnt))
                visibility = if (selectedCnt > 0) View.VISIBLE else View.GONE
            }

            // Do not let the user continue until they select a ticket.
            ticketsTvForward.isEnabled = selectedCnt > 0
        }

        presenter.apply {
            // The presenter keeps the selection and group key and uses them when building the
            // later steps.
            setSelectedTickets(eventTickets)
            setSelectedGroupKey(selectedGroupKey)
        }
    }

    /**
     * Handler for when user enters a first and last name.
     */
    override fun setContactName(firstName: String?, lastName: String?) {
        presenter.setContactName(firstName, lastName)
    }

    /**
     * Handle for when user enters an email address or phone number.
     */
    override fun setContactEmailOrPhone(emailOrPhone: String) {
        presenter.setContactEmailOrPhone(emailOrPhone)
    }

    /**
     * Handle for when user enters an optional note.
     */
    fun setNote(note: String?) {
        presenter.setNote(note)
    }

    override fun resetContactDetails() {
        presenter.resetContactDetails()
    }

    /**
     * Performs actions when user clicks on enter recipient address button.
     */
    override fun onEnterRecipientSelected() {
        presenter.enterRecipientTapped()
    }

    fun nextScreen() {
        // The presenter decides what comes next; this view does not change the page itself.
        presenter.sendToTapped()
    }

    /**
     * Shows a toast to user telling them the phone number is not valid.
     */
    override fun showInvalidNumberError() {
        TmxToast.showShort(context, com.dranotix.tickets.R.string.tickets_error_invalid_number)
    }

    /**
     * Shows a toast to user telling them there was a problem parsing the phone number.
     */
    override fun showNumberParseError() {
        TmxToast.showShort(context, com.dranotix.tickets.R.string.tickets_error_parse_number)
    }

    /**
     * shift layout to bottom, when open soft keyboard
     *
     * @param modeOn flag for open or close soft keyboard
     */
    fun scrollToBottomWithKeyboardOn(modeOn: Boolean) {
        // Without a window, or when the parent's layout params are not CoordinatorLayout params,
        // nothing changes.
        val window = requireDialog().window

        if (window != null) {
            val layoutParams = requireView().parent.let { (it as? ViewGroup)?.layoutParams } as? CoordinatorLayout.LayoutParams

            layoutParams?.apply {
                topMargin = 0
                bottomMargin = 0

                if (modeOn) {
                    // Falls back to MAX_KEYBOARD_SIZE when the activity does not provide a
                    // keyboard size. With a size of 300, the top margin becomes -300 and the
                    // bottom margin 300, which lifts the sheet by 300 pixels.
                    val keyboardSize = (activity as? EventTicketsInterface)?.calcSoftKeyboardSize() ?: MAX_KEYBOARD_SIZE
                    topMargin = -keyboardSize
                    bottomMargin = keyboardSize
                    // ADJUST_NOTHING stops the window from also moving for the keyboard on top of
                    // the margin shift.
                    window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
                } else {
                    // When the keyboard closes, the margins are already back to 0 and the window
                    // returns to panning.
                    window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
                }

                (requireView().parent as? ViewGroup)?.layoutParams = layoutParams
            }
        }
    }

    companion object {
        private const val TAG = "TmxTransferDialogView"
        private const val MAX_KEYBOARD_SIZE = 100
        private const val HIGH_DIALOG = 480F

        /**
         * With a null bundle the arguments stay unset, so fileName is null when the ticket list is
         * read.
         */
        fun getInstance(args: Bundle?) = TmxTransferDialogView().apply {
            args?.let {
                arguments = it
            }
        }
    }
}
