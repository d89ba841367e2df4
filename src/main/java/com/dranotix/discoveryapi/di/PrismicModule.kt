package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.ApiEndPointProvider
import com.dranotix.discoveryapi.PrismicInterceptor
import com.dranotix.prismic.PrismicService
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Properties for dependency injection
 */
const val PRISMIC = "prismic"
/**
 * The same qualifier names both the interceptor and the Retrofit factory; Koin tells them apart by
 * type, so lookups must keep the requested type unambiguous.
 */
const val PRISMIC_HTTP_CLIENT = "prismicOkHttpClient"

/**
 * Module for all Prismic module di
 */
val prismicModule = module {

    /**
     * Provide Interceptor for Prismic
     */
    factory(named(PRISMIC)) { PrismicInterceptor() }

    /**
     * Provide Okhttp client for Prismic
     * @param prismicInterceptor
     * @return OkHttp client for prismic
     */
    factory(named(PRISMIC_HTTP_CLIENT)) { providePrismicOkHttpClient(prismicInterceptor = get(named(PRISMIC))) }

    /**
     * Provide retrofit for [PrismicService]
     * @param okHttpClient
     * @return retrofit for Prismic
     */
    factory(named(PRISMIC)) { providePrismicRetrofit(okHttpClient = get(named(PRISMIC_HTTP_CLIENT)), apiEndPoint = get()) }

    /**
     * Provide Prismic retrofit api service
     * @return service implementation for [PrismicService]
     */
    factory { providePrismicApiService(retrofit = get(named(PRISMIC))) }

}

/**
 * Function providing ok http client
 */
fun providePrismicOkHttpClient(prismicInterceptor: PrismicInterceptor): OkHttpClient {
    // Logging is added first, so it records the request before the Prismic interceptor changes it
    // and sees the response after it; at BODY level full payloads are logged on every call.
    return OkHttpClient
        .Builder()
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        .addInterceptor(prismicInterceptor)
        .build()
}

/**
 * Function providing retrofit api service for [PrismicService]
 */
internal fun providePrismicRetrofit(okHttpClient: OkHttpClient, apiEndPoint: ApiEndPointProvider): Retrofit =
    Retrofit.Builder()
        .baseUrl("${apiEndPoint.prismicEndpoint}/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

/**
 * Function providing retrofit service for prismic environment
 */
internal fun providePrismicApiService(@Named(PRISMIC) retrofit: Retrofit): PrismicService =
    retrofit.create(PrismicService::class.java)
