package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.tickets.login.UserInfoManager

/**
 * A user info updater provider that hands out the singleton UserInfoManager.
 */
internal class UserInfoUpdaterWithSingleton(private val context: Context) : UserInfoUpdaterProvider {
    override fun getUserInfoUpdater(): UserInfoUpdater {
        return UserInfoManager.getInstance(context)
    }
}
