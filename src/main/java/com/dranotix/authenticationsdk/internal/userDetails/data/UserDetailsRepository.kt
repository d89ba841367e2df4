/*
 * Fetches member account details from several backends and merges them into one TMMemberInfo.
 * fetchDetails walks the HeaderData list in order and calls fetchFromNetwork for each entry.
 * fetchFromNetwork builds headers with HeadersBuilder, removes three client-id headers, adds the
 * entry's extra headers and calls the Retrofit Service. When a response has a body, it saves the
 * session SID and BID response headers through UserDetailsLocalRepository. A backend call that
 * fails is skipped, so its member slot stays null. Only a thrown exception makes the whole fetch
 * return an error.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder

import java.net.HttpURLConnection
import javax.inject.Inject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

import timber.log.Timber

interface UserDetailsRepository {

    suspend fun fetchDetails(headers: List<HeaderData>): Either<Error, TMMemberInfo>

    /**
     * hMacId is copied into the hmac field of the member returned for that backend.
     */
    data class HeaderData(
        val backendType: BackendType,
        val headersExtra: Map<String, String>,
        val hMacId: String?
    ) {
        // The constant's name is sent to HeadersBuilder as the backend type string, so renaming a
        // constant changes the request headers.
        enum class BackendType {
            HOST,
            ARCHTICS,
            MICROFLEX,
            SPORTXR
        }
    }

    class UserDetailsRepoImpl @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeadersBuilder,
        private val userDetailsLocalRepository: UserDetailsLocalRepository
    ) : UserDetailsRepository {

        override suspend fun fetchDetails(headers: List<HeaderData>): Either<Error, TMMemberInfo> {
            // Any exception from header building, the network call or storage becomes
            // Either.Error(Error()) with default values, so the cause is not returned.
            return runCatching {

                // Each slot is filled only by entries of its own backend type. If the list has two
                // entries of the same type, the later successful response overwrites the earlier
                // one.
                var hostMember: TMMemberInfo.HostMember? = null
                var archticsMember: TMMemberInfo.ArchticsMember? = null
                var sportXRMember: TMMemberInfo.SportXRMember? = null
                var mfxMember: TMMemberInfo.MfxMember? = null

                for (headerData in headers) {
                    when (headerData.backendType) {
                        HeaderData.BackendType.HOST -> {
                            fetchFromNetwork(headerData).getOrNull()?.let {
                                // A successful response without hostMember resets hostMember to
                                // null. A failed call leaves the earlier value.
                                hostMember = it.hostMember?.copy(hmacId = headerData.hMacId)
                                // sportXRMember is overwritten by every successful response that
                                // carries one, so the last non-null one in list order wins.
                                sportXRMember = it.sportXRMember ?: sportXRMember
                            }
                        }
                        HeaderData.BackendType.ARCHTICS -> {
                            fetchFromNetwork(headerData).getOrNull()?.let {
                                archticsMember = it.archticsMember?.copy(
                                    hmacId = headerData.hMacId
                                )
                                sportXRMember = it.sportXRMember ?: sportXRMember
                            }
                        }
                        HeaderData.BackendType.MICROFLEX -> {
                            fetchFromNetwork(headerData).getOrNull()?.let {
                                mfxMember = it.mfxMember?.copy(hmacUserId = headerData.hMacId)
                                sportXRMember = it.sportXRMember ?: sportXRMember
                            }
                        }
                        // A SPORTXR entry contributes only sportXRMember.
                        HeaderData.BackendType.SPORTXR -> {
                            fetchFromNetwork(headerData).getOrNull()?.let {
                                sportXRMember = it.sportXRMember ?: sportXRMember
                            }
                        }
                    }
                }

                // Example: for [HOST, ARCHTICS], if HOST returns 401 and ARCHTICS succeeds, the
                // result is Data with hostMember null and archticsMember set.
                Either.Data(
                    TMMemberInfo(
                        archticsMember,
                        hostMember,
                        sportXRMember,
                        mfxMember
                    )
                )
            }.getOrElse { Either.Error(Error()) }
        }

        private suspend fun fetchFromNetwork(headerData: HeaderData): Either<Error, TMMemberInfo> {

            val headers = headersBuilder.build(
                backendType = headerData.backendType.name,
                language = "",
                clientId = "",
                from = "UserDetailsRepository.UserDetailsRepoImpl"
            )
            // These three headers are removed after building, so they are not sent unless
            // headersExtra adds them back.
            headers.remove("x-tmx-client-id")
            headers.remove("x-tmx-placement-id")
            headers.remove("x-tmx-integrator-id")

            // This merge runs after the removals, so extra headers replace any built header that
            // has the same key.
            headers.putAll(headerData.headersExtra)

            val result = service.fetchDetails(headers)
            return when {
                // The 401 case is checked before the body. Its coded error is still turned into a
                // skipped backend by fetchDetails' getOrNull.
                result.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    return Either.Error(
                        Error(
                            code = HttpURLConnection.HTTP_UNAUTHORIZED,
                            message = "Unauthorized"
                        )
                    )
                }
                // Retrofit returns a null body for unsuccessful responses, so this branch covers
                // successful responses that carry a body.
                result.body() != null -> {
                    val sid = result.headers()["X-TM-SESSION-SID"]
                    val bid = result.headers()["X-TM-SESSION-BID"]
                    Timber.i("SID $sid + BID $bid")
                    // Each ID is saved only when its header is present, so an older stored value
                    // is kept when the header is absent. With several backends, the last response
                    // that carries the header wins.
                    sid?.let {
                        userDetailsLocalRepository.save(
                            UserDetailsLocalRepository.USER_DETAILS_SID,
                            sid
                        )
                    }
                    bid?.let {
                        userDetailsLocalRepository.save(
                            UserDetailsLocalRepository.USER_DETAILS_BID,
                            bid
                        )
                    }

                    // The non-null check in this branch's condition is what makes the !! assertion
                    // hold.
                    Either.Data(result.body()!!)
                }
                else -> Either.Error(Error())

            }
        }
    }

    /**
     * Retrofit resolves the relative path against its base URL and sends every map entry as a
     * request header.
     */
    interface Service {
        @GET("member/account/details.json")
        suspend fun fetchDetails(@HeaderMap headers: Map<String, String>): Response<TMMemberInfo>
    }
}
