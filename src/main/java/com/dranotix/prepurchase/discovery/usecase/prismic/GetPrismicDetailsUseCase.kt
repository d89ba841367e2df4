/*
 * Fetches a Prismic image record by legacy ID through PrismicService and wraps the outcome in a
 * Resource. A successful HTTP response is turned into a PrismicImage by PrismicMapper, and any
 * other status becomes an Error.
 */
package com.dranotix.prepurchase.discovery.usecase.prismic

import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.prismic.PrismicService
import com.dranotix.prismic.model.GetPrismicParams
import com.dranotix.prismic.model.PrismicImage
import com.dranotix.prismic.model.PrismicResponse
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response

/**
 * UseCase to get Prismic details
 *
 */
internal class GetPrismicDetailsUseCase(
    private val prismicMapper: PrismicMapper,
    private val prismicRepository: PrismicService,
    coroutineDispatcher:CoroutineDispatcher
) : SuspendUseCase<GetPrismicParams, PrismicImage>(coroutineDispatcher) {
    override suspend fun execute(parameter: GetPrismicParams): Resource<PrismicImage> {
        // A null legacyID is sent to the service as an empty string, not skipped.
        val response: Response<PrismicResponse> = prismicRepository.getPrismicImage(parameter.legacyID.orEmpty())
        return if (response.isSuccessful) {
            // The mapper returns null for an expired image, so a Success can still carry a null
            // PrismicImage.
            val prismicImage = prismicMapper.mapFromPrismicResponse(response.body())
            Resource.Success(prismicImage)
        } else {
            Resource.Error(Throwable(response.errorBody().toString()), null)
        }
    }

}
