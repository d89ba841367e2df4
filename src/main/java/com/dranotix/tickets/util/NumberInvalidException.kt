/*
 * One shared exception instance, thrown by PhoneNumberHelper for a number that fails validation.
 */
package com.dranotix.tickets.util

object NumberInvalidException : Exception()
