/*
 * Presents a single ticket page. start brackets its work with progress on and off. Inside, it
 * shows either a reduced section, row, seat and delivery layout, or the full heading, ticket body,
 * seat restrictions and customer data. It then shows the entry gate and seat-suppression views in
 * both cases. displayTicket chooses the body by checking, in order, identity entry, a real
 * delivery service type, a delayed ticket and finally the render status. updateTickets swaps the
 * model's ticket and reruns that choice. The remaining methods answer button clicks, expose ids
 * and apply colours from the ticket's branding.
 */
package com.dranotix.tickets.event_tickets;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dranotix.tickets.R;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser;
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge;
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntityKt;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUIKt;

import java.util.Locale;

class TmxTicketBarcodePresenter extends BasePresenter<TmxTicketBarcodeContract.View> implements TmxTicketBarcodeContract.Presenter {

    private TmxTicketBarcodeModel model;
    private SeatSupressionManager mSeatSupressionManager;
    private ConfigManager       configManager;
    /**
     * Compared, after lower-casing the consumer key, as a substring in getBarcodeUrl.
     */
    private final String CLIPPERS_PREFIX = "clippers";

    TmxTicketBarcodePresenter(
            TmxTicketBarcodeModel model,
            ConfigManager configManager,
            SeatSupressionLabels seatSupressionLabels) {
        this.model = model;
        this.configManager = configManager;
        // Built once from the ticket the model holds at construction time.
        mSeatSupressionManager = new SeatSupressionManager(
                configManager,
                model.getEventTicket(),
                seatSupressionLabels);
    }

    @Override
    public void start(boolean isConnected, Resources resources) {
        getView().showProgress(true);

        // When isForTheSuperbowl is true, only section, row, seat and delivery are shown; heading,
        // ticket body, seat data and customer data are skipped.
        if (model.isForTheSuperbowl()) {
            getView().displaySuperBowlTicket(model.getSectionInfo(), model.getRowInfo(), model.getSeatInfo(), model.getDelivery());
        } else {
            getView().displayTicketHeading(model.getTicketHeading(resources));
            displayTicket(isConnected);
            displaySeatData(model.getSeatData(resources));
            displayCustomerData(model.getCustomerData());
        }

        getView().showProgress(false);

        // The entry gate, when not empty, and the suppression views are shown in both branches,
        // after progress is hidden.
        if (!TextUtils.isEmpty(model.getEntryGate()))
            getView().displayEntryGate(model.getEntryGate());
        getView().displaySeatSupressionViews(mSeatSupressionManager.invoke());
    }

    private void displayCustomerData(TMXCustomerData customerData) {

        if (customerData == null)
            return;

        // Each customer field is shown independently, only when it is non-null.
        if (customerData.getCustomerReferenceNumber() != null)
            getView().displayCustomerReferenceNumber(customerData.getCustomerReferenceNumber());

        if (customerData.getCustomerDisplayName() != null)
            getView().displayCustomerName(customerData.getCustomerDisplayName().getDisplayName());

    }

    private void displaySeatData(TMXSeatData seatData) {
        if (seatData == null || seatData.getSeatRestrictions() == null)
            return;

        getView().displaySeatRestrictions(seatData.getSeatRestrictions());
    }

    private void displayTicket(boolean isConnected) {
        final TmxEventTicketsResponseBody.EventTicket eventTicket = model.getEventTicket();
        final AssignSecureTicket assign = model.getAssign();

        // The branches are checked in priority order and at most one applies; if none matches, no
        // ticket body is displayed.
        if (isIdentityEntry(eventTicket)) {
            TicketPreviewUI ticketUI = createTicketPreview(assign, eventTicket);
            getView().displayAssignTicket(ticketUI, getBarcodeUrl());

        } else if (model.getDeliveryServiceType() != null && !"NONE".equalsIgnoreCase(model.getDeliveryServiceType()) && !"UNKNOWN".equalsIgnoreCase(model.getDeliveryServiceType())) {
            // Reached for any delivery service type except null, "NONE" or "UNKNOWN" (compared
            // ignoring case).
            getView().displayDeliverableTicket(model.getDeliveryServiceType(), false);

        } else if (model.isTicketDelayed()) {
            getView().displayDelayedTicket();

        } else if (model.getRenderStatus() != null &&
                (model.getRenderStatus().equalsIgnoreCase("AVAILABLE")
                        || model.getRenderStatus().equalsIgnoreCase("NOT AVAILABLE")
                        && !isConnected && (!TextUtils.isEmpty(model.getAppropiateBarcodeNumber()) || !TextUtils.isEmpty(model.getBarcodeUrl())))
        ) {
            // Since && binds tighter than ||, "AVAILABLE" alone is enough. "NOT AVAILABLE"
            // qualifies only when offline and when either the barcode number or the barcode URL is
            // non-empty. For example, "not available" while connected shows nothing.
            handleTicketDisplay();
        }
    }

