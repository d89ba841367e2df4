/*
 * Reads the extras from the view's launching intent and passes them, with a fixed order-state key,
 * to the view to build the third-party ticket info screen.
 */
package com.dranotix.tickets.event_tickets;

import android.os.Bundle;

public class TmxThirdPartyTicketInfoPresenter {
    private static final String TAG = TmxThirdPartyTicketInfoPresenter.class.getSimpleName();
    private static final String FRAG_THIRD_PARTY_ORDER_STATE = "third_party_ticket_order_state";
    TmxThirdPartyTicketInfoView mView;

    /*package*/ TmxThirdPartyTicketInfoPresenter(TmxThirdPartyTicketInfoView view) {
        this.mView = view;
    }

    /*package*/ void refreshView() {
        // Does nothing when the view or the extras are null.
        if (mView != null) {
            Bundle extras = mView.getIntent().getExtras();
            if (extras != null) {
                this.mView.loadThirdPartyTicketInfoView(extras, FRAG_THIRD_PARTY_ORDER_STATE);
            }
        }
    }
}
