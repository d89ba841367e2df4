/*
 * Builds partly hidden versions of email addresses and member IDs for display.
 */
package com.dranotix.tickets.util

internal object MaskUtil {

    /**
     * Returns "" unless there is exactly one @ with text on both sides.
     */
    fun maskEmailAddress(email: String): String {
        val strSeparated = email.split("@")
        if (strSeparated.size != 2) return ""

        val emailAccount = strSeparated[0]
        val domainName = strSeparated[1]

        if(emailAccount.isEmpty() || domainName.isEmpty()) return ""

        return when {
            emailAccount.length < 2 -> "*@$domainName"
            emailAccount.length < 6 -> "${emailAccount.first()}***${emailAccount.last()}@$domainName"
            else ->
               "${emailAccount.substring(0,3)}***${emailAccount.substring(emailAccount.length-3)}@$domainName"
        }
    }

    /**
     * Under 2 characters always gives ****1. Up to 4 keeps the last two, e.g. 1234 gives ****34. 5
     * to 7 keeps the last four. From 8 on, a dotted ID masks the text before the first dot and
     * after the last, e.g. abc.123.xyz gives ****.123.****. Otherwise it keeps four at each end,
     * e.g. 12345678 gives 1234****5678.
     */
    fun maskMemberId(memberId: String): String {
        return when{
            memberId.length < 2 -> "****1"
            memberId.length <= 4 -> "****${memberId.substring(memberId.length-2)}"
            memberId.length < 8 -> "****${memberId.substring(memberId.length-4)}"
            memberId.contains('.') -> memberId.replaceBefore('.',"****").replaceAfterLast('.',"****")
            else -> "${memberId.substring(0,4)}****${memberId.substring(memberId.length-4)}"
        }
    }
}
