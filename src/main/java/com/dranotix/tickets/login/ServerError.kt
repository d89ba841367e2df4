/*
 * Lists the ways a config keys request can fail, each tied to a fixed message string.
 */
package com.dranotix.tickets.login

/**
 * Error messages for config keys request failures
 */
enum class ServerError(val message: String) {
    EMPTY_MESSAGE(""),
    ERROR_OFFLINE("Device offline"),
    EMPTY_RESPONSE("Empty server response for config keys"),
    MISSING_DATA("Some config keys are missing in server response."),
    SERVER_ERROR("Server failure to config keys request.")
}
