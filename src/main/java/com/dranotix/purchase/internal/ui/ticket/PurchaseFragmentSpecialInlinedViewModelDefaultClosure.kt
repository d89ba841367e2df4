/*
 * Function object that returns the stored fragment on every call, never a new or different one.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class PurchaseFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
