/*
 * Pulls pieces out of a message that holds one anchor tag written with single quotes, such as "Tap
 * <a href='u'>here</a> now". Each method finds its bounds with indexOf, so only the first
 * occurrence of each marker counts. A null, empty or malformed input gives "" from the first two
 * methods and comes back unchanged from the third. The output of getMessageLink is meant to be
 * passed to removeHtmlFromDynamicString as its replacement text.
 */
package com.dranotix.tickets.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class TmxNotificationInfoViewHelper {

    private static final String LINK_TAG_START = "<a href";
    private static final String LINK_TAG_END = "</a>";
    private static final String HYPER_LINK_PREFIX = "href='";
    private static final String HYPER_LINK_SUFFIX = "'>";

    @NonNull
    String getUrlFromDynamicString(@Nullable String dynamicString) {
        String url = "";
        if (dynamicString != null && !dynamicString.isEmpty()) {
            // If the prefix is missing, indexOf gives -1 and indexUrl becomes 5. The check below
            // requires more than 5, so a missing prefix yields "".
            int indexUrl = dynamicString.indexOf(HYPER_LINK_PREFIX) + HYPER_LINK_PREFIX.length();
            int indexUrlEnd = dynamicString.indexOf(HYPER_LINK_SUFFIX);
            // For "Tap <a href='u'>here</a>", the prefix starts at 7, so indexUrl is 13 and "'>"
            // is at 14, which gives "u". An empty href gives "".
            if (indexUrl > HYPER_LINK_PREFIX.length() - 1 && indexUrlEnd != -1 && indexUrlEnd > indexUrl) {
                url = dynamicString.substring(indexUrl, indexUrlEnd);
            }
        }
        return url;
    }

    @NonNull
    String getMessageLink(@Nullable String dynamicString) {
        String messageLink = "";
        if (dynamicString != null && !dynamicString.isEmpty()) {
            // If "'>" is absent, this becomes 1 and fails the > 3 test. A match must start at
            // index 2 or later.
            int indexUrl = dynamicString.indexOf(HYPER_LINK_SUFFIX) + HYPER_LINK_SUFFIX.length();
            int indexUrlEnd = dynamicString.indexOf(LINK_TAG_END);
            if (indexUrl > 3 && indexUrlEnd != -1 && indexUrlEnd > indexUrl) {
                // The underscore is appended to the anchor text. For the example above the result
                // is "here_".
                messageLink = dynamicString.substring(indexUrl, indexUrlEnd) + "_";
            }
        }
        return messageLink;
    }

    @NonNull
    String removeHtmlFromDynamicString(@Nullable String dynamicString, @Nullable String messageLink) {
        if (dynamicString != null && !dynamicString.isEmpty() && messageLink != null && !messageLink.isEmpty()) {
            int indexLinkStart = dynamicString.indexOf(LINK_TAG_START);
            // A missing "</a>" yields 3 here, which the > 5 test rejects.
            int indexLinkEnd = dynamicString.indexOf(LINK_TAG_END) + LINK_TAG_END.length();
            if (indexLinkStart != -1 && indexLinkEnd > 5 && indexLinkEnd > indexLinkStart) {
                // Replaces everything from "<a href" through "</a>" plus one following character.
                // Math.min keeps the cut inside the string when "</a>" ends it. For example, "Tap
                // <a href='u'>here</a> now" with "here_" becomes "Tap here_now".
                dynamicString = dynamicString.substring(0, indexLinkStart) + messageLink
                        + dynamicString.substring(Math.min(indexLinkEnd + 1, dynamicString.length()));
            }
        }
        return dynamicString;
    }
}
