/*
 * Declares a Retrofit suspend GET that puts the id into the path and returns the raw Response, so
 * callers can check the HTTP status.
 */
package com.dranotix.prismic

import com.dranotix.prismic.model.PrismicResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PrismicService {

    @GET("api/artist/{id}/enhanced/details")
    suspend fun getPrismicImage(@Path(value = "id") id: String): Response<PrismicResponse>
}
