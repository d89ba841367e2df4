/*
 * Shows one ticket's card in the tickets pager and carries out what TmxSingleTicketPresenter asks
 * of it. The model is built lazily from the fragment arguments and the presenter from that model.
 * onViewCreated gives the presenter the variant view, which fills the state frame, and only then
 * starts it. Card updates arrive as view-contract calls. Buttons in the state frame are looked up
 * by id on every call, and all view access goes through a binding that becomes null after
 * onDestroyView, so calls that arrive late do nothing. MFA and account-manager pages run through
 * activity-result launchers; wallet and barcode flows go up to the grandparent fragment.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.tickets.databinding.TicketsFragmentTicketBinding
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.details.TmxTicketDetailsView
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.resale.TmxCancelResaleListener
import com.dranotix.tickets.resale.TmxCancelResaleView
import com.dranotix.tickets.transfer.CancelTransferView
import com.dranotix.tickets.transfer.TmxCancelTransferListener
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TmxToast
import com.dranotix.tickets.util.TmxWebUriHelper
import java.io.File

/**
 * One ticket card of the pager: section, row and seat, the event image and the state of the
 * ticket (available, transferred, posted, third party…) that [TmxSingleTicketVariantView] draws
 * into the state frame, for the ticket passed under "ticket_info_object_key".
 */
class TmxSingleTicketView : Fragment(), TmxSingleTicketContract.View, CountdownTimerView.CountDownExpiredListener {

    /** Implemented by the parent that can start the Google Wallet sign-in for a ticket. */
    interface GoogleWalletCallback {
        /**
         * Receives the wallet JWT and the ticket id that launchAddToGoogleWallet passes up.
         */
        fun launchSignInWithGoogle(androidWalletJwt: String, ticketId: String)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every view method reads it with safe
     * calls, so presenter callbacks after the view is gone are ignored.
     */
    private var binding: TicketsFragmentTicketBinding? = null
    /**
     * Cleared together with the binding, so progress and bottom-sheet calls stop once the view is
     * destroyed.
     */
    private var variantView: TmxSingleTicketVariantView? = null

    /**
     * Built on first access from the arguments given to newInstance. requireArguments throws when
     * there are none, and the cast throws if "ticket_info_object_key" holds no EventTicket;
     * "is_loading" defaults to false when absent.
     */
    val model: TmxSingleTicketModel by lazy {
        val args = requireArguments()
        val context = requireContext()
        TmxSingleTicketModel(
            context.filesDir,
            TmxNetworkUtil.initializeRequestQueue(context),
            args.getInt("page_position"),
            args.getBoolean("is_loading", false),
            args.getSerializable("ticket_info_object_key") as EventTicket,
            UserInfoManager.getInstance(context),
            args.getParcelable<TmxEventListModel.EventInfo>("selected_event")
        )
    }

    /**
     * The first access creates the presenter and attaches this fragment as its view; in the normal
     * flow that happens in onViewCreated.
     */
    val mPresenter: TmxSingleTicketPresenter by lazy {
        TmxSingleTicketPresenter(model, ConfigManager.getInstance(requireContext()), TmxSingleTicketViewMPresenterClosure2x1(this))
            .also { it.setView(this) }
    }

