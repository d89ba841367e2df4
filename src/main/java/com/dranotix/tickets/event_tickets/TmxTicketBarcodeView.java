/*
 * Shows one event ticket in a Fragment. The ticket arrives as a serialized argument, a presenter
 * is built around a model of it, and the presenter then calls back into this view to fill in seat
 * data, the barcode or delivery panel, the wallet buttons and the branding colors. onCreate builds
 * the presenter and reports the first barcode render. onCreateView looks up the views, and
 * onViewCreated then binds and starts the presenter, so those lookups exist before any presenter
 * callback uses them. Several display methods inflate a layout into the barcode wrapper frame, and
 * each call adds to it rather than replacing what is there.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.dranotix.presence.SecureEntryView;
import com.dranotix.tickets.R;
import com.dranotix.tickets.common.ContextExtKt;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI;
import com.dranotix.tickets.safetix.GoogleSignInClient;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TmxWebUriHelper;

import java.util.List;

public final class TmxTicketBarcodeView extends Fragment implements TmxTicketBarcodeContract.View {
    /**
     * Sentinel that getBrandingColorParsed returns when a color string cannot be parsed; callers
     * compare against it to decide whether to apply a color at all.
     */
    private static final int INVALID_BRANDING_COLOR = -1;
    /**
     * Tag for the Log.e calls made when a display method finds no context or view.
     */
    static final String TAG = "TmxTicketBarcodeView";

    private TextView mTvVipText;
    private TextView mTvRow;
    private TextView mTvSection;
    private TextView mTvSeat;
    private TextView mTvEntry;
    private TextView mTvCustomerNumber;
    private TextView mTvSeatType;
    private LinearLayout mLayoutSeatData;
    private TextView mTvSectionTitle;
    private TextView mTvRowTitle;
    private TextView mTvSeatTitle;
    private TextView mTvGeneralAdmissionLabel;

    private ProgressBar mProgressBar;

    /**
     * Stays null when the fragment has no arguments; onViewCreated and
     * sendRenderBarcodeToAnalytics check for that and skip their work.
     */
    private TmxTicketBarcodePresenter mPresenter;
    /**
     * True until the first onStop; it lets onResume tell a return to the screen apart from the
     * first showing, which onCreate already reported.
     */
    private boolean firstTimeOpen = true;

    /**
     * Root barcode container whose background the colorization step may recolor.
     */
    private ConstraintLayout mBackground;

    /**
     * Ticket info block; displaySuperBowlTicket hides it because that layout carries its own
     * section, row and seat texts.
     */
    private ConstraintLayout mGeneralInfoWrapper;

    /**
     * A null bundle leaves the arguments unset, so setupPresenter builds no presenter and the view
     * is never bound or started.
     */
    public static TmxTicketBarcodeView newInstance(Bundle bundle) {
        TmxTicketBarcodeView fragment = new TmxTicketBarcodeView();
        if(bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the analytics call, because sendRenderBarcodeToAnalytics
        // returns early while mPresenter is null.
        setupPresenter();
        sendRenderBarcodeToAnalytics(true /*firstTime*/);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.tickets_fragment_ticket_with_delivery_option, container, false);
        mBackground = view.findViewById(R.id.tickets_cl_barcode);
        mGeneralInfoWrapper = view.findViewById(R.id.tickets_cl_ticket_info_wrapper);
        mTvVipText = view.findViewById(R.id.tickets_tv_vip_text);
        mTvEntry = view.findViewById(R.id.tickets_tv_ticket_barcode_gate);
        mTvSection = view.findViewById(R.id.tickets_tv_value_section_barcode);
        mTvRow = view.findViewById(R.id.tickets_tv_value_row_barcode);
        mTvSeat = view.findViewById(R.id.tickets_tv_value_seat_barcode);
        mProgressBar = view.findViewById(R.id.tickets_progress_bar);
        mTvCustomerNumber = view.findViewById(R.id.tickets_tv_customer_reference_number);
        mLayoutSeatData = view.findViewById(R.id.tickets_seat_data);
        mTvSeatType = view.findViewById(R.id.tickets_tv_seat_type);
        mTvSectionTitle  = view.findViewById(R.id.tickets_title_left_bar);
        mTvRowTitle  = view.findViewById(R.id.tickets_title_center_bar);
        mTvSeatTitle  = view.findViewById(R.id.tickets_title_right_bar);
        mTvGeneralAdmissionLabel = view.findViewById(R.id.tickets_general_admission_label);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a presenter, which happens when there were no arguments, the inflated layout
        // stays as it was inflated.
        if (mPresenter == null) return;
        mPresenter.setView(this);
        // The presenter receives the connectivity state as it is at this moment, plus the
        // resources it may need for strings.
        mPresenter.start(TmxNetworkUtil.isDeviceConnected(), getResources());
        // Runs after start, so the colors are applied to views the presenter has already filled.
        mPresenter.handleLiveNationColorization();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first creation; the flag stops that pass from sending
        // a second render on top of the first one sent by onCreate.
        if (!firstTimeOpen) {
            sendRenderBarcodeToAnalytics(false /*firstTime*/);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From now on, each onResume, for example after coming back from an opened wallet or
        // browser screen, reports a non-first render.
        firstTimeOpen = false;
    }


    private void setupPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is absent, eventTicket is null and that null is passed into the model as
            // it is.
            TmxEventTicketsResponseBody.EventTicket eventTicket = (TmxEventTicketsResponseBody.EventTicket) arguments
                    .getSerializable("ticket_info_object_key");

            // Read once here; the model keeps this flag for the life of the fragment.
            boolean mBarcodeV2Enabled = ConfigManager.getInstance(getContext()).mBarcodeV2Enabled;
            TmxTicketBarcodeModel model = new TmxTicketBarcodeModel(eventTicket, mBarcodeV2Enabled);
            // The labels object supplies default texts from string resources, plus display texts
            // worked out from the model's ticket by SeatSupressionManagerKt.
            mPresenter = new TmxTicketBarcodePresenter(model, ConfigManager.getInstance(getContext()), new SeatSupressionLabels() {
                @Override
                public String getDefaultSeatLabel() {
                    return getString(R.string.tickets_seat_label);
                }

                @Override
                public String getDefaultRowLabel() {
                    return getString(R.string.tickets_row_label);
                }

                @Override
                public String getDefaultSectionLabel() {
                    return getString(R.string.tickets_section_label);
                }

                @Override
                public String getGeneralAdmission() {
                    return getString(R.string.tickets_general_admission_label);
                }

                @Override
                public String getDisplaySeatLabel() {
                    // Reads the model's ticket on each call rather than a copy captured when this
                    // object was built.
                    return SeatSupressionManagerKt.getSeatInfo(model.getEventTicket());
                }

                @Override
                public String getDisplayRowLabel() {
                    return SeatSupressionManagerKt
                            .getDisplayTextForLabel(model.getEventTicket().mRowLabel);
                }

                @Override
                public String getDisplaySectionLabel() {
                    return SeatSupressionManagerKt
                            .getDisplayTextForLabel(model.getEventTicket().mSectionLabel);
                }

            });

        }
    }

    @Override
    public void updateTickets(TmxEventTicketsResponseBody.EventTicket eventTicket) {
        mPresenter.updateTickets(eventTicket);
    }

    @Override
    public void displaySaveToPhoneButton(final boolean isVisible) {
        // getView is null before onCreateView and after onDestroyView, so a presenter callback in
        // those windows does nothing.
        if (getView() == null) return;

        Button androidSaveButton = getView().findViewById(R.id.tickets_btn_save_to_android_pay);
        androidSaveButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        // The listener is attached only when the button is shown; a hidden button is GONE and so
        // cannot be tapped.
        if (isVisible) {
            androidSaveButton.setOnClickListener(saveToAndroidPayListener);
        }
    }

    @Override
    public void displayGoogleWalletButton(final boolean isVisible) {
        if (getView() == null) return;

        Button googleSaveButton = getView().findViewById(R.id.tickets_btn_save_to_google_wallet);
        googleSaveButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            googleSaveButton.setOnClickListener(saveToGoogleWalletListener);
        }
    }


    @Override
    public void displayTicketHeading(String heading) {
        // INVISIBLE rather than GONE keeps the heading's space, so the layout below does not shift
        // when no heading is given.
        if (!TextUtils.isEmpty(heading)) {
            mTvVipText.setText(heading);
            mTvVipText.setVisibility(View.VISIBLE);
        } else {
            mTvVipText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void displaySecuredEntryView(final String token, boolean isThirdParty) {
        // The layout is inflated and added into the view tree, so both a context and an inflated
        // fragment view are required.
        if (getContext() == null || getView() == null) return;

        FrameLayout barcodeWrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
        View barcodeView = LayoutInflater.from(getContext())
                .inflate(R.layout.tickets_view_secure_entry, barcodeWrapper, false);

        SecureEntryView secureEntryView = barcodeView.findViewById(R.id.tickets_secure_entry_view);
        TextView messageView = barcodeView.findViewById(R.id.tickets_secure_entry_null_message);
        // A null token shows the fallback message instead of the barcode; a non-null token goes to
        // SecureEntryView together with the third-party flag, and animation is switched on after
        // the token is set.
        if (token != null) {
            messageView.setVisibility(View.GONE);
            secureEntryView.setVisibility(View.VISIBLE);
            secureEntryView.setContentDescription(getString(R.string.tickets_screenshot_subtitle_text));
            secureEntryView.setPdf417Subtitle(getString(R.string.tickets_screenshot_subtitle_text));
            secureEntryView.setToken(token, isThirdParty);
            secureEntryView.enableAnimation();
        } else {
            messageView.setVisibility(View.VISIBLE);
            secureEntryView.setVisibility(View.GONE);
        }

        // addView appends, so a second call would stack a second panel under the first in the
        // wrapper.
        barcodeWrapper.addView(barcodeView);
    }

    @Override
    public void displayDeliverableTicket(final String deliveryType, boolean isNfcSegment) {
        // A null delivery type adds nothing; the wrapper keeps whatever it already holds.
        if (deliveryType == null) return;

        if (getContext() != null && getView() != null) {
            FrameLayout barcodeWrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
            View barcodeView = LayoutInflater.from(getContext())
                    .inflate(R.layout.tickets_view_barcode_delivery_option, barcodeWrapper, false);
            AppCompatTextView mTvDeliveryTypeName = barcodeView.findViewById(R.id.tickets_tv_non_mobile_delivery_name);
            AppCompatTextView mTvDeliveryTypeDescription = barcodeView.findViewById(R.id.tickets_tv_non_mobile_delivery_description);
            AppCompatImageView mIvIconDeliveryType = barcodeView.findViewById(R.id.tickets_iv_non_mobile_delivery);

            // The type is matched without regard to case, so "printer" and "PRINTER" both pick the
            // print-at-home texts. A type that matches none of the four branches still adds the
            // panel, showing the layout's own default texts and icon.
            if ("CREDITCARD".equalsIgnoreCase(deliveryType)) {
                mTvDeliveryTypeName.setText(R.string.tickets_delivery_type_name_credit_card);
                mTvDeliveryTypeDescription.setText(R.string.tickets_delivery_type_description_credit_card);
                mIvIconDeliveryType.setImageResource(R.drawable.tickets_credit_card_delivery_page);
                // The drawable id is also stored as the view tag, so the chosen icon can be read
                // back from the view later.
                mIvIconDeliveryType.setTag(R.drawable.tickets_credit_card_delivery_page);
            } else if ("BOXOFFICE".equalsIgnoreCase(deliveryType)) {
                getBoxOfficePickupInfoByMarketplace(mTvDeliveryTypeName, mTvDeliveryTypeDescription);
                mIvIconDeliveryType.setImageResource(R.drawable.tickets_pickup_info_delivery_page);
                mIvIconDeliveryType.setTag(R.drawable.tickets_pickup_info_delivery_page);
            } else if ("PRINTER".equalsIgnoreCase(deliveryType)) {
                mTvDeliveryTypeName.setText(R.string.tickets_delivery_type_name_print_at_home);
                mTvDeliveryTypeDescription.setText(R.string.tickets_delivery_type_description_print_at_home);
                mIvIconDeliveryType.setImageResource(R.drawable.tickets_print_at_home_delivery_page);
                mIvIconDeliveryType.setTag(R.drawable.tickets_print_at_home_delivery_page);
            } else if ("MAIL".equalsIgnoreCase(deliveryType)) {
                mTvDeliveryTypeName.setText(R.string.tickets_delivery_type_name_mail);
                mTvDeliveryTypeDescription.setText(R.string.tickets_delivery_type_description_mail);
                mIvIconDeliveryType.setImageResource(R.drawable.tickets_sent_by_mail_icon);
                mIvIconDeliveryType.setTag(R.drawable.tickets_sent_by_mail_icon);
            }
            barcodeWrapper.addView(barcodeView);
        } else {
            Log.e(TAG, "Null context.");
        }
    }

    /**
     * Static because it only needs the two text views; it takes the context from the name view to
     * reach ConfigManager and picks the Mx pair of strings when isMx is true.
     */
    private static void getBoxOfficePickupInfoByMarketplace(AppCompatTextView mTvDeliveryTypeName, AppCompatTextView mTvDeliveryTypeDescription) {
        int nameResId = R.string.tickets_delivery_type_name_pickup_info;
        int descriptionResId = R.string.tickets_delivery_type_description_pickup_info;

        Context context = mTvDeliveryTypeName.getContext();
        ConfigManager cm = ConfigManager.getInstance(context);
        if (cm.isMx()) {
            nameResId = R.string.tickets_delivery_type_name_pickup_info_mx;
            descriptionResId = R.string.tickets_delivery_type_description_pickup_info_mx;
        }
        mTvDeliveryTypeName.setText(nameResId);
        mTvDeliveryTypeDescription.setText(descriptionResId);
    }

    @Override
    public void displayDelayedTicket() {
        // Adds the delayed-ticket panel to the wrapper; unlike the methods around it, this one
        // does not check first whether the view or context exists.
        FrameLayout barcodeWrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
        View barcodeView = LayoutInflater.from(getContext())
                .inflate(R.layout.tickets_view_ticket_delayed, barcodeWrapper, false);

        barcodeWrapper.addView(barcodeView);
    }

    @Override
    public void displaySuperBowlTicket(String section, String row, String seat, TmxEventTicketsResponseBody.Delivery delivery) {
        // The info wrapper is hidden before the context check, so it stays hidden even when the
        // special layout cannot be added.
        mGeneralInfoWrapper.setVisibility(View.GONE);

        if (getContext() != null && getView() != null) {
            FrameLayout barcodeWrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
            View barcodeView = LayoutInflater.from(getContext())
                    .inflate(R.layout.tickets_view_superbowl_ticket, barcodeWrapper, false);

            AppCompatTextView sectionTextView = barcodeView.findViewById(R.id.tickets_desc_right_bar_section);
            AppCompatTextView rowTextView = barcodeView.findViewById(R.id.tickets_desc_center_bar_row);
            AppCompatTextView seatTextView = barcodeView.findViewById(R.id.tickets_desc_left_bar_seat);
            AppCompatTextView seatType = barcodeView.findViewById(R.id.tickets_seat_type);
            sectionTextView.setText(section);
            rowTextView.setText(row);
            seatTextView.setText(seat);
            // This layout's seat-type text is always hidden here, whatever the seat suppression
            // data says.
            seatType.setVisibility(View.GONE);

            AppCompatTextView location = barcodeView.findViewById(R.id.tickets_ticket_view_superbowl_location_label);
            AppCompatTextView locationDescription = barcodeView.findViewById(R.id.tickets_ticket_view_superbowl_location);
            // With a null delivery, both location texts keep the layout's defaults; an empty line
            // becomes "".
            if (delivery != null) {
                location.setText(!TextUtils.isEmpty(delivery.descriptionLine1) ? delivery.descriptionLine1 : "");
                locationDescription.setText(!TextUtils.isEmpty(delivery.descriptionLine2) ? delivery.descriptionLine2 : "");
            }

            barcodeWrapper.addView(barcodeView);
        } else {
            Log.e(TAG, "Null context.");
        }
    }

    @Override
    public void displayAssignTicket(TicketPreviewUI ticket, int urlId) {
        FrameLayout barcodeWrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
        View barcodeView = LayoutInflater.from(getContext())
                .inflate(R.layout.tickets_view_assign_barcode, barcodeWrapper, false);

        TextView assign = barcodeView.findViewById(R.id.tickets_tv_assign_barcode_title);
        LinearLayout assignLayout = barcodeView.findViewById(R.id.tickets_btn_assign_view_entry_details);
        // The button row takes the branding color worked out from the fragment view's context.
        assignLayout.setBackgroundColor(TMTicketsBrandingColor.getBrandingOrTMColor(getView().getContext()));

        String title = ticket.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.tickets_assign_your_ticket);
        }
        String subTitle = ticket.getSubtitle();

        // An empty title falls back to the default string. With the title "Assign" and the
        // subtitle "Floor", the text is "Assign - Floor"; with an empty subtitle it is just
        // "Assign".
        assign.setText(!TextUtils.isEmpty(subTitle) ? title + " - " + subTitle : title);
        // urlId is a string resource id; it is only resolved to a URL when the row is tapped, and
        // the result opens in the app's web view screen.
        assignLayout.setOnClickListener(v -> startActivity(TmxWebUriHelper.openWebUriWebView(getContext(), getString(urlId))));

        barcodeWrapper.addView(barcodeView);
    }

    @Override
    public void showProgress(final boolean isLoading) {
        // The presenter may report loading before onCreateView has set the bar, so a null bar is
        // skipped.
        if (mProgressBar == null) return;
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayAndroidPay(String token, String eventId) {
        if (getContext() == null) return;

        // The token is used directly as a URI and handed to whatever activity handles ACTION_VIEW
        // for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(token));
        startActivity(intent);

        // Wallet usage is tracked only after the intent has been started.
        TmxProxyAnalyticsApi.getInstance(getContext()).trackWallet(eventId);
    }

    @Override
    public void displayGoogleWallet(String token, final TmxEventTicketsResponseBody.EventTicket ticket) {
        // requireContext throws when the fragment is detached, so the presenter must call this
        // while it is attached; a null ticket sends nothing.
        if (ContextExtKt.getActivity(requireContext()) != null && ticket != null) {
            // A null ticket id is sent as an empty string, so the handler always receives a
            // non-null value.
            TicketGoogleBinding.INSTANCE.getHandler().sendTicketId(ticket.mTicketId != null ? ticket.mTicketId : "");
            new GoogleSignInClient().openTab(requireActivity());

            TmxProxyAnalyticsApi.getInstance(getContext()).trackWallet(ticket.mEventId);
        }
    }

    @Override
    public void showNoInternetDialog() {
        if (getActivity() != null) {
            // Uses the branded dialog style; the single neutral button only dismisses the dialog.
            new AlertDialog.Builder(getActivity(), R.style.TMTicketsBrandingColorDialogStyle)
                    .setMessage(R.string.tickets_tmx_error_view_offline_error_single_line)
                    .setNeutralButton(R.string.tickets_okay, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void disableScreenCapture() {
        // Disable (security reasons) the screen capture for non-debug builds
        if (!CommonUtils.isDebuggable(getContext())) {
            // FLAG_SECURE is set on the host activity's window, so it covers the whole screen, not
            // just this fragment, and stays set after the fragment goes away.
            final Window window = getActivity() != null ? getActivity().getWindow() : null;
            if (window != null) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                );
            }
        }
    }

    @Override
    public void displayCustomerReferenceNumber(String customerId) {
        // The reference number view starts out hidden in the layout and is shown only once a
        // number arrives.
        mTvCustomerNumber.setVisibility(View.VISIBLE);
        mTvCustomerNumber.setText(customerId);
    }

    @Override
    public void displayCustomerName(String name) {
        mLayoutSeatData.setVisibility(View.VISIBLE);
        // The label is the ticket-holder string passed through the shared placeholder format, the
        // same one used for seat restriction labels.
        View customerName = composeSeatDataView(String.format(getResources().getString(R.string.tickets_seat_label_placeholder),
                getResources().getString(R.string.tickets_seat_ticket_holder)), name);
        // Extra vertical padding separates the holder row from the restriction rows, which are
        // added without padding.
        customerName.setPadding(getResources().getDimensionPixelSize(R.dimen.tickets_text_margin),
                getResources().getDimensionPixelSize(R.dimen.tickets_seat_value_height),
                0,
                getResources().getDimensionPixelSize(R.dimen.tickets_seat_value_height));
        mLayoutSeatData.addView(customerName);
    }

    @Override
    public void displaySeatRestrictions(List<TMXSeatData.SeatRestriction> seatData) {
        mLayoutSeatData.setVisibility(View.VISIBLE);

        // Each restriction adds one row in list order, with its label uppercased in the default
        // locale before formatting; a label "Age" becomes "AGE" inside the placeholder. An empty
        // list just shows the container.
        for (TMXSeatData.SeatRestriction data : seatData) {
            View seatDataView = composeSeatDataView(String.format(getResources().getString(R.string.tickets_seat_label_placeholder), data.getLabel().toUpperCase()), data.getValue());
            mLayoutSeatData.addView(seatDataView);
        }
    }

    @Override
    public boolean isAppSupportingColorization() {
        // True when either of the two CommonUtils app checks matches this context.
        return CommonUtils.checkIfLnApp(getContext()) || CommonUtils.checkIfTmApp(getContext());
    }

    @Override
    public void applyLiveNationColorization(String backgroundColor,
                                            String labelColor,
                                            String foregroundColor) {
        // The contract passes background, label and foreground in that order, so the first goes
        // to the background and the last to the seat texts.
        int foregroundColorParsed = getBrandingColorParsed(foregroundColor);
        int labelColorParsed = getBrandingColorParsed(labelColor);
        int backgroundColorParsed = getBrandingColorParsed(backgroundColor);

        if (backgroundColorParsed != INVALID_BRANDING_COLOR) {
            mBackground.setBackgroundColor(backgroundColorParsed);
        }

        if (foregroundColorParsed != INVALID_BRANDING_COLOR) {
            mTvEntry.setTextColor(foregroundColorParsed);
            mTvSection.setTextColor(foregroundColorParsed);
            mTvRow.setTextColor(foregroundColorParsed);
            mTvSeat.setTextColor(foregroundColorParsed);
        }

        if (labelColorParsed != INVALID_BRANDING_COLOR) {
            mTvSectionTitle.setTextColor(labelColorParsed);
            mTvRowTitle.setTextColor(labelColorParsed);
            mTvSeatTitle.setTextColor(labelColorParsed);
            mTvSeatType.setTextColor(labelColorParsed);
            mTvVipText.setTextColor(labelColorParsed);
            mTvGeneralAdmissionLabel.setTextColor(labelColorParsed);
        }
    }

    @Override
    public void displayEntryGate(String entryGate) {
        mTvEntry.setText(entryGate);
    }

    @Override
    public void displaySeatSupressionViews(SeatSupression data) {
        // The full-width general admission banner depends only on this flag, in both branches
        // below.
        if (data.getSpecialCase().getShowGAFullWidthBanner()) {
            mTvSeatType.setVisibility(View.VISIBLE);
        } else {
            mTvSeatType.setVisibility(View.GONE);
        }

        // In this case only the section title and value stay visible, showing the general
        // admission text, and all the row, seat and side-label views are hidden.
        if (data.getSpecialCase().getSectionAsGATitleForBarcode() != null) {
            setupView(mTvSectionTitle, data.getSpecialCase().getSectionAsGATitleForBarcode().getTitle());
            setupView(mTvSection, data.getSpecialCase().getSectionAsGATitleForBarcode().getValue());
            mTvGeneralAdmissionLabel.setVisibility(View.GONE);
            mTvRowTitle.setVisibility(View.GONE);
            mTvRow.setVisibility(View.GONE);
            mTvSeatTitle.setVisibility(View.GONE);
            mTvSeat.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the side banner's space, so the seat columns stay in the same place
            // with or without it.
            if (data.getSpecialCase().getShowGASideBanner()) {
                mTvGeneralAdmissionLabel.setVisibility(View.VISIBLE);
            } else {
                mTvGeneralAdmissionLabel.setVisibility(View.INVISIBLE);
            }
            setupView(mTvSectionTitle, data.getSection().getTitle());
            setupView(mTvSection, data.getSection().getValue());

            setupView(mTvRowTitle, data.getRow().getTitle());
            setupView(mTvRow, data.getRow().getValue());

            setupView(mTvSeatTitle, data.getSeat().getTitle());
            setupView(mTvSeat, data.getSeat().getValue());
        }
    }

    /**
     * Three outcomes: null removes the view from the layout, an empty string keeps its slot but
     * hides it, and any other value is shown. A hidden view keeps its old text, since text is only
     * set in the visible case.
     */
    private void setupView(TextView tv, String value) {
        if (value == null) {
            tv.setVisibility(View.GONE);
        } else if (value.isEmpty()) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(value);
        }
    }

    /**
     * Builds a top-to-bottom gradient from the color to that color blended halfway with black,
     * with square corners. For "#FF0000" the top is 0xFFFF0000 and the bottom is 0xFF7F0000,
     * because 255 × 0.5 = 127.5, which is truncated to 127. An unparseable color gives null.
     */
    private GradientDrawable getGradientDrawable(String hex) {
        int blackColor = Color.BLACK;
        int solidColor = getBrandingColorParsed(hex);

        if (solidColor == INVALID_BRANDING_COLOR) return null;

        int[] colors = {solidColor, ColorUtils.blendARGB(solidColor, blackColor, 0.5f)};
        GradientDrawable gradDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors);

        gradDrawable.setCornerRadius(0f);

        return gradDrawable;
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names; any exception it
     * throws is turned into the sentinel, so callers never see a parse failure.
     */
    private int getBrandingColorParsed(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return INVALID_BRANDING_COLOR;
        }
    }

    private View composeSeatDataView(String label, String value) {
        // Inflated with no parent, so the row takes no layout params from a parent; the caller
        // adds it to mLayoutSeatData.
        View seatView = getLayoutInflater().inflate(R.layout.tickets_view_barcode_seat_data, null);
        TextView seatLabel = seatView.findViewById(R.id.tickets_seat_data_label);
        seatLabel.setText(label);

        TextView seatValue = seatView.findViewById(R.id.tickets_seat_data_value);
        seatValue.setText(value);
        return seatView;
    }

    /**
     * Connectivity is checked at tap time, not when the button was shown, so going offline
     * afterwards shows the offline dialog instead of calling the presenter.
     */
    private View.OnClickListener saveToAndroidPayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!TmxNetworkUtil.isDeviceConnected()) {
                showNoInternetDialog();
                return;
            }
            mPresenter.saveToAndroidPayClicked();
        }
    };

    /**
     * Same offline check as the Android Pay listener, but it asks the presenter for the Google
     * Wallet flow.
     */
    private View.OnClickListener saveToGoogleWalletListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!TmxNetworkUtil.isDeviceConnected()) {
                showNoInternetDialog();
                return;
            }
            mPresenter.saveToGoogleWalletClicked();
        }
    };

    /**
     * Called from onCreate and onResume, when the fragment is attached, so requireContext does not
     * throw there; the ticket and event ids come from the presenter.
     */
    private void sendRenderBarcodeToAnalytics(boolean isFirstTimeOpen) {
        if (mPresenter == null) return;
        TmxProxyAnalyticsApi.getInstance(requireContext()).renderBarcode(isFirstTimeOpen, mPresenter.getTicketId(), mPresenter.getEventId());
    }
}
