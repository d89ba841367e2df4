/*
 * Loads the rows for a home-screen card, chosen by its content type. fetchDataFromNetwork sends
 * auth-gated types to one helper per endpoint, sends Weather, WeatherCluster and SelfSegmentation
 * to a JSON loader, and sends every other type to a generic network loader. Each endpoint helper
 * makes a request, checks the response with a safe cast and hands it to the shared DataConverter
 * to flatten. A missing login, an empty endpoint URL, an unexpected response type or an exception
 * all produce an empty list rather than an error. Other public fetchers read local caches and
 * notification tags, and the cache-based ones need a Context.
 */
package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.util.Log

import com.belravel.common.android.util.config.BaseConfig
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.CombinedProfileGETMethod
import com.belravel.nba.mobile.accounts.api.PromotionsTicketRequest
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.c2dm.NotificationTags
import com.belravel.nba.mobile.calendar.events.cache.SavedEventCache
import com.belravel.nba.mobile.digitalcollectibles.model.DigitalCollectiblesResponse
import com.belravel.nba.mobile.digitalcollectibles.network.DigitalCollectiblesRequestUtil
import com.belravel.nba.mobile.media.cache.SavedMediaCache
import com.belravel.nba.mobile.messagecentre.MessageCache
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyAchievement
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyProgramAchievements
import com.belravel.nba.mobile.newloyalty.network.NewLoyaltyRequestUtil
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateResponse
import com.belravel.nba.mobile.personalizedjersey.network.PersonalizedJerseyRequestUtil
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardResponse
import com.belravel.nba.mobile.picks.network.PicksRequestUtil
import com.belravel.nba.mobile.promotions.cache.SavedPromotionsCache
import com.belravel.nba.mobile.promotions.model.promotion.PromotionList
import com.belravel.nba.mobile.promotions.network.PromotionsRequestUtil
import com.belravel.nba.mobile.settings.application.HiddenSettingsActivity
import com.belravel.nba.mobile.survey.model.feedback.FeedbackResponse
import com.belravel.nba.mobile.survey.network.SurveyRequestUtil
import com.belravel.nba.mobile.util.config.Config

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state apart from dataConverter, which every endpoint helper uses to turn a typed
 * response into a flat list. The top-level loaders also receive the whole SourceLoader as a
 * parameter.
 */
class SourceLoader(internal val dataConverter: DataConverter) {

    /**
     * The auth-gated check runs before the JSON check, so a type in both sets would take the auth
     * path. For example, Weather fails isAuthGatedCard, passes isJsonResponse, and goes to
     * getJSONResponse. The context argument is passed on only in the final generic branch.
     */
    suspend fun fetchDataFromNetwork(path: String, contentType: Card.ContentType, context: Context? = null): List<Any> {
        return if (isAuthGatedCard(contentType)) {
            getAuthGatedData(path, contentType)
        } else if (isJsonResponse(contentType)) {
            getJSONResponse(path, contentType)
        } else {
            withContext(Dispatchers.IO) {
                // this@SourceLoader names the loader rather than the coroutine scope that
                // withContext opens.
                fetchDataFromNetworkData(path,this@SourceLoader, contentType, context)
            }
        }
    }

    /**
     * Several types share a host: MemberInfo and TicketSeats both use SIGN_ON_URL, and Weather and
     * WeatherCluster both use WEATHER_URL. PicksActivity maps to PROMOTIONS_URL while Leaderboard
     * maps to PICKS_URL. A type not listed here, such as SSOProfile or SelfSegmentation, gets
     * Config.getBaseUrl().
     */
    internal fun getBaseUrlByContentType(contentType: Card.ContentType): String = when (contentType) {
        Card.ContentType.TopCategory -> BaseConfig.getCardsBaseUrl()
        Card.ContentType.SSOForm -> Config.BASE_CONFIG_URL
        Card.ContentType.Survey -> Config.MEDIA_URL
        Card.ContentType.MemberInfo -> Config.SIGN_ON_URL
        Card.ContentType.PicksActivity -> Config.PROMOTIONS_URL
        Card.ContentType.PersonalizedJersey -> Config.JERSEY_URL
        Card.ContentType.TicketSeats -> Config.SIGN_ON_URL
        Card.ContentType.Weather -> Config.WEATHER_URL
        Card.ContentType.WeatherCluster -> Config.WEATHER_URL
        Card.ContentType.Leaderboard -> Config.PICKS_URL
        Card.ContentType.Promotions -> Config.PROMOTIONS_OFFERS_URL
        else -> Config.getBaseUrl()
    }

