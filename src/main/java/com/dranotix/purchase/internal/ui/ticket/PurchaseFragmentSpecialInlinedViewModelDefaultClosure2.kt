/*
 * Function object that resolves a PurchaseViewModel through Koin on each call. It uses the store
 * of the owner it produces and the fragment's Koin scope.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PurchaseFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<PurchaseViewModel>(0), Function0<PurchaseViewModel> {
    override fun invoke(): PurchaseViewModel {
        // The owner producer is called on every invocation, so its viewModelStore decides which
        // store holds the view model.
        val owner = ownerProducer()
        // Caller-supplied extras are used first; without an extras producer, the fragment's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            PurchaseViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
