/*
 * Maps the login API's backend names onto authentication SDK sources; the HOST case depends on
 * ConfigManager configuration, so a Context is required.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi

internal fun TMLoginApi.BackendName.toClientType(context: Context) =
    when (this) {
        TMLoginApi.BackendName.HOST -> {
            // A host backend configured as SportXR is reported as SPORTXR rather than HOST.
            if (ConfigManager.getInstance(context).isSportXR) AuthSource.SPORTXR else AuthSource.HOST
        }

        TMLoginApi.BackendName.ARCHTICS -> {
            AuthSource.ARCHTICS
        }

        TMLoginApi.BackendName.MICROFLEX -> {
            AuthSource.MFX
        }

        TMLoginApi.BackendName.SPORTXR -> {
            AuthSource.SPORTXR
        }
    }
