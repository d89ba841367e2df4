/*
 * Passes binding requests from the view model straight to the Retrofit service.
 */
package com.dranotix.tickets.safetix

class GoogleBindingRepository(private val service: GoogleBindingService) {

    suspend fun startGoogleBinding(googleBindingData: GoogleBindingData): String {
        return service.googleBingingComplete(googleBindingData)
    }
}
