/*
 * Mutable holder for a refresh token wrapper, which stays null until assigned.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

class RefreshTokenContainer(
	var refreshTokenWrapper: RefreshTokenWrapper? = null
) {

}
