/*
 * Wraps a context as a function that returns its application context each time it is called.
 */
package com.dranotix.tickets.login

import android.content.Context

internal class UserInfoManagerMContextClosure2 (private val context: Context) : () -> Context {
    override operator fun invoke(): Context {
        return context.applicationContext
    }

}
