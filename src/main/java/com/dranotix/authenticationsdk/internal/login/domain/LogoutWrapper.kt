/*
 * Contract for a suspending logout that reports success as a Boolean.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.TMApigeeConfig

interface LogoutWrapper {

    suspend fun logout(configuration: TMApigeeConfig): Boolean
}
