/*
 * Callbacks for a transfer initiation: its start with the post body, the response with the tickets
 * involved, an error, or dismissal.
 */
package com.dranotix.tickets.transfer;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.List;

public interface TmxInitiateTransferListener {

  void onTransferInitiateStarted(InitiateTransferPostBody postBody);

  void onTransferInitiateResponse(List<TmxEventTicketsResponseBody.EventTicket> eventTickets, TmxInitiateTransferResponseBody response);

  void onTransferInitiateError(TmxTransferError error);

  void onTransferDismissed();

}
