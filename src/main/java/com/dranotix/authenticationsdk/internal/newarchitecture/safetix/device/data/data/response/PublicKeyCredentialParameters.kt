/*
 * Pairs a credential type string with an integer algorithm value.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response

data class PublicKeyCredentialParameters(
    val type: String,
    val alg: Int
)
