/*
 * Registers Koin factory bindings for the checkout JavaScript bridge: resolving the interface
 * builds a new web listener, which in turn gets new page-view and user-action mappers.
 */
package com.dranotix.purchase.internal.ui.checkout.di

import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterface
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterfaceImpl
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutWebListener
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutWebListenerImpl
import com.dranotix.purchase.internal.ui.checkout.mapper.UALCommerceEventMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALPageViewMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALUserActionMapper
import org.koin.dsl.module

val checkoutJavaScriptInterfaceModule = module {
    // Each factory yields a new instance on every lookup; the mappers are looked up by type and
    // resolved lazily, so declaring them further down still works.
    factory<CheckoutWebListener> {
        CheckoutWebListenerImpl(
            get<UALPageViewMapper>(),
            get<UALUserActionMapper>()
        )
    }

    factory<CheckoutJavaScriptInterface> {
        CheckoutJavaScriptInterfaceImpl(checkoutWebListener = get<CheckoutWebListener>())
    }

    factory<UALUserActionMapper> { UALUserActionMapper() }
    factory<UALPageViewMapper> { UALPageViewMapper() }
    factory<UALCommerceEventMapper> { UALCommerceEventMapper() }
}