     /**
      * A null context gives an empty list. A null savedMediaList in the cache throws a
      * NullPointerException through the !! operator instead.
      */
     fun fetchSavedMediaItems(context: Context?): List<Any> {
        return context?.let {
            SavedMediaCache.getInstance(it).savedMediaList!!
        } ?: emptyList()
    }

    /**
     * A null context gives an empty list. The !! operator throws if the cache has a null event
     * list.
     */
    fun fetchSavedEventItems(context: Context?): List<Any> {
        return context?.let {
            SavedEventCache.getInstance(it).savedEventList!!
        } ?: emptyList()
    }

    /**
     * A null context gives an empty list. The !! operator throws if the cache has a null offer
     * list.
     */
    fun fetchSavedPromotionOffers(context: Context?): List<Any> {
        return context?.let{
            SavedPromotionsCache.getInstance(it).savedOfferList!!
        } ?: emptyList()
    }

    /**
     * Returns "/preview" only when the type is TopCategory and the hidden preview flag is on. In
     * every other case it returns an empty suffix, so a caller that appends the result leaves its
     * path unchanged.
     */
    internal fun handlePreviewMode(contentType: Card.ContentType) :String {
        val segmentExtendedString =
            if (contentType == Card.ContentType.TopCategory && HiddenSettingsActivity.isInPreviewMode) "/preview" else ""
        return  segmentExtendedString
    }

    /*
* ---------------------------------------------------------------------------------------------------
* Auth Gated data calls
* ---------------------------------------------------------------------------------------------------
* */

