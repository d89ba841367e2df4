/*
 * Default config factory for the transfer model; each call returns ConfigManager.getInstance for
 * the held context.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.dranotix.tickets.login.ConfigManager

internal class TmxTransferDialogModelClosure(private val context: Context) : () -> ConfigManager {

    override fun invoke(): ConfigManager {
        return ConfigManager.getInstance(context)
    }
}