    private boolean isIdentityEntry(TmxEventTicketsResponseBody.EventTicket eventTicket) {
        return eventTicket.isIdentityEntry();
    }

    private boolean hasValidAssign(AssignSecureTicket assign, TmxEventTicketsResponseBody.EventTicket eventTicket) {
        return assign != null && eventTicket.mTicketId != null && eventTicket.mEventId != null;
    }

    private TicketPreviewUI createTicketPreview(
            AssignSecureTicket assign,
            TmxEventTicketsResponseBody.EventTicket eventTicket
    ) {
        PSDKBridge psdkBridge = AssignInjector.INSTANCE.getPSDKBridge();

        // Without an assign, ticket id, event id or bridge, a placeholder preview with empty
        // values is returned instead of mapping data.
        if (!hasValidAssign(assign, eventTicket) || psdkBridge == null)
            return new TicketPreviewUI(null, "", null, null, null, null, null);

        CurrentUser currentUser = psdkBridge.getCurrentUser();
        return TicketPreviewUIKt.mapToUI(
                AssignEntityKt.mapToData(
                        assign,
                        eventTicket.mTicketId,
                        eventTicket.mEventId,
                        currentUser
                ),
                eventTicket.mOrderId,
                currentUser,
                null
        );
    }

    private void handleTicketDisplay() {
        // With no barcode, a wallet JWT present and one of the four listed segment types, the
        // secured entry view gets a null number. Otherwise it gets the chosen barcode number and
        // whether the ticket comes from a third-party source.
        if ((model.getBarcode() == null || model.getBarcode().isEmpty())
                && model.getAndroidWalletJwt() != null
                && (model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name())
                || model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.NFC.name())
                || model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name())
                || model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.BARCODE.name()))) {
            getView().displaySecuredEntryView(null, false);
        } else
            getView().displaySecuredEntryView(model.getAppropiateBarcodeNumber(), model.getTicketSource() == EventSource.THIRD_PARTY);

        // The two buttons are exclusive: with a JWT, getBindingRequired picks the wallet button
        // over save-to-phone; without a JWT neither is shown.
        getView().displaySaveToPhoneButton(model.getAndroidWalletJwt() != null && !model.getBindingRequired());
        getView().displayGoogleWalletButton(model.getAndroidWalletJwt() != null && model.getBindingRequired());

        // Screen capture is disabled for every segment type except BARCODE (ignoring case),
        // including a null segment type.
        if (!TmxTicketBarcodeModel.SegmentType.BARCODE.name().equalsIgnoreCase(model.getSegmentType())) {
            getView().disableScreenCapture();
        }
    }

    @Override
    public void updateTickets(TmxEventTicketsResponseBody.EventTicket updatedTicket) {
        model.updateEventTicket(updatedTicket);
        // Passing true means the offline-only "NOT AVAILABLE" path is never taken after an update.
        displayTicket(true);
    }

    @Override
    public void saveToAndroidPayClicked() {
        getView().displayAndroidPay(model.getSaveToAndroidPayUrl(),
                model.getEventTicket().mEventId);
    }

    @Override
    public void saveToGoogleWalletClicked() {
        getView().displayGoogleWallet(model.getSaveToAndroidPayUrl(), model.getEventTicket());
    }

    @Override
    public String getTicketId() {
        return model.getEventTicket().mTicketId;
    }

    @Override
    public String getEventId() {
        return model.getEventTicket().getEventId();
    }

    @Override
    public void handleLiveNationColorization() {
        // Colours are applied only if the app supports it and the branding, way-finding and colour
        // objects are all present.
        if (!getView().isAppSupportingColorization()) {
            return;
        }

        if (model.getHostV3Branding() == null || model.getHostV3Branding().wayFinding == null) {
            return;
        }

        TmxEventTicketsResponseBody.EventTicket.HostV3Branding.WayFinding.Colors colors =
                model.getHostV3Branding().wayFinding.colors;

        if (colors == null) {
            return;
        }

        // Only the active variant of each colour is used.
        getView().applyLiveNationColorization(
                colors.background.active,
                colors.label.active,
                colors.foreground.active
        );
    }

    private int getBarcodeUrl() {
        String teamConsumer = configManager.getTeamConsumerKey();
        // Lower-casing with Locale.ROOT keeps the match independent of the device language; the
        // method returns a string resource id, not the URL itself.
        if (teamConsumer != null && teamConsumer.toLowerCase(Locale.ROOT).contains(CLIPPERS_PREFIX)) {
            return R.string.tickets_assign_barcode_url_clippers;
        }

        return R.string.tickets_assign_barcode_url;
    }

}
