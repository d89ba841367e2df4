/*
 * Logs out through TMLoginApi, built from a Context if needed, and then clears the GameDayManager
 * singleton's state.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context

import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.newarchitecture.gameday.GameDayManager

internal class LogoutInteractorWithTmLoginApi(private val tmLoginApi: TMLoginApi) :
    LogoutInteractor {
    constructor(context: Context) : this(tmLoginApi = TMLoginApi.getInstance(context))

    override fun logout() {
        tmLoginApi.logOutAll()
        // Runs after logOutAll, so game-day data is reset only once the login API has returned.
        GameDayManager.getInstance().clear()
    }
}
