/*
 * Asks the SDK's authentication object for a member's device verification token. verify reports
 * through a callback whether one exists; getDVT returns the token, running the lookup on the IO
 * dispatcher.
 */
package com.dranotix.tickets.mfa

import androidx.lifecycle.LifecycleCoroutineScope
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MFATokenVerifier {

    fun verify(lifecycleScope: LifecycleCoroutineScope, memberId: String, consumer: (Boolean) -> Unit) {
        lifecycleScope.launchWhenCreated {
            //call async method
            val token = TicketsSDKSingleton.getTMAuthentication()?.getDeviceVerificationToken(memberId)
            // A missing authentication object or a blank token gives false.
            consumer.invoke(token.isNullOrBlank().not())
        }
    }

    suspend fun getDVT(memberId: String): String? {
        return withContext(Dispatchers.IO) {
            TicketsSDKSingleton.getTMAuthentication()?.getDeviceVerificationToken(memberId)
        }
    }
}
