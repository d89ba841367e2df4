/*
 * Returns the same fragment on every call, as a producer of the owner fragment.
 */
package com.dranotix.tickets.eventlist

import androidx.fragment.app.Fragment

class TmxEventListViewSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
