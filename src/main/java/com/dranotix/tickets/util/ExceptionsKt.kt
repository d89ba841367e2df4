package com.dranotix.tickets.util

/**
 * HTTP status code for an unauthorized request.
 */
const val UNAUTHORIZED_CODE_EXCEPTION = 401
