/*
 * Receives the outcome of a transfer cancellation: the response with its event source, an error
 * code and message, or a cancel page URL.
 */
package com.dranotix.tickets.transfer;

import com.dranotix.tickets.eventlist.EventSource;

public interface TmxCancelTransferListener {

  void onTransferCancelResponse(TmxCancelTransferResponseBody response, EventSource source);

  void onTransferCancelError(int errorCode, String errorMessage);

  void showCancelWebPage(String url, EventSource source, Boolean isNFLAccount);
}
