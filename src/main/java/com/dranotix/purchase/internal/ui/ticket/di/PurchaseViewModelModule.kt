/*
 * Koin module that wires the purchase ticket screen: factories return a new formatter, menu
 * delegate and visibility mapper on each request, and the viewModel definition builds
 * PurchaseViewModel from twelve container-resolved arguments.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import com.dranotix.purchase.internal.ui.ticket.PurchaseViewModel
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatter
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatterImpl
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegate
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegateImpl
import com.dranotix.purchase.internal.ui.ticket.mapper.MenuVisibilityMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val purchaseViewModelModule = module(createdAtStart = false) {
    factory<SubtitleDateFormatter> { SubtitleDateFormatterImpl() }
    // The single argument is resolved by type, so its type must be registered in a loaded module.
    factory<MenuDelegate> { MenuDelegateImpl(get()) }
    factory { MenuVisibilityMapper() }
    viewModel {
        // Arguments are matched to constructor positions in order; the dispatcher slots resolve
        // only through the exact qualifier names.
        PurchaseViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("IODispatchers")),
            get(named("MainDispatchers")),
            get(),
            get()
        )
    }
}
