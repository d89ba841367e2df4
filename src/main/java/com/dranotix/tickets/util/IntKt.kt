/*
 * Makes a random string of letters and digits whose length is the receiver.
 */
package com.dranotix.tickets.util

import kotlin.random.Random

internal fun Int.generateRandomString(): String {
    val charset = ('a' .. 'z') + ('A' .. 'Z') + ('0' .. '9')

    // A zero or negative receiver gives an empty range, so the result is "".
    return (1..this)
        .map { Random.nextInt(0, charset.size) }
        .map { charset[it] }
        .joinToString("")
}
