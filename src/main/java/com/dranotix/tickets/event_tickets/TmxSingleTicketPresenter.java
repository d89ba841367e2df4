/*
 * Presents a single event ticket: it reads ticket and event data from the model, picks which
 * layout the variant view should render, and routes the user's taps to view actions. Setup runs
 * through initTicket, first on start and again on every loading change, walking an ordered chain
 * of status checks where the first match decides the layout. Barcode viewing and wallet saving may
 * first go through device binding or an MFA check, whose callback runs later through the lifecycle
 * scope handed to start. Third-party PDFs are fetched through the model with this presenter as the
 * Volley success and error listener, then stored and opened. Button visibility and enablement
 * depend on market flags from the config, the event source and live connectivity.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranotix.authenticationsdk.VenueSuppressionRule;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.mfa.MFATokenVerifier;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge;
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntityKt;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.util.Log;

import java.util.List;

import kotlin.Unit;

/**
 * Serves as both the presenter and the Volley byte-array listener pair, so onResponse and
 * onErrorResponse receive the third-party PDF download started in downloadThirdPartyTicket.
 */
public class TmxSingleTicketPresenter extends BasePresenter<TmxSingleTicketContract.View> implements TmxSingleTicketContract.Presenter,
        Response.Listener<byte[]>, Response.ErrorListener {

    private static final String TAG = TmxSingleTicketPresenter.class.getSimpleName();

    public enum ThirdPartyOrderState {
        POSTED,
        SENT,
        COMPLETED,
        ERROR,
        THIRD_PARTY_CONFIRMED,
        THIRD_PARTY_NOTIFICATION,
        THIRD_PARTY_DELAYED
    }

    static final String TMX_PDF_PROVIDER_NAME = "TmxProvider";
    /**
     * Base name for the PDF file used when the ticket has no order id; showPdfViewer also uses it
     * as a prefix to decide which opened file to delete.
     */
    static final String TEMP_PDF_FILE_NAME = "tempThirdPartyTicket";

    private final TmxSingleTicketModel mModel;
    private ConfigManager mConfigManager;
    /**
     * Built once in the constructor from the ticket info at that moment; each initTicket run calls
     * invoke() on it to get the seat suppression views.
     */
    private SeatSupressionManager mSeatSupressionManager;
    /**
     * Last connectivity value seen by onConnectionChanged; it starts false and start does not set
     * it, so a first report of true counts as a change.
     */
    private boolean isConnected;
    /**
     * Set through takeVariantView; initTicket and its setup helpers dereference it, so it must be
     * taken before start.
     */
    private TmxSingleTicketContract.ViewVariant viewVariant;
    /**
     * Given by start and passed to the MFA verifier, so the barcode and wallet MFA checks need
     * start to have run first.
     */
    private LifecycleCoroutineScope lifecycleScope;


    TmxSingleTicketPresenter(TmxSingleTicketModel model, ConfigManager configManager,
                             SeatSupressionLabels seatSupressionLabels) {
        mModel = model;
        mConfigManager = configManager;

        mSeatSupressionManager = new SeatSupressionManager(configManager,
                model.getTicketInfo(),
                seatSupressionLabels);
    }

    @Override
    public void takeVariantView(TmxSingleTicketContract.ViewVariant viewVariant) {
        this.viewVariant = viewVariant;
    }

    @Override
    public TmxSingleTicketModel getModel() {
        return mModel;
    }

    @Override
    public int getPosition() {
        return mModel.getPosition();
    }

    @Override
    public void start(boolean isConnected, LifecycleCoroutineScope lifecycleScope) {
        this.lifecycleScope = lifecycleScope;
        initTicket(isConnected);
    }

    @Override
    public void onSaveToAndroidPayClicked() {
        // MFA is asked only when shouldCheckMFA holds and the config also enables MFA for this
        // ticket's source; every other path goes straight to the wallet handling.
        if (shouldCheckMFA()) {

            if (mConfigManager.isMfaEnabledForSource(mModel.getTicketSource())) {
                String memberId = mModel.getMemberId();
                MFATokenVerifier verifier = new MFATokenVerifier();

                // The verifier reports back asynchronously, so the view is checked for null inside
                // the callback; a failed check shows the MFA prompt for saving instead. The lambda
                // returns Unit.INSTANCE because it implements a Kotlin function type.
                verifier.verify(this.lifecycleScope, memberId, isMFASuccessed -> {
                    if (isMFASuccessed) {
                        if (getView() != null)
                            handleAndroidPayPresence();
                    } else if (getView() != null)
                        getView().showMFAForSaveToPhone();
                    return Unit.INSTANCE;
                });
            } else
                handleAndroidPayPresence();
        } else
            handleAndroidPayPresence();
    }

    public void onSaveToGoogleWalletClicked() {
        // Launches the wallet save page, built by appending the model's wallet JWT to the fixed
        // save URL, along with the ticket id; a null or empty JWT ends in the presence-error view
        // instead.
        if(!TextUtils.isEmpty(mModel.getAndroidWalletJwt()))
            getView().launchAddToGoogleWallet("https://pay.google.com/gp/v/save/" + mModel.getAndroidWalletJwt(), mModel.getTicketInfo().mTicketId);
        else
            getView().onAndroidPayPresenceError();
    }

    private void handleAndroidPayPresence() {
        TmxEventTicketsResponseBody.EventTicket ticketInfo = mModel.getTicketInfo();
        // Same JWT rule as onSaveToGoogleWalletClicked, but hands the built URL and the whole
        // ticket info to showUrl; reached directly or after a successful MFA check.
        if(!TextUtils.isEmpty(mModel.getAndroidWalletJwt()))
            getView().showUrl(ticketInfo, "https://pay.google.com/gp/v/save/" + mModel.getAndroidWalletJwt());
        else
            getView().onAndroidPayPresenceError();
    }

    @Override
    public void downloadThirdPartyTicket() {
        TmxEventTicketsResponseBody.EventTicket ticketInfo = mModel.getTicketInfo();
        String pdfUrl = null;
        if (ticketInfo.mDelivery != null) {
            pdfUrl = ticketInfo.mDelivery.mThirdPartyUrl;
        }

        // A missing delivery object and an empty URL both end here with a toast and no download.
        if (pdfUrl == null || pdfUrl.length() == 0) {
            Log.e(TAG, "3PE pdf url is empty or null");
            getView().displayTmxToast();
            return;
        }

        String fileName;
        // The file name follows the order id, so order id "A1" gives "A1.pdf"; a null or empty id
        // falls back to "tempThirdPartyTicket.pdf", which showPdfViewer deletes after opening it.
        if (ticketInfo.mOrderId == null || ticketInfo.mOrderId.length() == 0) {
            fileName = String.format("%s.pdf", TEMP_PDF_FILE_NAME);
        } else {
            fileName = String.format("%s.pdf", ticketInfo.mOrderId);
        }

        // if the file is already in internal storage just display it
        if (mModel.fileExists(fileName)) {
            // Records the cached name because showPdfViewer reads it back through
            // getDownloadedPdfName.
            mModel.setDownloadPdfName(fileName);
            showPdfViewer();
        } else {
            // The spinner stays on until onResponse or onErrorResponse turns it off; both
            // callbacks arrive here because this presenter is passed as listener and error
            // listener.
            getView().showDownloadingProgress(true);
            mModel.setDownloadFileName(fileName);
            mModel.downloadThirdPartyTicket(pdfUrl, this, this);
        }
    }

    @Override
    public void showPdfViewer() {
        String pdfName = mModel.getDownloadedPdfName();
        // Returns silently with nothing shown when no name has been recorded or the file is gone,
        // for example after a temp PDF was already opened and deleted.
        if (pdfName == null || pdfName.isEmpty()) {
            return;
        }

        if (!mModel.fileExists(pdfName)) {
            Log.d(TAG, "pdf does not exist");
            return;
        }

        // load pdf from storage
        getView().displayIntentChooser(pdfName);

        // delete temp pdf; an order's own pdf stays, so the viewer can open it and a later tap
        // reuses it
        if (pdfName.startsWith(TEMP_PDF_FILE_NAME) && mModel.deleteFile(pdfName)) {
            Log.d(TAG, "temp pdf was deleted!");
        }
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // Only a real change triggers the button refresh; manageButtonStates reads connectivity
        // itself from TmxNetworkUtil, so storing the new value after the call does not affect it.
        if (this.isConnected != isConnected) {
            manageButtonStates();
            this.isConnected = isConnected;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading, boolean isConnected) {
        // The loading flag is stored before setup re-runs because the pending-transfer and
        // posted-ticket setups read isTicketsLoading.
        mModel.setIsTicketsLoading(isLoading);
        initTicket(isConnected);
    }

    public TmxEventListModel.EventInfo getEventInfo() {
        return mModel.getEventInfo();
    }

    private void initTicket(boolean isConnected) {
        TmxEventTicketsResponseBody.EventTicket ticketInfo = mModel.getTicketInfo();

        getView().applyBranding(ticketInfo);
        getView().displaySectionAndRow(mModel.getDisplayTextForLabel(ticketInfo.mSectionLabel), mModel.getDisplayTextForLabel(ticketInfo.mRowLabel));
        // A third-party resale ticket with assigned seating shows an info icon in place of seat
        // info; general admission and non-resale tickets show the seat info. initThirdPartyResale
        // may switch back to seat info when isSuperbowl is true.
        if (mModel.isValidThirdPartyResale() && !mModel.isGeneralAdmission())
            getView().displayInfoIcon(true);
        else
            getView().displaySeatInfo(mModel.getSeatInfo());

        if (mModel.isValidThirdPartyResale())
            initThirdPartyResale();
        else {
            // Venue suppression outranks every other status: a suppressed venue gets only the
            // layout carrying the rule's app name and link.
            TmxSuppressedVenueStatus suppressedVenueStatus = shouldSuppressVenue();
            if (suppressedVenueStatus instanceof TmxSuppressedVenueStatus.TmxSuppressedVenue) {
                TmxSuppressedVenueStatus.TmxSuppressedVenue suppressedVenue = (TmxSuppressedVenueStatus.TmxSuppressedVenue) suppressedVenueStatus;
                viewVariant.setupSuppressedVenueTicket(suppressedVenue.getAppName(), suppressedVenue.getAppUrl());
            } else {
                // Checks run in a fixed order and the first match wins, so a ticket whose
                // mTransferStatus is "transfer pending" (matched ignoring case) shows as a pending
                // transfer even if its posting status is "POSTED". After the transfer and posting
                // checks come voided, fake, assign, identity entry and delayed, with the plain
                // available setup last.
                if ("TRANSFER PENDING".equalsIgnoreCase(ticketInfo.mTransferStatus)) {
                    viewVariant.setupPendingTransfer(ticketInfo.mOrderId,
                            mModel.isTicketsLoading(), ticketInfo.mTransferId,
                            ticketInfo.mTransferDate, mModel.getFirstName(),
                            mModel.getLastName(), ticketInfo.mTransferSentCount);

                    getView().checkIfSeatRangeFits();
                } else if ("TRANSFER COMPLETE".equalsIgnoreCase(ticketInfo.mTransferStatus)) {
                    viewVariant.setupCompletedTransfer(ticketInfo.mOrderId,
                            ticketInfo.mTransferDate, mModel.getFirstName(),
                            mModel.getLastName(), ticketInfo.mTransferClaimedCount);

                    getView().checkIfSeatRangeFits();
                } else if ("POSTED".equalsIgnoreCase(ticketInfo.mPostingStatus)) {
                    // Posted and pending-posted share one setup that differs only in the third
                    // argument; a null posting passes an empty string as the add date.
                    viewVariant.setupPostedTicket(ticketInfo.mPosting, ticketInfo.mOrderId, false, mModel.isTicketsLoading(), ticketInfo.mResaleListedCount, ticketInfo.mPosting != null ? ticketInfo.mPosting.getAddDatetime() : "", mModel.isF2FExchangeEnabled());
                } else if ("PENDING POSTED".equalsIgnoreCase(ticketInfo.mPostingStatus)) {
                    viewVariant.setupPostedTicket(ticketInfo.mPosting, ticketInfo.mOrderId, true, mModel.isTicketsLoading(), ticketInfo.mResaleListedCount, ticketInfo.mPosting != null ? ticketInfo.mPosting.getAddDatetime() : "", mModel.isF2FExchangeEnabled());
                } else if ("SOLD".equalsIgnoreCase(ticketInfo.mPostingStatus)) {
                    viewVariant.setupResoldTicket(ticketInfo.mPosting, ticketInfo.mOrderId, ticketInfo.mResaleSoldCount, ticketInfo.mPosting != null ? ticketInfo.mPosting.getAddDatetime() : "");
                } else if (ticketInfo.isVoidedOrder) {
                    getView().displayVerifiedLogo(ticketInfo.mThirdPartyResale);
                    viewVariant.setupVoidedOrder(ticketInfo.voidedOrderIds);
                } else if (ticketInfo.isFakeTicket){
                    getView().displayNoInfoTicketHeader();
                    getView().displayVerifiedLogo(ticketInfo.mThirdPartyResale);
                    viewVariant.setupFakeTicket(ticketInfo.voidedOrderIds);
                }else if (ticketInfo.getAssign() != null &&
                        mModel.getTicketInfo().mTicketId != null && mModel.getTicketInfo().mEventId != null) {
                    // The assign state loads only when the ticket has assign data plus both ticket
                    // and event ids; if the injector has no bridge, this branch sets up no state
                    // layout at all.
                    PSDKBridge psdkBridge = AssignInjector.INSTANCE.getPSDKBridge();
                    if (psdkBridge != null) {
                        viewVariant.loadAssignState(mModel.getOrderId(), mModel.getEventInfo().mEventId,
                                mModel.getEventInfo().mEventName, AssignEntityKt.mapToData(ticketInfo.getAssign(),
                                        mModel.getTicketInfo().mTicketId, mModel.getTicketInfo().mEventId, psdkBridge.getCurrentUser()));
                    }
                } else if (ticketInfo.isIdentityEntry()) {
                    viewVariant.setupAvailableTicket(ticketInfo.getEntryGate(), ticketInfo.mDelivery);
                } else if (ticketInfo.isInDelayedStatus()) {
                    // A delayed ticket with a real delivery service type, meaning non-null and
                    // neither "NONE" nor "UNKNOWN" ignoring case, goes through the available
                    // setup; otherwise a third-party type gets its own layout and the rest show as
                    // delayed.
                    if (ticketInfo.mDeliveryServiceType != null && !"NONE".equalsIgnoreCase(ticketInfo.mDeliveryServiceType)
                            && !"UNKNOWN".equalsIgnoreCase(ticketInfo.mDeliveryServiceType))
                        initAvailableTicket(ticketInfo, isConnected);
                    else if (ticketInfo.isThirdPartyType())
                        viewVariant.setupThirdPartyTicket(ticketInfo.getEntryGate());
                    else
                        viewVariant.setupDelayedTicket();
                } else {
                    initAvailableTicket(ticketInfo, isConnected);
                }
            }
        }

        // These two calls run after whichever branch was taken, including suppressed-venue and
        // resale tickets.
        getView().displayTicketImageData(getModel().getTicketImageData());
        getView().displaySeatSupressionViews(mSeatSupressionManager.invoke());
    }

    @Override
    public void ticketDetailsTapped() {
        getView().displayTicketDetails(mModel.getTicketInfo(), getPosition());
    }

    @Override
    public void editPostedTicketTapped() {
        editListingNAM();
    }

    private boolean isArchticsOnly() {
        return mConfigManager.isArchticsOnly();
    }

    private void editListingNAM() {
        // Requires the ticket's posting to be non-null, since its posting id is read directly.
        getView().launchEditListingWebView(mModel.getEventInfo().mEventId, mModel.getTicketInfo().mPosting.getPostingId(), mModel.getTicketSource());
    }

    private void cancelPostingNAM() {
        getView().launchCancelPostingWebView(mModel.getEventInfo().mEventId, mModel.getTicketInfo().mPosting.getPostingId(), mModel.getTicketSource());
    }

    @Override
    public void cancelPostedTicketTapped() {
        // Archtics-only configs cancel through the web view; all others open the native cancel
        // screen with the ticket info.
        if (isArchticsOnly()) {
            cancelPostingNAM();
        } else {
            cancelPostingNative();
        }
    }

    @Override
    public void managePostedTicketTapped() {
        getView().launchManagePostingWebView(mModel.getEventInfo().mSource);
    }

    private void cancelPostingNative() {
        getView().displayCancelPostedTicket(mModel.getTicketInfo());
    }

    @Override
    public void onPostedTicketManageCancelEditActions() {
        // Outside the US and Canada no edit or cancel actions are set up for a posted ticket.
        if ((mConfigManager.isUS() || mConfigManager.isCanada())) {
            viewVariant.showEditCancelActionsForPostedTicket(false, mModel.isTicketsLoading(),
                    mModel.isF2FExchangeEnabled(),mConfigManager.isAssignFlowEnabled());
        }
    }

    @Override
    public void cancelTransferTapped() {
        getView().displayCancelTransferForTicket(mModel.getTicketInfo());
    }

    @Override
    public void ticketInfoIconTapped() {
        getView().displayTicketInfo(mModel.getTicketInfo());
    }

    @Override
    public void viewBarcodeTapped() {
        // The spinner is shown before binding or MFA starts; processBarcode hides it on each of
        // its paths.
        if (getView() != null)
            getView().showViewTicketLoadingProgressBar(true);

        // When device binding applies, the barcode is not processed here and the view starts
        // binding instead. If either the binding id or the ticket id is null, neither binding nor
        // barcode display starts.
        if (shouldStartBinding(mConfigManager)) {
            String transactionId = mModel.getEventInfo().deviceBindingId;
            String ticketId = mModel.getTicketInfo().mTicketId;
            if (transactionId != null && ticketId != null) {
                getView().startBindingProcess(transactionId, ticketId, mModel.getTicketSource());
            }
        } else processBarcode();
    }

    @Override
    public void processBarcode() {
        if (shouldCheckMFA()) {

            if (mConfigManager.isMfaEnabledForSource(mModel.getTicketSource())) {
                String memberId = mModel.getMemberId();
                MFATokenVerifier verifier = new MFATokenVerifier();

                verifier.verify(lifecycleScope, memberId, isMFASuccessed -> {

                    if (isMFASuccessed) {
                        if (getView() != null) {
                            getView().displayBarcodedTicket(mModel.getPosition(), mModel.getTicketInfo());
                        }
                    } else {
                        // A failed check is split by connectivity: offline shows the no-internet
                        // dialog, online shows the MFA prompt for the barcode.
                        if (!TmxNetworkUtil.isDeviceConnected()) {
                            getView().showNoInternetDialog();
                        }else{
                            getView().showMFAForBarcode();
                        }
                    }

                    // The spinner is hidden whether MFA succeeded or failed.
                    if (getView() != null) {
                        getView().showViewTicketLoadingProgressBar(false);
                    }

                    return Unit.INSTANCE;
                });


            } else {
                // Without per-source MFA the barcode is shown at once and the spinner hidden.
                getView().displayBarcodedTicket(mModel.getPosition(), mModel.getTicketInfo());

                if (getView() != null){
                    getView().showViewTicketLoadingProgressBar(false);
                }
            }
        } else {
            getView().displayBarcodedTicket(mModel.getPosition(), mModel.getTicketInfo());

            if (getView() != null){
                getView().showViewTicketLoadingProgressBar(false);
            }
        }
    }

    private boolean shouldCheckMFA() {
        // MFA applies only when all three hold: the ticket asks for MFA on barcode view, it is not
        // in delayed status, and MFA is enabled in config; for example, a delayed ticket never
        // triggers MFA.
        return mModel.getTicketInfo().isMfaOnViewBarcodeEnabled() &&
                !mModel.getTicketInfo().isInDelayedStatus() &&
                mConfigManager.isMfaEnabled();
    }

    private boolean shouldStartBinding(ConfigManager configManager) {
        // Binding needs both the ticket's own requirement and the config flag.
        return mModel.getTicketInfo().isDeviceKeyBindingRequired() && configManager.isSafetixDeviceBindingEnabled();
    }

    @Override
    public void viewSuperbowlTapped() {
        getView().displayTicketsForSuperbowl(mModel.getPosition(), mModel.getTicketInfo());
    }

    @Override
    public void viewFlashSeatsTapped() {
        getView().displayFlashSeatsTickets(mModel.getTicketInfo());
    }

    @Override
    public void viewParkwhizTapped() {
        getView().displayParkwhizTickets(mModel.getTicketInfo());
    }

    @Override
    public void watchOnTapped() {
        getView().launchLiveStream(mModel.getLinkForLiveStream());
    }

    @Override
    public void viewUPSTrackPackageTapped() {
        getView().displayUPSTrackPackage(mModel.getTicketInfo());
    }

    @Override
    public void loadAvailableTicket(boolean isConnected) {
        // Re-runs only the available-ticket setup with the given connectivity, skipping the status
        // chain in initTicket.
        initAvailableTicket(mModel.getTicketInfo(), isConnected);
    }

    @Override
    public void onResponse(byte[] response) {
        getView().showDownloadingProgress(false);

        // A null body still hides the spinner but opens nothing. The model returns the stored
        // file's name, which is recorded before showPdfViewer reads it.
        if (response != null) {
            String pdfName = mModel.saveToInternalStorage(response);
            mModel.setDownloadPdfName(pdfName);
            showPdfViewer();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any Volley error hides the spinner and shows the download error.
        getView().showDownloadingProgress(false);
        getView().displayDownloadError();
    }

    private void initAvailableTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo, boolean isConnected) {
        // setAvailableTicket runs first on every path, even when no later branch matches the
        // render status.
        getView().setAvailableTicket();
        // Streaming events are checked before the countdown and delivery type; within each, the
        // timer layout is used only when the model says a countdown should show.
        if (ticketInfo.mStreamingEvent && mModel.shouldShowCountDownTimer()) {
            viewVariant.setupStreamingTicketWithTimer(mModel.getCountDownDuration());
        } else if (ticketInfo.mStreamingEvent) {
            viewVariant.setupStreamingAvailableTicket(ticketInfo.getEntryGate(), ticketInfo.mPromoterBranding);
        } else if (mModel.shouldShowCountDownTimer()) {
            viewVariant.setupAvailableTicketWithTimer(ticketInfo, mModel.getCountDownDuration());
        } else if (ticketInfo.mDeliveryServiceType != null && ticketInfo.mDeliveryServiceType.length() != 0
                && !ticketInfo.mDeliveryServiceType.equals("NONE") && !ticketInfo.mDeliveryServiceType.equals("UNKNOWN")) {
            viewVariant.setupAvailableTicketForDeliveryType(ticketInfo.getEntryGate(), ticketInfo.mDeliveryServiceType);
        } else if ("AVAILABLE".equalsIgnoreCase(ticketInfo.mRenderStatus)
                || ("NOT AVAILABLE".equalsIgnoreCase(ticketInfo.mRenderStatus)
                && (!isConnected && (!TextUtils.isEmpty(ticketInfo.getBarcode()) || !TextUtils.isEmpty(ticketInfo.getBarcodeUrl()))))) {
            viewVariant.setupAvailableTicket(ticketInfo.getEntryGate(), ticketInfo.mDelivery);
        } else if ("NOT AVAILABLE".equalsIgnoreCase(ticketInfo.mRenderStatus)) {
            viewVariant.setupUnavailableTicket(ticketInfo.getEntryGate());
        }
    }

    private void initThirdPartyResale() {
        TmxSingleTicketContract.View view = getView();
        // Resale tickets always get the verified logo; when isSuperbowl is true the info icon set
        // by initTicket is replaced with seat info.
        view.displayVerifiedLogo(true);

        if (mModel.isSuperbowl()) {
            getView().displayInfoIcon(false);
            getView().displaySeatInfo(mModel.getSeatInfo());
        }

        TmxEventTicketsResponseBody.EventTicket ticketInfo = mModel.getTicketInfo();
        // Order status picks the group, and within it the provider checks run in a fixed order
        // where the first true one wins; isParkwhiz gives the same layout in all three statuses.
        // Any status other than the three handled ends in the placeholder.
        if ("COMPLETED".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
            if (mModel.isUPS()) {
                viewVariant.displayThirdPartyTicketCompletedUPS(ticketInfo);
            } else if (mModel.isFlashSeats()) {
                viewVariant.displayThirdPartyTicketCompletedFlashSeats(ticketInfo);
            } else if (mModel.isParkwhiz()) {
                viewVariant.displayThirdPartyTicketParkwhiz(ticketInfo);
            } else if (mModel.isSuperbowl()) {
                viewVariant.displayThirdPartyTicketSuperbowl(ticketInfo);
            } else if (mModel.isMobileTransfer()) {
                viewVariant.displayThirdPartyMobileTransferTicketCompleted(ticketInfo);
            } else {
                viewVariant.displayThirdPartyTicketPDF();
            }
        } else if ("CONFIRMED".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
            if (mModel.isUPS()) {
                viewVariant.displayThirdPartyTicketInProgressUPS(ticketInfo);
            } else if (mModel.isFlashSeats()) {
                viewVariant.displayThirdPartyTicketInProgressFlashSeats(ticketInfo);
            } else if (mModel.isParkwhiz()) {
                viewVariant.displayThirdPartyTicketParkwhiz(ticketInfo);
            } else if (mModel.isSuperbowl()) {
                viewVariant.displayThirdPartyTicketInProgressSuperbowl(ticketInfo);
            } else if (mModel.isMobileTransfer()) {
                viewVariant.displayThirdPartyMobileTransferTicketInProgress(ticketInfo);
            }else {
                String date = mModel.getMonthFromDate();
                String day = mModel.getDayFromDate();
                boolean hasDate = !TextUtils.isEmpty(date) && !TextUtils.isEmpty(day);
                // Example: a month of "" or a day of "" makes hasDate false and shows in-progress;
                // with both present and the ticket not in progress, the ready-by date is shown
                // with the seat quantity.
                if (mModel.isTicketInProgress() || !hasDate) {
                    viewVariant.displayThirdPartyTicketInProgress();
                } else {
                    viewVariant.displayThirdPartyTicketReadyBy(ticketInfo.mThirdPartySeatQty, date, day);
                }
            }
        } else if ("TICKET_NOTIFICATION".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
            if (mModel.isUPS()) {
                viewVariant.displayThirdPartyTicketDelayedUPS(ticketInfo);
            } else if (mModel.isFlashSeats()) {
                viewVariant.setupThirdPartyNotificationFlashSeatsTicket(ticketInfo);
            } else if (mModel.isParkwhiz()) {
                viewVariant.displayThirdPartyTicketParkwhiz(ticketInfo);
            } else if (mModel.isMobileTransfer()) {
                viewVariant.displayThirdPartyMobileTransferTicketDelayed(ticketInfo);
            } else {
                viewVariant.setupThirdPartyNotificationTicket(ticketInfo);
            }
        } else {
            viewVariant.setupUnknownTicketPlaceholder(ticketInfo);
        }
    }

    @Override
    public void setupEditPostingAvailability() {
        // The edit button shows only for the US or Canada with an ARCHTICS event source; every
        // other case hides it.
        if ((mConfigManager.isUS() || mConfigManager.isCanada())
                && mModel.getEventInfo().mSource == EventSource.ARCHTICS) {
            getView().showEditPostingButton();
        } else {
            getView().hideEditPostingButton();
        }
    }

    @Override
    public void onMFASuccessForBarcode() {
        if (getView() != null){
            getView().displayBarcodedTicket(mModel.getPosition(), mModel.getTicketInfo());
        }
    }

    @Override
    public void onMFASuccessForSaveToPhone(){
        if (getView() != null){
            handleAndroidPayPresence();
        }
    }

    @Override
    public void onPendingTransferManageCancelButton() {
        // Cancel for a pending transfer is set up in the US, Canada or an Archtics-only config;
        // everywhere else it is disabled.
        if (mConfigManager.isUS() || mConfigManager.isCanada() || mConfigManager.isArchticsOnly()) {
            viewVariant.setupCancelActionForPendingTransfer(mModel.getTicketInfo().mTransferId, mModel.isTicketsLoading());
        } else {
            viewVariant.disableCancelActionForPendingTransfer();
        }
    }

    public void onResoldTicketManageSoldDescription(TmxPostingDetailsResponseBody.TmxPostingItem posting) {
        // US and Canada get the business-days text built from the posting, Sweden the email text,
        // and every other market the payout-timing text.
        if (mConfigManager.isUS() || mConfigManager.isCanada()) {
            viewVariant.showSoldDescriptionForResoldTicketWithBusinessDays(posting);
        } else if (mConfigManager.isSweden()) {
            viewVariant.showSoldDescriptionForResoldTicketWithEmail();
        } else {
            viewVariant.showSoldDescriptionForResoldTicketWithPayoutTiming();
        }
    }

    @Override
    public void manageButtonStates() {
        TmxEventListModel.EventInfo eventInfo = getEventInfo();
        EventSource eventSource = eventInfo.mSource;
        boolean connectivityStatus = TmxNetworkUtil.isDeviceConnected();
        // Edit is hidden in UK, New Zealand or Australia environments and for MICROFLEX or SPORTXR
        // events; elsewhere it is visible and enabled only while the device is connected.
        boolean notUkUpdatePostingEnvironment = !(mConfigManager.isUKEnvironment() || mConfigManager.isNewZealand() || mConfigManager.isAustralia() ||
                eventSource == EventSource.MICROFLEX || eventSource == EventSource.SPORTXR);
        if (notUkUpdatePostingEnvironment) {
            getView().toggleEditPostingVisibility(true);
            getView().toggleEditPostingAvailability(connectivityStatus);
        } else {
            getView().toggleEditPostingVisibility(false);
        }

        // Cancel or manage needs the same exclusions plus either a US or Canada market or a
        // non-ARCHTICS source; for example, an ARCHTICS event in a market that is none of these
        // stays hidden. With the assign flow enabled, the manage button takes the place of the
        // cancel button.
        boolean notUkCancelTicketEnvironment =
                !(mConfigManager.isUKEnvironment() || mConfigManager.isNewZealand() || mConfigManager.isAustralia() ||
                        eventSource == EventSource.MICROFLEX || eventSource == EventSource.SPORTXR) &&
                        (mConfigManager.isUS() || mConfigManager.isCanada() || mModel.getEventInfo().mSource != EventSource.ARCHTICS);
        if (notUkCancelTicketEnvironment) {
            if (mConfigManager.isAssignFlowEnabled()) {
                getView().toggleManagePostingVisibility(true);
                getView().toggleManagePostingAvailability(connectivityStatus);
            } else {
                getView().toggleCancelPostingVisibility(true);
                getView().toggleCancelPostingAvailability(connectivityStatus);
            }
        } else {
            getView().toggleManagePostingVisibility(false);
            getView().toggleCancelPostingVisibility(false);
        }

        setupCancelTransfer(eventSource, connectivityStatus);
    }

    private void setupCancelTransfer(EventSource source, boolean connectivityStatus) {
        boolean isSourceHost = source == EventSource.HOST;
        boolean isSourceArchtics = source == EventSource.ARCHTICS;
        boolean isSourceSportXR = source == EventSource.SPORTXR;
        boolean isSourceMicroflex = source == EventSource.MICROFLEX;

        boolean isMarketUkIe = (mConfigManager.isUK() || mConfigManager.isIE());
        boolean isMarketAuNz = (mConfigManager.isAustralia() || mConfigManager.isNewZealand());

        // Example: a HOST event in Australia hides cancel transfer, while an ARCHTICS event there
        // shows it, enabled only when connected. SPORTXR and MICROFLEX events hide it in every
        // market.
        boolean shouldHideCancelTransfer =
                (isSourceHost && isMarketUkIe) ||
                        (isSourceArchtics && isMarketUkIe) ||
                        (isSourceHost && isMarketAuNz) ||
                        (isSourceHost && mConfigManager.isMx()) ||
                        isSourceSportXR ||
                        isSourceMicroflex;
        if (shouldHideCancelTransfer) {
            getView().toggleCancelTransferVisibility(false);
        } else {
            getView().toggleCancelTransferVisibility(true);
            getView().toggleCancelTransferAvailability(connectivityStatus);
        }
    }

    private TmxSuppressedVenueStatus shouldSuppressVenue() {
        String unsuppressionRuleId = mConfigManager.getVenueUnsuppressRuleIdentifier();
        List<VenueSuppressionRule> venueSuppressionRules = mConfigManager.getVenueSuppressionRule();
        String eventVenueId = mModel.getEventInfo().mEventVenueId;

        if (mModel.getEventInfo().mSource == EventSource.HOST) {
            // Only HOST events are checked. Rules are scanned in list order and the first whose
            // discovery ids contain the venue id and whose identifier differs from the unsuppress
            // id wins; a match on the unsuppress rule is skipped and the scan goes on to later
            // rules. An empty rule list means no suppression.
            for (VenueSuppressionRule venueRule : venueSuppressionRules) {
                if (venueRule.getVenueDiscoveryIds() != null && venueRule.getVenueDiscoveryIds().contains(eventVenueId)) {
                    String appUrl = venueRule.getAppUrl();
                    String appName = venueRule.getAppName();
                    if (!venueRule.getRuleIdentifier().equals(unsuppressionRuleId)) {
                        return new TmxSuppressedVenueStatus.TmxSuppressedVenue(appName, appUrl);
                    }
                }
            }
        }

        return TmxSuppressedVenueStatus.TmxNotSuppressedVenueStatus.INSTANCE;
    }
}
