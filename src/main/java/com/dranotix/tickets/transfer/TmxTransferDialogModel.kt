/*
 * Holds the state of one ticket transfer and turns it into network requests. The presenter fills
 * in the selected tickets, recipient and note through the setters. initiateTransfer then
 * serialises them into a JSON body and queues the request; building that body also fixes
 * transferringTickets, the recipient and the formatted phone. Afterwards the response handlers
 * run. handleTransferResponse merges the locally kept recipient, note and type into the parsed
 * result. processTransferDetailsResponse copies transfer ids onto matching tickets.
 * handleTransferErrorResponse maps the status code and clears transferringTickets.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.mfa.MFATokenVerifier
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.PhoneNumberHelper
import com.dranotix.tickets.util.TransferUrlUtils
import java.util.Locale
import java.util.regex.Pattern

class TmxTransferDialogModel(
    private val context: Context,
    private val emailPattern: Pattern,
    private val requestQueue: TmxNetworkRequestQueue,
    val eventTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
    private val transferDetailsRepo: TmxTransferDetailsRepo,
    private val userInfoManager: UserInfoManager,
    private val factories: Factories = Factories(
        TmxTransferDialogModelClosure(context),
        TmxTransferDialogModelClosure2(context)
    )
) {
    companion object {
        /**
         * Sent as the recipient email whenever contactEmail is null or empty, as it is for SMS
         * recipients and after a reset.
         */
        private const val DEFAULT_EMAIL = "noreply@mailer.example"
        /**
         * Status codes that handleTransferErrorResponse treats specially; any other code maps to
         * GENERIC.
         */
        private const val UNAUTHORIZED_ERROR_CODE = 400
        private const val FORBIDDEN_ERROR_CODE = 403
    }

    /**
     * Created on first use by the injected factories; the default factories return the shared
     * instances for context.
     */
    private val configManager by lazy { factories.configManagerFactory() }
    private val tokenManager by lazy { factories.tokenManagerFactory() }
    /**
     * Backend of the first selected ticket, or null until tickets are selected; the whole
     * selection is handled as coming from this source.
     */
    val source: EventSource? get() = selectedTickets?.firstOrNull()?.source
    /**
     * Read anew on each access; initiateTransfer only checks whether each token is non-empty
     * before switching a backend on.
     */
    private val hostAccessToken: String get() = tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
    private val archticsAccessToken: String get() = tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)
    private val mfxToken: String get() = tokenManager.getAccessToken(TMLoginApi.BackendName.MICROFLEX)


    /**
     * Set by setEmailOrPhone. It decides whether the phone is formatted into the request body, and
     * it is copied into the transfer response.
     */
    private var transferRecipientType: TransferRecipientType? = null

    /**
     * Kept from the last initiateTransfer, so a later error refreshes the token of the backend
     * that was called.
     */
    private var isArchticsRequest: Boolean = false
    /**
     * Recipient as last written into a request body; handleTransferResponse copies it into the
     * parsed response.
     */
    private var recipient: InitiateTransferPostBody.TransferRecipient? = null

    var transferInitiateResponseBody: TmxInitiateTransferResponseBody? = null
        private set
    /**
     * Tickets actually placed in the request, set by createTransferPostBody. It is cleared on
     * error and after completion is reported.
     */
    var transferringTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
        private set
    var selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
    var selectedGroupKey: String? = null

    var contactFirstName: String? = null
        private set
    var contactLastName: String? = null
        private set
    var contactEmail: String? = null
        private set
    var contactPhone: String? = null
        private set
    var note: String? = null

    data class Factories(
        val configManagerFactory: () -> ConfigManager,
        val tokenManagerFactory: () -> TokenManager
    )

    /**
     * Input matching the email pattern is stored as the email. Anything else is stored as the
     * phone, switches the type to SMS and empties the email.
     */
    fun setEmailOrPhone(emailOrPhone: String) {
        if (emailPattern.matcher(emailOrPhone).matches()) {
            transferRecipientType = TransferRecipientType.RECIPIENT_TYPE_EMAIL
            contactEmail = emailOrPhone
        } else {
            transferRecipientType = TransferRecipientType.RECIPIENT_TYPE_SMS
            contactEmail = ""
            contactPhone = emailOrPhone
        }
    }

    fun setContactName(firstName: String?, lastName: String?) {
        // Trims spaces and control characters at both ends; null becomes an empty string.
        contactFirstName = firstName?.trim { it <= ' ' } ?: ""
        contactLastName = lastName?.trim { it <= ' ' } ?: ""
    }

    fun resetContactDetails() {
        contactFirstName = ""
        contactLastName = ""
        contactEmail = ""
        contactPhone = ""
    }

    /**
     * Fetches the device verification token for the stored member id. An empty string is used when
     * the member id or the token is missing.
     */
    internal suspend fun getDVT(): String {
        val memberId = UserInfoManager.getInstance(context).memberId
        val mMFATokenVerifier = MFATokenVerifier()
        return mMFATokenVerifier.getDVT(memberId ?: "") ?: ""
    }

    fun clearTransferringTickets() {
        transferringTickets = null
    }

    /**
     * Returns the JSON body that was queued, or null when no tickets are selected. The request
     * itself completes later through the listener. The factory parameter defaults to building an
     * InitiateTransferNetworkRequest.
     */
    suspend fun initiateTransfer(
        tmxNetworkRequestListener: TmxNetworkRequestListener,
        tmxNetworkRequestFactory: (String, String?, TmxNetworkRequestListener, Context, Boolean, String) -> TmxNetworkRequest = this::getNewInitiateTransferNetworkRequest
    ): String? {
        val selectedTickets = selectedTickets
        if (selectedTickets.isNullOrEmpty()) return null

        val ticket = selectedTickets.first()
        // Recorded before the request is sent, so handleTransferErrorResponse knows which backend
        // token to refresh.
        isArchticsRequest = ticket.source == EventSource.ARCHTICS
        // Must run before the request is built, because it also sets transferringTickets,
        // recipient and contactPhone.
        val requestBody = createTransferPostBody(selectedTickets)
        val allowMFA = configManager.isMfaEnabledForSource(source)

        // The MFA setting for the first ticket's source picks the MFA or the plain transfer URL.
        // The same setting is passed to the request along with the DVT.
        val url = when (allowMFA) {
            true -> TransferUrlUtils.getTransferUrlForMfa(ticket)
            false -> TransferUrlUtils.getTransferUrl(ticket)
        }

        val request = tmxNetworkRequestFactory.invoke(
            url,
            requestBody,
            tmxNetworkRequestListener,
            context,
            allowMFA,
            getDVT()
        )

        // Backend flags follow the first ticket's source and are turned on only when the matching
        // token is non-empty. For HOST the Archtics flag is switched off explicitly, and other
        // sources keep the request's defaults.
        when (ticket.source) {
            EventSource.HOST -> {
                request.apply {
                    enableHostRequest(hostAccessToken.isNotEmpty())
                    enableArchticsRequest(false)
                }
            }
            EventSource.ARCHTICS -> request.enableArchticsRequest(archticsAccessToken.isNotEmpty())
            EventSource.MICROFLEX -> {
                request.apply {
                    enableHostRequest(hostAccessToken.isNotEmpty())
                    enableMfxRequest(mfxToken.isNotEmpty())
                }
            }
            else -> Unit
        }

        // Tagged START_TRANSFER before queueing; the outcome arrives later on the listener.
        request.setTag(RequestTag.START_TRANSFER)
        requestQueue.addNewRequest(request)
        return requestBody
    }

    private fun getNewInitiateTransferNetworkRequest(
        url: String,
        requestBody: String?,
        tmxNetworkRequestListener: TmxNetworkRequestListener,
        context: Context,
        isMfaEnabled: Boolean,
        dvt: String?
    ): TmxNetworkRequest =
        InitiateTransferNetworkRequest(
            url,
            requestBody,
            tmxNetworkRequestListener,
            context,
            isMfaEnabled,
            dvt,
            userInfoManager
        )

    /**
     * Builds the request JSON from the first ticket's source. HOST sends the order token, encoded
     * order id and seat transfer ids. ARCHTICS sends the ticket ids of the first ticket's event
     * with the Archtics flag set to true. Other sources send all ticket ids.
     */
    private fun createTransferPostBody(tickets: List<TmxEventTicketsResponseBody.EventTicket>): String? {
        if (tickets.isEmpty()) return null

        val firstTicket = tickets.first()
        val token = if (firstTicket.source == EventSource.HOST) firstTicket.orderToken else null
        val orderId =
            if (firstTicket.source == EventSource.HOST) firstTicket.mEncodedOrderId else null
        // Grouping key for the filters below: the order id for HOST and SPORTXR, the event id for
        // ARCHTICS and MICROFLEX.
        val eventId = when (firstTicket.source) {
            EventSource.HOST, EventSource.SPORTXR -> firstTicket.mOrderId
            EventSource.ARCHTICS, EventSource.MICROFLEX -> firstTicket.mEventId // event ID
            else -> null
        }
        val seatTransferIds = when (firstTicket.source) {
            EventSource.HOST -> {
                // Only tickets with the first ticket's order id give seat transfer ids, and
                // tickets without one are skipped.
                tickets.filter { it.mOrderId.equals(eventId, ignoreCase = true) }.mapNotNull { it.mSeatTransferId }
            }
            else -> null
        }
        // For ARCHTICS only tickets of the first ticket's event count. For example, tickets from
        // events E1, E1 and E2, with E1 first, give two ticket ids.
        val ticketIds =
            if (firstTicket.source == EventSource.ARCHTICS) tickets.filter {
                it.mEventId.equals(
                    eventId,
                    ignoreCase = true
                )
            }.mapNotNull { it.mTicketId }
            else tickets.mapNotNull { it.mTicketId }

        // Stores the filtered subset; the completion callbacks and detail matching use this list
        // rather than selectedTickets.
        transferringTickets = when (firstTicket.source) {
            EventSource.ARCHTICS -> {
                tickets.filter { it.mEventId.equals(eventId, ignoreCase = true) }
            }
            else -> tickets.filter { it.mOrderId.equals(eventId, ignoreCase = true) }
        }

        // The phone is formatted only for SMS recipients and is null otherwise. The result
        // overwrites contactPhone, so later reads see the formatted value.
        val phoneNumber =
            when (transferRecipientType) {
                TransferRecipientType.RECIPIENT_TYPE_SMS -> contactPhone?.let { PhoneNumberHelper.validateAndFormatPhoneNumber(it) }
                else -> null
            }
        contactPhone = phoneNumber

        recipient = InitiateTransferPostBody.TransferRecipient(
            contactFirstName,
            contactLastName,
            contactEmail.let { if (it.isNullOrEmpty()) DEFAULT_EMAIL else it },
            contactPhone
        )

        // The event id always comes from the first ticket, whatever its source.
        val body = InitiateTransferPostBody(
            firstTicket.mEventId,
            token,
            orderId,
            seatTransferIds,
            ticketIds,
            if (firstTicket.source == EventSource.ARCHTICS) true else null,
            note,
            recipient
        )
        // HTML escaping is off, so characters such as <, > and & in names or the note are written
        // as they are rather than as Unicode escapes.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        return gson.toJson(body)
    }

    /**
     * Does nothing when there are no transferring tickets or the first one has no event id;
     * otherwise the details result goes to the given listener.
     */
    fun getTransferDetailsArchtics(tmxNetworkRequestListener: TmxNetworkRequestListener) {
        transferringTickets?.firstOrNull()?.mEventId?.let {
            transferDetailsRepo.getTransferDetailsArchtics(
                it,
                tmxNetworkRequestListener
            )
        }
    }

    /**
     * Clears transferringTickets first. A 400 whose message contains "Unauthorized" refreshes the
     * token of the last request's backend but still returns GENERIC. A 403 gives INVALID_DVT only
     * when MFA is enabled for the current source.
     */
    fun handleTransferErrorResponse(statusCode: Int, error: String?): TmxTransferError {
        transferringTickets = null
        return when (statusCode) {
            UNAUTHORIZED_ERROR_CODE -> {
                if (error?.contains("Unauthorized") == true) {
                    TokenManager.getInstance(context)
                        .refreshAccessToken(if (isArchticsRequest) TMLoginApi.BackendName.ARCHTICS else TMLoginApi.BackendName.HOST)
                    TmxTransferError.GENERIC
                } else TmxTransferError.GENERIC
            }

            FORBIDDEN_ERROR_CODE -> {
                if (configManager.isMfaEnabledForSource(source)) {
                    TmxTransferError.INVALID_DVT
                } else {
                    TmxTransferError.GENERIC
                }
            }

            else -> TmxTransferError.GENERIC
        }
    }

    /**
     * Parses the server response and overlays the recipient, note and recipient type kept locally,
     * so the result carries what was sent.
     */
    fun handleTransferResponse(response: String?) {
        val gson = Gson()
        transferInitiateResponseBody =
            gson.fromJson(response, TmxInitiateTransferResponseBody::class.java)
                .copy(
                    recipient = recipient,
                    note = note,
                    transferType = transferRecipientType
                )
    }

    /**
     * Matches each returned ticket to the local transferring tickets by seat, section and row, and
     * writes its transfer id onto them in place. A malformed body throws before any ticket
     * changes, so the tickets stay as they were.
     */
    fun processTransferDetailsResponse(response: String) {
        try {
            val gson = Gson()
            val type = TmxTransferDialogModelProcessTransferDetailsResponseTypeClosure().type
            val detailsList =
                gson.fromJson<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>(response, type)
            transferringTickets?.let { ticketList ->
                // Pair each returned ticket with a transfer id and copy it onto the matching local seat
                detailsList.flatMap { item -> item.tickets.orEmpty().map { it to item.transferId } }.forEach { detailPair ->
                    val detail = detailPair.first
                    val transferId = detailPair.second
                    val seat = detail?.seatLabel
                    val section = detail?.sectionLabel
                    val row = detail?.rowLabel
                    // Keys are compared ignoring case. For example, seat "5", section "101" and
                    // row "a" give "5-101-a", which matches a local "5-101-A"; a null label is
                    // formatted as "null".
                    ticketList.forEach { eventTicket ->
                        val oldTicketId = String.format(
                            Locale.getDefault(),
                            "%s-%s-%s",
                            eventTicket.mSeatLabel,
                            eventTicket.mSectionLabel,
                            eventTicket.mRowLabel
                        )
                        val newTicketId = String.format(
                            Locale.getDefault(),
                            "%s-%s-%s",
                            seat,
                            section,
                            row
                        )
                        // Every local ticket with the same key gets the id, and a later detail
                        // with the same key overwrites an earlier one.
                        if (oldTicketId.equals(newTicketId, ignoreCase = true)) {
                            eventTicket.mTransferId = transferId
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            // Malformed details are ignored
        }
    }

    /**
     * Compares the stored HOST member email with contactEmail ignoring case; a null contactEmail
     * never matches.
     */
    fun isRecipientEqualSender(): Boolean {
        val myInfo = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)
        val myEmail = myInfo?.email ?: ""
        return myEmail.equals(contactEmail, ignoreCase = true)
    }
}