    private suspend fun getAuthGatedData(path: String, contentType: Card.ContentType):  List<Any>{
        // This must stay in step with isAuthGatedCard. A type that the check accepts but that has
        // no branch here falls to else and always yields an empty list without any request.
        return when(contentType) {
            Card.ContentType.SSOForm -> getSSOGatedData(path,contentType)
            Card.ContentType.Survey -> getSurveyConfig(path,contentType)
            Card.ContentType.MemberInfo -> getSSOGatedData(path,contentType)
            Card.ContentType.PicksActivity -> getPromotionsTicket(path,contentType)
            Card.ContentType.PersonalizedJersey -> getPersonalJerseyTemplates(path,contentType)
            Card.ContentType.TicketSeats -> getSSOGatedData(path,contentType)
            Card.ContentType.Leaderboard -> getPicksResponse(path,contentType)
            Card.ContentType.Promotions -> getPromotions(path,contentType)
            Card.ContentType.SSOProfile -> getSSOProfileData(path, contentType)
            Card.ContentType.DeviceProfile -> getDeviceProfileData(path, contentType)
            Card.ContentType.LoyaltyAchievementsGroups -> getLoyaltyProgramAchievements(path, contentType)
            Card.ContentType.LoyaltyAchievementDetail -> getLoyaltyAchievement(path, contentType)
            Card.ContentType.CollectiblesTicket -> getDigitalCollectiblesProgram(path, contentType)
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Any type added here is routed to getAuthGatedData, so it also needs a branch there.
     */
    private fun isAuthGatedCard(contentType: Card.ContentType) : Boolean {
        return contentType == Card.ContentType.SSOProfile
                || contentType == Card.ContentType.DeviceProfile
                || contentType == Card.ContentType.SSOForm
                || contentType == Card.ContentType.Survey
                || contentType == Card.ContentType.MemberInfo
                || contentType == Card.ContentType.PicksActivity
                || contentType == Card.ContentType.PersonalizedJersey
                || contentType == Card.ContentType.TicketSeats
                || contentType == Card.ContentType.LoyaltyAchievementDetail
                || contentType == Card.ContentType.LoyaltyAchievementsGroups
                || contentType == Card.ContentType.Leaderboard
                || contentType == Card.ContentType.CollectiblesTicket
                || contentType == Card.ContentType.Leaderboard
                || contentType == Card.ContentType.Promotions
    }

    private fun isJsonResponse(contentType: Card.ContentType) : Boolean {
        // Only these three types go to the JSON loader. SelfSegmentation has no case in
        // getBaseUrlByContentType, so it uses the default base URL.
        return contentType == Card.ContentType.Weather
                || contentType == Card.ContentType.WeatherCluster
                || contentType == Card.ContentType.SelfSegmentation
    }


    //JSON Response Support endpoints
    private suspend fun getJSONResponse(path: String, contentType: Card.ContentType): List<Any> {
        // The JSON loader runs on the IO dispatcher, so its blocking network work stays off the
        // calling thread.
        return withContext(Dispatchers.IO) {
            jsonResponseData(path , this@SourceLoader, contentType)
        }
    }


    private suspend fun getDeviceProfileData(path: String, contentType: Card.ContentType): List<Any> {
        // deviceProfileData receives only the path.
        return withContext(Dispatchers.IO) {
           deviceProfileData(path)
        }
    }

    // User Profile endpoints
    private suspend fun getSSOProfileData(path: String, contentType: Card.ContentType): List<Any> {
        // The login check, the request and the flattening all run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // When the user is not signed in, no request is made. The card receives whatever the
            // converter produces for a blank ProfileData, not an empty list.
            if (!BelravelAccountManager.isUserAuthenticated()) {
                Log.d("SourceLoader", "User not authenticated, User Profile data fetch cancelled")
                return@withContext dataConverter.flattenResponse(ProfileData(), contentType)
            }
            try{
                Log.d("SourceLoader", "Fetching user profile data for segment : $path")
                val response = CombinedProfileGETMethod(path).execute()
                // Only HTTP 200 is accepted. Any other code, such as 401 or 500, is logged and
                // gives an empty list.
                if (response.ssoResponse.httpResponseCode == HttpURLConnection.HTTP_OK) {
                    // If resource is null or is not a ProfileData, the cast throws. The catch
                    // below then turns that into an empty list.
                    return@withContext dataConverter.flattenResponse(response.resource as ProfileData, contentType)
                } else {
                    Log.d("SourceLoader", "User Profile data fetch failed with response code : ${response.ssoResponse.httpResponseCode}")
                    emptyList()
                }
            }catch (e: Exception) {
                e.printStackTrace()
                Log.d("SourceLoader", "User Profile data fetch failed")
                emptyList()
            }
        }
    }


    /**
     * --------------------------------------------------
     *  Message Center
     * --------------------------------------------------
     * */

    fun fetchMessages(context: Context?): List<Any> = context?.let  {
        // A null context gives an empty list. A null message list from the cache throws through
        // the !! operator.
        MessageCache.retrieveMessageList(it)!!
    }?: emptyList()

    /**
     * --------------------------------------------------
     *  Notification Preferences
     * --------------------------------------------------
     * */

    fun fetchNotificationTags(): List<Any> {
        // When no tag data is stored, an empty NotificationTags built from a blank Node is used.
        // The result is then an empty list rather than null.
        val tags = BetterC2DMManager.getTagData() ?: NotificationTags(Node())
        // hidden tags are left out of the list
        val iterator = tags.iterator()
        // Hidden tags are removed through the iterator. Removing them from the list directly
        // during the loop would raise a ConcurrentModificationException. The removal changes the
        // tags object in place before it is returned.
        while (iterator.hasNext()) {
            val tag = iterator.next()
            if (tag.hidden) {
                iterator.remove()
            }
        }
        return tags
    }



    /**
     * --------------------------------------------------
     *  Promotions Endpoints
     * --------------------------------------------------
     * */
    private suspend fun getPromotionsTicket(path: String, contentType: Card.ContentType): List<Any> {

        // This is a two-step fetch. It first exchanges the cached access ticket for a promotions
        // ticket, then loads the picks activity with that ticket. An exception in either step is
        // logged and gives an empty list.
        return withContext(Dispatchers.IO){
            try {
                val response = PromotionsTicketRequest(BelravelAccountManager.getCachedAccessTicket()).execute()
                // A response without a resource stops here with an empty list, so ticket is read
                // only from a non-null resource.
                response.resource ?: return@withContext emptyList()
                val ticket = response.resource.ticket
                getPicksActivityData(path,contentType, ticket)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("SourceLoader", e)
                emptyList()
            }
        }

    }

    private suspend fun getPicksActivityData(path: String, contentType: Card.ContentType, token: String): List<Any> {
        return withContext(Dispatchers.IO) {
            // The token passed in is the promotions ticket from getPromotionsTicket, not the
            // cached access ticket.
            picksActivityData(path, this@SourceLoader, contentType, token)
        }
    }


    private suspend fun getSSOGatedData(path: String, contentType: Card.ContentType): List<Any> {

        // The login check happens before any IO dispatch. A signed-out user gets an empty list
        // without a network call.
        return if (BelravelAccountManager.isUserAuthenticated()) {
            val userData = withContext(Dispatchers.IO) {
                ssoGatedData(path, this@SourceLoader, contentType)
            }
            userData
        } else emptyList()
    }


    //Survey endpoints
    private suspend fun getSurveyConfig(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "Survey data fetch path $path")
        // This does not switch dispatchers itself, so the thread it runs on depends on
        // SurveyRequestUtil.getSurveyData.
        return try {
            val response = SurveyRequestUtil.getSurveyData(path)
            // The as? cast gives null for a null response or any other type, and the elvis
            // operator then returns an empty list from the whole function.
            response as? FeedbackResponse ?: return emptyList()
            Log.d("SourceLoader", "Survey config data fetch successful")
            dataConverter.flattenResponse(response, contentType)
        } catch (e: Exception) {
            Log.d("SourceLoader", "Survey config data fetch failed")
            emptyList()
        }
    }


