/*
 * Describes one account-switch row: optional contact fields plus a memberRelatedAccount that
 * defaults to a new instance, so the adapter reads its flags without null checks.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.login.TmxAccountDetailsResponseBody

data class AccountSwitchItem(
        val nickname: String? = null,
        val email: String? = null,
        val name: String? = null,
        val accountId: String? = null,
        val phone: String? = null,
        val memberRelatedAccount: TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount = TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount()
)
