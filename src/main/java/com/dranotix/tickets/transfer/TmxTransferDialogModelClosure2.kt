/*
 * Default token factory for the transfer model; each call returns TokenManager.getInstance for the
 * held context.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.dranotix.tickets.login.TokenManager

internal class TmxTransferDialogModelClosure2(private val context: Context) : () -> TokenManager {

    override fun invoke(): TokenManager {
        return TokenManager.getInstance(context)
    }
}
