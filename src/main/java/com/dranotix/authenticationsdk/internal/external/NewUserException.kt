/*
 * Declares one shared exception instance that has no message or cause.
 */
package com.dranotix.authenticationsdk.internal.external

internal object NewUserException : Exception()
