/*
 * Produces a Koin module of shared OkHttp and Retrofit builders for calls to the given base URL.
 * Resolving the Retrofit builder pulls in the OkHttp builder singleton, builds a client from it
 * and pairs it with Gson conversion. The client's interceptor rebuilds the header set on each
 * request, putting the client header prefix in front of the SDK version.
 */
package com.dranotix.tickets.newarchitecture.core.network

import com.dranotix.tickets.util.LocaleHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun coreNetworkModule(
  baseUrl: String,
  formattedSdkVersion: String,
  consumerApiKey: String,
  userAgent: String
) = module {
  single<OkHttpClient.Builder> { provideOkHttpClientBuilder(formattedSdkVersion, consumerApiKey, userAgent) }
  // The client is built once, when this singleton is first resolved, so interceptors added to the
  // OkHttp builder later never reach Retrofit.
  single<Retrofit.Builder> { provideRetrofitBuilder(get<OkHttpClient.Builder>(), baseUrl) }
}

private fun provideRetrofitBuilder(
  okHttpClient: OkHttpClient.Builder,
  baseUrl: String
):
  Retrofit.Builder {
  return Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .client(okHttpClient.build())
}

private fun provideOkHttpClientBuilder(
  sdkVersion: String,
  apiKey: String,
  userAgent: String
): OkHttpClient.Builder {
  // Replaces every request's headers with the SDK's standard header set
  val interceptor = Interceptor { chain ->
    chain.proceed(
      chain.request()
        .newBuilder()
        .headers(
          buildHeaders("${TMX_CLIENT_HEADER_VALUE_PREFIX}$sdkVersion", apiKey, userAgent)
        )
        .build()
    )
  }
  return OkHttpClient.Builder()
    .addInterceptor(interceptor)
}

/**
 * Called on each request, so the Accept-Language value follows the current locale without
 * rebuilding the client.
 */
private fun buildHeaders(sdkVersion: String, apiKey: String, userAgent: String): Headers =
  Headers.Builder()
    .add(TMX_HEADER_CONTENT_TYPE_KEY, TMX_HEADER_CONTENT_TYPE_VALUE)
    .add(TMX_HEADER_ACCEPT_KEY, TMX_HEADER_ACCEPT_VALUE)
    .add(TMX_HEADER_ACCEPT_LANGUAGE_KEY, getAcceptLanguageHeader())
    .add(TMX_CLIENT_HEADER_KEY, sdkVersion)
    .add(TMX_HEADER_API_KEY, apiKey)
    .add(TMX_HEADER_USER_AGENT_KEY, userAgent)
    .build()

private fun getAcceptLanguageHeader(): String = LocaleHelper.getAcceptLanguageHeader()
