/*
 * Renders the state panel of a single ticket by swapping one inflated layout at a time into
 * mflTicketState, such as available, timed, delayed, voided, transfer, resale, streaming and
 * several delivery variants. Nearly every setup or display method follows the same path: inflate a
 * layout against the container, clear the container, attach the new view, fill its texts from the
 * arguments or from the presenter's model, and route its buttons to the shared ButtonListener.
 * Some variants also set entryType, which holds the entry kind that matches the panel being shown.
 * The pending transfer, posted listing and completed resale panels keep their root view in a
 * field, because later presenter-driven calls look up buttons and texts inside that specific view.
 * Those follow-up calls therefore need the matching setup method to have run first. The toggle
 * helpers near the end instead search the whole host view by id and quietly do nothing when the
 * target view is not on screen.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranotix.tickets.R;
import com.dranotix.tickets.assign.AssignExtKt;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntity;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.safetix.GoogleSignInClient;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.ContextKt;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the different state variants of a single ticket, like Available, Delayed etc.
 */
public class TmxSingleTicketVariantView extends SingleTicketVariantBase implements TmxSingleTicketContract.ViewVariant {
    /**
     * Shared formatter for the delivery-date message in the variant that prints a full weekday,
     * month, day and year. Its locale is fixed to the device default at the moment this class is
     * loaded.
     */
    private static final SimpleDateFormat MONTH_AND_DAY_FORMAT = new SimpleDateFormat("EEE, MMM d, yyyy",
            Locale.getDefault());
    /**
     * Root of the completed resale panel. setupResoldTicket assigns it, and the
     * showSoldDescription methods read it, so those methods need setupResoldTicket to have run
     * first on this instance.
     */
    @Nullable
    View completedResaleView;
    /**
     * Root of the posted listing panel. setupPostedTicket assigns it, and
     * showEditCancelActionsForPostedTicket looks up its manage, cancel and edit buttons inside it.
     */
    @Nullable
    View postedTicketView;
    /**
     * Root of the pending transfer panel. setupPendingTransfer assigns it, and both cancel-action
     * methods below find the cancel button through it.
     */
    @Nullable
    View transferPendingView;
    @Nullable
    BottomSheetDialog genericErrorBottomSheetDialog;

    // region Constructors

    TmxSingleTicketVariantView(TmxSingleTicketView tmxSingleTicketView, FrameLayout areaLayout) {
        // Hands the hosting ticket view and the state container to the base class. The methods
        // here reach them as mView and mflTicketState.
        super(tmxSingleTicketView, areaLayout);
    }
    // endregion

    // region Ticket States

    @Override
    public void setupUnavailableTicket(String entryDescription) {
        // The layout is inflated with the container as parent so it gets the container's layout
        // params, but with attachToRoot false. That way the old panel is removed first and the new
        // one then becomes the only child; every state method below repeats this pattern.
        View ticketProgress = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_available, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(ticketProgress);

        AppCompatTextView tvEntryDescription = ticketProgress.findViewById(R.id.tickets_tv_entry_description);
        // When the description is null or empty, the placeholder text from the layout stays as it
        // is.
        if (!TextUtils.isEmpty(entryDescription)) {
            tvEntryDescription.setText(entryDescription);
        }

        AppCompatButton viewBarcodeBar = ticketProgress.findViewById(R.id.tickets_view_caption_bar);
        // The caption bar opens the disclosure text; its click is handled by the shared
        // ButtonListener like the other panel buttons.
        viewBarcodeBar.setOnClickListener(ButtonListener);
    }

