/*
 * Producer that returns the captured fragment on every call.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.fragment.app.Fragment

internal class CheckoutFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
