/*
 * Picks which modern-accounts login subcomponent to build from the account configurations present
 * in ModernAccounts. It builds that subcomponent from ModernAccountsLoginComponent with that
 * account's data. The order of checks sets the priority.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent.ModernAccountsBaseComponent

class ModernAccountsChooser(
    private val dependencyCreator: ModernAccountsLoginComponent,
    private val modernAccounts: ModernAccounts
) {
    /**
     * The priority is archtics, then host, then mfx. For example, if host and mfx are both set,
     * only the host subcomponent is built. Returns null when none is set.
     */
    fun choose(): ModernAccountsBaseComponent? {
        when {
            modernAccounts.archtics != null -> return dependencyCreator.archticsSubcomponent()
                    .modernAccountsData(modernAccounts.archtics).build()
            modernAccounts.host != null -> return dependencyCreator.hostSubcomponent()
                    .modernAccountsData(modernAccounts.host).build()
            modernAccounts.mfx != null -> return dependencyCreator.mfxSubcomponent()
                    .modernAccountsData(modernAccounts.mfx).build()
        }
        return null
    }

    /**
     * Archtics is not considered here. If only archtics is configured, the result is null.
     */
    fun chooseHost(): ModernAccountsBaseComponent? {
        when {
            modernAccounts.host != null -> return dependencyCreator.hostSubcomponent()
                    .modernAccountsData(modernAccounts.host).build()
            modernAccounts.mfx != null -> return dependencyCreator.mfxSubcomponent()
                    .modernAccountsData(modernAccounts.mfx).build()
        }
        return null
    }
}