    //Personalized Jersey endpoints
    private suspend fun getPersonalJerseyTemplates(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "Jersey template fetch path $path")
        // A null or empty JERSEY_URL skips the request and returns an empty list.
        if (!Config.JERSEY_URL.isNullOrEmpty()) {
            return try {
                val response = PersonalizedJerseyRequestUtil.getTemplates(path)
                // A response that is not a TemplateResponse returns an empty list before the
                // converter is called.
                response as? TemplateResponse ?: return emptyList()
                Log.d("SourceLoader", "Personalized Jersey templates data fetch successful")
                dataConverter.flattenResponse(response, contentType)
            } catch (e: Exception) {
                Log.d("SourceLoader", "Personalized Jersey templates data fetch failed")
                emptyList()
            }
        } else {
            return emptyList()
        }

    }


    //Ads Endpoints
    suspend fun fetchInlineAdsData(path: String,numItems: Int, context: Context?): List<Any> {
        // numItems is passed through unchanged to the inline ads loader, which runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            inlineAdsData(path, context, this@SourceLoader, numItems)
        }
    }

    /**
     * -----------------------------------------------------------
     * Loyalty endpoints
     * -----------------------------------------------------------
     * */
    private suspend fun getLoyaltyProgramAchievements(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "new Loyalty achievements fetch path $path")
        return try {
            // As with the other endpoint helpers, a wrong response type returns an empty list
            // early, and any thrown exception is logged and swallowed.
            val response = NewLoyaltyRequestUtil.getLoyaltyProgramAchievementsByPath(path)
            response as? LoyaltyProgramAchievements ?: return emptyList()
            Log.d("SourceLoader", "Personalized Jersey templates data fetch successful")
            dataConverter.flattenResponse(response, contentType)
        } catch (e: Exception) {
            Log.d("SourceLoader", "new Loyalty achievements data fetch failed with Exception [${e.message}]")
            e.printStackTrace()
            emptyList()
        }
    }
    private suspend fun getLoyaltyAchievement(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "new Loyalty achievement fetch path $path")
        return try {
            // Same pattern as the achievements list above, but the response must be a single
            // LoyaltyAchievement.
            val response = NewLoyaltyRequestUtil.getLoyaltyAchievementByPath(path)
            response as? LoyaltyAchievement ?: return emptyList()
            Log.d("SourceLoader", "Personalized Jersey templates data fetch successful")
            dataConverter.flattenResponse(response, contentType)
        } catch (e: Exception) {
            Log.d("SourceLoader", "new Loyalty achievement data fetch failed with Exception [${e.message}]")
            e.printStackTrace()
            emptyList()
        }
    }


    /*
     * --------------------------------------------------
     * Digital Collectibles endpoint
     * --------------------------------------------------
     * */

    private suspend fun getDigitalCollectiblesProgram(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "promotions fetch path $path")
        // A null or empty DIGITAL_COLLECTIBLES_URL means no request is made and the card gets an
        // empty list.
        if (!Config.DIGITAL_COLLECTIBLES_URL.isNullOrEmpty()) {
            return try {
                val response = DigitalCollectiblesRequestUtil.getCollectibleProgram(path)
                response as? DigitalCollectiblesResponse ?: return emptyList()
                Log.d("SourceLoader", "Digital Collectibles Response data fetch successful")
                dataConverter.flattenResponse(response, contentType)
            } catch (e: Exception) {
                Log.d("SourceLoader", "promotions data fetch failed with Exception [${e.message}]")
                e.printStackTrace()
                emptyList()
            }
        } else {
            return emptyList()
        }
    }


    /*
         * --------------------------------------------------
         * Picks Leaderboard endpoint
         * --------------------------------------------------
         * */

    private suspend fun getPicksResponse(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "Picks response fetch path $path")
        // A null or empty PICKS_URL, the host that getBaseUrlByContentType gives Leaderboard,
        // skips the request.
        if (!Config.PICKS_URL.isNullOrEmpty()) {
            return try {
                val response = PicksRequestUtil.getLeaderboardResponse(path)
                // Any response that is not a LeaderboardResponse, including null, returns an empty
                // list.
                response as? LeaderboardResponse ?: return emptyList()
                Log.d("SourceLoader", "Picks Leaderboard data fetch successful")
                dataConverter.flattenResponse(response, contentType)
            } catch (e: Exception) {
                Log.d("SourceLoader", "Picks Leaderboard templates data fetch failed")
                emptyList()
            }
        } else {
            return emptyList()
        }
    }

    /*
        * --------------------------------------------------
        * Promotions endpoint
        * --------------------------------------------------
        * */

    private suspend fun getPromotions(path: String, contentType: Card.ContentType): List<Any> {
        Log.d("SourceLoader", "promotions fetch path $path")
        // The guard checks PROMOTIONS_OFFERS_URL, the same host that getBaseUrlByContentType gives
        // Promotions. When it is null or empty, no request is made.
        if (!Config.PROMOTIONS_OFFERS_URL.isNullOrEmpty()) {
            return try {
                val response = PromotionsRequestUtil.getPromotionsByPath(path)
                // A response that is not a PromotionList gives an empty list. An exception from
                // the request is logged with its message and also gives an empty list.
                response as? PromotionList ?: return emptyList()
                Log.d("SourceLoader", "promotions data fetch successful")
                dataConverter.flattenResponse(response, contentType)
            } catch (e: Exception) {
                Log.d("SourceLoader", "promotions data fetch failed with Exception [${e.message}]")
                e.printStackTrace()
                emptyList()
            }
        } else {
            return emptyList()
        }
    }




}
