/*
 * Exposes two stored identifiers, SID and BID, as read-only strings.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain

interface LocalUserDetailsWrapper {
    val SID: String
    val BID: String
}
