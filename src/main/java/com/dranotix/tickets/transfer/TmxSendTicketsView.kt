/*
 * Hosts the ticket transfer form inside TmxTransferDialogView. It fills in the recipient fields
 * and a ticket summary from its arguments, passes every edit up to the parent, and checks the
 * fields when the parent's send flow calls in. Data arrives through the Bundle built by
 * getInstance, which onViewCreated reads once onCreateView has inflated the binding. Text watchers
 * send the current name, contact and note to the parent on each change. A global-layout listener,
 * added in onStart and removed in onStop, tracks the soft keyboard so the note field can be
 * scrolled into view. isFormInputValid reads the binding, so it must only be called after
 * onCreateView.
 */
package com.dranotix.tickets.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentSendTicketsBinding
import com.dranotix.tickets.event_tickets.EventTicketsInterface
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.util.regex.Pattern

/**
 * The part of [TmxTransferDialogView] showing the transfer form
 */
class TmxSendTicketsView : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier, including through isFormInputValid, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TicketsFragmentSendTicketsBinding
    /**
     * Records that a layout pass saw an open keyboard, so the closing branch of keyboardObserver
     * runs once per close and not on every later pass.
     */
    private var isKeyboardOpened = false

    /**
     * Worked out on first access and then kept. It is null when the parent is another type, and
     * every safe call through it then does nothing.
     */
    private val transferFragment by lazy {
        if (parentFragment is TmxTransferDialogView)
            (parentFragment as TmxTransferDialogView)
        else {
            Log.e(TAG, "TmxSendTicketsView has wrong parent Fragment (should be TmxTransferDialogView)")
            null
        }
    }

    /**
     * All three reset buttons share this listener. Each button must sit right after its EditText
     * in the same parent: a button at index 3 clears the field at index 2. Clearing the field
     * fires its FormTextWatcher, which hides the error and updates the parent.
     */
    private val resetFieldListener = View.OnClickListener { resetButton ->
        val viewGroupParent = resetButton.parent as ViewGroup
        val viewBeforeReset = viewGroupParent.getChildAt(viewGroupParent.indexOfChild(resetButton) - 1)
        (viewBeforeReset as EditText).setText(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TicketsFragmentSendTicketsBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each watcher keeps its own field so afterTextChanged knows which error label belongs to
        // the edit.
        binding.ticketsSendFirstName.addTextChangedListener(FormTextWatcher(binding.ticketsSendFirstName))
        binding.ticketsSendLastName.addTextChangedListener(FormTextWatcher(binding.ticketsSendLastName))
        binding.ticketsSendMailOrMobile.addTextChangedListener(FormTextWatcher(binding.ticketsSendMailOrMobile))
        binding.ticketsSendNote.addTextChangedListener(FormTextWatcher(binding.ticketsSendNote))

        // The note field has no reset button, so only three fields are wired here.
        binding.ticketsSendFirstNameReset.setOnClickListener(resetFieldListener)
        binding.ticketsSendLastNameReset.setOnClickListener(resetFieldListener)
        binding.ticketsSendEmailOrMobReset.setOnClickListener(resetFieldListener)

        // The parent gets the focus state on both gain and loss. post delays fullScroll until the
        // pending layout is done, so the scroll reaches the real bottom where the note sits.
        binding.ticketsSendNote.setOnFocusChangeListener { _, hasFocus ->
            transferFragment?.scrollToBottomWithKeyboardOn(hasFocus)
            if (hasFocus) {
                binding.ticketsSendNote.post {
                    binding.ticketsTransferScroll.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        }

        // Runs after the watchers are attached, so the prefilled values also reach the parent
        // through afterTextChanged.
        setSelectedTicketsText()
    }

    override fun onStart() {
        super.onStart()
        // TmxSendTicketsView is responsible of listening to keyboard events
        transferFragment?.activity?.findViewById<View>(R.id.tickets_cl_activity_tickets_root)?.run {
            if (viewTreeObserver != null)
                viewTreeObserver.addOnGlobalLayoutListener(keyboardObserver)
        }
    }

    override fun onStop() {
        super.onStop()
        // Must remove the same listener instance added in onStart so layout passes stop reaching
        // this fragment while it is stopped.
        transferFragment?.activity?.findViewById<View>(R.id.tickets_cl_activity_tickets_root)?.run {
            if (viewTreeObserver != null)
                viewTreeObserver.removeOnGlobalLayoutListener(keyboardObserver)
        }
    }

    private fun setSelectedTicketsText() {
        arguments?.let { args ->
            val firstName = args.getString(KEY_FIRST_NAME, null)
            val lastName = args.getString(KEY_LAST_NAME, null)
            val email = args.getString(KEY_EMAIL, null)
            val phone = args.getString(KEY_PHONE, null)
            binding.run {
                ticketsSendFirstName.setText(firstName)
                ticketsSendLastName.setText(lastName)

                // Autofill phone number, or mail when there is no phone number
                ticketsSendMailOrMobile.setText(
                    if (phone.isNullOrEmpty()) email else phone
                )
            }
            // as? gives null when the entry is missing or not a List, and the summary views then
            // keep their layout defaults.
            setInfoSelectedTicket(args.getSerializable(KEY_SELECTED_TICKETS) as? List<EventTicket>)
        }
    }

    /**
     * Section and row come from the first ticket only, and the GA check also looks only at the
     * first ticket's seat type.
     */
    private fun setInfoSelectedTicket(selectedTickets: List<EventTicket>?) {
        if (!selectedTickets.isNullOrEmpty()) {
            val ticketQuantity = selectedTickets.size
            val firstTicket = selectedTickets[0]
            val isGA = "GA".equals(selectedTickets[0].mSeatType, ignoreCase = true)
            // For GA the seat count is blank and the seat text becomes a ticket count. Three
            // reserved seats give a plural seat count plus the joined seat labels; one seat shows
            // its label alone.
            val numSeatsString = if (isGA) "" else resources.getQuantityString(
                R.plurals.tickets_transfer_seat,
                ticketQuantity,
                ticketQuantity
            )
            // With GA, numSeatsString is empty, so the label is just a comma followed by two
            // spaces.
            val numSeatsStringLabel = ", $numSeatsString "
            val seatString = when {
                isGA -> resources.getQuantityString(R.plurals.tickets_num_tickets, ticketQuantity, ticketQuantity)
                ticketQuantity > 1 -> CommonUtils.generateSelectedSeatsText(selectedTickets.map { it.mSeatLabel }.toMutableList())
                else -> firstTicket.mSeatLabel
            }

            binding.ticketsSendTicketsSelected.text = resources.getQuantityString(
                R.plurals.tickets_transfer_num_selected,
                ticketQuantity,
                ticketQuantity
            )

            binding.ticketsSendTicketsSectionLabel.text = "${getString(R.string.tickets_transfer_section)} "
            binding.ticketsSendTicketsRowLabel.text = ", ${getString(R.string.tickets_transfer_row)}"
            binding.ticketsSendTicketsSeatLabel.text = numSeatsStringLabel

            binding.ticketsSendTicketsSection.text = firstTicket.mSectionLabel
            binding.ticketsSendTicketsRow.text = firstTicket.mRowLabel
            binding.ticketsSendTicketsSeats.text = seatString
        }
    }

    /**
     * Runs on every layout pass of the activity root. The keyboard counts as open only when the
     * reported size exceeds MAX_KEYBOARD_SIZE. An activity without EventTicketsInterface falls
     * back to exactly that value, which is never greater, so the keyboard is always treated as
     * closed.
     */
    private val keyboardObserver = ViewTreeObserver.OnGlobalLayoutListener {
        if (activity == null) return@OnGlobalLayoutListener
        val calcSoftKeyboardSize = (activity as? EventTicketsInterface)?.calcSoftKeyboardSize() ?: MAX_KEYBOARD_SIZE
        if (calcSoftKeyboardSize > MAX_KEYBOARD_SIZE) {
            isKeyboardOpened = true
            if (binding.ticketsSendNote.hasFocus()) {
                transferFragment?.scrollToBottomWithKeyboardOn(true)
                binding.ticketsSendNote.post {
                    binding.ticketsTransferScroll.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        } else if (isKeyboardOpened) {
            // Reached once per close thanks to the flag, so the parent is told to drop keyboard
            // scrolling only one time.
            isKeyboardOpened = false
            transferFragment?.scrollToBottomWithKeyboardOn(false)
        }
    }

    /**
     * The transfer sheet's send button: the form is checked here, and the sheet's presenter
     * initiates the transfer when the form is valid and the device is online.
     */
    suspend fun sendTickets(transferDialogView: TmxTransferDialogView) {
        // Validation runs first and shows any error labels, even when the parent then receives
        // false.
        transferDialogView.onTransferClicked(isFormInputValid())
    }

    fun isFormInputValid(): Boolean {
        val fNameIsValid = checkFieldInput(binding.ticketsSendFirstName)
        val lNameIsValid = checkFieldInput(binding.ticketsSendLastName)
        // Both name checks have already run, so each empty name shows its error at once.
        var isValid = fNameIsValid && lNameIsValid

        // The mail or mobile field must be filled in before its content is validated
        isValid = checkFieldInput(binding.ticketsSendMailOrMobile) && isValid
        if (isValid) {
            val emailOrMobile = binding.ticketsSendMailOrMobile.text.toString()
            // A value with no letters, such as 0612 345, is taken as a phone number and accepted
            // without further checks. Anything with a letter must pass the email check.
            if (!Pattern.matches("[^a-zA-Z]+", emailOrMobile)) { // validate mail if it contains any letter
                isValid = CommonUtils.isEmailValid(emailOrMobile)

                if (!isValid) {
                    // This reuses the required-field error view with the invalid-input text
                    // instead.
                    with(binding.ticketsSendEmailOrMobileError) {
                        setText(R.string.tickets_transfer_form_invalid_input)
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        return isValid
    }

    /**
     * Only empty text fails; whitespace alone counts as filled.
     */
    private fun checkFieldInput(field: EditText): Boolean {
        if (field.text.toString().isEmpty()) {
            toggleError(field, true)
            return false
        }

        return true
    }

    /**
     * Hiding uses INVISIBLE so the label keeps its space and the form does not shift. The note
     * field maps to null and is left unchanged.
     */
    private fun toggleError(field: EditText, show: Boolean) {
        val errorView = when (field.id) {
            R.id.tickets_send_first_name -> binding.ticketsSendFirstNameError
            R.id.tickets_send_last_name -> binding.ticketsSendLastNameError
            R.id.tickets_send_mail_or_mobile -> binding.ticketsSendEmailOrMobileError
            else -> null
        }

        errorView?.let {
            // The text is reset to the required message on every call, which replaces any
            // invalid-input message.
            it.setText(R.string.tickets_transfer_form_required_error)
            it.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    private inner class FormTextWatcher(val field: EditText) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The note field has no error label, so only the other three fields clear errors here.
            if (field.id != R.id.tickets_send_note) {
                toggleError(field, false)
            }

            // Update info when text changed
            transferFragment?.run {
                // All four values are sent again on any change, so the parent always holds the
                // form's full current state.
                setContactName(
                    binding.ticketsSendFirstName.text.toString(),
                    binding.ticketsSendLastName.text.toString()
                )
                setContactEmailOrPhone(binding.ticketsSendMailOrMobile.text.toString())
                setNote(binding.ticketsSendNote.text.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_EMAIL = "email"
        private const val KEY_PHONE = "phone"
        private const val KEY_SELECTED_TICKETS = "selected_tickets"
        /**
         * The threshold is in whatever unit calcSoftKeyboardSize returns.
         */
        private const val MAX_KEYBOARD_SIZE = 100
        private const val TAG = "SendTicketsView"

        fun getInstance(
            firstName: String?,
            lastName: String?,
            email: String?,
            phone: String?,
            selectedTickets: List<EventTicket>
        ) = TmxSendTicketsView().apply {
            val args = Bundle().apply {
                putString(KEY_FIRST_NAME, firstName)
                putString(KEY_LAST_NAME, lastName)
                putString(KEY_EMAIL, email)
                putString(KEY_PHONE, phone)
                // The cast succeeds only if the list's runtime class is Serializable, such as
                // ArrayList; otherwise it throws ClassCastException.
                putSerializable(KEY_SELECTED_TICKETS, selectedTickets as Serializable)
            }
            arguments = args
        }
    }
}
