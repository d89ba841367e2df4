/*
 * Customer details with a display name built in upper case.
 */
package com.dranotix.tickets.event_tickets

data class TMXCustomerData(
    val customerReferenceNumber: String?,
    val customerDisplayName: CustomerDisplayName?
) {
    data class CustomerDisplayName(
        val title: String?,
        val name: String?,
        val surname: String?
    ) {
        fun getDisplayName(): String {
            val prefix = if (title.isNullOrBlank()) {
                ""
            } else {
                "${title.uppercase()}. "
            }
            // Example: title "mr", name "jo" and a null surname give "MR. JO ", with a trailing
            // space. With no title, name or surname the result is a single space.
            return "$prefix${name?.uppercase() ?: ""} ${surname?.uppercase() ?: ""}"
        }
    }
}
