/*
 * Registers Koin factories for checkout mappers, each giving a new instance per request.
 */
package com.dranotix.purchase.internal.ui.checkout.di

import com.dranotix.purchase.internal.ui.checkout.mapper.ItemMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.OrderDataMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.TMPurchaseOrderMapper
import org.koin.dsl.module

internal val checkoutMapperModule = module {

    factory<ItemMapper> {
        ItemMapper()
    }

    factory<TMPurchaseOrderMapper> {
        // The untyped get() infers ItemMapper from the parameter type, so it is resolved through
        // the factory above.
        TMPurchaseOrderMapper(
            itemMapper = get()
        )
    }

    factory<OrderDataMapper> {
        OrderDataMapper()
    }
}
