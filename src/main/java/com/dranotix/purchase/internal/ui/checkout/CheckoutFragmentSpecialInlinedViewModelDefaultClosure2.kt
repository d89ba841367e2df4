/*
 * Function object that fetches or creates the CheckoutViewModel each time it is invoked.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the CheckoutViewModel through Koin, using the fragment's default extras when none are produced
internal class CheckoutFragmentSpecialInlinedViewModelDefaultClosure2(private val fragment: Fragment,
                                         private val qualifier: Qualifier?,
                                         private val ownerProducer: () -> ViewModelStoreOwner,
                                         private val extrasProducer: (() -> CreationExtras)?,
                                         private val parameters: (() -> ParametersHolder)?) :
    () -> CheckoutViewModel {
    /**
     * The owner producer is called on each invoke, and its ViewModelStore decides reuse: a
     * CheckoutViewModel already stored there is returned, otherwise Koin creates one that lives as
     * long as that owner. Parameters are handed over as a producer and are not evaluated here.
     */
    override fun invoke(): CheckoutViewModel = resolveViewModel(
        CheckoutViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
