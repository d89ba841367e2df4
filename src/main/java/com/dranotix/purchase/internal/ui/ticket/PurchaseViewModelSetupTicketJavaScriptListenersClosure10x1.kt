/*
 * Coroutine body that logs the user out through the view model's authentication object. It passes
 * a dependency resolved from the Koin container, whose type is inferred from logout's parameter.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.purchase.internal.MarketPlaceDI
import kotlinx.coroutines.CoroutineScope

internal class PurchaseViewModelSetupTicketJavaScriptListenersClosure10x1(
    private val model: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.tmAuthentication.logout(MarketPlaceDI.koinApplication.koin.get())
    }
}
