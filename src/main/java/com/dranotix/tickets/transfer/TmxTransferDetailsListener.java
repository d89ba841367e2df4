/*
 * Receives transfer detail items on success, or a status code and message on failure.
 */
package com.dranotix.tickets.transfer;

import java.util.List;

public interface TmxTransferDetailsListener {

  void onDetailsResponse(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> details);

  void onDetailsError(int statusCode, String message);
}
