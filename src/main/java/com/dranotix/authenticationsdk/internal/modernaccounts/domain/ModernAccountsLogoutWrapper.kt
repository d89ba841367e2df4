/*
 * Logs out every modern account type present in the configuration, using one built logout
 * component. For each type, it builds a subcomponent with that account's data and calls its
 * LogoutInteractor with the configured locale. The combined result is true only if each attempted
 * logout returned true. All stored auth data is deleted afterwards either way.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent

import javax.inject.Inject

class ModernAccountsLogoutWrapper @Inject constructor(
    private val modernAccountsLogoutComponent: ModernAccountsLogoutComponent.Builder,
    private val authDataDeleter: AuthDataDeleter
) :
    LogoutWrapper {
    override suspend fun logout(configuration: TMApigeeConfig): Boolean {
        // Starts as true, so a configuration with no modern accounts, or a null modernAccounts,
        // yields true.
        var result = true
        val component = modernAccountsLogoutComponent.build()
        // Every configured account type is logged out, even after an earlier failure
        configuration.modernAccounts?.archtics?.let {
            // A missing locale is sent as an empty language string. For example, if archtics
            // succeeds and host fails, result becomes false and stays false.
            if (!component.archticsSubcomponentLogout().data(it).build().logoutInteractor()
                    .logout(
                        configuration.base.localeString ?: ""
                    )
            ) {
                result = false
            }
        }
        configuration.modernAccounts?.host?.let {
            if (!component.hostSubcomponentLogout().data(it).build().logoutInteractor()
                    .logout(
                        configuration.base.localeString ?: ""
                    )
            ) {
                result = false
            }
        }
        configuration.modernAccounts?.mfx?.let {
            if (!component.mfxSubcomponentLogout().data(it).build().logoutInteractor().logout(
                    configuration.base.localeString ?: ""
                )
            ) {
                result = false
            }
        }
        // Runs after all logout attempts whatever their outcome, so local auth data is cleared
        // even when a remote logout returned false.
        authDataDeleter.deleteAll()
        return result
    }
}
