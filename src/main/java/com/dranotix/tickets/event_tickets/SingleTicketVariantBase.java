/*
 * Shared state for single-ticket display variants: the ticket view, the frame that holds
 * state-specific content, date formats and one click listener. The listener routes a tap by the
 * clicked view's id to a presenter action on mView. Ids are checked in a fixed order, and an id it
 * does not know does nothing. The presenter is fetched from mView on each tap rather than stored.
 */
package com.dranotix.tickets.event_tickets;

import android.view.View;
import android.widget.FrameLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

class SingleTicketVariantBase {
    static final String TAG = "SingleTicketVariantBase";
    final TmxSingleTicketView mView;
    final FrameLayout mflTicketState;
    /**
     * The first pattern matches a literal Z suffix; the second expects a numeric zone offset such
     * as +0000 in that position.
     */
    static final DateFormat ORIGINAL_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    static final DateFormat ADDITIONAL_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    AnalyticsConstants.EntryType entryType;
    DateFormat dateFormat;

    SingleTicketVariantBase(TmxSingleTicketView singleTicketView, FrameLayout ticketStateFrame) {
        mView = singleTicketView;
        mflTicketState = ticketStateFrame;
        // The pattern comes from a string resource and is applied in the device's default locale.
        dateFormat = new SimpleDateFormat(singleTicketView.getString(R.string.tickets_date_format_transfer), Locale.getDefault());

        // The set exists here because field initializers run before the constructor body, even
        // though it is declared below.
        ticketInfoIds.add(R.id.tickets_ib_info_icon);
        ticketInfoIds.add(R.id.tickets_view_more_info);
        ticketInfoIds.add(R.id.tickets_view_tracking_info);
        ticketInfoIds.add(R.id.tickets_btn_get_tickets);
    }

    /**
     * Ids of the views that all map to ticketInfoIconTapped.
     */
    private Set<Integer> ticketInfoIds = new HashSet<>();

    final View.OnClickListener ButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tickets_btn_edit_posting) {
                mView.getMPresenter().editPostedTicketTapped();
            }
            else if (v.getId() == R.id.tickets_btn_cancel_posting) {
                mView.getMPresenter().cancelPostedTicketTapped();
            }
            else if (v.getId() == R.id.tickets_btn_manage_posting) {
                mView.getMPresenter().managePostedTicketTapped();
            }
            else if (v.getId() == R.id.tickets_btn_cancel_transfer) {
                mView.getMPresenter().cancelTransferTapped();
            }
            else if (v.getId() == R.id.tickets_view_caption_bar || v.getId() == R.id.tickets_btn_details || v.getId() == R.id.tickets_ticket_not_ready_button_details) {
                mView.getMPresenter().ticketDetailsTapped();
            }
            else if (ticketInfoIds.contains(v.getId())) {
                mView.getMPresenter().ticketInfoIconTapped();
            }
            else if (v.getId() == R.id.tickets_btn_download_pdf) {
                mView.getMPresenter().downloadThirdPartyTicket();
            }
            else if (v.getId() == R.id.tickets_btn_combined_view_delivery_button || v.getId() == R.id.tickets_view_barcode_id || v.getId() == R.id.tickets_ticket_not_ready_button_barcode) {
                mView.getMPresenter().viewBarcodeTapped();
            }
            else if (v.getId() == R.id.tickets_ticket_view_flash_seats_btn) {
                mView.getMPresenter().viewFlashSeatsTapped();
            }
            else if (v.getId() == R.id.tickets_ticket_track_package_btn) {
                mView.getMPresenter().viewUPSTrackPackageTapped();
            }
            else if (v.getId() == R.id.tickets_ticket_view_parkwhiz_btn) {
                mView.getMPresenter().viewParkwhizTapped();
            }
            else if (v.getId() == R.id.tickets_ticket_view_superbowl_btn) {
                mView.getMPresenter().viewSuperbowlTapped();
            }
            else if (v.getId() == R.id.tickets_btn_watch_live_stream) {
                mView.getMPresenter().watchOnTapped();
            }
        }
    };
}
