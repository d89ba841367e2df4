/*
 * Builds the GET URL for the posting policy endpoint from a list of event tickets. For a non-host
 * event, each ticket adds one or more ticket_ids[] parameters, with bundled listings expanded seat
 * by seat in getUnbundledTicketIds, followed by event_id and section from the first ticket. For a
 * host event, buildQueryForHost supplies event_id, order_id and one comma-joined
 * seat_posting_ids[] value. A null or empty ticket list leaves the bare path with no query.
 */
package com.dranotix.tickets.resale.posting;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class PostingPolicyHelper {
  /**
   * Gets URL for host / archtics posting policy
   * @param isHostEvent is Host Event
   * @param eventTickets tickets under an event
   * @return URL String
   */
  String getUrl(boolean isHostEvent, List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {

    StringBuilder tmxUrl = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/policy");

    // The else branch is reached only for host events with at least one ticket, because a non-host
    // event with tickets is always caught here.
    if (!isHostEvent && eventTickets != null && !eventTickets.isEmpty()) {
      boolean marker = false;
      List<String> ticketIds = getUnbundledTicketIds(eventTickets);
      for (String id : ticketIds) {
        // The first parameter opens the query with '?' and every later one with '&'. Each ticket
        // yields at least one id, so '?' is already present before event_id is appended.
        if (!marker) {
          tmxUrl.append('?');
          marker = true;
        } else {
          tmxUrl.append('&');
        }
        String queryWithParams = String.format("%s=%s", "ticket_ids[]", id);
        tmxUrl.append(queryWithParams);
      }
      // Event and section are taken from the first ticket only; the list is non-empty here.
      tmxUrl.append(String.format("&%s=%s", "event_id", eventTickets.get(0).mEventId))
          .append(String.format("&%s=%s", "section", eventTickets.get(0).mSectionLabel));

    } else if( eventTickets != null && eventTickets.size() > 0 ) {
      tmxUrl.append(buildQueryForHost(eventTickets));
    }
    Log.d("Posting Policy", "Url " + tmxUrl.toString());
    return tmxUrl.toString();
  }

  /**
   * Builds the query string for the host posting policy request
   * @return query string
   */
  String buildQueryForHost(List<TmxEventTicketsResponseBody.EventTicket> eventTicketList){
    StringBuilder query = new StringBuilder("?event_id=");
    query.append(eventTicketList.get(0).mEventId);
    query.append("&order_id=");
    query.append(eventTicketList.get(0).mOrderId);
    query.append("&seat_posting_ids[]=");
      // Each ticket adds the seat posting ids of its posting policy tickets, or its own
      // mSeatPostingId when it has none. A comma follows every id except the last one of the last
      // ticket, e.g. ticket A with p1,p2 then ticket B with seat posting id s gives p1,p2,s.
      for (int i = 0; i < eventTicketList.size(); i++) {
          TmxEventTicketsResponseBody.EventTicket eventTicket = eventTicketList.get(i);
          if (eventTicket.getPostingPolicyTickets().size()  > 0) {
              for (int j = 0; j < eventTicket.getPostingPolicyTickets().size(); j ++) {
                  if (i == eventTicketList.size() - 1 && j == eventTicket.getPostingPolicyTickets().size() - 1) {
                      query.append(eventTicket.getPostingPolicyTickets().get(j).getSeatPostingId());
                  } else {
                      query.append(eventTicket.getPostingPolicyTickets().get(j).getSeatPostingId());
                      query.append(",");
                  }
              }
          } else {
              if (i == eventTicketList.size() - 1){
                  query.append(eventTicket.mSeatPostingId);
              } else {
                  query.append(eventTicket.mSeatPostingId);
                  query.append(",");
              }
          }
      }
    return query.toString();
  }

    /**
     * Expands a ticket listed as a bundle of mResaleListedCount seats into consecutive ids by
     * incrementing the last dot-separated part: "a.b.c.10" with count 3 gives a.b.c.10, a.b.c.11
     * and a.b.c.12.
     */
    private List<String> getUnbundledTicketIds(List<TmxEventTicketsResponseBody.EventTicket> eventTicketList){
    List<String> ticketIds = new ArrayList<>();
    for (TmxEventTicketsResponseBody.EventTicket eventTicket : eventTicketList){
      if (eventTicket.mResaleListedCount > 1){
        int bundledCount = eventTicket.mResaleListedCount;
        String[] ticketIdParts = null;

        if (eventTicket.mTicketId != null) {
          // Pattern.quote is needed because split takes a regex, where a bare dot would match
          // every character.
          ticketIdParts = eventTicket.mTicketId.split(Pattern.quote("."));
        }

        // Null ids and ids without exactly four parts are added as they are; a non-numeric fourth
        // part makes parseInt throw NumberFormatException.
        if (ticketIdParts != null && ticketIdParts.length == 4) {
          for (int i = 0; i < bundledCount; i++) {
            int bundleSeatNumber = Integer.parseInt(ticketIdParts[3]) + i;
            ticketIds.add(eventTicket.mTicketId.substring(0, eventTicket.mTicketId.lastIndexOf(".")+1) + bundleSeatNumber);
          }
        } else {
          ticketIds.add(eventTicket.mTicketId);
        }
      } else {
        ticketIds.add(eventTicket.mTicketId);
      }
    }
    return ticketIds;
  }
}
