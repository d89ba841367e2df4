/*
 * Builds Fan Resale and wallet endpoint URLs by appending fixed paths to
 * TmxGlobalConstants.TMX_BASE_URL plus TMX_URL_CONFIG. getPostingPolicyUrl adds a query string in
 * one of two shapes. The first shape holds the event id, the distinct order ids and every seat
 * posting id. The second shape holds ticket ids, which getUnbundledTicketIds first expands,
 * followed by the event id and the section.
 */
package com.dranotix.tickets.util;

import android.text.TextUtils;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ResaleUrlUtils {
  private static final String TAG = "ResaleUrlUtils";

  private ResaleUrlUtils() {
    // Private constructor to prevent instantiation
  }

  /**
   * Generates the URL for the seller profile endpoint of Fan Resale API.
   *
   * @return Url
   */
  public static String getSellerProfileInfoUrl() {
    return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/profile";
  }

  /**
   * Generates the URL for retrieving the posting policy of Fan Resale API.
   *
   * @return Url
   */
  public static String getPostingPolicyUrl(boolean isEventOwned, List<TmxEventTicketsResponseBody.EventTicket> ticketList) {
    final StringBuilder urlBuilder = new StringBuilder(
        TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/policy");

    // Both branches read ticketList.get(0), so a non-empty list is required; the event and section
    // values come from the first ticket only.
    if (isEventOwned || ticketList == null) {
      urlBuilder.append("?event_id=");
      urlBuilder.append(ticketList.get(0).mEventId);

      // The set drops repeated order ids, so each appears once, but HashSet iteration leaves their
      // order in the URL unspecified.
      final Set<String> orderIds = new HashSet<>();
      for (int index = 0; index < ticketList.size(); index++) {
        orderIds.add(ticketList.get(index).mOrderId);
      }
      for (String string : orderIds) {
        urlBuilder.append("&order_id=");
        urlBuilder.append(string);
      }

      // Unlike order ids, seat posting ids are not deduplicated; one parameter is added per
      // ticket.
      for (TmxEventTicketsResponseBody.EventTicket eventTicket : ticketList) {
        urlBuilder.append("&seat_posting_ids[]=");
        urlBuilder.append(eventTicket.mSeatPostingId);
      }
    } else {
      final List<String> unbundledTicketIds = getUnbundledTicketIds(ticketList);

      // Only the first ticket id is preceded by '?', and each later one by '&', so the event_id
      // and section parameters that follow always start with '&'.
      boolean questionMarkUsed = false;
      for (String unbundledTicketId : unbundledTicketIds) {
        if (!questionMarkUsed) {
          questionMarkUsed = true;
          urlBuilder.append('?');
        } else {
          urlBuilder.append('&');
        }
        // Ids are appended exactly as they are, and a null id becomes the text "null".
        urlBuilder.append(String.format("%s=%s", "ticket_ids[]", unbundledTicketId));
      }
      urlBuilder.append(String.format("&%s=%s", "event_id", ticketList.get(0).mEventId))
              .append(String.format("&%s=%s", "section", ticketList.get(0).mSectionLabel));
    }

    Log.d("Posting Policy", "Url " + urlBuilder.toString());
    return urlBuilder.toString();
  }

  private static List<String> getUnbundledTicketIds(List<TmxEventTicketsResponseBody.EventTicket> ticketList) {
    List<String> unbundledTicketIds = new ArrayList<>();
    for (TmxEventTicketsResponseBody.EventTicket eventTicket : ticketList) {
      // Tickets with a listed count of 1 or less keep their single id.
      if (eventTicket.mResaleListedCount > 1) {
        final int resaleListedCount = eventTicket.mResaleListedCount;
        final String[] splitTicketId = eventTicket.mTicketId == null ? null :
            eventTicket.mTicketId.split(Pattern.quote("."));

        // a four-part ticket id is expanded into consecutive ids, one per listed ticket
        if (splitTicketId != null && splitTicketId.length == 4) {
          for (int i = 0; i < resaleListedCount; i++) {
            final int incrementedTicketId = Integer.parseInt(splitTicketId[3]) + i;
            // The prefix keeps everything up to and including the last dot, so only the final part
            // changes.
            String newTicketId = eventTicket.mTicketId.substring(0, eventTicket.mTicketId.lastIndexOf(".") + 1);
            newTicketId += incrementedTicketId;
            unbundledTicketIds.add(newTicketId);
          }
        } else {
          // A null id, or one that does not have four parts, is added once even when several
          // tickets are listed.
          unbundledTicketIds.add(eventTicket.mTicketId);
        }
      } else {
        unbundledTicketIds.add(eventTicket.mTicketId);
      }
    }

    return unbundledTicketIds;
  }

  /**
   * Generates the URL for cancelling a posting of Fan Resale API.
   *
   * @return Url
   */
  public static String getCancelPostingsUrl(TmxEventTicketsResponseBody.EventTicket eventTicket) {
    final StringBuilder urlBuilder = new StringBuilder(
        TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/");
    // A null or empty posting id yields an empty string instead of a URL, so callers must check
    // the result.
    if (TextUtils.isEmpty(eventTicket.mPostingId)) {
      Log.e(TAG, "Posting id is missing for a cancel posting endpoint call.");
      return "";
    }
    urlBuilder.append(eventTicket.mPostingId);

    return urlBuilder.toString();
  }

  public static String getEditCreditCardUrl(String creditCardId) {
    // The card id is concatenated directly between the wallet path and the ".json" suffix.
    return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG +
        "/member/wallet/creditCards/" + creditCardId + ".json";
  }

  public static String getFanWalletTokenUrl() {
    return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG +
        "/member/wallet/token.json";
  }
}
