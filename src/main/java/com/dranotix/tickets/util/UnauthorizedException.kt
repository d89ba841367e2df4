/*
 * Declares a single shared exception instance with no message, because it is an object rather than
 * a class.
 */
package com.dranotix.tickets.util

object UnauthorizedException : Exception()
