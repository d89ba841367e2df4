package com.dranotix.authenticationsdk

/**
 * A backend an external (OpenID) token is exchanged for; it names the token source it yields.
 */
enum class BackendService(val authSource: AuthSource) {
    HOST(AuthSource.HOST),
    ARCHTICS(AuthSource.ARCHTICS)
}
