/*
 * Pairs a device key id with an attestation string as one immutable value.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request

data class CompleteDeviceBindingRequest(
    val deviceKeyId: String,
    val attestation: String
)
