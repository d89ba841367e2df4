/*
 * Closed set of device-binding failures: a reached device limit, or a Play Integrity error code.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result

sealed class DeviceBindingError {
    data object DeviceLimitReached : DeviceBindingError()
    data class PlayIntegrityError(
        val errorCode: Int,
    ) : DeviceBindingError()
}
