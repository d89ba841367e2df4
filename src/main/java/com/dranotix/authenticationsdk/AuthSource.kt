/*
 * Lists the four sources that a token can be tagged with.
 */
package com.dranotix.authenticationsdk

enum class AuthSource {
    HOST,
    ARCHTICS,
    SPORTXR,
    MFX
}
