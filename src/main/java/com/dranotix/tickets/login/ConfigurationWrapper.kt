package com.dranotix.tickets.login

import android.content.Context
import com.dranotix.tickets.network.retrofit.RetrofitObject
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import retrofit2.Retrofit

/**
 * Wrapper for retrofit construction based on configuration editions
 */
class ConfigurationWrapper(private val configManager: ConfigManager) {

    /**
     * Builds the sportsXR session retrofit for sportsXR configurations,
     * otherwise the default session retrofit
     */
    internal fun getRetrofit(
        context: Context,
        sessionData: SessionInterceptor.Data
    ): Retrofit = when {
        // The SportXR check alone decides which session Retrofit is built; both builders get the
        // same context and session data.
        configManager.isSportXR() -> RetrofitObject.buildSportXRSessionRetrofit(
            context = context,
            data = sessionData
        )
        else -> RetrofitObject.buildSessionRetrofit(
            context = context,
            data = sessionData
        )
    }

}
