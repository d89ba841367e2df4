/*
 * Holds an app id plus a device OS string that defaults to "ANDROID".
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request

data class StartDeviceBindingRequest(
    private val deviceOs: String = "ANDROID",
    val appId: String
)
