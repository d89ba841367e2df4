/*
 * Builds the map of loading URLs that one game needs, keyed by names such as "GameBoxUrl". Each
 * URL is a string resource prefix with the game id appended. The league string decides how many
 * entries the map gets.
 */
package com.belravel.nba.mobile.home.sources

import android.content.Context
import com.belravel.nba.mobile.home.recycler.PresetItemViewResolver
import com.belravel.nba.mobile.home.recycler.PresetItemViewResolver.League.NBA
import com.belravel.nba.mobile.home.recycler.PresetItemViewResolver.League.NFL
import com.belravel.nba.mobileapp.R

class GTSourceCreator {

    /**
     * Returns a new map on each call. Its keys follow the "<ContentType>Url" form that
     * Source.keyForContentType produces, so "GameBoxUrl" lines up with the id of a GameBox source.
     */
    fun constructSourcesFor(context: Context, league: String, gameId: String): Map<String, String> {
        val sourcePaths: MutableMap<String, String> = HashMap()
        // The league string is resolved through PresetItemViewResolver.League.getLeague, and any
        // result other than NBA or NFL falls to the else branch.
        val leagueType = PresetItemViewResolver.League.getLeague(league)
        when (leagueType) {
            // NBA games get seven entries: the three shared ones plus plays, injuries, shot
            // tracker and flow.
            NBA -> {
                // No separator is inserted, so each resource prefix must end exactly where the
                // game id should begin.
                sourcePaths["GameBoxUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE) + gameId
                sourcePaths["GameStatsUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_PLAYER) + gameId
                sourcePaths["MediaUrl"] = context.getString(R.string.LOADING_PATH_FILTER_MEDIA_LIST) + gameId
                sourcePaths["GamePlaysUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_PLAYS) + gameId
                sourcePaths["PlayerInjuriesUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE) + gameId
                sourcePaths["GameShotsUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_TRACKER) + gameId
                sourcePaths["GameFlowUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_FLOW) + gameId
            }

            // NFL and every other league produce the same three keys.
            NFL -> {
                sourcePaths["GameBoxUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE) + gameId
                sourcePaths["GameStatsUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_PLAYER) + gameId
                sourcePaths["MediaUrl"] = context.getString(R.string.LOADING_PATH_FILTER_MEDIA_LIST) + gameId
            }

            else -> {
                sourcePaths["GameBoxUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE) + gameId
                sourcePaths["GameStatsUrl"] = context.getString(R.string.LOADING_PATH_GAMESTATS_PLAYER) + gameId
                sourcePaths["MediaUrl"] = context.getString(R.string.LOADING_PATH_FILTER_MEDIA_LIST) + gameId
            }
        }
        return sourcePaths
    }
}
