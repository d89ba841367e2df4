/*
 * Stores access-token cookies for a market through CookieRepository, as a SuspendUseCase whose
 * work is tied to the injected dispatcher.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.usecase.SuspendUseCase
import com.dranotix.purchase.internal.util.Resource
import kotlinx.coroutines.CoroutineDispatcher

internal class SaveCheckoutCookieUseCase(
    private val cookieRepository: CookieRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<SaveCheckoutCookieParams, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameter: SaveCheckoutCookieParams): Resource<Unit> {
        cookieRepository.saveAccessTokenCookies(parameter.tmMarketDomain, parameter.accessToken)
        // Success is returned once the repository call finishes, and execute never builds an error
        // Resource itself. A repository exception is not caught here.
        return Resource.Success(Unit)
    }
}
