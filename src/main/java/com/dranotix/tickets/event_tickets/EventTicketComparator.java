/*
 * Orders event tickets for display. Transfer-pending tickets come first, then transfer-complete,
 * then posted, pending-posted and sold, then all others. Tickets within one of those groups, and
 * all the rest, sort by section, then row, then seat. Status strings match case-insensitively, and
 * a null status matches nothing. Labels compare by compareAlfanumerical, which reads digit runs as
 * numbers, so "A2" sorts before "A10".
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;

import java.util.Comparator;

public class EventTicketComparator implements Comparator<TmxEventTicketsResponseBody.EventTicket> {

    @Override
    public int compare(TmxEventTicketsResponseBody.EventTicket eventTicket1, TmxEventTicketsResponseBody.EventTicket eventTicket2) {
        // Two tickets with the same pending or complete transfer status tie on status, so they
        // fall to seat order. A shared status of any other value falls through to the posting
        // checks.
        if (eventTicket1.mTransferStatus != null && eventTicket2.mTransferStatus != null && eventTicket1.mTransferStatus.equalsIgnoreCase(eventTicket2.mTransferStatus)) {
            if (eventTicket1.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING") || eventTicket1.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
                return compareTicketsBySecRowSeat(eventTicket1, eventTicket2);
            }
        }

        // Any transfer status beats any posting status: a transfer-pending ticket sorts before a
        // posted one.
        if (eventTicket1.mTransferStatus != null && eventTicket1.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) {
            return -1;
        }
        if (eventTicket2.mTransferStatus != null && eventTicket2.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) {
            return 1;
        }
        if (eventTicket1.mTransferStatus != null && eventTicket1.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
            return -1;
        }
        if (eventTicket2.mTransferStatus != null && eventTicket2.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
            return 1;
        }

        // Same pattern for posting status: tickets that share one of the three ranked states sort
        // by seat, otherwise the higher-ranked state wins.
        if (eventTicket1.mPostingStatus != null && eventTicket2.mPostingStatus != null && eventTicket1.mPostingStatus.equalsIgnoreCase(eventTicket2.mPostingStatus)) {
            if (eventTicket1.mPostingStatus.equalsIgnoreCase("POSTED")
                    || eventTicket1.mPostingStatus.equalsIgnoreCase("PENDING POSTED")
                    || eventTicket1.mPostingStatus.equalsIgnoreCase("SOLD")) {
                return compareTicketsBySecRowSeat(eventTicket1, eventTicket2);
            }
        }

        if (eventTicket1.mPostingStatus != null && eventTicket1.mPostingStatus.equalsIgnoreCase("POSTED")) {
            return -1;
        }
        if (eventTicket2.mPostingStatus != null && eventTicket2.mPostingStatus.equalsIgnoreCase("POSTED")) {
            return 1;
        }
        if (eventTicket1.mPostingStatus != null && eventTicket1.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
            return -1;
        }
        if (eventTicket2.mPostingStatus != null && eventTicket2.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
            return 1;
        }
        if (eventTicket1.mPostingStatus != null && eventTicket1.mPostingStatus.equalsIgnoreCase("SOLD")) {
            return -1;
        }
        if (eventTicket2.mPostingStatus != null && eventTicket2.mPostingStatus.equalsIgnoreCase("SOLD")) {
            return 1;
        }
        return compareTicketsBySecRowSeat(eventTicket1, eventTicket2);
    }

    private int compareTicketsBySecRowSeat(TmxEventTicketsResponseBody.EventTicket eventTicket1, TmxEventTicketsResponseBody.EventTicket eventTicket2) {
        int resultSection = compareAlfanumerical(eventTicket1.mSectionLabel, eventTicket2.mSectionLabel);
        if (resultSection != 0) {
            return resultSection;
        }

        int resultRow = compareAlfanumerical(eventTicket1.mRowLabel, eventTicket2.mRowLabel);
        if (resultRow != 0) {
            return resultRow;
        }

        return compareAlfanumerical(eventTicket1.mSeatLabel, eventTicket2.mSeatLabel);
    }

    /**
     * Null or empty sorts before any non-empty value; two empties are equal. Then both strings are
     * walked together: a digit sorts before a non-digit, and differing other characters compare by
     * char code. Example "A2" vs "A10": the 'A' characters match, then 2 and 10 are parsed and 2 -
     * 10 < 0 gives -1.
     */
    public static int compareAlfanumerical(String item1, String item2) {
        if (TextUtils.isEmpty(item1) && !TextUtils.isEmpty(item2)) {
            return -1;
        }
        if (!TextUtils.isEmpty(item1) && TextUtils.isEmpty(item2)) {
            return 1;
        }
        if (TextUtils.isEmpty(item1) && TextUtils.isEmpty(item2)) {
            return 0;
        }

        int index1 = 0;
        int index2 = 0;
        // Runs while item1 has characters left or item2 is used up; the second case lets the
        // checks below return 1 or 0.
        while (index1 < item1.length() || index2 >= item2.length()) {
            if (index1 < item1.length() && index2 >= item2.length()) {
                return 1;
            }
            if (index1 >= item1.length() && index2 >= item2.length()) {
                return 0;
            }

            char character1 = item1.charAt(index1);
            char character2 = item2.charAt(index2);
            if (Character.isDigit(character1) && !Character.isDigit(character2)) {
                return -1;
            } else if (!Character.isDigit(character1) && Character.isDigit(character2)) {
                return 1;
            } else if (Character.isDigit(character1) || Character.isDigit(character2)) {
                StringBuilder number1 = new StringBuilder();
                StringBuilder number2 = new StringBuilder();
                // a number running to the end of its string advances the position by one only
                int end1 = index1 + 1;
                int end2 = index2 + 1;
                for (int i = index1; i < item1.length(); i++) {
                    char currentChar = item1.charAt(i);
                    if(Character.isDigit(currentChar)) {
                        number1.append(currentChar);
                    } else {
                        end1 = i;
                        break;
                    }
                }

                for (int j = index2; j < item2.length(); j++) {
                    char currentChar = item2.charAt(j);
                    if(Character.isDigit(currentChar)) {
                        number2.append(currentChar);
                    } else {
                        end2 = j;
                        break;
                    }
                }


                // A digit run too long for a long makes parseLong throw NumberFormatException.
                long longer1 = Long.parseLong(number1.toString());
                long longer2 = Long.parseLong(number2.toString());

                final long resultNumber = longer1 - longer2;
                if (resultNumber == 0) {
                    index1 = Math.max(end1, end2);
                    index2 = index1;
                } else {
                    // The sign of the difference is returned, so the result is -1, 0 or 1 however
                    // far apart the numbers are.
                    return (int) Math.signum((double) resultNumber);
                }
            } else if (character1 == character2) {
                index1++;
                index2++;
            } else {
                return (int) Math.signum((double) character1 - character2);
            }
        }
        // Reached when item1 ran out while item2 still has characters, so a prefix sorts first:
        // "A" before "AB".
        return -1;
    }
}
