/*
 * Transfer failure kinds; INVALID_DVT only for a 403 with MFA enabled.
 */
package com.dranotix.tickets.transfer

enum class TmxTransferError {
    GENERIC, INVALID_DVT
}
