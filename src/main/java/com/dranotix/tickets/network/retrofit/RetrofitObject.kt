/*
 * Builds Retrofit clients for one base URL in three flavours: plain, session, and session plus
 * SportXR token. OkHttp runs application interceptors in the order added, so environment headers
 * are set first and the v1-to-v2 URL rewrite runs last before the request leaves. Each builder
 * stores its result in the shared retrofit field, which therefore holds whichever client was built
 * most recently.
 */
package com.dranotix.tickets.network.retrofit

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a retrofit instance based on passed in parameters.
 */
internal object RetrofitObject {

    /**
     * Null until one of the builders has run.
     */
    var retrofit: Retrofit? = null

    fun build(context: Context): Retrofit {
        // No timeouts are set here, so OkHttp's defaults apply, unlike the 60-second limits of the
        // session builders.
        val client = OkHttpClient.Builder().addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(VersionControllerInterceptor())
            .build()

        // Retrofit rejects a base URL without a trailing slash, hence the appended slash.
        val builtOne = Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()

        retrofit = builtOne

        return builtOne
    }

    fun buildSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        // Each limit applies separately; callTimeout bounds the whole call, from connecting
        // through reading the response.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .addInterceptor(VersionControllerInterceptor())
            .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build()

        val builtOne = Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()

        retrofit = builtOne

        return builtOne
    }


    fun buildSportXRSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        // Same as the session client plus the SportXR token interceptor, placed after the session
        // one and before the URL rewrite.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .addInterceptor(SportXRInterceptor(data))
            .addInterceptor(VersionControllerInterceptor())
            .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build()

        val builtOne = Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()

        retrofit = builtOne

        return builtOne
    }

    /**
     * Seconds, shared by all four timeout kinds in both session builders.
     */
    private const val TIMEOUT_SECONDS = 60L
}
