package com.dranotix.purchase.internal.ui.checkout.di

import com.dranotix.purchase.internal.ui.checkout.CartTimerDelegate
import com.dranotix.purchase.internal.ui.checkout.CartTimerDelegateImpl
import com.dranotix.purchase.internal.ui.checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the checkout screen; the view model's other arguments come from the use-case,
 * web-view, mapper, JavaScript-interface and util modules.
 */
internal val checkoutViewModelModule = module {
    factory<CartTimerDelegate> { CartTimerDelegateImpl() }
    viewModel {
        CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