    /**
     * The launchers are registered as fields, so they exist before the fragment is started, as the
     * Activity Result API requires. RESULT_OK reports MFA success to the presenter; any other
     * result goes to the failure path with the error taken from the result.
     */
    private val showBarcodeMFALauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) mPresenter.onMFASuccessForBarcode()
        else TmxSingleTicketViewShowBarcodeMFALauncherClosure2(mfaError(result.data))
    }

    private val saveToPhoneMFALauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) mPresenter.onMFASuccessForSaveToPhone()
        else TmxSingleTicketViewSaveToPhoneMFALauncherClosure2(mfaError(result.data))
    }

    /** The account manager's listing pages; once one closes, the pager fetches the tickets again. */
    private val namLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        (parentFragment as? TmxTicketsPagerView)?.presenter?.handleRefreshTicketsView()
    }

    /**
     * A missing result intent, or an extra that is not an MFAErrorType, counts as the user
     * cancelling.
     */
    private fun mfaError(data: Intent?): MFAErrorType =
        data?.getSerializableExtra("MFA_ERROR") as? MFAErrorType ?: MFAErrorType.UserCancelled

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val card = TicketsFragmentTicketBinding.inflate(inflater, container, false)
        binding = card
        return card.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The variant view must reach the presenter before start, so the first state the presenter
        // draws has a view to draw into. start uses the view lifecycle scope, so its coroutines
        // end with the view.
        val card = binding ?: return
        val variant = TmxSingleTicketVariantView(this, card.ticketsFlTicketState)
        variantView = variant
        mPresenter.takeVariantView(variant)
        card.ticketsBtnInfo.setOnClickListener { mPresenter.ticketInfoIconTapped() }
        // The info icon in the section-row-seat header is handled by the variant view, not by this
        // fragment.
        card.ticketsLayoutSectionRowSeat.ticketsIbInfoIcon.setOnClickListener(variant.ButtonListener)
        mPresenter.start(TmxNetworkUtil.isDeviceConnected(), viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        variantView = null
    }

    /** When the countdown to the ticket's release runs out, the card is drawn again as available. */
    override fun onCountDownExpired() {
        // The current connectivity is passed along, so the presenter can load the available ticket
        // knowing whether the device is online.
        mPresenter.loadAvailableTicket(TmxNetworkUtil.isDeviceConnected())
    }

    /**
     * A null or empty URL is ignored instead of opening an empty web view.
     */
    private fun openUrl(url: String?) {
        if (!url.isNullOrEmpty()) startActivity(TmxWebUriHelper.openWebUriWebView(requireContext(), url))
    }

    private fun namHandler(eventSource: EventSource?) = TransferSellNAMHandler(NAMWebPageSettings(requireContext(), eventSource))

    /**
     * The state buttons live in the frame the variant view fills. This lookup returns null when
     * the current state has no such button or the view is gone, and the toggles below then do
     * nothing.
     */
    private fun stateButton(id: Int): View? = binding?.ticketsFlTicketState?.findViewById(id)

    override fun showViewTicketLoadingProgressBar(isLoading: Boolean) {
        variantView?.showViewTicketLoadingProgressBar(isLoading)
    }

    override fun setAvailableTicket() {
        binding?.ticketsRlSeatInfo?.visibility = View.VISIBLE
    }

    override fun displayVerifiedLogo(thirdPartyResale: Boolean) {
        binding?.ticketsIvTicketmasterVerifiedLogo?.visibility = if (thirdPartyResale) View.VISIBLE else View.GONE
    }

    override fun displayTicketDetails(ticketInfo: EventTicket, position: Int) {
        TmxTicketDetailsView.newInstance(1, ticketInfo, position).show(childFragmentManager, TmxTicketDetailsView::class.java.simpleName)
    }

    override fun displayTicketInfo(ticketInfo: EventTicket) {
        startActivity(Intent(requireContext(), TmxThirdPartyTicketInfoView::class.java).apply {
            putExtra(TmxNotificationInfoView.NOTIFICATION_INFO_STATE,
                TmxNotificationInfoView.NotificationInfoState.THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION)
            putExtra("ticket_info_object_key", ticketInfo)
        })
    }

    override fun displayUPSTrackPackage(ticketInfo: EventTicket) {
        openUrl(ticketInfo.mDelivery?.mThirdPartyUrl)
    }

    override fun displayCancelTransferForTicket(ticketInfo: EventTicket) {
        // An Archtics transfer is cancelled by its event id (the model's "order or event id").
        CancelTransferView.newInstance(Bundle().apply {
            putString("transfer_id", ticketInfo.mTransferId)
            // For example, an Archtics ticket with event id E1 sends "E1" as order_id, while any
            // other source sends its mOrderId.
            putString("order_id", if (ticketInfo.source == EventSource.ARCHTICS) ticketInfo.mEventId else ticketInfo.mOrderId)
            putString("event_id", ticketInfo.mEventId)
            putInt("transfer_quantity", ticketInfo.mTransferSentCount)
            putSerializable("event_source", ticketInfo.source)
        }).apply { setListener(this@TmxSingleTicketView.parentFragment as? TmxCancelTransferListener) }
            .show(childFragmentManager, CancelTransferView::class.java.simpleName)
    }

    override fun displayCancelPostedTicket(ticketInfo: EventTicket) {
        TmxCancelResaleView.newInstance(Bundle().apply {
            putSerializable("ticket_info_object_key", ticketInfo)
        }).apply { setListener(this@TmxSingleTicketView.parentFragment as? TmxCancelResaleListener) }
            .show(childFragmentManager, TmxCancelResaleView::class.java.simpleName)
    }

    override fun displayNoInfoTicketHeader() {
        binding?.ticketsLayoutSectionRowSeat?.root?.visibility = View.GONE
    }

    override fun displayInfoIcon(isThirdPartyInfo: Boolean) {
        binding?.ticketsBtnInfo?.visibility = if (isThirdPartyInfo) View.VISIBLE else View.GONE
    }

    override fun showDownloadingProgress(enable: Boolean) {
        variantView?.showViewTicketLoadingProgressBar(enable)
    }

    override fun displayDownloadError() {
        TmxToast.showShort(context, R.string.tickets_download_ticket_error)
    }

    override fun displayFlashSeatsTickets(ticketInfo: EventTicket) {
        openUrl(ticketInfo.mDelivery?.mThirdPartyUrl)
    }

    override fun displayParkwhizTickets(ticketInfo: EventTicket) {
        openUrl(ticketInfo.mDelivery?.mThirdPartyUrl)
    }

    override fun displayTicketsForSuperbowl(position: Int, eventTicket: EventTicket) {
        startTicketAccess(position, true)
    }

    /** Offers the downloaded ticket PDF to the apps that can open it. */
    override fun displayIntentChooser(fileName: String) {
        val context = requireContext()
        // The authority is the package name plus the presenter's provider name. The file is read
        // from filesDir, the same folder the model is given at creation.
        val uri = FileProvider.getUriForFile(context, context.packageName + "." + TmxSingleTicketPresenter.TMX_PDF_PROVIDER_NAME,
            File(context.filesDir, fileName))
        // The read grant lets the app chosen in the chooser open the PDF without its own access to
        // this app's files.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(view, null))
    }

    override fun launchCancelPostingWebView(eventId: String, postingId: String, eventSource: EventSource) {
        namLauncher.launch(namHandler(eventSource).cancelPosting(eventId, postingId))
    }

    /** A seat range too long for the card opens the full list of seats. */
    override fun checkIfSeatRangeFits() {
        val row = binding?.ticketsLayoutSectionRowSeat ?: return
        val ticket = model.ticketInfo
        val seats = ticket.getSeatInfo()
        // With a limit of 12, "101, 102, 103, 104" (18 characters) makes the seat label clickable,
        // and the screen opens with ["101", "102", "103", "104"]; "1, 2, 3" (7 characters) adds no
        // listener.
        if (seats.length > SEAT_RANGE_MAX_CHARS) {
            row.ticketsDescLeftBarSeat.setOnClickListener {
                startActivity(Intent(requireContext(), SeatRangeActivity::class.java)
                    .putExtra(SeatRangeActivity.SEC_LABEL, ticket.mSectionLabel)
                    .putExtra(SeatRangeActivity.ROW_LABEL, ticket.mRowLabel)
                    .putExtra(SeatRangeActivity.SEATS_ARRAY, seats.split(",").map { it.trim() }.toTypedArray()))
            }
        }
    }

    override fun displaySeatInfo(seatInfo: String) {
        binding?.ticketsLayoutSectionRowSeat?.ticketsDescLeftBarSeat?.text = seatInfo
    }

    override fun displaySectionAndRow(sectionInfo: String, rowInfo: String) {
        val row = binding?.ticketsLayoutSectionRowSeat ?: return
        row.ticketsDescRightBarSection.text = sectionInfo
        row.ticketsDescCenterBarRow.text = rowInfo
        // The general-admission label follows the ticket's seat type each time section and row are
        // shown.
        row.ticketsGeneralAdmissionLabel.visibility = if (model.ticketInfo.isSeatTypeGA) View.VISIBLE else View.GONE
    }

    /** Suppressed labels replace the titles and values the card shows. */
    override fun displaySeatSupressionViews(data: SeatSupression) {
        val row = binding?.ticketsLayoutSectionRowSeat ?: return
        // Only non-null labels overwrite the card, so a part the data leaves null keeps its
        // current title or value.
        data.section.title?.let { row.ticketsTitleRightBar.text = it }
        data.section.value?.let { row.ticketsDescRightBarSection.text = it }
        data.row.title?.let { row.ticketsTitleCenterBar.text = it }
        data.row.value?.let { row.ticketsDescCenterBarRow.text = it }
        data.seat.title?.let { row.ticketsTitleLeftBar.text = it }
        data.seat.value?.let { row.ticketsDescLeftBarSeat.text = it }
        // Either GA banner flag shows the label; this method never hides it.
        if (data.specialCase.showGAFullWidthBanner || data.specialCase.showGASideBanner) {
            row.ticketsGeneralAdmissionLabel.visibility = View.VISIBLE
        }
    }

    override fun showMFAForBarcode() {
        launchMfa(showBarcodeMFALauncher::launch) { TmxSingleTicketViewShowBarcodeMFALauncherClosure2(MFAErrorType.Generic) }
    }

    override fun onAndroidPayPresenceError() {
        TmxToast.showShort(context, R.string.tickets_add_to_wallet_error)
    }

    override fun showMFAForSaveToPhone() {
        launchMfa(saveToPhoneMFALauncher::launch) { TmxSingleTicketViewSaveToPhoneMFALauncherClosure2(MFAErrorType.Generic) }
    }

    private fun launchMfa(launch: (Intent) -> Unit, onUnavailable: () -> Unit) {
        // A missing member id is passed as an empty string. When the builder returns no intent,
        // the failure path gets MFAErrorType.Generic instead of an activity being launched.
        val memberId = model.memberId.orEmpty()
        val intent = MFAIntentBuilder(requireActivity(), memberId).build()
        if (intent != null) launch(intent) else onUnavailable()
    }

    override fun toggleManagePostingVisibility(isVisible: Boolean) {
        stateButton(R.id.tickets_btn_manage_posting)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun toggleEditPostingVisibility(isVisible: Boolean) {
        stateButton(R.id.tickets_btn_edit_posting)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun toggleCancelPostingVisibility(isVisible: Boolean) {
        stateButton(R.id.tickets_btn_cancel_posting)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun toggleCancelTransferVisibility(isVisible: Boolean) {
        stateButton(R.id.tickets_btn_cancel_transfer)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun toggleEditPostingAvailability(isEnabled: Boolean) {
        stateButton(R.id.tickets_btn_edit_posting)?.isEnabled = isEnabled
    }

    override fun toggleManagePostingAvailability(isEnabled: Boolean) {
        stateButton(R.id.tickets_btn_manage_posting)?.isEnabled = isEnabled
    }

    override fun toggleCancelPostingAvailability(isEnabled: Boolean) {
        stateButton(R.id.tickets_btn_cancel_posting)?.isEnabled = isEnabled
    }

    override fun toggleCancelTransferAvailability(isEnabled: Boolean) {
        stateButton(R.id.tickets_btn_cancel_transfer)?.isEnabled = isEnabled
    }

    override fun applyBranding(ticketInfo: EventTicket) {
        val color = TMTicketsBrandingColor.getBrandingOrTMColor(requireContext())
        binding?.ticketsLayoutSectionRowSeat?.ticketsClTicketInfoWrapper?.setBackgroundColor(color)
    }

    /** Device binding goes through the Google sign-in of the parent; the ticket id is published for it. */
    override fun startBindingProcess(eventId: String, ticketId: String, eventSource: EventSource) {
        // The ticket id is sent out for the Google sign-in. When neither parent level provides a
        // GoogleWalletCallback, the presenter processes the barcode directly.
        TicketGoogleBinding.handler.sendTicketId(ticketId)
        val callback = parentFragment?.parentFragment as? GoogleWalletCallback
        if (callback == null) mPresenter.processBarcode()
    }

    override fun displayTicketImageData(ticketImageData: TicketImageData?) {
        val frame = binding?.ticketsIncludeTicketImage ?: return
        val data = ticketImageData ?: return
        // Null data keeps the current image. Otherwise the previous image view is removed first,
        // so the frame holds exactly one image, either a branded one or the plain one.
        frame.removeAllViews()
        frame.addView(if (data.isBrandingTicket) BrandingTicketImage(requireContext(), data) else TicketImage(requireContext(), data))
        // The verified logo is changed only when the data sets the flag; null leaves it as it is.
        data.showTMVerifiedLogo?.let { displayVerifiedLogo(it) }
    }

    override fun displayBarcodedTicket(position: Int, eventTicket: EventTicket) {
        startTicketAccess(position, false)
    }

    /** The barcode screen reads the event's tickets from their file; the list screen gets the page back. */
    private fun startTicketAccess(position: Int, superbowlOnly: Boolean) {
        // The loading indicator is cleared before leaving. The barcode screen gets the name of the
        // file that holds the event's serialized tickets, not the tickets themselves.
        variantView?.showViewTicketLoadingProgressBar(false)
        val intent = Intent(requireContext(), TmxTicketAccessPagerView::class.java)
            .putExtra("ticket_position", position)
            .putExtra("filter_for_superbowl_only", superbowlOnly)
            .putExtra("event_tickets", "presence_sdk_tickets_for_barcode_view.ser")
        val listView = parentFragment?.parentFragment
        // When the grandparent fragment exists, it starts the screen for a result with
        // REQUEST_VIEW_BARCODES, so the list screen gets the result; otherwise the screen starts
        // without one.
        if (listView != null) listView.startActivityForResult(intent, EventTicketsListView.REQUEST_VIEW_BARCODES)
        else startActivity(intent)
    }

    override fun showNoInternetDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tickets_no_internet_connection)
            .setPositiveButton(R.string.tickets_transfer_ok, null)
            .show()
    }

    override fun displayTmxToast() {
        TmxToast.showShort(context, R.string.tickets_add_to_wallet_error)
    }

    override fun showUrl(eventTicket: EventTicket, url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showEditPostingButton() {
        toggleEditPostingVisibility(true)
    }

    override fun hideEditPostingButton() {
        toggleEditPostingVisibility(false)
    }

    override fun showProgressBarOnEditListingBtn() {
        (stateButton(R.id.tickets_btn_edit_posting) as? Button)?.isEnabled = false
        variantView?.showViewTicketLoadingProgressBar(true)
    }

    override fun hideProgressBarOnEditListingBtn() {
        (stateButton(R.id.tickets_btn_edit_posting) as? Button)?.isEnabled = true
        variantView?.showViewTicketLoadingProgressBar(false)
    }

    override fun launchEditListingWebView(eventId: String, postingId: String, eventSource: EventSource) {
        namLauncher.launch(namHandler(eventSource).editListing(eventId, postingId))
    }

    override fun launchLiveStream(link: String) {
        openUrl(link)
    }

    override fun launchManagePostingWebView(eventSource: EventSource?) {
        // The event info's id comes first, then the ticket's; without either, nothing opens. This
        // page starts with startActivity, not namLauncher, so closing it does not trigger the
        // pager refresh.
        val eventId = model.eventInfo?.mEventId ?: model.ticketInfo.mEventId ?: return
        startActivity(namHandler(eventSource).sell(eventId))
    }

    override fun launchAddToGoogleWallet(androidWalletJwt: String, ticketId: String) {
        (parentFragment?.parentFragment as? GoogleWalletCallback)?.launchSignInWithGoogle(androidWalletJwt, ticketId)
    }

    override fun showDeviceLimitBottomSheetError(ticketId: String) {
        variantView?.showDeviceLimitBottomSheetError(ticketId)
    }

    companion object {
        /**
         * Longest seat text, in characters, that stays on the card before checkIfSeatRangeFits
         * makes the seats open in their own screen.
         */
        private const val SEAT_RANGE_MAX_CHARS = 12

        @JvmStatic
        fun newInstance(args: Bundle): TmxSingleTicketView = TmxSingleTicketView().apply {
            arguments = args
        }
    }
}
