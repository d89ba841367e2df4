/*
 * Builds the Koin bindings of the Discovery API client. One OkHttp client adds the API key as a
 * query parameter to each request. Retrofit and the three service interfaces are factories, so
 * each lookup builds a new Retrofit from the current endpoint provider.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.ApiEndPointProvider
import com.dranotix.discoveryapi.ApiKeyProvider
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.dsl.module

/**
 * Query parameter name the interceptor sets on every request.
 */
internal const val DISCOVERY_API_KEY_QUERY = "apikey"

/**
 * The Discovery API client: one key and one market per SDK container (TMDiscoveryAPI sets them),
 * the key sent as the "apikey" query parameter and the base URL taken from the current market.
 */
internal val networkModule = module {
    // One key provider per container; the interceptor reads its apiKey at each request, not when
    // the client is built.
    single { ApiKeyProvider("") }
    single { ApiEndPointProvider() }
    single { provideDiscoveryOkHttpClient(get()) }
    // Being a factory, every resolution builds Retrofit again and reads discoveryEndpoint at that
    // moment.
    factory { provideDiscoveryRetrofit(get(), get()) }
    factory { get<Retrofit>().create(DiscoveryEventService::class.java) }
    factory { get<Retrofit>().create(DiscoveryAttractionService::class.java) }
    factory { get<Retrofit>().create(DiscoveryVenueService::class.java) }
}

internal fun provideDiscoveryOkHttpClient(apiKeyProvider: ApiKeyProvider): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // setQueryParameter replaces an apikey parameter already in the URL rather than adding
            // a second one.
            val url = request.url.newBuilder()
                .setQueryParameter(DISCOVERY_API_KEY_QUERY, apiKeyProvider.apiKey)
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        })
        .build()

internal fun provideDiscoveryRetrofit(okHttpClient: OkHttpClient, apiEndPointProvider: ApiEndPointProvider): Retrofit =
    Retrofit.Builder()
        .baseUrl(apiEndPointProvider.discoveryEndpoint)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
