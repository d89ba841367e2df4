/*
 * Renders the third step of the ticket assignment flow as a card. The card turns user actions and
 * activity results into AssignSenderEvents passed to onEvent, while AssignSenderState.Step3
 * decides what is drawn. Four activity launchers are registered up front: two reopen the model
 * after the message composer closes for a sent or a cancelled transfer, one opens the system
 * contact picker, and one asks for READ_CONTACTS and launches that picker on grant. A picked
 * contact is read into a Contact by getContactDetails and sent back as an event. Navigation flags
 * in the state trigger navigator calls followed by OnResetNavigations, so the model must clear
 * those flags or the calls repeat on later compositions.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.PermissionChecker
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui.CountriesSelectorParams
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnResetNavigations
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.AssigneeSelection.SelectContact.Source
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.NoTicketsAvailable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.NotificationSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketNonSelectable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketSelectable

/**
 * Draws the step in a fixed order: one-shot navigation, then modal sheets driven by state flags,
 * then the card, whose ticket list branches on which of tickets, assigneeSelection and confirmed
 * is set. Beyond remembered launchers and sheet states it keeps no state of its own. Every user
 * choice goes out through onEvent, and the display changes only when a new viewState arrives.
 */
@Composable
internal fun Step3Section(
    viewState: AssignSenderState.Step3,
    onEvent: (AssignSenderEvents) -> Unit,
    navigator: AssignSenderNavigator,
) {
    // Captured by the contact-picker result callback and the permission check further down, which
    // both need a Context to reach the content resolver and the app's permission state.
    val context = LocalContext.current

    // The result code and returned data are ignored, so leaving the composer in any way, sent or
    // backed out, reports MessageComposerClosed to the model.
    val notificationAppLauncherForTransferSent = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        onEvent(OnAssignee.TicketSelected.ContactSelected.MessageComposerClosed)
    }

    // Kept as a separate launcher from the transfer-sent one so the model receives a distinct
    // event and knows which of the two notifications was closed.
    val notificationAppLauncherForTransferCancelled = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        onEvent(OnAssignee.TicketSelected.ContactSelected.MessageComposerClosedForTransferCancelled)
    }

    // Only RESULT_OK with a non-null data URI produces an event; a cancelled pick or a missing URI
    // sends nothing and leaves selectContact unchanged. getContactDetails runs its content
    // resolver queries synchronously inside this callback.
    val pickContactLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { contactUri ->
                    val details = getContactDetails(context, contactUri)
                    onEvent(OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.SelectContact(details))
                }
            }
        }

    // Declared after pickContactLauncher because the grant callback launches it; a denial sends no
    // event at all.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val intent =
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                pickContactLauncher.launch(intent)
            }
        }

    // One sheet state is shared by both WarningSheets and CancelTransferDialog, so those sheets
    // expand and hide together if more than one of their flags is set at once.
    val warningSheetState = rememberModalBottomSheetState()
    val notificationSheetState = rememberModalBottomSheetState()
    // skipPartiallyExpanded makes the new-contact sheet open straight to full height with no
    // half-expanded stop.
    val newContactSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This check runs during composition, so the navigator is called on every recomposition while
    // the flag stays true; OnResetNavigations, sent right after, asks the model to clear it.
    if (viewState.startTransferFlow) {
        navigator.toTransfer()
        onEvent(OnResetNavigations)
    }
    // Shown while the state flag is set; dismissing only sends the event, and the sheet leaves the
    // screen once the model clears showNoTransferrableTicketsError.
    if (viewState.showNoTransferrableTicketsError) {
        WarningSheet(
            state = warningSheetState,
            title = stringResource(com.dranotix.tickets.R.string.tickets_assign_transfer_disabled_title),
            message = stringResource(com.dranotix.tickets.R.string.tickets_assign_transfer_disabled_msg),
            buttonText = stringResource(com.dranotix.tickets.R.string.tickets_assign_ok),
            onDismiss = { onEvent(OnAssignee.DismissNoTransferrableTicketsError) })
    }
    // Uses the same warningSheetState as the sheet above but different texts and a continue
    // button; it is dismissed through its own event.
    if (viewState.showTransferWarning) {
        WarningSheet(
            state = warningSheetState,
            title = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_no_tickets_transferrable),
            message = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_no_tickets_transferrable_msg),
            buttonText = stringResource(com.dranotix.tickets.R.string.tickets_assign_continue),
            onDismiss = { onEvent(OnAssignee.DismissNoTicketsAvailableForTransferWarning) })
    }
    // Shown only when confirmed exists and carries a dialog request. The name is built as first
    // plus space plus last, so firstName "Ana" with an empty lastName gives "Ana " with a trailing
    // space.
    viewState.confirmed?.showCancelTransferDialog?.let { cancelTransferDialog ->
        val contactName =
            "${cancelTransferDialog.contact.firstName} ${cancelTransferDialog.contact.lastName}"
        // Confirm passes back the contact and ticket held in the dialog request, so the
        // cancellation targets the pair the dialog was opened for even if other state changed
        // meanwhile.
        CancelTransferDialog(
            warningSheetState,
            contactName,
            onDismiss = {
                onEvent(OnAssignee.Confirmed.CancelTransferDialog.Dismiss)
            },
            onCancelTransfer = {
                onEvent(
                    OnAssignee.Confirmed.CancelTransferDialog.Confirm(
                        cancelTransferDialog.contact,
                        cancelTransferDialog.ticket
                    )
                )
            }
        )
    }
    // The message string takes the contact's first and last name as two separate format arguments;
    // dismissing sends DismissUnableToAssignSeatWarning and the sheet stays until the model clears
    // the error.
    viewState.assigneeSelection?.contactAlreadyAssignedError?.let { contactAlreadyAssignedError ->
        NotificationSheet(
            state = notificationSheetState,
            title = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_no_tickets_assignable),
            message = stringResource(
                id = com.dranotix.tickets.R.string.tickets_assign_step3_ticket_assigned_message,
                contactAlreadyAssignedError.contact.firstName,
                contactAlreadyAssignedError.contact.lastName
            ),
            onDismiss = { onEvent(OnAssignee.TicketSelected.ContactSelected.DismissUnableToAssignSeatWarning) },
        )
    }
    // Fixed white card; the sheets above are composed outside it, so they do not depend on which
    // ticket branch the card shows.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(10.dp)
    ) {
        Column {
            // The coloured strip at the top of the card appears only once the step is marked
            // completed.
            if (viewState.isCompleted) {
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .fillMaxWidth()
                        .background(
                            Color(
                                android.graphics.Color.parseColor(
                                    "#19a469"
                                )
                            )
                        )
                )
            }
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_assign_tickets),
                    color = Color(android.graphics.Color.parseColor("#121212")),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_assign_tickets_msg),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(8.dp))

                // clickable comes after padding in the modifier chain, so the background fills the
                // whole row while the click area is the content inside the 16 by 12 dp padding.
                // The handler is remembered with onEvent as key, so it is rebuilt only when
                // onEvent changes.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color(android.graphics.Color.parseColor("#f6f6f6")),
                            RoundedCornerShape(3.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .clickable(
                            onClick = remember(onEvent) { Step3SectionStep3SectionClosure5x1x1x1x1(onEvent) }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(com.dranotix.tickets.R.drawable.info),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the label all width left over by the two images, which
                    // keeps the chevron pinned to the end of the row.
                    Text(
                        text = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_transfer_ticket_sold),
                        modifier = Modifier.weight(1f),
                        color = Color(android.graphics.Color.parseColor("#121212")),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(com.dranotix.tickets.R.drawable.chevron),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
                // Branches are tried in order, so an empty or null ticket list wins over
                // everything. For example, tickets empty with confirmed set shows only
                // NoTicketsAvailable. Only when tickets is non-empty are assigneeSelection, then
                // confirmed, then the plain list used.
                when {
                    viewState.tickets.isNullOrEmpty() -> {
                        NoTicketsAvailable()
                    }

                    viewState.assigneeSelection != null -> {
                        // For each ticket a spacer is drawn; the selected ticket shows the contact
                        // selection UI, and the others appear as non-selectable only while no
                        // contact is selected, so once a contact is picked the unselected tickets
                        // are hidden.
                        viewState.assigneeSelection?.let { assigneeSelection ->
                            assigneeSelection.tickets?.forEach { ticket ->
                                Spacer(modifier = Modifier.height(8.dp))
                                when {
                                    ticket.isSelected -> {
                                        AssigneeSelection(
                                            ticket = ticket.ticket,
                                            selectContact = assigneeSelection.selectContact,
                                            contactSelected = assigneeSelection.contactSelected,
                                            onEvent = onEvent
                                        )
                                    }

                                    assigneeSelection.contactSelected == null -> TicketNonSelectable(
                                        ticket.ticket
                                    )
                                }
                            }
                            // The selection source decides the next step: Native opens the device
                            // contact picker, Phone or Mail open a manual-entry sheet, and a null
                            // source draws nothing.
                            when (assigneeSelection.selectContact?.source) {
                                is Source.Native -> LaunchedEffect(assigneeSelection.selectContact) {
                                    if (PermissionChecker.checkSelfPermission(
                                            context,
                                            Manifest.permission.READ_CONTACTS
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        val intent =
                                            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                                        pickContactLauncher.launch(intent)
                                    } else {
                                        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                                    }
                                }

                                is Source.Phone, is Source.Mail -> {

                                    // Read again from the state because the when subject above is
                                    // not bound to a name; here it is known to be Phone or Mail.
                                    val source = assigneeSelection.selectContact?.source
                                    // Cancel, confirm and type-change callbacks are remembered
                                    // with onEvent as key; what each one sends is set by its
                                    // closure class.
                                    NewContact(
                                        newContactSheetState,
                                        source,
                                        onChangeManualContactType = remember(onEvent) {
                                            Step3SectionStep3SectionClosure5x1x1x3x2x1x1(onEvent)
                                        },
                                        onCancel = remember(onEvent) {
                                            Step3SectionStep3SectionClosure5x1x1x3x2x2x1(onEvent)
                                        },
                                        onConfirm = remember(onEvent) {
                                            Step3SectionStep3SectionClosure5x1x1x3x2x3x1(onEvent)
                                        },
                                        params = when (source) {
                                            is Source.Phone -> {
                                                // Country selector parameters exist only for phone
                                                // entry with both a default country and a list of
                                                // options; a phone source missing either, and every
                                                // mail source, gets null params. The open-selector
                                                // callback is built on each composition without
                                                // remember because it captures the current source.
                                                if (source.defaultCountry != null && source.countryOptions != null) {
                                                    CountriesSelectorParams(
                                                        selectedCountryOption = source.defaultCountry,
                                                        countryOptions = source.countryOptions,
                                                        isCountriesSelectorOpened = source.isCountrySelectorOpened,
                                                        onOpenCountriesSelector = Step3SectionStep3SectionClosure5x1x1x3x2x4x1(
                                                            onEvent,
                                                            source
                                                        ),
                                                        onSelectorCountryOption = remember(onEvent) {
                                                            Step3SectionStep3SectionClosure5x1x1x3x2x4x2x1(onEvent)
                                                        },
                                                        onDismissCountrySelector = remember(onEvent) {
                                                            Step3SectionStep3SectionClosure5x1x1x3x2x4x3x1(onEvent)
                                                        }
                                                    )
                                                } else null
                                            }

                                            else -> null
                                        },
                                    )
                                }

                                else -> {}
                            }
                        }
                    }

                    // Reached only with a non-empty ticket list and no assigneeSelection. Each
                    // confirmed ticket shows either an assign button when it has no assignee or
                    // the assignee with a reset action.
                    viewState.confirmed != null -> {
                        viewState.confirmed?.let { confirmed ->
                            confirmed.tickets.forEachIndexed { index, ticket ->
                                Spacer(modifier = Modifier.height(8.dp))
                                // The reset callback for an assigned ticket is not remembered
                                // because it captures that ticket's assignee; it is rebuilt on
                                // each composition.
                                when (val assignee = ticket.assignee) {
                                    null -> TicketSelectable(
                                        ticketLabel = ticket.ticket,
                                        buttonLabel = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_assign_this_ticket),
                                        onSelect = remember(onEvent) {
                                            Step3SectionStep3SectionClosure5x1x1x4x1x2x1(onEvent)
                                        },
                                    )

                                    else -> ConfirmedAssignee(
                                        assignee = assignee,
                                        onResetCallback = Step3SectionStep3SectionClosure5x1x1x4x1x1x1(onEvent, assignee)
                                    )
                                }
                                // Dividers go only between tickets: with three tickets lastIndex
                                // is 2, so dividers follow the tickets at index 0 and 1 and none
                                // follows the last.
                                if (index < confirmed.tickets.lastIndex) {
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 16.dp, bottom = 8.dp),
                                        color = Color(
                                            android.graphics.Color.parseColor(
                                                "#d6d6d6"
                                            )
                                        )
                                    )
                                }
                            }
                            // Shown while the model holds a transfer-sent notification. The toast
                            // text exists only when toastMessage is the TransferSent kind; any
                            // other kind gives a null toast.
                            confirmed.transferSentNotification?.let { transferSent ->
                                MessageComposer(
                                    notificationAppLauncher = notificationAppLauncherForTransferSent,
                                    toastMessage = (transferSent.toastMessage as? TransferSentOrCancelledNotification.ToastMessage.TransferSent)?.let {
                                        // The contact type fills the first format argument with
                                        // the e-mail label for MAIL, the SMS label for PHONE and a
                                        // default label for null; the contact's name fills the
                                        // second.
                                        stringResource(
                                            id = com.dranotix.tickets.R.string.tickets_assign_contact_message,
                                            when (it.message.contactType) {
                                                Contact.Type.MAIL -> stringResource(id = com.dranotix.tickets.R.string.tickets_assign_email)
                                                Contact.Type.PHONE -> stringResource(id = com.dranotix.tickets.R.string.tickets_assign_sms)
                                                null -> stringResource(id = com.dranotix.tickets.R.string.tickets_assign_default_value)
                                            },
                                            it.message.contactName
                                        )
                                    },
                                    contact = transferSent.contact,
                                    onToastDisplayedCallback = remember(onEvent) {
                                        // Remembered with onEvent as key; it is the hook
                                        // MessageComposer uses to report that the toast was shown.
                                        Step3SectionStep3SectionClosure5x1x1x4x2x2x1(onEvent)
                                    },
                                    composerMessage = (transferSent.mailOrSmsMessage as? TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsAccepted)?.let {
                                        "${
                                            stringResource(
                                                id = com.dranotix.tickets.R.string.tickets_assign_ticket_transfer_message,
                                                it.message.ticketsTransferredCount,
                                                it.message.eventName
                                            )
                                        } ${
                                            stringResource(
                                                id = com.dranotix.tickets.R.string.tickets_assign_accept_assignment_message,
                                                it.message.url
                                            )
                                        }"
                                    },
                                )
                            }
                            // Same pattern as the sent case but with its own launcher, a fixed
                            // cancellation toast, and a composer body of only the cancellation
                            // line, which takes ticket count and event name.
                            confirmed.transferCancelledNotification?.let { transferCancelled ->
                                MessageComposer(
                                    notificationAppLauncher = notificationAppLauncherForTransferCancelled,
                                    toastMessage = (transferCancelled.toastMessage as? TransferSentOrCancelledNotification.ToastMessage.TransferCancelled)?.let {
                                        stringResource(
                                            id = com.dranotix.tickets.R.string.tickets_assign_assignment_cancelled
                                        )
                                    },
                                    contact = transferCancelled.contact,
                                    onToastDisplayedCallback = remember(onEvent) {
                                        Step3SectionStep3SectionClosure5x1x1x4x3x2x1(onEvent)
                                    },
                                    composerMessage = (transferCancelled.mailOrSmsMessage as? TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsCancelled)?.let {
                                        "${
                                            stringResource(
                                                id = com.dranotix.tickets.R.string.tickets_assign_ticket_cancellation_message,
                                                it.message.ticketsTransferredCount,
                                                it.message.eventName
                                            )
                                        }"
                                    },
                                )
                            }
                        }

                    }

                    else -> {
                        // Reached when tickets is non-empty and neither assigneeSelection nor
                        // confirmed is set. Every ticket label gets the same assign button, and
                        // all share one handler remembered with onEvent as key.
                        viewState.tickets?.forEach { ticket ->
                            Spacer(modifier = Modifier.height(8.dp))
                            TicketSelectable(
                                ticketLabel = ticket,
                                buttonLabel = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_assign_this_ticket),
                                onSelect = remember(onEvent) { Step3SectionStep3SectionClosure5x1x1x5x1x1(onEvent) },
                            )
                        }
                    }
                }
            }
        }
        // Checked inside the card content after the ticket column, so it runs on each composition
        // of the card while goToManageTickets is non-null; OnResetNavigations asks the model to
        // clear it.
        if (viewState.goToManageTickets != null) {
            navigator.toMyTicketsScreen()
            onEvent(OnResetNavigations)
        }
    }
}

