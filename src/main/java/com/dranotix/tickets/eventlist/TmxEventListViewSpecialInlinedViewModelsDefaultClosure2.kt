/*
 * Casts whatever the producer returns to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.ViewModelStoreOwner

class TmxEventListViewSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