    @Override
    public void setupAvailableTicket(String entryDescription, TmxEventTicketsResponseBody.Delivery delivery) {
        // Same layout as the unavailable state, but this version also sets the analytics entry
        // type and styles the barcode button.
        View ticketProgress = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_available, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(ticketProgress);

        TextView tvEntryDescription = ticketProgress.findViewById(R.id.tickets_tv_entry_description);
        if (!TextUtils.isEmpty(entryDescription)) {
            tvEntryDescription.setText(entryDescription);
        }

        // set Button for disclosure text
        Button viewBarcodeBar = ticketProgress.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        // BARCODE is the default and is reset on every call, so an entry type left over from an
        // earlier variant never carries over.
        entryType = AnalyticsConstants.EntryType.BARCODE;
        if (delivery != null && delivery.segmentType != null) {
            // The comparison is against the enum constant names and ignores case. For example, a
            // segmentType of "nfc" or "NFC_ROTATING_SYMBOLOGY" switches to PRESENCE, while a null
            // delivery, a null segmentType or any other value keeps BARCODE.
            if (delivery.segmentType.equalsIgnoreCase(TmxTicketBarcodeModel.SegmentType.NFC.name()) ||
                    delivery.segmentType.equalsIgnoreCase(
                            TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name())) {
                entryType = AnalyticsConstants.EntryType.PRESENCE;
            }
        }

        // set up barcode view button
        ConstraintLayout barcodeButton = ticketProgress.findViewById(R.id.tickets_view_barcode_id);
        // getBrandingOrTMColor gives the button its background, while the icon below is forced to
        // white so it stays visible on top of that color.
        barcodeButton.setBackgroundColor(TMTicketsBrandingColor.getBrandingOrTMColor(mView.getContext()));
        barcodeButton.setOnClickListener(ButtonListener);

        ImageView barcodeIcon = ticketProgress.findViewById(R.id.view_barcode_vector_id);
        barcodeIcon.setVisibility(View.VISIBLE);
        // BlendModeColorFilter needs API 29 (Q), so older devices use the PorterDuff overload
        // instead. Both give the same white SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            barcodeIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE,
                    BlendMode.SRC_ATOP));
        } else {
            barcodeIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void setupAvailableTicketWithTimer(TmxEventTicketsResponseBody.EventTicket ticket, long remainingMillis) {
        // Shows the panel for a ticket that is not available yet, with a countdown. The ticket
        // argument is not read here.
        View availableTicket = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_available_soon, mflTicketState, false);
        mflTicketState.removeAllViews();
        AppCompatButton viewBarcodeBar = availableTicket.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        CountdownTimerView countdown = availableTicket.findViewById(R.id.tickets_barcode_timer);
        // The countdown runs for remainingMillis from the time this method is called, not from an
        // absolute time.
        countdown.setCountDownDuration(remainingMillis);
        // When the countdown expires it notifies the hosting ticket view, which can then re-render
        // the ticket in its next state.
        countdown.setCountDownExpiredListener(mView);
        countdown.setVisibility(View.VISIBLE);
        // The view is attached only after the timer is configured. The container was already
        // emptied above, so it stays empty for the short time in between.
        mflTicketState.addView(availableTicket);
    }

    @Override
    public void setupAvailableTicketForDeliveryType(String entryDescription, String deliveryTypeService) {
        // Variant for tickets delivered other than on the phone; deliveryTypeService selects the
        // icon, the labels and the analytics entry type.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_available_with_delivery, mflTicketState, false);

        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView mTvEntryDescription = view.findViewById(R.id.tickets_tv_entry_description);
        if (!TextUtils.isEmpty(entryDescription)) {
            mTvEntryDescription.setText(entryDescription);
        }

        // set Button for disclosure text
        AppCompatButton mViewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        mViewBarcodeBar.setOnClickListener(ButtonListener);

        // setup here the visibility of changed views
        if (!TextUtils.isEmpty(deliveryTypeService)) {
            RelativeLayout pdfButton = view.findViewById(R.id.tickets_btn_combined_view_delivery_button);

            pdfButton.setOnClickListener(ButtonListener);

            AppCompatImageView deliveryImageView = view.findViewById(R.id.tickets_btn_combined_view_delivery_image);
            AppCompatTextView deliveryTypeNameView = view.findViewById(R.id.tickets_btn_combined_view_non_mobile_delivery_text_type);
            AppCompatTextView deliveryDisclosureTextView = view.findViewById(R.id.tickets_btn_combined_view_non_mobile_delivery_text_disclosure);

            // Matching ignores case, so "printer" and "Printer" both take the print-at-home
            // branch. An unrecognized value gets the click listener but keeps the default icon,
            // texts and entryType.
            if ("CREDITCARD".equalsIgnoreCase(deliveryTypeService)) {
                deliveryImageView.setImageResource(R.drawable.tickets_icon_credit_card_btn);
                // The drawable id is also stored as the image view's tag, alongside the image
                // resource itself.
                deliveryImageView.setTag(R.drawable.tickets_icon_credit_card_btn);
                deliveryTypeNameView.setText(R.string.tickets_ticket_view_delivery_type_name_credit_card_entry);
                deliveryDisclosureTextView.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.CREDIT_CARD;
            } else if ("PRINTER".equalsIgnoreCase(deliveryTypeService)) {
                deliveryImageView.setImageResource(R.drawable.tickets_icon_printer_on_btn);
                deliveryImageView.setTag(R.drawable.tickets_icon_printer_on_btn);
                deliveryTypeNameView.setText(R.string.tickets_ticket_view_delivery_type_name_print_at_home);
                deliveryDisclosureTextView.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.PRINT_AT_HOME;
            } else if ("BOXOFFICE".equalsIgnoreCase(deliveryTypeService)) {
                deliveryImageView.setImageResource(R.drawable.tickets_icon_will_call_btn);
                deliveryImageView.setTag(R.drawable.tickets_icon_will_call_btn);
                deliveryTypeNameView.setText(R.string.tickets_ticket_view_delivery_type_name_pickup_info);
                deliveryDisclosureTextView.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.PICK_UP_INFO;
            } else if ("MAIL".equalsIgnoreCase(deliveryTypeService)) {
                deliveryImageView.setImageResource(R.drawable.tickets_envelope);
                deliveryImageView.setTag(R.drawable.tickets_envelope);
                deliveryTypeNameView.setText(R.string.tickets_ticket_view_delivery_type_name_mail);
                deliveryDisclosureTextView.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.SENT_BY_MAIL;
            } else if ("NONE".equalsIgnoreCase(deliveryTypeService)) {
                // NONE uses INVISIBLE rather than GONE, so the hidden delivery row still takes up
                // its space and the rest of the layout keeps its position.
                pdfButton.setVisibility(View.INVISIBLE);
                deliveryImageView.setVisibility(View.INVISIBLE);
                deliveryTypeNameView.setVisibility(View.INVISIBLE);
                deliveryDisclosureTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setupVoidedOrder(List<String> voidedOrderIds) {
        // Lists every voided order number, one per line.
        View view = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_voided, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        TextView orderNumberView = view.findViewById(R.id.tickets_tv_voided_order_number);

        StringBuilder sb = new StringBuilder();

        // Each id loses its "cop-order-" prefix and gets a newline. For example, ["cop-order-12",
        // "34"] becomes "12\n34\n". An empty list sets empty text.
        for (String voidedOrderId : voidedOrderIds) {
            sb.append(voidedOrderId.replace("cop-order-", ""));
            sb.append('\n');
        }
        orderNumberView.setText(sb);
    }

    @Override
    public void setupFakeTicket(List<String> fakeTicket) {
        // Same listing as the voided state but with the fake-ticket layout.
        View view = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_fake, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        TextView orderNumberView = view.findViewById(R.id.tickets_tv_fake_ticket_order_number);

        StringBuilder sb = new StringBuilder();

        for (String voidedOrderId : fakeTicket) {
            // Null ids are skipped, so ["cop-order-5", null] shows only "5\n".
            if (voidedOrderId == null) {
                continue;
            }
            sb.append(voidedOrderId.replace("cop-order-", ""));
            sb.append('\n');
        }
        orderNumberView.setText(sb);
    }

    @Override
    public void setupDelayedTicket() {
        // Delayed state with two buttons, both handled by ButtonListener.
        View view = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_tickets_delayed, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatButton ticketDeliveredButton =
                view.findViewById(R.id.tickets_ticket_not_ready_button_barcode);
        ticketDeliveredButton.setOnClickListener(ButtonListener);

        AppCompatButton firstPage = view.findViewById(R.id.tickets_ticket_not_ready_button_details);
        firstPage.setOnClickListener(ButtonListener);

        // Set branding color
        int color = TMTicketsBrandingColor.getBrandingColor(view.getContext());
        ticketDeliveredButton.setTextColor(color);
        firstPage.setTextColor(color);
    }

    @Override
    public void setupSuppressedVenueTicket(String venueName, String hyperlink) {
        // Without a context the string resources cannot be resolved, so the container is left
        // unchanged.
        Context context = mView.getContext();
        if (context == null) return;

        View view = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_tickets_redirect_delayed, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvTitle = view.findViewById(R.id.tickets_ticket_not_ready_title);
        tvTitle.setText(context.getString(R.string.tickets_tickets_redirect_not_ready_title, venueName));
        AppCompatTextView tvSubtitle = view.findViewById(R.id.tickets_ticket_not_ready_subtitle);
        // The anchor tags are passed as format arguments, so the localized string decides which
        // words sit between them and become the link to hyperlink.
        String linkStartTag = String.format("<a href=\"%s\">", hyperlink);
        String linkEndTag = "</a>";
        // FROM_HTML_MODE_LEGACY turns the anchor into a URLSpan inside the resulting Spanned.
        tvSubtitle.setText(HtmlCompat.fromHtml(context.getString(R.string.tickets_tickets_redirect_not_ready_subtitle, linkStartTag, venueName, linkEndTag), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod the span would be drawn but taps on it would not open the
        // link.
        tvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setupThirdPartyTicket(String entryDescription) {
        // Basic third-party state: a description plus the disclosure caption bar.
        View view = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_third_party, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvEntryDescription = view.findViewById(R.id.tickets_tv_entry_description);
        // Unlike the other variants there is no empty check here, so a null or empty description
        // clears the layout's placeholder.
        tvEntryDescription.setText(entryDescription);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);
    }

    @Override
    public void setupCompletedTransfer(String orderId, String transferDate, String firstName, String lastName, int ticketCount) {
        // Completed (claimed) transfer panel: title, optional recipient, order number and claimed
        // date.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_transfer_completed, mflTicketState, false);

        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvTransferTitle = view.findViewById(R.id.tickets_tv_claimed_ticket_title);
        AppCompatTextView tvRecipient = view.findViewById(R.id.tickets_tv_claimed_recipient);

        String recipientName = CommonUtils.getNameString(firstName, lastName);

        int pluralStringResId;

        // If no name can be built from first and last name, the recipient line is hidden and the
        // title uses the plural without "by".
        if (!TextUtils.isEmpty(recipientName)) {
            tvRecipient.setText(recipientName);
            tvRecipient.setVisibility(View.VISIBLE);
            pluralStringResId = R.plurals.tickets_claimed_ticket_by;
        } else {
            tvRecipient.setVisibility(View.GONE);
            pluralStringResId = R.plurals.tickets_claimed_ticket;
        }

        // ticketCount both selects the plural form and fills the format argument. For example, 1
        // picks the singular form, and 3 picks the other form with "3" inserted.
        tvTransferTitle.setText(mView.getResources().getQuantityString(pluralStringResId, ticketCount, ticketCount));

        AppCompatTextView tvOrderNumber = view.findViewById(R.id.tickets_tv_order_number_completed_transfer);
        if (!TextUtils.isEmpty(orderId)) {
            // The order id loses its "cop-order-" prefix before formatting. When it is empty, the
            // field keeps its layout default.
            tvOrderNumber.setText(mView.getString(R.string.tickets_tmx_order_number, orderId.replace("cop-order-", "")));
        }

        AppCompatTextView tvClaimedDate = view.findViewById(R.id.tickets_tv_claimed_date);

        // ORIGINAL_FORMAT parses the raw date and dateFormat renders it. A null transferDate
        // (NullPointerException) or an unparseable one (ParseException) falls back to the plain
        // "claimed" label with no date.
        try {
            Date claimedDate = ORIGINAL_FORMAT.parse(transferDate);
            tvClaimedDate.setText(mView.getString(R.string.tickets_claimed_on_date, dateFormat.format(claimedDate)));
        } catch (NullPointerException | ParseException npe) {
            Log.d(TAG, "setupCompletedTransfer: Error parsing date", npe);
            tvClaimedDate.setText(R.string.tickets_claimed);
        }
    }

    @Override
    public void setupPendingTransfer(String orderId, boolean isLoading, String cancelSecureHash, String transferDate, String firstName, String lastName, int ticketCount) {
        // The root is kept in transferPendingView because the cancel-action methods look up the
        // cancel button through this field, not through the container.
        transferPendingView = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_ticket_transfer_pending, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(transferPendingView);

        // The field is assigned and the view attached before the presenter is called, so a
        // callback from it into setupCancelActionForPendingTransfer or
        // disableCancelActionForPendingTransfer finds the new panel.
        mView.getMPresenter().onPendingTransferManageCancelButton();

        AppCompatTextView tvTransferTitle = transferPendingView.findViewById(R.id.tickets_tv_transferred_ticket_title);
        AppCompatTextView tvRecipient = transferPendingView.findViewById(R.id.tickets_tv_transferred_ticket_recipient);

        String recipientName = CommonUtils.getNameString(firstName, lastName);

        int pluralStringResId;

        // Same recipient rule as the completed transfer: with no name, the line is hidden and the
        // plural without "to" is used.
        if (!TextUtils.isEmpty(recipientName)) {
            tvRecipient.setText(recipientName);
            tvRecipient.setVisibility(View.VISIBLE);
            pluralStringResId = R.plurals.tickets_sent_ticket_to;
        } else {
            tvRecipient.setVisibility(View.GONE);
            pluralStringResId = R.plurals.tickets_sent_ticket;
        }

        tvTransferTitle.setText(mView.getResources().getQuantityString(pluralStringResId, ticketCount, ticketCount));

        AppCompatTextView tvPendingMessage = transferPendingView.findViewById(R.id.tickets_tv_transferred_ticket_desc);
        tvPendingMessage.setText(mView.getString(R.string.tickets_waiting_for_recipient));

        AppCompatTextView tvOrderNumber = transferPendingView.findViewById(R.id.tickets_tv_order_number);
        if (!TextUtils.isEmpty(orderId)) {
            tvOrderNumber.setText(mView.getString(R.string.tickets_tmx_order_number, orderId.replace("cop-order-", "")));
        }

        AppCompatTextView tvSentDate = transferPendingView.findViewById(R.id.tickets_tv_transfer_date);
        // The sent-date label uses the branding color as its background and the theme color as its
        // text, so it stands out as a badge.
        tvSentDate.setBackgroundColor(TMTicketsBrandingColor.getBrandingColor(mView.getActivity()));
        tvSentDate.setTextColor(TMTicketsThemeUtil.getTheme(mView.getActivity()).getColor());

        // On a null or unparseable transferDate the label falls back to the plain "sent" text.
        try {
            Date sentDate = ORIGINAL_FORMAT.parse(transferDate);
            tvSentDate.setText(mView.getString(R.string.tickets_sent_on_date, dateFormat.format(sentDate)));
        } catch (NullPointerException | ParseException npe) {
            Log.d(TAG, "setupPendingTransfer: Error parsing date", npe);
            tvSentDate.setText(R.string.tickets_sent);
        }
    }

    @Override
    public void setupCancelActionForPendingTransfer(String cancelSecureHash, boolean isLoading) {
        // Needs setupPendingTransfer to have assigned transferPendingView first.
        AppCompatButton cancelButton = transferPendingView.findViewById(R.id.tickets_btn_cancel_transfer);
        // With a hash, the button is shown and enabled unless loading. Without one, it is only
        // disabled and its visibility is left as is.
        if (cancelSecureHash != null) {
            cancelButton.setEnabled(!isLoading);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(ButtonListener);
        } else {
            cancelButton.setEnabled(false);
        }
    }

    @Override
    public void disableCancelActionForPendingTransfer() {
        // GONE removes the cancel button from the layout entirely, unlike the disabled state set
        // above.
        AppCompatButton cancelButton = transferPendingView.findViewById(R.id.tickets_btn_cancel_transfer);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void setupPostedTicket(@Nullable TmxPostingDetailsResponseBody.TmxPostingItem postedItem,
                                  String orderId, boolean isPendingState, boolean isLoading,
                                  int ticketCount, String listDate, boolean isCanadaEventF2F) {

        // Kept in postedTicketView for showEditCancelActionsForPostedTicket, which sets up the
        // panel's buttons.
        postedTicketView = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_resale_posted, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(postedTicketView);
        // The panel is attached before the presenter decides on the cancel, edit and manage
        // actions and on edit availability, so callbacks can reach its buttons.
        mView.getMPresenter().onPostedTicketManageCancelEditActions();
        mView.getMPresenter().setupEditPostingAvailability();

        AppCompatTextView tvPostingTitle = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_title);

        // tryParseDate returns either "" or a string that starts with a space, so it can be
        // appended straight onto the plural title. For example, 2 tickets gives the plural text
        // for 2 followed by " on" and the date.
        String parsedDate = tryParseDate(listDate);
        tvPostingTitle.setText(mView.getResources().getQuantityString(R.plurals.tickets_resale_pending_title, ticketCount, ticketCount) + parsedDate);

        AppCompatTextView tvOrderNumber = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_order_number);
        if (!TextUtils.isEmpty(orderId)) {
            tvOrderNumber.setText(mView.getString(R.string.tickets_tmx_order_number, orderId.replace("cop-order-", "")));
        }

        AppCompatTextView tvPostedDate = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_date);
        tvPostedDate.setBackgroundColor(TMTicketsBrandingColor.getBrandingColor(mView.getActivity()));
        tvPostedDate.setTextColor(TMTicketsThemeUtil.getTheme(mView.getActivity()).getColor());

        // A pending listing shows only the pending text; the price is shown only once the listing
        // is no longer pending.
        if (isPendingState) {
            tvPostedDate.setText(mView.getString(R.string.tickets_listing_pending));
        } else {
            try {
                // With a ticket price, the label reads "listed at" plus a currency-formatted
                // price; otherwise it shows the plain "listed" text.
                if (postedItem != null && postedItem.getTicketPrice() != null) {
                    tvPostedDate.setText(mView.getString(R.string.tickets_listed_at_price, CommonUtils.makePriceWithCurrency(postedItem.getTicketPrice())));
                } else {
                    tvPostedDate.setText(mView.getString(R.string.tickets_listed));
                }

            } catch (NullPointerException npe) {
                Log.d(TAG, "setupPostedTicket: Error parsing date", npe);
                tvPostedDate.setText(mView.getString(R.string.tickets_listed));
            }
        }

        AppCompatTextView tvPostedDescText = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_descr);
        // The payout line appears only when a payout price exists; otherwise it is removed from
        // the layout with GONE.
        if (postedItem != null && postedItem.getPayoutPrice() != null) {
            tvPostedDescText.setText(mView.getResources().getString(R.string.tickets_posted_ticket_description, CommonUtils.makePriceWithCurrency(postedItem.getPayoutPrice())));
            tvPostedDescText.setVisibility(View.VISIBLE);
        } else {
            tvPostedDescText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEditCancelActionsForPostedTicket(boolean isPendingState,
                                                     boolean isLoadingState, boolean isCanadaEventF2F,
                                                     boolean isAssignFlowEnabled) {
        // Setup Manage button
        Button manageButton = postedTicketView.findViewById(R.id.tickets_btn_manage_posting);
        // Needs setupPostedTicket to have assigned postedTicketView. Each button first gets the
        // shared visibility rule from setButtonVisibility.
        setButtonVisibility(manageButton, isPendingState);
        manageButton.setEnabled(!isLoadingState);
        manageButton.setOnClickListener(ButtonListener);
        // Setup Cancel button
        Button cancelButton = postedTicketView.findViewById(R.id.tickets_btn_cancel_posting);
        setButtonVisibility(cancelButton, isPendingState);
        cancelButton.setEnabled(!isLoadingState);
        cancelButton.setOnClickListener(ButtonListener);
        // Only one of Cancel and Manage is shown
        if(isAssignFlowEnabled) {
            cancelButton.setVisibility(View.GONE);
        } else {
            manageButton.setVisibility(View.GONE);
        }
        // Setup Edit button
        Button editButton = postedTicketView.findViewById(R.id.tickets_btn_edit_posting);
        FrameLayout editButtonParent = postedTicketView.findViewById(R.id.tickets_fl_edit_listing);

        // When isCanadaEventF2F is true, the whole edit frame is hidden, and the edit button gets
        // neither a listener nor an enabled state.
        if (isCanadaEventF2F) {
            editButtonParent.setVisibility(View.GONE);
        } else {
            setButtonVisibility(editButton, isPendingState);
            editButton.setEnabled(!isLoadingState);
            editButton.setOnClickListener(ButtonListener);
        }
    }

    /**
     * Hides with INVISIBLE, keeping the button's space, when the listing is pending or the
     * activity context reports Australia or New Zealand. For example, a listing that is not
     * pending on any other region is shown.
     */
    private void setButtonVisibility(Button button, boolean isPendingState) {
        button.setVisibility((isPendingState || ContextKt.isAustraliaOrNewZeland(mView.getActivity())) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Tries ORIGINAL_FORMAT first and ADDITIONAL_FORMAT second, and renders the first date that
     * parses through dateFormat as " " plus the localized "on date" text. Null or empty input, or
     * input neither format accepts, gives "".
     */
    private String tryParseDate(String date) {
        String onDate = "";
        if (TextUtils.isEmpty(date)) return onDate;
        try {
            Date firstFormat = ORIGINAL_FORMAT.parse(date);
            onDate = " " + mView.getResources().getString(R.string.tickets_on_date, dateFormat.format(firstFormat));
        } catch (Exception e) {
            Log.e(TAG, "the posting Date field does not comply format " + ORIGINAL_FORMAT);
            try {
                Date secondFormat = ADDITIONAL_FORMAT.parse(date);
                onDate = " " + mView.getResources().getString(R.string.tickets_on_date, dateFormat.format(secondFormat));
            } catch (Exception e1) {
                Log.e(TAG, "the posting Date field does not comply format " + ADDITIONAL_FORMAT);
            }
        }
        return onDate;
    }

    @Override
    public void setupResoldTicket(@Nullable TmxPostingDetailsResponseBody.TmxPostingItem resoldItem,
                                  String orderId, int ticketCount, String soldDate) {
        // Kept in completedResaleView for the showSoldDescription methods, which the presenter may
        // call through onResoldTicketManageSoldDescription below.
        completedResaleView = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_resale_completed, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(completedResaleView);

        AppCompatTextView tvSoldTitle = completedResaleView.findViewById(R.id.tickets_tv_sold_ticket_title);
        AppCompatTextView tvSoldDescText = completedResaleView.findViewById(R.id.tickets_tv_sold_ticket_desc);
        // With a ticketCount of 0 or less, the title keeps its layout text.
        if (ticketCount > 0) {
            String parsedDate = "";
            try {
                // Only ORIGINAL_FORMAT is tried here, unlike tryParseDate. On failure the title is
                // shown without a date.
                if (!TextUtils.isEmpty(soldDate)) {
                    Date firstFormat = ORIGINAL_FORMAT.parse(soldDate);
                    parsedDate = " " + mView.getResources().getString(R.string.tickets_on_date, dateFormat.format(firstFormat));
                }
            } catch (Exception e) {
                Log.e(TAG, "the posting Date field is wrong or empty");
            }
            tvSoldTitle.setText(mView.getResources().getQuantityString(
                    R.plurals.tickets_resale_complete_title, ticketCount, ticketCount) + parsedDate);
        }
        // The presenter receives the resold item and picks which sold description is written into
        // completedResaleView.
        mView.getMPresenter().onResoldTicketManageSoldDescription(resoldItem);

        AppCompatTextView tvOrderNumber = completedResaleView.findViewById(R.id.tickets_tv_sold_ticket_order_number);
        if (!TextUtils.isEmpty(orderId)) {
            tvOrderNumber.setText(mView.getString(R.string.tickets_tmx_order_number, orderId.replace("cop-order-", "")));
        }

        AppCompatTextView tvSoldDate = completedResaleView.findViewById(R.id.tickets_tv_sold_date);

        try {
            // With a buyer price, the label reads "sold at" plus the formatted price; otherwise it
            // shows the plain "sold" text.
            if (resoldItem != null && resoldItem.getBuyerPrice() != null) {
                tvSoldDate.setText(mView.getString(R.string.tickets_sold_at_price, CommonUtils.makePriceWithCurrency(resoldItem.getBuyerPrice())));
            } else {
                tvSoldDate.setText(mView.getString(R.string.tickets_sold));
            }
        } catch (NullPointerException npe) {
            Log.d(TAG, "setupResoldTicket: Error parsing date", npe);
            tvSoldDate.setText(mView.getString(R.string.tickets_sold));
        }
    }

    @Override
    public void showSoldDescriptionForResoldTicketWithBusinessDays(@Nullable TmxPostingDetailsResponseBody.TmxPostingItem item) {
        // The description includes the payout amount when the item has one, and falls back to the
        // generic sold description when the item or its payout is null.
        AppCompatTextView tvSoldDescText = completedResaleView.findViewById(R.id.tickets_tv_sold_ticket_desc);
        if (item != null && item.getPayoutPrice() != null) {
            String outputString = mView.getResources().getString(R.string.tickets_sold_ticket_description_with_price,
                    CommonUtils.makePriceWithCurrency(item.getPayoutPrice()));
            tvSoldDescText.setText(outputString);
        } else {
            String outputString = mView.getString(R.string.tickets_sold_ticket_description);
            tvSoldDescText.setText(outputString);
        }
    }

    @Override
    public void showSoldDescriptionForResoldTicketWithEmail() {
        // Replaces the sold description with the email-based text; it needs completedResaleView to
        // have been set.
        AppCompatTextView tvSoldDescText = completedResaleView.findViewById(R.id.tickets_tv_sold_ticket_desc);
        String outputString = mView.getResources().getString(R.string.tickets_sold_ticket_description_for_email);
        tvSoldDescText.setText(outputString);
    }

    @Override
    public void showSoldDescriptionForResoldTicketWithPayoutTiming() {
        // Replaces the sold description with the payout-timing text; it also needs
        // completedResaleView to have been set.
        AppCompatTextView tvSoldDescText = completedResaleView.findViewById(R.id.tickets_tv_sold_ticket_desc);
        String outputString = mView.getString(R.string.tickets_sold_ticket_description_payout_timing_orders);
        tvSoldDescText.setText(outputString);
    }

    @Override
    public void loadAssignState(String orderId, String eventId, String eventTitle, AssignEntity assignEntity ) {
        // Reads the ticket list saved in a serialized file in app storage and hands it, the
        // container and the current ticket id to the assign-flow renderer.
        List tickets = PresenceSdkFileUtils.retrieveTicketList(mView.getContext(),
                "presence_sdk_tickets_for_barcode_view.ser");

        AssignExtKt.loadAssignState(
                this,
                mView.requireContext(),
                mflTicketState,
                mView.getModel().getTicketInfo().mTicketId,
                tickets, eventId, orderId, eventTitle,
                assignEntity,
                () -> {
                    mView.getMPresenter().viewBarcodeTapped();
                    return null;
                },
                () -> {
                    mView.getMPresenter().ticketDetailsTapped();
                    return null;
                }
        );
    }

    @Override
    public void displayThirdPartyTicketReadyBy(int ticketCount, String dateMonth, String dateDay) {
        // Third-party "ready by" state, with an optional calendar tile.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_ready_by, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);

        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        // The calendar tile and the confirmed message are filled only when both month and day are
        // non-empty. Otherwise the tile is hidden and the confirmed message keeps its layout text.
        if (!TextUtils.isEmpty(dateMonth) && !TextUtils.isEmpty(dateDay)) {
            AppCompatTextView tvConfirmedStateMessage = view.findViewById(R.id.tickets_tv_third_party_confirmed_state_message);

            tvConfirmedStateMessage.setText(mView.getResources().getQuantityString(R.plurals.tickets_third_party_confirmed_title,
                    ticketCount, ticketCount));

            AppCompatTextView tvDateMonth = view.findViewById(R.id.tickets_tv_month);
            tvDateMonth.setText(dateMonth);
            AppCompatTextView tvDateDay = view.findViewById(R.id.tickets_tv_day);
            tvDateDay.setText(dateDay);
        } else {
            RelativeLayout mRLCalendar = view.findViewById(R.id.tickets_rlCalendar);
            mRLCalendar.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayThirdPartyTicketInProgress() {
        // Third-party in-progress state that relies entirely on the layout's own texts; only the
        // caption bar is wired.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_in_progress, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        TextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);
    }

    @Override
    public void displayThirdPartyTicketInProgressFlashSeats(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Generic third-party layout whose message depends on the delivery date and event date
        // from the presenter's model.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView brokenStateTW = view.findViewById(R.id.tickets_tv_third_party_broken_state_message);

        Date dateFromServer = mView.getMPresenter().getModel().getDeliveryDate();
        Date eventDate = mView.getMPresenter().getModel().getEventDate();

        String message = "";

        // The delivery date is used only when both dates exist and the event comes after delivery.
        // For example, delivery on day 1 with the event on day 10 shows day 1, delivery on day 12
        // with the event on day 10 shows the event date, and with no event date the no-date text
        // is shown.
        if (dateFromServer != null && eventDate != null && eventDate.after(dateFromServer)) {
            message = mView.getResources().getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, dateFromServer);
        } else if (eventDate != null) {
            message = mView.getResources().getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, eventDate);
        } else {
            message = mView.getResources().getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_text_no_date);
        }

        brokenStateTW.setText(message);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonMoreInfo = view.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setVisibility(View.VISIBLE);
        buttonMoreInfo.setOnClickListener(ButtonListener);

        TextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);
        tvTicketState.setText(R.string.tickets_tickets_are_not_ready_yet);
    }

    @Override
    public void displayThirdPartyTicketInProgressUPS(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Generic third-party layout whose message carries the expected delivery date.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView brokenStateTW = view.findViewById(R.id.tickets_tv_third_party_broken_state_message);

        String formattedDate = "";

        Date dateFromServer = mView.getMPresenter().getModel().getDeliveryDate();
        // The date is rendered with MONTH_AND_DAY_FORMAT and inserted into the localized sentence.
        // With no delivery date in the model, the message is set to an empty string.
        if (dateFromServer != null) {
            formattedDate = MONTH_AND_DAY_FORMAT.format(dateFromServer);
            formattedDate = mView.getResources().getString(R.string.tickets_view_ticket_third_party_in_progress_ups_text, formattedDate);
        }

        brokenStateTW.setText(formattedDate);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        TextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);
        tvTicketState.setText(R.string.tickets_tickets_are_not_ready_yet);
    }

    @Override
    public void displayThirdPartyTicketInProgressSuperbowl(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Generic third-party layout with a fixed message and a visible "more info" button.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView brokenStateTW = view.findViewById(R.id.tickets_tv_third_party_broken_state_message);

        brokenStateTW.setText(R.string.tickets_view_ticket_third_party_in_progress_superbowl_text);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonMoreInfo = view.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setVisibility(View.VISIBLE);
        buttonMoreInfo.setOnClickListener(ButtonListener);

        TextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);
    }

    @Override
    public void displayThirdPartyTicketCompletedUPS(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Completed-delivery layout with the caption bar and two tracking buttons, all three
        // handled by ButtonListener.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_ups_completed, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonTrackPackage = view.findViewById(R.id.tickets_view_tracking_info);
        buttonTrackPackage.setOnClickListener(ButtonListener);

        // Track package button
        AppCompatButton buttonTrackPackageInfo = view.findViewById(R.id.tickets_ticket_track_package_btn);
        buttonTrackPackageInfo.setOnClickListener(ButtonListener);
    }

    @Override
    public void displayThirdPartyTicketDelayedUPS(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Delayed third-party state: the generic layout with the more-info button shown and a
        // fixed notification message.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonMoreInfo = view.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setVisibility(View.VISIBLE);
        buttonMoreInfo.setOnClickListener(ButtonListener);

        AppCompatTextView brokenStateMessage = view.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        brokenStateMessage.setText(mView.getString(R.string.tickets_third_party_ticket_notification_state_message_flash_seats));
    }

    @Override
    public void setupThirdPartyNotificationTicket(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Notification state whose message contains a tappable link section.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_notification, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatTextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);
        String linkText = mView.getString(R.string.tickets_third_party_ticket_notification_state_message_second_part);
        String textToDisplay = mView.getString(R.string.tickets_third_party_ticket_notification_state_message_first_part, linkText);

        SpannableStringBuilder builder = new SpannableStringBuilder(textToDisplay);
        // The span covers the first occurrence of the second-part text inside the formatted
        // message. For example, if linkText starts at index 20 and has 10 characters, the span
        // covers 20 to 30.
        int startIndex = textToDisplay.indexOf(linkText);
        int endIndex = startIndex + linkText.length();
        // updateDrawState is overridden to keep the span's link coloring but drop the default
        // underline.
        URLSpan span = new URLSpan("http://www.support.example/h/customer-service.html?tm_link=help_nav_4_contact") {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppCompatTextView tvBrokenStateMessage = view.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        // LinkMovementMethod makes taps on the span open the URL.
        tvBrokenStateMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvBrokenStateMessage.setText(builder);
        // The link is drawn in the brand blue color resource instead of the theme's default link
        // color.
        tvBrokenStateMessage.setLinkTextColor(ContextCompat.getColor(mView.getActivity(), R.color.tickets_tm_brand_blue));
    }

    @Override
    public void setupThirdPartyNotificationFlashSeatsTicket(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Same generic notification layout and message as the delayed variant above, reached
        // through a separate contract method.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonMoreInfo = view.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setVisibility(View.VISIBLE);
        buttonMoreInfo.setOnClickListener(ButtonListener);

        AppCompatTextView brokenStateMessage = view.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        brokenStateMessage.setText(mView.getString(R.string.tickets_third_party_ticket_notification_state_message_flash_seats));
    }

    @Override
    public void displayThirdPartyTicketCompletedFlashSeats(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Completed third-party state with an entry gate and a button that opens the provider.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_completed_flash_seats, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvGate = view.findViewById(R.id.tickets_tv_third_party_gate);

        Button flashSeatsButton = view.findViewById(R.id.tickets_ticket_view_flash_seats_btn);
        flashSeatsButton.setOnClickListener(ButtonListener);

        // With a null or empty entry gate, the gate field shows the "no info" text instead of
        // being left blank.
        if (!TextUtils.isEmpty(ticket.getEntryGate())) {
            tvGate.setText(ticket.getEntryGate());
        } else {
            tvGate.setText(R.string.tickets_no_info);
        }
        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonMoreInfo = view.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setVisibility(View.VISIBLE);
        buttonMoreInfo.setOnClickListener(ButtonListener);
    }

    @Override
    public void displayThirdPartyTicketPDF() {
        // PDF-only state: a download button tinted with the branding color and a hidden subtitle.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_pdf, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        RelativeLayout pdfButton = view.findViewById(R.id.tickets_btn_download_pdf);

        pdfButton.setOnClickListener(ButtonListener);
        // SRC_ATOP with a single-color ColorStateList paints the whole button background in the
        // branding color.
        pdfButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        pdfButton.setBackgroundTintList(ColorStateList.valueOf(TMTicketsBrandingColor.getBrandingColor(mView.getContext())));

        AppCompatTextView attentionView = view.findViewById(R.id.tickets_view_pdf_title);
        // The title is set to white so it stays readable on the tinted background.
        attentionView.setTextColor(mView.getContext().getResources().getColor(R.color.tickets_white));
        attentionView.setText(R.string.tickets_view_pdf_tickets_only);

        View subtitleView = view.findViewById(R.id.tickets_view_pdf_subtitle);
        subtitleView.setVisibility(View.GONE);

        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        ProgressBar downloadingBar = view.findViewById(R.id.tickets_pb_downloading_pdf);
        // The downloading spinner is tinted with MULTIPLY so it matches the branding color.
        // showDownloadingProgress later toggles this bar by id.
        downloadingBar.getIndeterminateDrawable()
                .setColorFilter(TMTicketsBrandingColor.getBrandingColor(mView.getContext()), PorterDuff.Mode.MULTIPLY);

        // Marks the entry kind as PDF for this panel.
        entryType = AnalyticsConstants.EntryType.PDF;
    }

    @Override
    public void setupUnknownTicketPlaceholder(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Fallback for an unrecognized ticket type: shows the raw order status as the state text.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvTicketState = view.findViewById(R.id.tickets_tv_third_party_ticket_state);
        tvTicketState.setText(ticket.mOrderStatus);
    }

    @Override
    public void displayThirdPartyTicketParkwhiz(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Third-party parking-style state with an entry gate and a provider button; the more-info
        // button is removed with GONE.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_parkwhiz, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvGate = view.findViewById(R.id.tickets_tv_third_party_gate);

        Button parkwhizButton = view.findViewById(R.id.tickets_ticket_view_parkwhiz_btn);
        parkwhizButton.setOnClickListener(ButtonListener);

        // Same gate rule as the completed variant above: empty gives the "no info" text.
        if (!TextUtils.isEmpty(ticket.getEntryGate())) {
            tvGate.setText(ticket.getEntryGate());
        } else {
            tvGate.setText(R.string.tickets_no_info);
        }
        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);

        AppCompatButton buttonMoreInfo = view.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setVisibility(View.GONE);
    }

    @Override
    public void displayThirdPartyTicketSuperbowl(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Third-party state that shows location texts taken from the delivery record.
        View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_superbowl, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(view);

        AppCompatTextView tvLocationLabel = view.findViewById(R.id.tickets_tv_third_party_location_label);
        AppCompatTextView tvLocation = view.findViewById(R.id.tickets_tv_third_party_location);

        View superbowlButton = view.findViewById(R.id.tickets_ticket_view_superbowl_btn);
        superbowlButton.setOnClickListener(ButtonListener);

        // Each description line replaces its label only when it is non-empty, so a missing line
        // keeps the layout text.
        if (ticket.getDelivery() != null) {
            if (!TextUtils.isEmpty(ticket.getDelivery().descriptionLine1)) {
                tvLocationLabel.setText(ticket.getDelivery().descriptionLine1);
            }
            if (!TextUtils.isEmpty(ticket.getDelivery().descriptionLine2)) {
                tvLocation.setText(ticket.getDelivery().descriptionLine2);
            }
        }
        // set Button for disclosure text
        AppCompatButton viewBarcodeBar = view.findViewById(R.id.tickets_view_caption_bar);
        viewBarcodeBar.setOnClickListener(ButtonListener);
    }

    @Override
    public void displayThirdPartyMobileTransferTicketInProgress(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Mobile-transfer in-progress state, with the same date selection as the generic
        // in-progress variant.
        View layout = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_in_progress, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(layout);

        TextView descriptionMessageTextView = layout.findViewById(R.id.tickets_tv_third_party_in_progress_message);
        Date dateFromServer = mView.getMPresenter().getModel().getDeliveryDate();
        Date eventDate = mView.getMPresenter().getModel().getEventDate();

        // The delivery date is used when both dates exist and the event comes after delivery;
        // otherwise the event date is used; with no event date, the no-date text is used.
        if (dateFromServer != null && eventDate != null && eventDate.after(dateFromServer)) {
            descriptionMessageTextView.setText(mView.getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, dateFromServer));
        } else if (eventDate != null) {
            descriptionMessageTextView.setText(mView.getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, eventDate));
        } else {
            descriptionMessageTextView.setText(mView.getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_text_no_date));
        }

        Button disclosureButton = layout.findViewById(R.id.tickets_view_caption_bar);
        disclosureButton.setOnClickListener(ButtonListener);

        Button buttonMoreInfo = layout.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setOnClickListener(ButtonListener);

        TextView ticketStateView = layout.findViewById(R.id.tickets_tv_third_party_ticket_state);
    }

    @Override
    public void displayThirdPartyMobileTransferTicketCompleted(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Mobile-transfer completed state: the entry gate fills the description, and a "get
        // tickets" button is shown.
        View layout = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_completed, mflTicketState, false);

        mflTicketState.removeAllViews();
        mflTicketState.addView(layout);

        TextView entryDescription = layout.findViewById(R.id.tickets_tv_entry_description);
        String description = ticket.getEntryGate();
        // An empty gate keeps the layout's description text.
        if(!TextUtils.isEmpty(description)) {
            entryDescription.setText(description);
        }

        Button getTicketsButton = layout.findViewById(R.id.tickets_btn_get_tickets);
        getTicketsButton.setOnClickListener(ButtonListener);

        Button disclosureButton = layout.findViewById(R.id.tickets_view_caption_bar);
        disclosureButton.setOnClickListener(ButtonListener);
    }

    @Override
    public void displayThirdPartyMobileTransferTicketDelayed(TmxEventTicketsResponseBody.EventTicket ticket) {
        // Reuses the in-progress layout and overrides its state and message texts with the delayed
        // wording.
        View layout = LayoutInflater.from(mView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_in_progress, mflTicketState, false);

        mflTicketState.removeAllViews();
        mflTicketState.addView(layout);

        TextView ticketStateView = layout.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketStateView.setText(mView.getString(R.string.tickets_order_delayed));

        TextView inProgressMessageView = layout.findViewById(R.id.tickets_tv_third_party_in_progress_message);
        inProgressMessageView.setText(mView.getString(R.string.tickets_third_party_mobile_transfer_ticket_delayed_text));

        Button disclosureButton = layout.findViewById(R.id.tickets_view_caption_bar);
        disclosureButton.setOnClickListener(ButtonListener);

        Button buttonMoreInfo = layout.findViewById(R.id.tickets_view_more_info);
        buttonMoreInfo.setOnClickListener(ButtonListener);
    }

    // endregion

    // region Streaming Ticket States

    @Override
    public void setupStreamingTicketWithTimer(long remainingMillis) {
        // Streaming ticket that is not available yet: a details button plus a countdown.
        View view = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_streaming_ticket_with_timer, mflTicketState, false);
        mflTicketState.removeAllViews();
        Button buttonDetails = view.findViewById(R.id.tickets_btn_details);
        buttonDetails.setOnClickListener(ButtonListener);

        CountdownTimerView countdown = view.findViewById(R.id.tickets_cdt_watch_on);
        // Same timer setup as setupAvailableTicketWithTimer: a relative duration, and on expiry
        // the hosting view is notified; the view is attached last.
        countdown.setCountDownDuration(remainingMillis);
        countdown.setCountDownExpiredListener(mView);
        countdown.setVisibility(View.VISIBLE);
        mflTicketState.addView(view);
    }

    @Override
    public void setupStreamingAvailableTicket(String aboveButtonText, TmxEventListResponseBody.PromoterBranding promoterBranding) {
        // Streaming ticket that can be watched now.
        View streamingTicket = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.tickets_view_streaming_ticket, mflTicketState, false);
        mflTicketState.removeAllViews();
        mflTicketState.addView(streamingTicket);

        TextView tvTitle = streamingTicket.findViewById(R.id.tickets_tv_title);
        // The text above the buttons is shown only when present; otherwise it is GONE, so it
        // leaves no gap.
        if (!TextUtils.isEmpty(aboveButtonText)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(aboveButtonText);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        Button buttonDetails = streamingTicket.findViewById(R.id.tickets_btn_details);
        buttonDetails.setOnClickListener(ButtonListener);

        Button watchOnButton = streamingTicket.findViewById(R.id.tickets_btn_watch_live_stream);
        // The watch button appears only when the model has a live-stream link; otherwise it is
        // removed.
        if (!TextUtils.isEmpty(mView.getMPresenter().getModel().getLinkForLiveStream())) {
            watchOnButton.setVisibility(View.VISIBLE);
            // A promoter color, if given, is parsed with Color.parseColor and replaces the button
            // background; without one, the layout's default background stays.
            if (promoterBranding != null && promoterBranding.color != null) {
                watchOnButton.setBackgroundColor(Color.parseColor(promoterBranding.color));
            }
            watchOnButton.setOnClickListener(ButtonListener);
        } else {
            watchOnButton.setVisibility(View.GONE);
        }
    }

    // endregion

    // region State View Buttons

    /**
     * Toggles the PDF downloading progress views.
     */
    public void showDownloadingProgress(boolean show) {
        // Works on whichever delivery panel is currently in the host view and does nothing once
        // the host view is gone.
        View rootView = mView.getView();
        if (rootView == null) {
            return;
        }
        ProgressBar downloadingToAndroidPayProgressBar = rootView.findViewById(R.id.tickets_pb_downloading_pdf);

        AppCompatImageView deliveryImage = rootView.findViewById(R.id.tickets_btn_combined_view_delivery_image);
        AppCompatTextView deliveryTitle = rootView.findViewById(R.id.tickets_tv_downloading_pdf);
        AppCompatTextView scanBarcode = rootView.findViewById(R.id.tickets_btn_combined_view_mobile_delivery_text_scan_barcode);
        LinearLayout addToWalletButton = rootView.findViewById(R.id.tickets_btn_view_pdf);

        // All four core views must be present, so a panel without them is left untouched. Showing
        // progress swaps the icon and scan text for the spinner and the "downloading" title, and
        // hiding does the reverse.
        if (downloadingToAndroidPayProgressBar != null && deliveryTitle != null && deliveryImage != null && scanBarcode != null) {
            downloadingToAndroidPayProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            deliveryTitle.setVisibility(show ? View.VISIBLE : View.GONE);
            deliveryImage.setVisibility(show ? View.GONE : View.VISIBLE);
            // The view-PDF button is optional in the layout, so its visibility is toggled only
            // when it is found.
            if(addToWalletButton != null){
                addToWalletButton.setVisibility(show ? View.GONE : View.VISIBLE);
            }
            scanBarcode.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Restores the default delivery views after an Android Pay error.
     */
    public void onAndroidPayPresenceError() {
        // Puts the delivery row back in its default look: black download button, save button
        // hidden, icon and scan text visible. It does nothing when the host view is null.
        View rootView = mView.getView();
        if (rootView != null) {
            RelativeLayout pdfButton = rootView.findViewById(R.id.tickets_btn_download_pdf);
            pdfButton.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.tickets_tm_black));

            AppCompatButton saveToAndroidPayButton = rootView.findViewById(R.id.tickets_btn_save_to_android_pay);

            saveToAndroidPayButton.setVisibility(View.GONE);

            AppCompatImageView deliveryImage = rootView.findViewById(R.id.tickets_btn_combined_view_delivery_image);
            AppCompatTextView scanBarcode = rootView.findViewById(R.id.tickets_btn_combined_view_mobile_delivery_text_scan_barcode);

            deliveryImage.setVisibility(View.VISIBLE);
            scanBarcode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the edit-listing button with its spinner while an edit is in progress; views
     * missing from the current panel are skipped.
     */
    public void showProgressBarOnEditListingBtn() {
        View rootView = mView.getView();
        if (rootView != null) {

            Button editListingBtn = rootView.findViewById(R.id.tickets_btn_edit_posting);
            if (editListingBtn != null) {
                editListingBtn.setVisibility(View.GONE);
            }

            ProgressBar progressBar = rootView.findViewById(R.id.tickets_progressbar_for_edit_posting);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reverses showProgressBarOnEditListingBtn: the edit button is shown again and the spinner is
     * hidden.
     */
    public void hideProgressBarOnEditListingBtn() {
        View rootView = mView.getView();
        if (rootView != null) {

            Button editListingBtn = rootView.findViewById(R.id.tickets_btn_edit_posting);
            if (editListingBtn != null) {
                editListingBtn.setVisibility(View.VISIBLE);
            }

            ProgressBar progressBar = rootView.findViewById(R.id.tickets_progressbar_for_edit_posting);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the whole edit-listing frame rather than just the button, so the button and
     * its spinner appear or disappear together.
     */
    public void showEditPostingButton() {
        View rootView = mView.getView();
        if (rootView != null) {
            View editListingView = rootView.findViewById(R.id.tickets_fl_edit_listing);
            editListingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEditPostingButton() {
        View rootView = mView.getView();
        if (rootView != null) {
            View editListingView = rootView.findViewById(R.id.tickets_fl_edit_listing);
            editListingView.setVisibility(View.GONE);
        }
    }

    /**
     * This group of toggles finds its button by id in the host view each time. When the host view
     * or the button is absent, for example because another state panel is showing, the call does
     * nothing.
     */
    public void toggleEditPostingAvailability(boolean isEnabled) {
        View rootView = mView.getView();
        if (rootView == null) return;

        Button editListingBtn = rootView.findViewById(R.id.tickets_btn_edit_posting);
        if (editListingBtn != null) {
            editListingBtn.setEnabled(isEnabled);
        }
    }

    public void toggleEditPostingVisibility(boolean isVisible) {
        View rootView = mView.getView();
        if (rootView == null) return;

        Button editListingBtn = rootView.findViewById(R.id.tickets_btn_edit_posting);
        if (editListingBtn != null) {
            editListingBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Enabling and disabling are kept apart from visibility, so a button can stay visible but not
     * respond while a request is running.
     */
    public void toggleCancelPostingAvailability(boolean isEnabled) {
        View rootView = mView.getView();
        if (rootView == null) return;

        Button cancelListingBtn = rootView.findViewById(R.id.tickets_btn_cancel_posting);
        if (cancelListingBtn != null) {
            cancelListingBtn.setEnabled(isEnabled);
        }
    }

    /**
     * The local variable is named like the cancel button, but this method looks up the
     * manage-posting button.
     */
    public void toggleManagePostingAvailability(boolean isEnabled) {
        View rootView = mView.getView();
        if (rootView == null) return;

        Button cancelListingBtn = rootView.findViewById(R.id.tickets_btn_manage_posting);
        if (cancelListingBtn != null) {
            cancelListingBtn.setEnabled(isEnabled);
        }
    }

    public void toggleCancelPostingVisibility(boolean isVisible) {
        View rootView = mView.getView();
        if (rootView == null) return;

        Button cancelListingBtn = rootView.findViewById(R.id.tickets_btn_cancel_posting);
        if (cancelListingBtn != null) {
            cancelListingBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void toggleManagePostingVisibility(boolean isVisible) {
        View rootView = mView.getView();
        if (rootView == null) return;

        Button ticketManageBtn = rootView.findViewById(R.id.tickets_btn_manage_posting);
        if (ticketManageBtn != null) {
            ticketManageBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The same cancel-transfer button that setupCancelActionForPendingTransfer configures, but
     * found through the host view instead of transferPendingView.
     */
    public void toggleCancelTransferAvailability(boolean isEnabled) {
        View rootView = mView.getView();
        if (rootView == null) return;

        AppCompatButton cancelTransferButton = rootView.findViewById(R.id.tickets_btn_cancel_transfer);

        if (cancelTransferButton != null) {
            cancelTransferButton.setEnabled(isEnabled);
        }
    }

    public void toggleCancelTransferVisibility(boolean isVisible) {
        View rootView = mView.getView();
        if (rootView == null) return;

        AppCompatButton cancelTransferButton = rootView.findViewById(R.id.tickets_btn_cancel_transfer);

        if (cancelTransferButton != null) {
            cancelTransferButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showViewTicketLoadingProgressBar(boolean show) {
        // Swaps the barcode button's icon and label for a spinner while a ticket is loading; it
        // does nothing unless all three views are found.
        View rootView = mView.getView();
        if (rootView == null) {
            return;
        }

        ImageView barcodeIcon = rootView.findViewById(R.id.view_barcode_vector_id);
        TextView barcodeText = rootView.findViewById(R.id.tv_view_barcode_id);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_view_ticket_id);

        if (barcodeIcon != null && barcodeText != null && progressBar != null) {
            if (show) {
                // INVISIBLE keeps the icon and label measured, so the button keeps its size while
                // the spinner is shown in their place.
                barcodeIcon.setVisibility(View.INVISIBLE);
                barcodeText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                barcodeIcon.setVisibility(View.VISIBLE);
                barcodeText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showDeviceLimitBottomSheetError(@Nullable String ticketId) {
        View rootView = mView.getView();
        if (rootView == null) {
            return;
        }
        // The sheet's layout is inflated against the container only for its layout params; it is
        // never added to the container and lives inside the dialog.
        View view = LayoutInflater.from(rootView.getContext())
                .inflate(R.layout.tickets_view_bottom_sheet_dialog_device_limit_reached, mflTicketState, false);
        Button addToGoogleWalletBtn = view.findViewById(R.id.bottom_sheet_btn_save_to_google_wallet);
        // The wallet button sends the ticket id to the binding handler, opens the sign-in tab on
        // the activity and records a wallet analytics event.
        addToGoogleWalletBtn.setOnClickListener(view1 -> {
            FragmentActivity activity = mView.getActivity();
            // The tab needs a live activity, so a tap after the activity is gone does nothing.
            if (activity == null) return;
            TicketGoogleBinding.INSTANCE.getHandler().sendTicketId(ticketId);
            new GoogleSignInClient().openTab(activity);
            TmxProxyAnalyticsApi.getInstance(rootView.getContext()).trackWallet(ticketId);
        });

        Button viewSalesPagesBtn = view.findViewById(R.id.btn_show_fan_support_pages);
        // Opens the support page in whatever app handles ACTION_VIEW for that web address.
        viewSalesPagesBtn.setOnClickListener(view2 -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://help.example/hc/en-us/articles/contact-us"));
            rootView.getContext().startActivity(browserIntent);
        });


        // A new dialog is created for each call; the genericErrorBottomSheetDialog field is not
        // used for it.
        BottomSheetDialog dialog = new BottomSheetDialog(rootView.getContext());
        dialog.setContentView(view);
        dialog.show();
        // Whenever the sheet is dismissed, the barcode icon and label hidden by the loading state
        // come back and the spinner is hidden.
        dialog.setOnDismissListener(dialogInterface -> showViewTicketLoadingProgressBar(false));
    }

    // endregion

}