/**
 * Reads the picked contact; a phone number is preferred over an e-mail address,
 * and a placeholder contact is returned when neither is available.
 */
fun getContactDetails(context: Context, contactUri: Uri): Contact {
    // Stays null unless the query returns a row with a non-blank phone or e-mail; every other path
    // falls through to the placeholder returned at the end.
    var contact: Contact? = null

    // use closes the cursor when the block ends, including on an exception; a null cursor skips
    // the block and the placeholder is returned. Only the first row of the picked contact is read.
    context.contentResolver.query(contactUri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // The contact _ID is the key for the phone and e-mail lookups below, which live in
            // separate data tables.
            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // A missing display name becomes an empty string, which gives empty first and last
            // names after the split.
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
            // Splits on the first space only: "Ana Maria Lopez" gives first "Ana" and last "Maria
            // Lopez", while "Cher" gives "Cher" and an empty last name.
            val (firstName, lastName) = name.split(" ", limit = 2).let {
                Pair(it.getOrElse(0) { "" }, it.getOrElse(1) { "" })
            }
            // The phone table is queried only when HAS_PHONE_NUMBER is positive, and only the
            // first matching row is used; a zero flag or no matching row leaves phone null.
            val phone =
                cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    .takeIf { it > 0 }?.let {
                        context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )?.use {
                            if (it.moveToFirst()) {
                                it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            } else null
                        }
                    }
            // The e-mail table is always queried with the same _ID, even when a phone number will
            // win, and again only its first row is used.
            val email =
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                    arrayOf(id),
                    null
                )?.use {
                    if (it.moveToFirst()) {
                        it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))
                    } else null
                }

            // A non-blank phone gives a PHONE contact. When the phone is null or blank, for
            // example only spaces, a non-blank e-mail gives a MAIL contact; when both are null or
            // blank the result stays null.
            contact = when {
                !phone.isNullOrBlank() -> {
                    Contact(
                        firstName = firstName,
                        lastName = lastName,
                        info = phone,
                        type = Contact.Type.PHONE
                    )
                }

                !email.isNullOrBlank() -> {
                    Contact(
                        firstName = firstName,
                        lastName = lastName,
                        info = email,
                        type = Contact.Type.MAIL
                    )
                }

                else -> null
            }
        }
    }

    // The placeholder has "N/A" in all three text fields and type MAIL, and the caller sends it on
    // as an ordinary selected contact.
    return contact ?: Contact(
        firstName = "N/A",
        lastName = "N/A",
        info = "N/A",
        type = Contact.Type.MAIL
    )
}
